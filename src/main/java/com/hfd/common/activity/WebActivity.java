/*
 * Builds its screen in code: a title text above a web view that fills the rest of the height. It
 * then loads the agreement URL with every start extra except "title" appended as a query
 * parameter. BaseActivity.onCreate runs setView before setData, so webView already exists when the
 * URL is loaded. A back press first steps back through the page history and only leaves the screen
 * when there is none.
 */
package com.hfd.common.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.ApiConfig;

/**
 * Shows an agreement page of the backend in a web view. The extras it is started with (linkFlag
 * picks the page; channel, weishiAppId, oaid, ...) go along as query parameters; "title" heads the
 * screen.
 */
public class WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public int setLayout() {
        // 0 tells BaseActivity.onCreate not to set a layout, because setView sets the content view
        // itself.
        return 0;
    }

    @Override
    public void setView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        title.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        root.addView(title);
        // Height 0 with weight 1 gives the web view all the height left under the title.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    public void setData() {
        Uri.Builder url = Uri.parse(ApiConfig.resolve(ApiConfig.AGREEMENT_URL)).buildUpon();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (!"title".equals(key)) url.appendQueryParameter(key, String.valueOf(extras.get(key)));
            }
        }
        webView.loadUrl(url.build().toString());
    }

    @Override
    public void setClick() {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
