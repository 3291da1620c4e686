package com.cyrorel.rent.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框的光标与内容过滤
 */
public class EditTextUtils {

    /**
     * 隐藏光标
     */
    public static void dismissCursor(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setCursorVisible(false);
        }
    }

    /**
     * 再次按下输入框时重新显示光标
     */
    public static void resetCursor(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    /**
     * 去掉表情等基本平面以外的字符(服务端存不下)
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^\\u0000-\\uffff]", "");
    }
}
