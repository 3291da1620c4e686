/*
 * Collects feedback from a list whose selection map and free-text field come from the adapter,
 * treating the map's last index as an other option. submit joins the checked entries into one
 * string, checks it, then sends it with the stored user name, device brand and model, and app
 * version. The reply's code picks between a success toast, followed by closing after two seconds,
 * and an error toast. A failed check shows a reminder toast and hides the loading dialog without
 * sending.
 */
package com.cyrorel.rent.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.AdaviceFeedbackAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Version;

import java.util.HashMap;

import rx.Observable;

/**
 * Describe : 意见反馈
 */

public class AdviceFeedbackActivity extends BaseActivity {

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

    private AdaviceFeedbackAdapter adapter;

    /**
     * Labels from the feedback_advice array, read by the same index as the adapter's selection
     * map.
     */
    private String[] feedback;

    /**
     * Set during submit's loop and read just after it; being fields, they keep values between
     * taps.
     */
    private boolean isOther = false;
    private boolean isShort = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_feedback;
    }

    @Override
    protected void bindEvent() {

        adapter = new AdaviceFeedbackAdapter(this);
        lvAdviceFeedback.setAdapter(adapter);
    }

    @Override
    protected void initView() {

        tvTitle.setText("意见反馈");

        initApiService();

        feedback = UIUtils.getArrayResource(this, R.array.feedback_advice);

    }

    @OnClick({R.id.ll_back, R.id.btn_submit_feedback})
    public void click(View view) {

        switch (view.getId()) {

            case R.id.ll_back:

                finish();
                AppManager.getInstance().remove(this);
                break;

            case R.id.btn_submit_feedback:

                submit();
                break;
        }
    }

    /**
     * 提交反馈意见
     */
    private void submit() {

        // Read before sending and passed to submitFeedback as the user name.
        String userName = GlobalApplication.spUtils.getString("user_name");
        // Shown before validation, so every branch below, including the network callbacks, must
        // hide it.
        showLoadingDialog();

        String submitData = "";

        HashMap<Integer, Boolean> isSelected = adapter.getIsSelected();

        // Keys must run from 0 to size minus one, since a missing key would unbox null at the
        // check below.
        for (int i = 0; i < isSelected.size(); i++) {

            Boolean booleanData = isSelected.get(i);

            if (booleanData == true) {
                // The last index is the free-text option; with five entries it is index 4.
                if (i == isSelected.size() - 1) {
                    String otherEditText = adapter.getOtherData().getText().toString();
                    int length = otherEditText.length();
                    // The label is built even when the text is empty; the isOther flag then blocks
                    // sending.
                    String otherData = "其它-" + adapter.getOtherData().getText().toString();

                    if (TextUtils.isEmpty(otherEditText)) {
                        isOther = true;
                    } else {
                        // Example: text of 8 characters sets isShort, while 10 or more clears both
                        // flags.
                        if (otherEditText.length() < 10) {
                            isOther = false;
                            isShort = true;
                        } else if (otherEditText.length() >= 10) {
                            isOther = false;
                            isShort = false;
                        }
                    }
                    submitData += otherData;
                } else {
                    // A checked fixed option resets both flags, but the last index is visited
                    // last, so its outcome decides.
                    isOther = false;
                    isShort = false;
                    // Checking options 0 and 2 with labels A and C yields A;C;.
                    submitData += feedback[i] + ";";
                }
            }
        }

        // Checks run in order: nothing checked, other text empty, other text under 10 characters,
        // then send.
        if (TextUtils.isEmpty(submitData)) {

            hideLoadingDialog();
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.feedback_reminder));

        } else if (isOther) {

            hideLoadingDialog();
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.other_reasons));

        } else if (isShort == true) {

            hideLoadingDialog();
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.other_length));

        } else {

            // Brand and model are joined with no separator, for example a brand X and model Y
            // become XY.
            Observable<DismissBean> observable = mDataManager.submitFeedback
                    (submitData, userName, (Build.BRAND + Build.MODEL), Version.getVerName(mContext));

            observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {

                @Override
                public void onNext(DismissBean dismissBean) {

                    hideLoadingDialog();
                    submitSuccess(dismissBean);
                }

                @Override
                public void onError(HttpExceptionBean mHttpExceptionBean) {
                    // The base handler runs first, then the dialog shown by submit is hidden.
                    super.onError(mHttpExceptionBean);

                    hideLoadingDialog();
                }
            }));
        }
    }

    /**
     * 提交反馈意见成功
     */
    private void submitSuccess(DismissBean bean) {

        if (bean != null) {
            String code = bean.getMesscode();

            // Code 001 means success and 003 a system error; any other code shows nothing.
            if (code.equals("001")) {

                ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.feedback_success));


                // The wait runs on a separate thread so the success toast stays visible without
                // blocking the screen.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Waits 2000 milliseconds before closing and removing this activity
                            // from AppManager.
                            sleep(1000 * 2);
                            finish();
                            AppManager.getInstance().remove(AdviceFeedbackActivity.this);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else if (code.equals("003")) {

                ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));


            }
        }
    }
}
