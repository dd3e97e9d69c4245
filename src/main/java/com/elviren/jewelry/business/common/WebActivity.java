/*
 * In-app browser that loads the "url" extra under a toolbar titled with the "title" extra. At each
 * page start it checks the URL against two share prefixes. A match opens WXShareActivity in direct
 * mode with this activity's url, title, des and imageUrl extras, using type 0 or 1, and stops
 * loading. Other pages show the progress bar until they finish. Back and the toolbar up arrow both
 * walk the web history before closing the activity.
 */
package com.elviren.jewelry.business.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.util.TextUtil;

public class WebActivity extends BaseActivity {

    private WebView webView;
    private WebSettings webSettings;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.webView);
        webSettings = webView.getSettings();
        configureWebSettings();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The content shared is this activity's own intent extras, not anything in the
                // intercepted URL. stopLoading keeps the share URL itself from loading, and the
                // progress bar is not shown for it.
                if (url.startsWith("http://wechat_share.shop.example")) {
                    Intent intent = new Intent(context, WXShareActivity.class);
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("des", getIntent().getStringExtra("des"));
                    intent.putExtra("imageUrl", getIntent().getStringExtra("imageUrl"));
                    intent.putExtra("direct", true);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    view.stopLoading();
                } else if (url.startsWith("http://wechat_moments.shop.example")) {
                    Intent intent = new Intent(context, WXShareActivity.class);
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("des", getIntent().getStringExtra("des"));
                    intent.putExtra("imageUrl", getIntent().getStringExtra("imageUrl"));
                    intent.putExtra("direct", true);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    view.stopLoading();
                } else {
                    // Only ordinary pages turn the progress bar on; onPageFinished turns it off
                    // again.
                    super.onPageStarted(view, url, favicon);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    private void configureWebSettings() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport and overview mode together let pages honour a viewport meta tag, or
        // otherwise zoom out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setGeolocationEnabled(true);

        // LOAD_DEFAULT uses cached responses when HTTP cache headers allow it and the network
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Replaces the WebView's default user agent with the string TextUtil builds for this app.
        webSettings.setUserAgentString(TextUtil.buildUserAgent(this));
    }


    @Override
    public void onBackPressed() {
        // Steps back through the page history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the up arrow through onBackPressed so it also walks the web history first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
