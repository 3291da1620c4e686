/* Stand-in for ShareSDK's Platform (not served by any registry): a share target with its name, and the
   title and text to share with it. */
package cn.sharesdk.framework;

import android.content.Context;

public abstract class Platform {
    private final Context mContext;

    protected Platform(Context context) {
        mContext = context;
    }

    public abstract String getName();

    public Context getContext() {
        return mContext;
    }

    public static class ShareParams {
        private String mTitle;
        private String mText;

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }
    }
}
