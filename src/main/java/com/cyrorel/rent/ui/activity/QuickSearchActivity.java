/*
 * Quick room-search form. The user picks a destination in DestinationActivity and a stay period in
 * CalendarActivity, each launched for a result, and the search button then opens
 * NearbyHouseActivity with the chosen place and dates. Both results arrive through
 * onActivityResult, which stores the returned extras in fields and repaints the matching label in
 * gray_333333. That colour doubles as the "chosen" flag: toRoomList proceeds only when both labels
 * carry it, so picks can be made in any order, but each must have succeeded at least once.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;

/*
*快速找房
*/
public class QuickSearchActivity extends BaseActivity {
    /**
     * Request codes let onActivityResult tell which picker answered, so the two must differ.
     */
    private static final int REQUST_CODE_ADDRESS = 1;
    private static final int REQUST_CODE_DATE = 2;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tv_destination)
    TextView tvDestination;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_check_date)
    TextView tvCheckDate;
    @Bind(R.id.ll_check_in_out_date)
    LinearLayout llCheckInOutDate;
    @Bind(R.id.btn_search_rom)
    Button btnSearchRom;

    private String result;
    private String startDate;
    private String endDate;

    /**
     * Filled by setAddressData; any of them may be null or empty, and toRoomList then leaves out
     * its extra.
     */
    private String roomTitle, cityName, latitude, longtitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_search;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        // TextUtils.isEmpty is true for both null and an empty string, so either one gives the red
        // first_popupwindow_title heading instead of the quick_find_room title.
        String userName = GlobalApplication.spUtils.getString("user_name");
        if (TextUtils.isEmpty(userName)) {
            tvTitle.setText(UIUtils.getStringResource(this, R.string.first_popupwindow_title));
            tvTitle.setTextColor(UIUtils.getColorResource(this, R.color.red_ff6b6b));
        } else {
            tvTitle.setText(UIUtils.getStringResource(this, R.string.quick_find_room));
            tvTitle.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
        }
    }


    @OnClick({R.id.ll_back, R.id.ll_address, R.id.ll_check_in_out_date, R.id.btn_search_rom})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_address://地址
                Intent intentAddress = new Intent(this, DestinationActivity.class);
                intentAddress.putExtra("destination_state", true);
                startActivityForResult(intentAddress, REQUST_CODE_ADDRESS);
                break;
            case R.id.ll_check_in_out_date://日期选择
                Intent intentDate = new Intent(this, CalendarActivity.class);
                // false asks for a date range rather than a single day, which matches the separate
                // start and end dates read back in setResultData.
                intentDate.putExtra("calendar_single", false);//是否单选日期
                intentDate.putExtra("calendar_price_display", false);//是否显示价格
                startActivityForResult(intentDate, REQUST_CODE_DATE);
                break;
            case R.id.btn_search_rom:
                toRoomList();
                break;
            default:
                break;
        }
    }

    private void toRoomList() {
        // Selection state is read from the labels' text colour, not from the fields. The
        // destination is checked first, so with neither choice made only the destination toast
        // appears.
        int destination = tvDestination.getCurrentTextColor();
        int check = tvCheckDate.getCurrentTextColor();

        if (destination != UIUtils.getColorResource(this, R.color.gray_333333)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.select_destination));
        } else if (check != UIUtils.getColorResource(this, R.color.gray_333333)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.select_date));
        } else {
            Intent intent = new Intent(this, NearbyHouseActivity.class);
            intent.putExtra("room_list_state", "quick_search_state");
            // Coordinates are sent only as a pair; if either one is null or empty, neither key is
            // added.
            if (latitude != null && longtitude != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longtitude)) {
                intent.putExtra("latitude", latitude);
                intent.putExtra("longtitude", longtitude);
            }
            if (roomTitle != null && !TextUtils.isEmpty(roomTitle)) {
                intent.putExtra("roomTitle", roomTitle);
            }
            if (cityName != null && !TextUtils.isEmpty(cityName)) {
                intent.putExtra("city_name", cityName);
            }

            // The two dates are put without a check. The date label turns grey only after
            // setResultData ran on a non-null result, though the date extras inside that result
            // may still be absent.
            intent.putExtra("selecte_start_date", startDate);//开始时间
            intent.putExtra("selecte_end_date", endDate);//结束时间
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any result other than RESULT_OK, leaves the fields and labels as
        // they were, so an earlier choice survives.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_ADDRESS:
                    setAddressData(data);
                    break;
                case REQUST_CODE_DATE:
                    setResultData(data);
                    break;
                default:
                    break;
            }
        }

    }

    private void setAddressData(Intent data) {
        if (data != null) {
            roomTitle = data.getStringExtra("roomTitle");//名称
            cityName = data.getStringExtra("city_name");//城市
            latitude = data.getStringExtra("latitude");//纬度
            longtitude = data.getStringExtra("longtitude");//经度

            // A named place takes precedence over the city for the label. If both are empty, the
            // label keeps its previous text yet still turns grey, so toRoomList treats the
            // destination as chosen.
            if (roomTitle != null && !TextUtils.isEmpty(roomTitle)) {
                tvDestination.setText(roomTitle);
            } else if (cityName != null && !TextUtils.isEmpty(cityName)) {
                tvDestination.setText(cityName);
            }
            tvDestination.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
        }
    }

    private void setResultData(Intent data) {
        if (data != null) {
            result = data.getStringExtra("selete_date");//日期
            startDate = data.getStringExtra("selecte_start_date");//开始时间
            endDate = data.getStringExtra("selecte_end_date");//结束时间

            tvCheckDate.setText(result);
            tvCheckDate.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
        }
    }
}
