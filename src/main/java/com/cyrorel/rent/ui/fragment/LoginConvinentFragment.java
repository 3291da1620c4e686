/*
 * Phone-and-code login screen. The user enters a phone number and requests a code through the
 * presenter. Login is sent only when the typed code matches the one returned in vertifySuccess. A
 * 60-second TimeTiker locks the request button and restyles the code row while it runs, and text
 * watchers on both fields swap icons and backgrounds as the fields fill or empty. Results come
 * back through the LoginContract.View callbacks, which re-enable the login button; on success they
 * store the user name and close the host activity after two seconds. The host context must
 * implement EditLayoutListener and be a LoginActivity.
 */
package com.cyrorel.rent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.EditLayoutListener;
import com.cyrorel.rent.service.contract.LoginContract;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.RegisterActivity;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.GradientUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.RegularUtils;
import com.cyrorel.rent.utils.SoftUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.LayoutUtil;

/**
 * Acts as its own click listener, phone-field TextWatcher and layout-change listener; the password
 * field gets a separate anonymous watcher in textChangeListener.
 */
public class LoginConvinentFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View, View.OnClickListener, TextWatcher, View.OnLayoutChangeListener {
    private EditText etInputPhone;
    private EditText etInputPwd;
    private GradientTextView gtLoginRegister;
    private Button btnLoginVertify;
    private Button btnLogin;
    /**
     * Created once in initViews and reused for every code request; cancelled in onDestroyView.
     */
    private TimeTiker timeTiker;
    /**
     * Set by vertifySuccess and vertifyFailure; read only in TimeTiker.onFinish to decide whether
     * the code row returns to its idle styling.
     */
    private boolean isVertifySuccess;
    /**
     * Code returned by the last successful verification request; null until then, so login()
     * rejects every entry before a code arrives.
     */
    private String sendcode;
    private RelativeLayout rlLoginPhone;
    private RelativeLayout rlLoginPwd;
    private View views;
    private ImageView ivPhoneIcon;
    private ImageView ivPwdIcon;
    private LinearLayout ll_system, llEmpty;
    private LinearLayout parent;
    private String alias;
    private String platform;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException unless the host implements EditLayoutListener;
        // setEditLayoutListener can replace the listener afterwards.
        editLayoutListener = (EditLayoutListener) context;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_login_convinent;
    }

    @Override
    public void initView() {

    }


    private EditLayoutListener editLayoutListener;

    public void setEditLayoutListener(EditLayoutListener editLayoutListener) {
        this.editLayoutListener = editLayoutListener;
    }

    @Override
    public void bindEvent() {
        // The null check covers a listener cleared through setEditLayoutListener(null).
        if (editLayoutListener != null) {
            editLayoutListener.editListener();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        etInputPhone = (EditText) view.findViewById(R.id.et_input_phone);
        etInputPwd = (EditText) view.findViewById(R.id.et_input_pwd);
        gtLoginRegister = (GradientTextView) view.findViewById(R.id.gt_login_register);
        btnLoginVertify = (Button) view.findViewById(R.id.btn_login_vertify);
        btnLogin = (Button) view.findViewById(R.id.btn_login);
        rlLoginPhone = (RelativeLayout) view.findViewById(R.id.rl_login_phone);
        rlLoginPwd = (RelativeLayout) view.findViewById(R.id.rl_login_pwd);
        views = view.findViewById(R.id.views);

        ivPhoneIcon = (ImageView) view.findViewById(R.id.iv_phone_icon);
        ll_system = (LinearLayout) view.findViewById(R.id.ll_system);
        ivPwdIcon = (ImageView) view.findViewById(R.id.iv_pwd_icon);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        // The code button starts without the gradient; vertifyPhone and each timer tick switch it
        // to the gradient look.
        GradientUtils.setUnGradient(btnLoginVertify);
        bindOnClick();
        // Root layout four levels above ll_system
        parent = (LinearLayout) ll_system.getParent().getParent().getParent().getParent();
        LayoutUtil.controlKeyboardLayout(parent, llEmpty);
        // Layout changes of the root are only logged, in onLayoutChange.
        parent.addOnLayoutChangeListener(this);


        // 60 000 ms in total with 1 000 ms ticks; a tick with 59 000 ms left puts 59 in the button
        // label.
        timeTiker = new TimeTiker(60 * 1000, 1000);


    }


    private void bindOnClick() {
        btnLogin.setOnClickListener(this);
        btnLoginVertify.setOnClickListener(this);
        gtLoginRegister.setOnClickListener(this);
        EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
        EditTextUtils.resetCursor(etInputPhone);
        EditTextUtils.resetCursor(etInputPwd);
        // Only the phone field uses this fragment's own TextWatcher methods; the password field is
        // wired in textChangeListener.
        etInputPhone.addTextChangedListener(this);
        ll_system.setOnClickListener(this);
        textChangeListener();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Prefills the phone number saved under user_name_register, if any; setText fires
        // onTextChanged, so the phone row switches to its filled styling as well.
        String user_name_register = GlobalApplication.spUtils.getString("user_name_register");
        if (!TextUtils.isEmpty(user_name_register)) {
            etInputPhone.setText(user_name_register);


        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_system:
                hideSoft();
                break;
            case R.id.btn_login_vertify:
                vertifyPhone();
                break;
            case R.id.gt_login_register:
                skipAct(RegisterActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
        }
        // Runs after every click handled here, including ids not matched by the switch.
        EditTextUtils.dismissCursor(etInputPhone, etInputPwd);

    }

    private void login() {
        String phone = etInputPhone.getText().toString();
        String pwd = etInputPwd.getText().toString();
        // mContext must be a LoginActivity, or this cast throws.
        alias = ((LoginActivity) mContext).getAlias();
        platform = "android";
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.login_phone));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入" + UIUtils.getStringResource(mContext, R.string.login_pwd));
        } else if (!pwd.equals(sendcode)) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.correct_vertify_code));
        } else {
            showLoadingDialog();
            // The button stays unclickable until loginSuccess or loginFailure makes it clickable
            // again.
            btnLogin.setClickable(false);
            presenter.login(phone, pwd, platform, alias);
        }
    }

    private void vertifyPhone() {
        String phone = etInputPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
        } else if (!RegularUtils.isMobileNO(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
        } else {
            // The timer starts before the request result is known, so the button stays locked for
            // the full 60 s even if verification fails.
            GradientUtils.setGradient(btnLoginVertify);
            timeTiker.start();
            presenter.vertify(phone);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {

        // messcode must be non-null because equals is called on it; codes other than 001, 002 and
        // 003 give no feedback.
        String messcode = loginBean.getMesscode();
        btnLogin.setClickable(true);
        if (messcode.equals("001")) {
            GlobalApplication.spUtils.put("user_name", loginBean.getUsername());
            // self_edit_data is reset to an empty string whenever a login succeeds.
            GlobalApplication.spUtils.put("self_edit_data", "");
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.login_success));

            // A background thread waits 2 s after the success toast, then finishes the activity
            // and removes it from AppManager; an interrupt during the wait skips both steps.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(2000);
                        mContext.finish();
                        AppManager.getInstance().remove(mContext);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();


        } else if (messcode.equals("002")) {
            ToastUtils.showShort(loginBean.getMessage());
        } else if (messcode.equals("003")) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }
    }

    @Override
    public void vertifySuccess(VertifyBean vertifyBean) {
        isVertifySuccess = true;
        // The stored code becomes the value login() requires in the password field.
        sendcode = vertifyBean.getSendcode();
    }

    @Override
    public void loginFailure(String message) {
        // Only makes the button clickable again; the message is not shown.
        btnLogin.setClickable(true);
    }

    @Override
    public void vertifyFailure(String message) {
        // Makes onFinish restore the idle code-row styling when the countdown ends.
        isVertifySuccess = false;
    }

    /**
     * The remaining contract callbacks have no effect in this fragment.
     */
    @Override
    public void loginCommenSuccess(LoginBean loginBean) {

    }

    @Override
    public void loginCommenFailure(String message) {

    }

    @Override
    public void vertifyIsRegisterSuccess(LoginBean loginBean) {

    }

    @Override
    public void vertifyIsRegisterFailure(String message) {

    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so no further onTick or onFinish calls run after the view is gone.
        timeTiker.cancel();
        super.onDestroyView();
    }

    /**
     * An inner, non-static class, so ticks update this fragment's views directly.
     */
    class TimeTiker extends CountDownTimer {


        public TimeTiker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick reapplies the active styling and disables the button. For example, 42 500
            // ms left gives 42 in the label through integer division.
            rlLoginPwd.setBackgroundResource(R.drawable.login_bg_input_stroke);
            views.setBackgroundColor(UIUtils.getColorResource(mContext, R.color.blue_01e2e6));
            btnLoginVertify.setText((millisUntilFinished / 1000) + "s后重新发送");
            GradientUtils.setGradient(btnLoginVertify);
            btnLoginVertify.setClickable(false);

        }

        @Override
        public void onFinish() {
            btnLoginVertify.setText("重新获取验证码");
            btnLoginVertify.setClickable(true);
            // After a successful request the active styling stays; otherwise the row and divider
            // go back to grey.
            if (!isVertifySuccess) {
                rlLoginPwd.setBackgroundResource(R.drawable.login_bg_stroke);
                views.setBackgroundColor(UIUtils.getColorResource(mContext, R.color.gray_cccccc));
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // These watcher logs have no effect on the UI.
        LogUtils.e("beforeTextChanged  " + "  :   s   :" + s + "   :   start   :" + start + "   :  after  :  " + after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.e("onTextChanged  " + "  :   s   :" + s + "   :   start   :" + start + "   :  before   :   " + before + "   :  count  :  " + count);
        // Non-empty text gets the highlighted row and icon, then returns before the reset below;
        // the code button's gradient is not set on this path.
        if (!TextUtils.isEmpty(s)) {
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_input_stroke);
            ivPhoneIcon.setImageResource(R.drawable.phone_signed);
            return;

        }
        rlLoginPhone.setBackgroundResource(R.drawable.login_bg_stroke);
        // Emptying the phone field also removes the code button's gradient; during a countdown the
        // next tick puts it back.
        GradientUtils.setUnGradient(btnLoginVertify);
        ivPhoneIcon.setImageResource(R.drawable.phone_unsigned);

    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtils.e("afterTextChanged  " + "  :   s   :" + s);
    }

    private void textChangeListener() {
        etInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The login button and password icon switch between signed and unsigned drawables
                // as the field fills or empties.
                if (!TextUtils.isEmpty(s)) {
                    btnLogin.setBackgroundResource(R.drawable.login_signed);
                    ivPwdIcon.setImageResource(R.drawable.password_signed);
                    return;

                }
                btnLogin.setBackgroundResource(R.drawable.login_unsigned);
                ivPwdIcon.setImageResource(R.drawable.password_unsigned);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void hideSoft() {
        // Called for both fields because either may hold the keyboard; triggered by a tap on
        // ll_system.
        SoftUtils.hideSoft(mContext, etInputPhone);
        SoftUtils.hideSoft(mContext, etInputPwd);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Logs the new and old bottom edges only; no layout is adjusted here.
        LogUtils.e("122222222222222222222222          +++++ " + bottom + "   ---------- " + "666666666666666666666       +++++++++" + oldBottom);

    }
}
