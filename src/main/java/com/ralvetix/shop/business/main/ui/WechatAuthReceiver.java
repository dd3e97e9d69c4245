package com.ralvetix.shop.business.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.business.user.model.UserInfo;

class WechatAuthReceiver extends BroadcastReceiver {

    final BindWechatActivity activity;

    WechatAuthReceiver(BindWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("wx_auth")) {
            activity.showProgress();
            //绑定后重新获取用户信息
            ApiClient.getInstance().bindWeixin(intent.getStringExtra("code"))
                    .flatMap(WechatBindMapper.getInstance())
                    .subscribeWith(
                            new ErrorObserver(activity.context) {
                                @Override
                                public void onNext(Object o) {
                                    onUserLoaded((UserInfo) o);
                                }

                                public void onUserLoaded(UserInfo response) {
                                    APP.getInstance().setUserInfo(response);
                                    activity.finish();
                                }
                            }
                    );
        }
    }
}
