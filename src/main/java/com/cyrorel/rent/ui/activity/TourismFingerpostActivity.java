/*
 * Web page screen whose title, URL and share button are chosen by intent extras. initView reads
 * the flags and sets the title and share visibility; bindEvent uses the intent and flags that
 * initView set to pick the URL, configure the WebView and load the page, so initView must run
 * first. The share row opens a OnekeyShare sheet, and the back key steps back through web history
 * before leaving the screen.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.ProgressWebView;

public class TourismFingerpostActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.wv_tourism_fingerpost)
    ProgressWebView wvTourismFingerpost;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    /**
     * Read from the skip_page extra; when true the page URL always comes from the html_url extra.
     */
    private boolean isTourism = false;
    private String htmlUrl;
    private Intent intent;
    /**
     * Only read from the intent on the skip_page branch that is not the service agreement; it
     * controls the share row, the JS bridge and which URL is shared.
     */
    private boolean topic = false;
    private boolean protocal = false;
    private boolean banner;
    private boolean webUrl = false;
    private boolean integration = false;
    private String shareUrl;
    /**
     * Set on each shareApp call to the URL being shared.
     */
    String shareUrlString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tourism_fingerpost;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void bindEvent() {
        // Example: skip_page false with weburl true loads html_url; skip_page false with weburl
        // false loads the fixed guide page; skip_page true loads html_url whatever weburl is.
        if (!isTourism) {
            if (webUrl) {
                htmlUrl = intent.getStringExtra("html_url");
            } else {
                htmlUrl = "http://www.rental.example/wechat/wechat-FindStory.html";
            }
        } else {
            htmlUrl = intent.getStringExtra("html_url");
        }
        WebSettings webSettings = wvTourismFingerpost.getSettings();
        setUserAgent(webSettings);
        webSettings.setJavaScriptEnabled(true);
        // Every followed link is loaded in this same WebView, and returning true tells it the load
        // was handled. This request-based override exists from API 21 up, so older devices do not
        // reach it.
        wvTourismFingerpost.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setBuiltInZoomControls(true);
        if (topic) {
            rlShare.setVisibility(View.VISIBLE);
            // The share row is shown and a JS bridge named android is added only for topic pages.
            wvTourismFingerpost.addJavascriptInterface(new JsInteration(this, wvTourismFingerpost), "android");
        }
        wvTourismFingerpost.loadUrl(htmlUrl);

    }

    private void setUserAgent(WebSettings webSettings) {
        String userAgent = webSettings.getUserAgentString();
        // Adds SHB_USER before each occurrence of Android in the default user agent, e.g. "Linux;
        // Android 10" becomes "Linux; SHB_USER Android 10".
        wvTourismFingerpost.getSettings().setUserAgentString(userAgent.replace("Android", "SHB_USER Android"));
    }

    @Override
    protected void initView() {
        intent = getIntent();
        if (intent != null) {
            isTourism = intent.getBooleanExtra("skip_page", false);
            protocal = intent.getBooleanExtra("protocal", false);
            banner = intent.getBooleanExtra("banner_url", false);
            webUrl = intent.getBooleanExtra("weburl", false);
            integration = intent.getBooleanExtra("convert_integration", false);
        }
        // The convert_integration flag overrides every other title choice and always shows the
        // gift-exchange title.
        if (!integration) {
            if (!isTourism) {
                if (webUrl) {
                    // For an external web URL the title bar text is hidden.
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText("出游指南");
                }

            } else {
                if (protocal) {
                    tvTitle.setText("云途服务协议");
                } else {
                    // Title, topic flag and share URL are only read for a non-agreement skip_page
                    // entry, so on every other path shareApp uses the fixed page.
                    String title = intent.getStringExtra("html_title");
                    topic = intent.getBooleanExtra("topic", false);
                    shareUrl = intent.getStringExtra("share_topic_url");
                    tvTitle.setText(title);
                    // Only banner entries set the share row by title; otherwise its visibility
                    // stays as it was.
                    if (banner) {
                        if (title.equals("新手福利")) {
                            rlShare.setVisibility(View.VISIBLE);
                        } else {
                            rlShare.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("礼品兑换");
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.rl_share:
                shareApp();
                break;
        }
    }

    /**
     * 分享APP
     */
    private void shareApp() {
        // Topic pages share the share_topic_url extra; any other page shares the fixed welfare
        // page.
        if (topic) {
            shareUrlString = shareUrl;
        } else {
            shareUrlString = "http://www.rental.example/mobile_backend_web/views/newApp_specialTopic/Beginner_welfare/w_lingqu.html";
        }
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The same URL serves as title link, content link and site link; title, text and image
        // come from string resources.
        oks.setTitle(UIUtils.getStringResource(mContext, R.string.share_title));
        oks.setTitleUrl(shareUrlString);
        oks.setText(UIUtils.getStringResource(mContext, R.string.share_text));
        oks.setImageUrl(UIUtils.getStringResource(mContext, R.string.share_image_url));
        oks.setUrl(shareUrlString);
        oks.setSite("云途短租旅行");
        oks.setSiteUrl(shareUrlString);
        oks.show(mContext);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history the back key goes back one page and is consumed; otherwise
        // the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTourismFingerpost.canGoBack()) {
            wvTourismFingerpost.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
