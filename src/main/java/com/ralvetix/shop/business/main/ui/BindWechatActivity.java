package com.ralvetix.shop.business.main.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.Constant;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

public class BindWechatActivity extends BaseActivity {

    BroadcastReceiver wechatAuthReceiver = new WechatAuthReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public void bindWechat(View view) {
        registerWechat();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = APP.getInstance().getSignature();

        String appId = Constant.getWechatId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.sendReq(req);

        // A second tap must not register the receiver twice.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wechatAuthReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(wechatAuthReceiver, new IntentFilter("wx_auth"));
    }

    static Flowable<UserInfo> mapBindResponse(ApiResponse response) {
        return ApiClient.getInstance().getCurrentUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wechatAuthReceiver);
    }


    @Override
    public void finish() {
        super.finish();
        startActivity(new Intent(this,MainActivity.class));
    }
}
