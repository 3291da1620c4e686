/* Stand-in for ShareSDK's OnekeyShare (not served by any registry): show() hands the title and the text
   with its link (url, else titleUrl) to Android's share sheet (ACTION_SEND, text/plain); the customizer
   sees the title and text for the "SystemShare" platform first, as the link is a param of its own there.
   Image and site settings are not used. */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {
    private String mTitle;
    private String mTitleUrl;
    private String mText;
    private String mUrl;
    private ShareContentCustomizeCallback mCustomizeCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    /** 系统分享面板只带文字，图片与站点不用 */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void show(Context context) {
        String link = !TextUtils.isEmpty(mUrl) ? mUrl : mTitleUrl;
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(mTitle);
        params.setText(mText);
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(new SystemShare(context), params);
        }
        String text = params.getText();
        if (!TextUtils.isEmpty(link)) {
            text = TextUtils.isEmpty(text) ? link : text + " " + link;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, params.getTitle());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** 系统分享面板对应的平台 */
    private static class SystemShare extends Platform {
        SystemShare(Context context) {
            super(context);
        }

        @Override
        public String getName() {
            return "SystemShare";
        }
    }
}
