/*
 * A single stateless RxJava function that casts each input to ApiResponse and delegates to
 * BindWechatActivity.mapBindResponse; an input of any other type throws ClassCastException.
 */
package com.ralvetix.shop.business.main.ui;

import com.elviren.jewelry.api.ApiResponse;

final class WechatBindMapper implements io.reactivex.functions.Function {
  private static final WechatBindMapper INSTANCE =
          new WechatBindMapper();

  private WechatBindMapper() {
  }

  public static io.reactivex.functions.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object response) throws Exception {
    return BindWechatActivity.mapBindResponse((ApiResponse) response);
  }
}
