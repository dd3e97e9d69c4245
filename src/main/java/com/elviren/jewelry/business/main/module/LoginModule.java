/*
 * Holds the login activity and hands it out as the BaseActivity view that ProvideViewFactory
 * supplies.
 */
package com.elviren.jewelry.business.main.module;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.main.LoginActivity;

public class LoginModule {
  private final LoginActivity activity;

  public LoginModule(LoginActivity activity) {
    this.activity = activity;
  }

  BaseActivity provideView() {
    return activity;
  }
}
