/*
 * Lets the user pick refund causes for an order and submit the request. initView reads the order
 * id and price from the intent and loads the cause texts; bindEvent then shows the price, builds
 * the list adapter from those causes and reads the saved user name, so it relies on initView
 * having run first. On submit, select recomputes the choice from the adapter's check states, and
 * submitRefundBack rejects an empty or incomplete choice with a toast. Otherwise
 * connectNetForFeedBack sends the request, and state handles the reply.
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
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 描述：订单申请退款界面
 */

public class OrderRefundActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tv_refund_figure)
    TextView tvRefundFigure;
    @Bind(R.id.lv_refund)
    ListView lvRefund;
    @Bind(R.id.btn_submit_refund)
    Button btnSubmitRefund;
    private DismissOrderAdapter orderAdapter;
    /**
     * The fields from here to otherRefund are recomputed by select on each submit, then read by
     * submitRefundBack and connectNetForFeedBack.
     */
    private int cancelCount;
    private boolean isOther = false;
    private boolean isShort = false;
    /**
     * 1-based position of the last checked cause, passed to refundOrder; select does not reset it,
     * but a stale value is never sent because cancelCount is 0 in that case.
     */
    private int applyRefundInfo;
    private String otherRefund;
    private String[] causes;
    private long orderId;
    private double price;
    private String userName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void bindEvent() {
        // With no order_price extra, price stays 0 and the figure reads ¥0.0; a price of 12.5
        // shows ¥12.5.
        tvRefundFigure.setText("¥" + price);
        // causes must already be loaded by initView; select later reads the adapter's per-position
        // check states back through getStates.
        orderAdapter = new DismissOrderAdapter(this, causes);
        lvRefund.setAdapter(orderAdapter);
        userName = GlobalApplication.spUtils.getString("user_name");
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请退款");
        btnSubmitRefund.setText("确认提交");
        causes = UIUtils.getArrayResource(this, R.array.order_refund_cause);
        initApiService();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing extras leave orderId and price at 0, and both are sent or shown without
                // further checks.
                orderId = bundle.getLong("order_id", 0);
                price = bundle.getDouble("order_price", 0);
            }
        }

    }

    @OnClick({R.id.ll_back, R.id.btn_submit_refund})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back closes the page directly, with no confirmation.
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.btn_submit_refund:
                submitRefundBack();
                break;
        }
    }

    private void submitRefundBack() {
        select();
        // Checks run in priority order: no cause at all, then the other cause checked with no
        // text, then text that is too short; only a choice that passes all three is sent.
        if (cancelCount == 0) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.please_select_cause));
        } else if (isOther) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.other_reasons));
        } else if (isShort) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.other_length));
        } else {
            connectNetForFeedBack();
        }
    }

    /**
     * States are keyed "0" to "n-1". The last key is the "other" cause, which needs its own text.
     * With positions 1 and 3 checked, cancelCount = 2 and applyRefundInfo = 4. otherRefund is set
     * only when the last cause is checked and is null otherwise.
     */
    private void select() {
        // 每次提交前重新统计所选原因
        cancelCount = 0;
        isOther = false;
        isShort = false;
        otherRefund = null;
        HashMap<String, Boolean> states = orderAdapter.getStates();
        if (states != null) {
            for (int i = 0; i < states.size(); i++) {
                Boolean state = states.get(String.valueOf(i));
                if (state) {
                    cancelCount++;
                    applyRefundInfo = (i + 1);
                    if (i == states.size() - 1) {
                        String otherString = orderAdapter.getOtherString();
                        // otherRefund is built even when the text is empty; submit is then blocked
                        // by isOther, so that value is never sent.
                        otherRefund = "其他原因   " + orderAdapter.getOtherString();
                        if (TextUtils.isEmpty(otherString)) {
                            isOther = true;
                        } else {
                            // With otherString "abc" (length 3), isShort is set and submit shows
                            // the length toast; ten characters or more clears both flags.
                            if (otherString.length() < 10) {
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
        }

    }

    private void connectNetForFeedBack() {
        // userName comes from bindEvent, and otherRefund is null unless the last cause is checked;
        // both are passed as they are.
        Observable<DismissBean> observable = mDataManager.refundOrder(userName, orderId, applyRefundInfo, otherRefund);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                state(dismissBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                // All error handling here is left to super.onError.
                super.onError(mHttpExceptionBean);

            }
        }));

    }

    private void state(DismissBean dismissBean) {
        hideLoadingDialog();
        // Only messcode "001" counts as success; any other code shows the generic system error
        // toast.
        if (dismissBean.getMesscode().equals("001")) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.refund_success));
            // The worker sleeps 2000 ms before finishing, so the success toast appears while the
            // page is still open.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        OrderRefundActivity.this.finish();
                        AppManager.getInstance().remove(OrderRefundActivity.this);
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
