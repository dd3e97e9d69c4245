// Stand-in for the WeChat Open SDK's WXAPIFactory (WeChat is not rebuilt): a sign-in request is answered the way WeChat
// answers one, by starting <package>.wxapi.WXEntryActivity with a fresh single-use authorization code that names the
// device's WeChat account ("<account>.<nonce>"; the account is made once a device); a share is taken as sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && id.equals(appId);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof SendAuth.Req) {
                    SharedPreferences wechat = context.getSharedPreferences("wechat", Context.MODE_PRIVATE);
                    if (!wechat.contains("account"))
                        wechat.edit().putString("account", newId()).commit();
                    context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("_wxapi_sendauth_resp_token", wechat.getString("account", "") + "." + newId()));
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra("_wxapi_sendauth_resp_token")) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
