/*
 * Singleton RxJava mapping function that passes each emitted ApiResponse to
 * AccountActivity.fetchCurrentUser and emits whatever that returns; any other item type fails the
 * cast.
 */
package com.elviren.jewelry.business.user;

import com.elviren.jewelry.api.ApiResponse;

import io.reactivex.functions.Function;

final class AccountFunction implements Function {
  private static final AccountFunction instance = new AccountFunction();

  private AccountFunction() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object response) throws Exception {
    return AccountActivity.fetchCurrentUser((ApiResponse) response);
  }
}
