/*
 * Bottom-anchored share dialog for a web page, reading url, title, "des", imageUrl, direct and
 * type from its intent. share shows progress, fetches the image with Fresco and hands the result
 * to ShareBitmapSubscriber. The subscriber reads this activity's package-private fields, sends the
 * message and calls reportShare. With "direct" set, sharing starts from onCreate without waiting
 * for a tap.
 */
package com.elviren.jewelry.business.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.util.EventLogger;

public class WXShareActivity extends BaseActivity {
    String url;
    String title;
    String description;
    ContentLoadingProgressBar progressBar;
    private String imageUrl;
    private boolean direct;
    private int type;
    private View wxButton;
    private View timelineButton;

    /**
     * Encodes at JPEG quality 100, and when recycle is true frees the bitmap right after
     * compressing and before the bytes are read. Closing a ByteArrayOutputStream has no effect, so
     * the catch only logs.
     */
    public static byte[] toJpegBytes(Bitmap image, boolean recycle) {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (recycle) {
            image.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxshare);
        this.wxButton = findViewById(R.id.wx_tv);
        this.timelineButton = findViewById(R.id.timeline_tv);
        // Bottom gravity with full width and wrapped height pins the window to the screen's bottom
        // edge like a sheet.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        direct = getIntent().getBooleanExtra("direct", false);
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("des");
        // This getString overload also yields "" when the key maps to null, as it can when
        // WebActivity copies a missing imageUrl extra.
        imageUrl = getIntent().getExtras().getString("imageUrl", ""); // goods without photos come with none
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.progressBar);
        if (direct) {
            // Type 0 shares as the session button and any other value as the timeline button,
            // matching the 0 and 1 that WebActivity sends.
            share(type == 0 ? wxButton : timelineButton);
        }
    }

    public void share(final View view) {
        showProgress();

        Uri uri = Uri.parse(imageUrl);

        com.facebook.imagepipeline.common.ImageDecodeOptions decodeOptions = com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder().build();

        // FULL_FETCH allows the network as well as caches, and decode options are the defaults.
        com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(decodeOptions).setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH).setProgressiveRenderingEnabled(true).build();
        // The UI-thread immediate executor runs the subscriber callbacks on the main thread, where
        // they touch the progress bar and start the send.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this).subscribe(new ShareBitmapSubscriber(this, view), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }

    final void reportShare() {
        // The last path segment of the shared page URL is sent to shareGoods as the goods
        // identifier. If the URL has no path it is null and is logged as "lastPathSegment:null".
        String lastPathSegment = Uri.parse(url).getLastPathSegment();
        EventLogger.logEvent(className, "lastPathSegment:" + lastPathSegment);
        // The response is ignored; errors go to ErrorObserver, and the subscription is registered
        // through addDisposable.
        addDisposable(ApiClient.getInstance().shareGoods(lastPathSegment).subscribeWith(new ErrorObserver<ApiResponse<Object>>(context) {
            @Override
            public void onNext(ApiResponse<Object> response) {
            }
        }));
    }
}
