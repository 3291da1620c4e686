/*
 * Exposes skipRoomDetail to JavaScript running in a WebView. It opens RoomDetailActivity for the
 * room id the page passes, and marks this class's simple name as the source in the "fromWhere"
 * extra.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JsInteration {

    private Context context;
    private WebView mWebView;

    public JsInteration(Context context, WebView mWebView){
        this.context = context;
        this.mWebView = mWebView;
    }
    @JavascriptInterface
    public void skipRoomDetail(String id) {
        Intent intent = new Intent(context, RoomDetailActivity.class);
        Bundle bundle = new Bundle();
        // id must be a decimal number string: "123" becomes 123L and is stored as "sriid", while a
        // non-numeric string makes Long.parseLong throw NumberFormatException.
        long sriId = Long.parseLong(id);
        bundle.putLong("sriid", sriId);
        intent.putExtras(bundle);
        //通过Intent传递跳转到房间详情页的来源
        intent.putExtra("fromWhere", this.getClass().getSimpleName());
        context.startActivity(intent);

    }
}
