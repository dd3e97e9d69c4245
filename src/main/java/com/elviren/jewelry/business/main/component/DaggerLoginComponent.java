/*
 * Wires the login screen's dependencies by hand. The builder takes a LoginModule, and initialize
 * chains a view provider into a presenter provider and then into a members injector for
 * LoginActivity. inject hands an activity to that injector. loginModule must be called before
 * build, because build refuses to run without a module.
 */
package com.elviren.jewelry.business.main.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.main.LoginActivity;
import com.elviren.jewelry.business.main.LoginActivityMembersInjector;
import com.elviren.jewelry.business.main.module.LoginModule;
import com.elviren.jewelry.business.main.module.ProvideViewFactory;
import com.elviren.jewelry.business.main.presenter.LoginPresenter;
import com.elviren.jewelry.business.main.presenter.LoginPresenterFactory;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<BaseActivity> baseViewProvider;

  private Provider<LoginPresenter> presenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each provider is passed into the next one, so presenterProvider needs
    // baseViewProvider already set, and the injector needs presenterProvider.
    this.baseViewProvider =
        ProvideViewFactory.create(builder.module);

    // This provider is unscoped, so every get() builds a fresh LoginPresenter around the same
    // module activity.
    this.presenterProvider =
        LoginPresenterFactory.create(
            MembersInjectors.<LoginPresenter>noOp(), baseViewProvider);

    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule module;

    private Builder() {}

    public LoginComponent build() {
      // A missing module fails here rather than later inside the providers; loginModule already
      // rejects null, so this only catches a builder that was never given a module.
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
