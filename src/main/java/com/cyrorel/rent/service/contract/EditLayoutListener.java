/*
 * A single no-argument callback that a login input calls when its text changes.
 */
package com.cyrorel.rent.service.contract;

/**
 * 登录页输入框内容变化的监听
 */
public interface EditLayoutListener {
    void editListener();
}
