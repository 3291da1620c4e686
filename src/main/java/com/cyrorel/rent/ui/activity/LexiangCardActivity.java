package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.widget.ProgressWebView;

/**
 * 乐享卡支付: the card's own payment page, opened by OrderPayActivity with its address under
 * "html_url". Whether the order got paid is the card's business; this page only shows it.
 */
public class LexiangCardActivity extends BaseActivity {

    private ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lexiang_card;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("乐享卡支付");
        webView = (ProgressWebView) findViewById(R.id.wv_lexiang_card);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("html_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            AppManager.getInstance().remove(this);
        }
    }
}
