/*
 * A screen with no layout that passes its launching intent to the WeChat SDK, which reports the
 * outcome through onResp, and then closes itself right away.
 */
package com.elviren.jewelry.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.elviren.jewelry.base.Constant;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen. A granted sign-in hands its code on with the "wx_auth" local broadcast that the login and
 * bind screens listen for; the screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constant.getWechatId(), true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only successful sign-in replies are forwarded; a cancelled or refused sign-in, or any
        // other reply type, sends no broadcast at all.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("wx_auth").putExtra("code", ((SendAuth.Resp) resp).code));
        }
    }
}
