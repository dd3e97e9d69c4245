/*
 * Supplies the module's activity as a BaseActivity for the login component, returning the same
 * instance on every get().
 */
package com.elviren.jewelry.business.main.module;

import com.elviren.jewelry.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory {
  private final LoginModule module;

  @Override
  public Object get() {
    return createView();
  }

  public ProvideViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  public BaseActivity createView() {
    // A module built with a null activity fails here with a NullPointerException on first use, not
    // when the module is constructed.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(LoginModule module) {
    return new ProvideViewFactory(module);
  }
}
