// Stand-in for the WeChat Open SDK's BaseResp (WeChat sign-in and share, not rebuilt): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
}
