package com.cyrorel.rent.base;

/**
 * 所有契约 View 的父接口:加载框的显示与关闭
 */
public interface BaseView {

    void showLoadingDialog();

    void hideLoading();
}
