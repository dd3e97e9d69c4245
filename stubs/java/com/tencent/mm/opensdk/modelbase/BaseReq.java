// Stand-in for the WeChat Open SDK's BaseReq (WeChat sign-in and share, not rebuilt): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
