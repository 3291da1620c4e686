/*
 * Shows a room's price breakdown for a chosen stay: the total, the room title and a per-day list.
 * initView reads the room id, start and end times and the count from the intent extras. bindEvent
 * then shows a loading dialog and requests the details with those values, so initView must have
 * run first. The response flows through setData and decorateData into the text views and a
 * CheckDetailAdapter for the list.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.CheckDetailAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.DetialsBean;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CheckDetailsActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tv_room_account)
    TextView tvRoomAccount;
    @Bind(R.id.listview_check)
    ListView listviewCheck;
    @Bind(R.id.tv_check_detial_title)
    TextView tvCheckDetialTiltle;
    private List list = new ArrayList();
    private String startTime;
    private String endTime;
    private long sriRid;
    /**
     * Starts at 1, but becomes 0 when the bundle exists without a nums extra.
     */
    private int nums = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_details;
    }

    @Override
    protected void bindEvent() {

        showLoadingDialog();
        connecNetForDetails();

    }

    /**
     * 获取详情数据
     */
    private void connecNetForDetails() {
        // All four arguments come from initView; with no extras they are 0, null, null and 1.
        Observable<DetialsBean> observable = mDataManager.getDetials(sriRid, startTime, endTime, nums);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DetialsBean>() {
            @Override
            public void onNext(DetialsBean detialsBean) {
                // The dialog is hidden only here, because onError is not overridden and an error
                // goes to SimpleMyCallback's default handling.
                hideLoadingDialog();
                setData(detialsBean);
            }
        }));
    }

    private void setData(DetialsBean detialsBean) {

        // Any code other than this exact string shows the generic system_abnormal text, not the
        // server's message.
        if (detialsBean.getMesscode().equals("001")) {
            decorateData(detialsBean.getRoomPriceCalendarDetailsDto());
        } else {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
        }
    }

    private void decorateData(DetialsBean.RoomPriceCalendarDetailsDtoBean roomPriceCalendarDetailsDto) {
        // A null details object leaves the views empty and shows no message.
        if (roomPriceCalendarDetailsDto != null) {
            double total = roomPriceCalendarDetailsDto.getTotal();
            String roomTitle = roomPriceCalendarDetailsDto.getRoomTitle();
            // The total is formatted by Utils.doubleToString and prefixed with the yuan sign.
            String totalText = Utils.doubleToString(total);
            tvRoomAccount.setText("¥" + totalText);
            tvCheckDetialTiltle.setText(roomTitle);
            setListView(roomPriceCalendarDetailsDto.getRoomPriceCalendarList());
        }
    }

    /**
     * listview数据配置
     *
     */
    private void setListView(List<DetialsBean.RoomPriceCalendarDetailsDtoBean.RoomPriceCalendarListBean> roomList) {
        // A new adapter is created for each response, so the list shows only the latest days.
        CheckDetailAdapter adapter = new CheckDetailAdapter(this, roomList);
        listviewCheck.setAdapter(adapter);
    }

    @Override
    protected void initView() {

        tvTitle.setText("房费明细");

        initApiService();


        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                sriRid = bundle.getLong("sriRid", 0);
                startTime = bundle.getString("select_start_time");
                endTime = bundle.getString("select_end_time");
                nums = bundle.getInt("nums", 0);
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Finishing alone is not enough here; the activity is also removed from
                // AppManager.
                finish();
                AppManager.getInstance().remove(this);
                break;
        }
    }
}
