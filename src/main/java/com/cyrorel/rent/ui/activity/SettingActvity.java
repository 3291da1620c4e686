/*
 * Settings screen whose behaviour depends on whether a user name is stored. onStart reads the
 * stored name into toLogin and styles the logout button; click then sends each row to profile
 * editing or password management (both go to login when toLogin is set), a service-phone dialog,
 * back, or a logout confirmation. Confirming logout blanks the stored profile and user name and
 * opens LoginActivity. The activity is also the listener for the phone dialog's two buttons, which
 * share the dialog field set by callPhone.
 */
package com.cyrorel.rent.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.app.GsonCommen;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.entity.SelfBean;
import com.cyrorel.rent.utils.SystemBroadcase;
import com.cyrorel.rent.widget.CustomAlertDialog;
import com.cyrorel.rent.widget.GradientTextView;

public class SettingActvity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.ll_edit_self_info)
    LinearLayout llEditSelfInfo;
    @Bind(R.id.ll_password_manager)
    LinearLayout llPasswordManager;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.ll_service_phone)
    LinearLayout llServicePhone;
    @Bind(R.id.btn_exit_login)
    Button btnExitLogin;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the phone dialog from callPhone so onClick can dismiss it; it is null until callPhone
     * has run once.
     */
    private AlertDialog dialog;
    /**
     * True when no user name is stored; recomputed on every onStart, so it is current after
     * returning from login.
     */
    private boolean toLogin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("设置");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The empty default makes a missing key count as logged out, the same as the empty name
        // that exit writes.
        String loginParams = GlobalApplication.spUtils.getString("user_name", "");
        if (TextUtils.isEmpty(loginParams)) {
            toLogin = true;
        } else {
            toLogin = false;
        }
        // Logged out: the button can't be tapped and shows the unsigned background. Logged in: it
        // can be tapped and shows the signed one.
        if (toLogin) {
            btnExitLogin.setClickable(false);
            btnExitLogin.setBackgroundResource(R.drawable.login_unsigned);
        } else {
            btnExitLogin.setClickable(true);
            btnExitLogin.setBackgroundResource(R.drawable.login_signed);
        }
    }

    /**
     * These ids match the five rows and button that get listeners; the plain text views are not
     * listed.
     */
    @OnClick({R.id.ll_edit_self_info, R.id.ll_password_manager, R.id.ll_service_phone, R.id.ll_back, R.id.btn_exit_login})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_self_info:
                editSelfInfo();
                break;
            case R.id.ll_password_manager:
                toPasswordManager();
                break;
            case R.id.ll_back:
                finish();
                // The screen is also dropped from AppManager's own list after finishing.
                AppManager.getInstance().remove(this);
                break;
            case R.id.ll_service_phone:
                callPhone();
                break;
            case R.id.btn_exit_login:
                exitAlert();
                break;
        }
    }

    private void exitAlert() {
        // This local dialog hides the dialog field, so onClick's dismiss never touches it; each
        // call builds a fresh dialog.
        final Dialog dialog = new Dialog(this);
        View contentView = View.inflate(this, R.layout.dialog_black, null);
        TextView title = (TextView) contentView.findViewById(R.id.message);
        // The view with id negativeButton is the confirm control that calls exit, and
        // positiveButton only closes the dialog.
        GradientTextView ensure = (GradientTextView) contentView.findViewById(R.id.negativeButton);
        Button dismiss = (Button) contentView.findViewById(R.id.positiveButton);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView, layoutParams);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit(dialog);
            }
        });
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 退出登录
     */
    private void exit(Dialog dialog) {
        // The profile under self_edit_data is replaced with a JSON bean holding an empty nickname
        // and head portrait, so readers of that key see a blank profile.
        String headPortrait = "";
        String nickname = "";
        SelfBean.UserInfoDtoBean userInfoDtoBean = new SelfBean.UserInfoDtoBean(nickname,headPortrait);
        String selfInfo = GsonCommen.getInstance().toJsn(userInfoDtoBean, SelfBean.UserInfoDtoBean.class);
        GlobalApplication.spUtils.put("self_edit_data", selfInfo);
        dialog.dismiss();
        // An empty user name is exactly what onStart treats as logged out.
        GlobalApplication.spUtils.put("user_name", "");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing removes settings from the back stack, so backing out of login does not return
        // here.
        finish();

    }

    /**
     * 打电话
     */
    private void callPhone() {
        View contentView = View.inflate(this, R.layout.phone_layout, null);
        TextView dismiss = (TextView) contentView.findViewById(R.id.tv_call_dismiss);
        GradientTextView called = (GradientTextView) contentView.findViewById(R.id.gt_called);
        // Each call replaces the stored reference, so onClick always dismisses the newest phone
        // dialog.
        dialog = CustomAlertDialog.getInstance().createDialog(this, contentView);
        dialog.show();
        // Both buttons go to this activity's onClick, which tells them apart by id.
        dismiss.setOnClickListener(this);
        called.setOnClickListener(this);
    }

    /**
     * 密码管理
     */
    private void toPasswordManager() {
        if (toLogin) {
            // Logged-out users are sent to login instead of the password screen.
            skipAct(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // FindPasswordActivity receives true under password_editable.
            bundle.putBoolean("password_editable", true);
            skipAct(FindPasswordActivity.class, bundle);
        }

    }

    /**
     * 修改个人信息
     */
    private void editSelfInfo() {
        if (toLogin) {
            skipAct(LoginActivity.class);
        } else {
            skipAct(SelfInfoActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the phone dialog's two buttons use this listener; the bound views route through
        // click.
        switch (v.getId()) {
            case R.id.tv_call_dismiss:
                dialog.dismiss();
                break;
            case R.id.gt_called:
                // The number dialed is whatever tvPhoneNumber currently shows; the dialog stays
                // open after dialing.
                String number = tvPhoneNumber.getText().toString();
                SystemBroadcase.dial(SettingActvity.this, number);
                break;
        }
    }
}
