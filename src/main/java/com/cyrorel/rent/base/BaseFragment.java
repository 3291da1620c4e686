/*
 * Base for fragments hosted in a BaseActivity. It keeps that activity from onAttach and routes the
 * loading dialog and activity launches through it, so a fragment and its host share one dialog.
 */
package com.cyrorel.rent.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrorel.rent.utils.LocationClient;

/**
 * Fragment 基类。onCreateView 里加载 onSetLayoutId()、绑定 ButterKnife,再 initView、bindEvent,
 * 都在 onViewCreated 之前。加载框用宿主 Activity 的。
 */
public abstract class BaseFragment<P> extends Fragment {

    protected BaseActivity mContext;
    protected P presenter;
    protected LocationClient mLocationClient;
    protected boolean isLightStatusBarNow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity, so these
        // fragments can only be added to such activities.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(onSetLayoutId(), container, false);
        // Binding uses the freshly inflated view, because the fragment's own view is not set until
        // onCreateView returns.
        ButterKnife.bind(this, view);
        // mContext is already set here, since onAttach runs before onCreateView.
        mLocationClient = new LocationClient(mContext);
        initView();
        bindEvent();
        return view;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        // mContext is not checked here, so this must be called while the fragment is attached.
        mContext.showLoadingDialog();
    }

    protected void hideLoadingDialog() {
        // mContext is null only before the first onAttach.
        if (mContext != null) {
            mContext.hideLoadingDialog();
        }
    }

    protected void skipAct(Class<?> cls) {
        mContext.skipAct(cls);
    }

    protected void skipAct(Class<?> cls, Bundle bundle) {
        mContext.skipAct(cls, bundle);
    }
}
