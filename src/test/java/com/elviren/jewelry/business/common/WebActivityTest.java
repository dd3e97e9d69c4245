/*
 * Exercises the web page screen and the chat share screen against the stub API server. A goods
 * item is published, its share page URL is built from the server's base URL, and WebActivity is
 * opened with title, description and image extras. No page really loads, so the WebView client's
 * callbacks are called directly through ShadowWebView. These calls drive the progress bar, back
 * navigation through a pushed history, and the interception of the share link that opens
 * WXShareActivity.
 */
package com.elviren.jewelry.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elviren.jewelry.Device;
import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void pageGoesBackThroughHistoryAndItsShareLinkSharesWithAThumbnail() {
        ApiServer server = Device.start();
        String goodsId = Device.publish("13900001701", "A plain ring");
        List<GoodsItem> types = Device.await(ApiClient.getInstance().getTypes());
        String page = server.getBaseUrl() + "share/" + goodsId;
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", page).putExtra("title", "Gold necklace").putExtra("des", "24K")
                .putExtra("imageUrl", types.get(0).pic)).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        // The screen must load exactly the "url" extra; the shadow keeps the last URL passed to
        // loadUrl.
        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(Device.texts(web.getWindow().getDecorView()).contains("Gold necklace"));
        View progress = web.findViewById(R.id.progress_bar);
        // Calling onPageStarted and onPageFinished by hand stands in for the engine. The progress
        // bar must be visible after start and GONE after finish.
        shadow.getWebViewClient().onPageStarted(webView, page, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebViewClient().onPageFinished(webView, page);
        assertEquals(View.GONE, progress.getVisibility());

        // a link followed (the engine keeps both in its history): back returns to the page, a second back leaves
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(server.getBaseUrl() + "about");
        web.onBackPressed();
        assertEquals(page, webView.getOriginalUrl());
        assertFalse(web.isFinishing());

        // the page's "share to a chat" link shares this page
        shadow.getWebViewClient().onPageStarted(webView, "http://wechat_share.shop.example/", null);
        WXShareActivity share = Device.next(web, WXShareActivity.class);
        assertEquals(page, share.url);
        Device.waitUntil("the share to be sent", share::isFinishing);
        assertEquals(2, Device.await(ApiClient.getInstance().shareGoods(goodsId)).count);
        // The only back step was used above, so this press finishes the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /** A share with no image (as goods without photos give it) goes out to the timeline without a thumbnail. */
    @Test
    public void goodsWithoutPhotosShareToTheTimeline() {
        ApiServer server = Device.start();
        String goodsId = Device.publish("13900001702", "A plain ring");
        // Only "url" and "title" are given; there is no "imageUrl" and no "des".
        WXShareActivity share = Robolectric.buildActivity(WXShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WXShareActivity.class).putExtra("url", server.getBaseUrl() + "share/" + goodsId).putExtra("title", "Gold necklace")).setup().get();
        // The timeline option sends the share, and the screen finishes once it is sent, which
        // waitUntil polls for.
        share.findViewById(R.id.timeline_tv).performClick();
        Device.waitUntil("the share to be sent", share::isFinishing);
        assertEquals(2, Device.await(ApiClient.getInstance().shareGoods(goodsId)).count);
    }
}
