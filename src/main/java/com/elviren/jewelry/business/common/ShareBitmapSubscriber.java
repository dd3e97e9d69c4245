/*
 * Fresco bitmap subscriber that completes a WXShareActivity share through the WeChat SDK. On
 * success it sends a webpage message with a 150×150 JPEG thumbnail, and on failure the same
 * message without one. Both paths then hide progress, report the share and post a runnable one
 * second later on a new Handler. The button view passed in picks the target: wx_tv sends to a chat
 * session and any other view to the timeline.
 */
package com.elviren.jewelry.business.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class ShareBitmapSubscriber extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber {
    final WXShareActivity activity;
    final View view;

    ShareBitmapSubscriber(WXShareActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = activity.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.title;
        msg.description = activity.description;
        // toJpegBytes is told to recycle only this scaled copy. The source bitmap is left alone
        // because it belongs to the pipeline's data source.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.thumbData = WXShareActivity.toJpegBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "tra";
        req.message = msg;
        req.scene = view.getId() == R.id.wx_tv ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        String weChatId = Constant.getWechatId();
        // A new API instance is built for each send with the app id from Constant; the true
        // argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.context, weChatId, true);
        api.sendReq(req);
        activity.progressBar.hide();
        activity.hideProgress();
        activity.reportShare();
        new Handler().postDelayed(FirstShareRunnable.create(this), 1000);
    }

    @Override
    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = activity.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.title;
        msg.description = activity.description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "tra";
        req.message = msg;
        req.scene = view.getId() == R.id.wx_tv ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        String weChatId = Constant.getWechatId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity.context, weChatId, true);
        api.sendReq(req);
        activity.progressBar.hide();
        activity.hideProgress();
        activity.reportShare();
        new Handler().postDelayed(SecondShareRunnable.create(this), 1000);
    }

    /**
     * Each of these static helpers closes the share activity the subscriber belongs to.
     */
    static void finishAfterThumbShare(ShareBitmapSubscriber owner) {
        owner.activity.finish();
    }

    static void finishAfterPlainShare(ShareBitmapSubscriber owner) {
        owner.activity.finish();
    }
}
