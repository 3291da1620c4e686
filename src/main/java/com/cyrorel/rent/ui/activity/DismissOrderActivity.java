/*
 * Lets the user tick reasons for dismissing an order and sends the choice to the server. initView
 * loads the reason strings and reads the order id, and bindEvent hands the strings to
 * DismissOrderAdapter. A tap on the submit button runs submitFeedBack, which first calls select to
 * turn the adapter's checked states and extra text into the fields cancelCount, isOther, isShort,
 * calcelReasons and otherReasons. Only when those pass does connectNetForFeedBack send the
 * request, and state reports the reply and closes the screen on success.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.DismissOrderAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;

import java.util.HashMap;

import rx.Observable;

public class DismissOrderActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.lv_advice_feedback)
    ListView lvAdviceFeedback;
    @Bind(R.id.btn_submit_feedback)
    Button btnSubmitFeedback;


    private DismissOrderAdapter dismissOrderAdapter;
    /**
     * Sent unchanged as the first argument of dismissOrder.
     */
    private int submitId = 6;
    /**
     * cancelCount, isOther, isShort and otherReasons hold the result of the latest select pass.
     * select resets them at its start, so an earlier tap never carries over into the next check.
     */
    private int cancelCount = 0;
    private boolean isOther = false;
    private boolean isShort = false;
    private String[] causes;
    private long orderId;
    /**
     * The 1-based position of the highest ticked row, because each ticked row overwrites it. This
     * value is sent as the reason.
     */
    private int calcelReasons;
    private String otherReasons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_feedback;
    }

    @Override
    protected void bindEvent() {
        // select later reads the checked states and the last row's extra text back from this
        // adapter.
        dismissOrderAdapter = new DismissOrderAdapter(this, causes);
        lvAdviceFeedback.setAdapter(dismissOrderAdapter);
    }

    @Override
    protected void initView() {
        tvTitle.setText("原因选择");
        btnSubmitFeedback.setText("确认提交");
        initApiService();
        causes = UIUtils.getArrayResource(this, R.array.order_dismiss_cause);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getLong returns 0 when the key is absent. orderId also stays 0 when the intent
                // has no extras.
                orderId = bundle.getLong("order_id");
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_submit_feedback})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Besides finishing, the activity is removed from AppManager.
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.btn_submit_feedback:
                submitFeedBack();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submitFeedBack() {
        // select must run first so the flags match the current checkboxes. With no counted row,
        // the user sees please_select_cause, or other_reasons when the last row was ticked with
        // empty text. A counted row whose extra text is too short gives other_length; any other
        // case goes to the network.
        select();
        if (cancelCount == 0) {
            if (!isOther) {
                ToastUtils.showShort(UIUtils.getStringResource(this, R.string.please_select_cause));
            } else {
                ToastUtils.showShort(UIUtils.getStringResource(this, R.string.other_reasons));
            }
        } else {
            if (isShort) {
                ToastUtils.showShort(UIUtils.getStringResource(this, R.string.other_length));
            } else {
                connectNetForFeedBack();
            }
        }
    }

    /**
     * 判断
     */
    private void select() {
        // Reset every result field before a pass, so an early return on a null map leaves
        // cancelCount at 0 and submitFeedBack shows the please-select toast.
        cancelCount = 0;
        isOther = false;
        isShort = false;
        otherReasons = null;
        HashMap<String, Boolean> states = dismissOrderAdapter.getStates(); // 获得checkbox的选中状态集合
        if (states == null) {
            return;
        }
        // The map is keyed by row position as a string, so this loop looks up "0" to "size-1" in
        // order.
        for (int i = 0; i < states.size(); i++) {
            Boolean state = states.get(String.valueOf(i));
            if (state) {
                cancelCount++;
                calcelReasons = i + 1;
                // The last row carries free text. Empty text un-counts the row and sets isOther,
                // and 1 to 9 characters sets isShort. For example, five rows with rows 1 and 4
                // ticked and text "abc" give cancelCount 2, calcelReasons 5 and isShort true, so
                // the length toast appears.
                if (i == states.size() - 1) {
                    String otherString = dismissOrderAdapter.getOtherString();
                    otherReasons = dismissOrderAdapter.getOtherString();
                    if (TextUtils.isEmpty(otherString)) {
                        cancelCount--;
                        isOther = true;
                    } else if (otherString.length() < 10) {
                        isOther = false;
                        isShort = true;
                    } else if (otherString.length() >= 10) {
                        isOther = false;
                        isShort = false;
                    }
                }
            }
        }
    }


    /**
     * 申请解除订单提交信息
     */
    private void connectNetForFeedBack() {
        showLoadingDialog();
        // otherReasons stays null unless the last row was ticked.
        Observable<DismissBean> observable = mDataManager.dismissOrder(submitId, orderId, calcelReasons, otherReasons);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                DismissOrderActivity.this.state(dismissBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                // The error path hides the loading dialog itself and shows the exception's
                // message, while success hides it inside state.
                super.onError(mHttpExceptionBean);
                DismissOrderActivity.this.hideLoadingDialog();
                ToastUtils.showShort(mHttpExceptionBean.getMessage());
            }
        }));
    }

    private void state(DismissBean dismissBean) {
        hideLoadingDialog();
        // Only messcode "001" counts as success; any other code shows system_abnormal.
        if (dismissBean.getMesscode().equals("001")) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.dismiss_order_success));
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The background thread waits two seconds after the success toast, then
                        // finishes the activity and removes it from AppManager.
                        Thread.sleep(2000);
                        finish();
                        AppManager.getInstance().remove(DismissOrderActivity.this);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
        }
    }
}
