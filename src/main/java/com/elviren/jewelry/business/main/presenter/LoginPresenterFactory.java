/*
 * Builds a new LoginPresenter on each get() from the activity that the view provider supplies,
 * then runs the members injector over it.
 */
package com.elviren.jewelry.business.main.presenter;

import com.elviren.jewelry.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
  private final MembersInjector<LoginPresenter> membersInjector;

  /**
   * Read on every createPresenter call, not once at construction.
   */
  private final Provider<BaseActivity> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<BaseActivity> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public LoginPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(viewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<BaseActivity> viewProvider) {
    return new LoginPresenterFactory(membersInjector, viewProvider);
  }
}
