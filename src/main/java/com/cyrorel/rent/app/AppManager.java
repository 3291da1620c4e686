/*
 * Keeps one shared, eagerly created stack of activities; the only operation here takes an activity
 * off it.
 */
package com.cyrorel.rent.app;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * 把已结束的 Activity 移出栈
     */
    public void remove(Context activity) {
        // Stack.remove matches by equals and leaves the stack unchanged if the activity is absent.
        activityStack.remove(activity);
    }
}
