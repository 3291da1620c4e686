/*
 * Wraps one private SharedPreferences file, opened by name through the application context. Each
 * put writes with apply, and each get falls back to a fixed default.
 */
package com.cyrorel.rent.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrorel.rent.app.GlobalApplication;

/**
 * SharedPreferences 读写,文件名由构造参数给出
 */
public class SPUtils {

    private SharedPreferences sp;

    public SPUtils(String spName) {
        sp = GlobalApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 没有存过时返回 ""
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * 没有存过时返回 -1
     */
    public int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key, just as a stored false cannot in
        // getBoolean.
        return sp.getInt(key, -1);
    }

    /**
     * 没有存过时返回 false
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}
