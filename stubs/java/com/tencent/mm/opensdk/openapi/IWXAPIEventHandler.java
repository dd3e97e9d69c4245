// Stand-in for the WeChat Open SDK's IWXAPIEventHandler (WeChat sign-in, not rebuilt): gets WeChat's answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
