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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void pageGoesBackThroughHistoryAndItsShareLinkSharesWithAThumbnail() {
        ApiServer server = Device.start();
        Device.login("13900001701");
        Map<String, String> goods = new HashMap<>();
        goods.put("type", "1");
        goods.put("category_id", "102");
        goods.put("properties", "[{\"name\":\"Purity\",\"value\":\"24K\"}]");
        String goodsId = Device.await(ApiClient.getInstance().uploadGoods(goods, new HashMap<>())).getData().id;
        List<GoodsItem> types = Device.await(ApiClient.getInstance().getTypes());
        String page = server.getBaseUrl() + "share/" + goodsId;
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", page).putExtra("title", "Gold necklace").putExtra("des", "24K")
                .putExtra("imageUrl", types.get(0).pic)).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(Device.texts(web.getWindow().getDecorView()).contains("Gold necklace"));
        View progress = web.findViewById(R.id.progress_bar);
        shadow.getWebViewClient().onPageStarted(webView, page, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebViewClient().onPageFinished(webView, page);
        assertEquals(View.GONE, progress.getVisibility());

        // a link followed, then back returns to the page and only a second back leaves
        webView.loadUrl(server.getBaseUrl() + "about");
        web.onBackPressed();
        assertEquals(page, webView.copyBackForwardList().getCurrentItem().getUrl());
        assertFalse(web.isFinishing());

        // the page's "share to a chat" link shares this page
        shadow.getWebViewClient().onPageStarted(webView, "http://wechat_share.shop.example/", null);
        WXShareActivity share = Device.next(web, WXShareActivity.class);
        assertEquals(page, share.url);
        Device.waitUntil("the share to be sent", share::isFinishing);
        assertEquals(2, Device.await(ApiClient.getInstance().shareGoods(goodsId)).count);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
