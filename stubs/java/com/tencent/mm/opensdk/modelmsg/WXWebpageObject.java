// Stand-in for the WeChat Open SDK's WXWebpageObject (WeChat share, not rebuilt): a shared web page.
package com.tencent.mm.opensdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
