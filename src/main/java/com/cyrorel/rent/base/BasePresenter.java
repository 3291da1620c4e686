package com.cyrorel.rent.base;

/**
 * 所有契约 Presenter 的父接口
 */
public interface BasePresenter {
}
