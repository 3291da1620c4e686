/*
 * Dialog whose content is a single ProgressBar built in code. onCreate runs on the first show, so
 * the window is configured at that point.
 */
package com.cyrorel.rent.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载框:透明背景上的一个转圈进度条
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnCanceledOnTouchOutsie(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
