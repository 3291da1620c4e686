/*
 * A lazily created single instance owns a main-looper handler and the JPush result callback.
 * Callers post the alias message to mHandler, and the handler passes it to JPushInterface.setAlias
 * together with mAliasCallback. The result code JPush reports decides whether SP is written.
 */
package com.cyrorel.rent.ui.receiver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.app.KeyConfig;
import com.cyrorel.rent.utils.LogUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * JPush 别名设置: a KeyConfig.ALISE message whose obj is the alias sets it through JPush; once
 * JPush reports it set, the alias is kept in SP under KeyConfig.ALIAS.
 */
public class TagAliasOperatorHelper {

    private static TagAliasOperatorHelper instance;

    /**
     * Bound to the main looper, so messages can be sent from any thread; messages with any other
     * what are ignored.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == KeyConfig.ALISE) {
                JPushInterface.setAlias(GlobalApplication.getContext(), (String) msg.obj, mAliasCallback);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (code == 0) {
                GlobalApplication.spUtils.put(KeyConfig.ALIAS, alias);
            } else {
                // A failure only logs the code; nothing is written to SP and no retry is made
                // here.
                LogUtils.e("设置Jpush别名失败, code=" + code);
            }
        }
    };

    /**
     * synchronized so that two threads calling at once cannot each create their own instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }
}
