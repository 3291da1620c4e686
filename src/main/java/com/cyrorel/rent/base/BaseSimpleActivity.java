/*
 * Base for simple screens that supply only a layout id and two setup hooks. Both hooks run after
 * view binding, so bound fields are ready in either.
 */
package com.cyrorel.rent.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 不需要网络和 Presenter 的简单 Activity 基类:setContentView(initLayoutId()) -> ButterKnife 绑定
 * -> initView -> initData
 */
public abstract class BaseSimpleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        // Must follow setContentView, since the bound views come from the layout just set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
