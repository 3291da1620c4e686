/*
 * Confirmation screen shown after an order is placed. It reads the order id, room title and check
 * date from the launching intent's extras and writes them into three labels. The user can then go
 * back or open the order's details. The id is kept in soiId so the details row can pass it on
 * under the same "order_id" key.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.utils.UIUtils;

/**
 * 描述：订单已提交
 */
public class OrderSubmitActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;

    /**
     * Order id from the "order_id" extra; it stays 0 when the intent carries no extras.
     */
    private long soiId;
    private String roomTitle;
    private String checkDate;
    @Bind(R.id.tv_order_serial_num)
    TextView tvOrderSerialNum;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.ll_order_submit_to_detials)
    LinearLayout llOrderSubmitToDetials;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected void bindEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                soiId = bundle.getLong("order_id", 0);
                roomTitle = bundle.getString("roomTitle");
                checkDate = bundle.getString("check_date");
            }
        }
        // Each label is a string resource prefix followed by the raw value, so with order_id 1024
        // the first label reads the order_serial_number text then 1024.
        tvOrderSerialNum.setText(UIUtils.getStringResource(this, R.string.order_serial_number) + soiId);
        tvOrderName.setText(UIUtils.getStringResource(this, R.string.room_title) + roomTitle);
        tvOrderType.setText(checkDate);

    }

    @Override
    protected void initView() {
        tvTitle.setText("订单已提交");
    }


    @OnClick({R.id.ll_back, R.id.ll_order_submit_to_detials})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_order_submit_to_detials:
                // OrderDetailsActvity receives only the id from here; it gets no room title or
                // check date.
                Bundle bundle = new Bundle();
                bundle.putLong("order_id", soiId);
                skipAct(OrderDetailsActvity.class, bundle);
                break;
            default:
                break;
        }
    }
}
