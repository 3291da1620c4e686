/*
 * Resets a password using a phone number, an SMS code and a new password. Tapping the code text
 * checks the phone number and asks the presenter whether it is registered. The anonymous view
 * callback then starts a 60-second countdown and requests a code, and stores the returned
 * sendcode. Submitting compares the typed code with sendcode on the device, checks the new
 * password length, and sends the three values through the presenter. The activity and the
 * presenter share the mView callbacks, and sendcode and timeTiker are the state carried between
 * these steps.
 */
package com.cyrorel.rent.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.FindPasswordContract;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;
import com.cyrorel.rent.service.presenter.FindPasswordPresenter;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.GradientUtils;
import com.cyrorel.rent.utils.RegularUtils;
import com.cyrorel.rent.utils.SoftUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;

public class FindPasswordActivity extends BaseActivity<FindPasswordContract.Presenter> implements TextWatcher {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_input_phone)
    EditText etInputPhone;
    @Bind(R.id.et_input_pwd)
    EditText etInputPwd;
    @Bind(R.id.tv_vertify)
    TextView tvVertify;
    @Bind(R.id.et_input_password)
    EditText etInputPassword;
    @Bind(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private boolean isPasswordVisible = false;
    private TimeTiker timeTiker;
    private String sendcode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpassword;
    }

    @Override
    protected void bindEvent() {
        // When the password_editable extra is true, the phone field is locked and filled with the
        // stored user_name.
        boolean edit = getIntent().getBooleanExtra("password_editable", false);
        if (edit) {
            etInputPhone.setFocusable(false);
            etInputPhone.setEnabled(false);
            String username = GlobalApplication.spUtils.getString("user_name");
            etInputPhone.setText(username);
        }
        EditTextUtils.dismissCursor(etInputPassword, etInputPhone, etInputPwd);
        EditTextUtils.resetCursor(etInputPwd);//给输入框重置光标 使靠左
        EditTextUtils.resetCursor(etInputPhone);
        EditTextUtils.resetCursor(etInputPassword);
        // The listener only drives onTextChanged, which restyles the submit button once the new
        // password field has text.
        etInputPassword.addTextChangedListener(this);
    }

    @Override
    protected void initView() {
        // A 60,000 ms countdown ticking every 1,000 ms, started only once the server accepts the
        // phone number.
        timeTiker = new TimeTiker(60 * 1000, 1000);

        initApiService();

        // mView is a field initializer, so it is already set during construction when handed to
        // the presenter here.
        createPresenter(new FindPasswordPresenter(mView, this));
        EditTextUtils.dismissCursor(etInputPassword, etInputPwd, etInputPhone);
        EditTextUtils.resetCursor(etInputPassword);//给输入框重置光标 使靠左
        EditTextUtils.resetCursor(etInputPhone);
        EditTextUtils.resetCursor(etInputPwd);
    }

    @OnClick({R.id.ll_back, R.id.iv_password_visible, R.id.tv_vertify, R.id.btn_submit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.iv_password_visible:
                passwordVisibility();
                break;
            case R.id.tv_vertify: //获取验证码
                vertify();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
        // Runs after every branch, so any handled tap also hides the soft keyboard for all three
        // inputs.
        SoftUtils.hideSoft(this, etInputPassword);
        SoftUtils.hideSoft(this, etInputPhone);
        SoftUtils.hideSoft(this, etInputPwd);
    }

    /**
     * 密码输入框可见性
     */
    private void passwordVisibility() {
        // Flips the flag first, so the first tap moves from masked to plain text.
        // PasswordTransformationMethod masks the characters, and HideReturnsTransformationMethod
        // shows them unmasked.
        isPasswordVisible = !isPasswordVisible;
        if (!isPasswordVisible) {//设置密码输入框为不可见
            etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPasswordVisible.setImageResource(R.drawable.pwd_invisible);
        } else {//设置密码输入框为可见
            ivPasswordVisible.setImageResource(R.drawable.pwd_visible);
            etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        etInputPassword.postInvalidate();
        //切换后，重置ET的光标位置。
        CharSequence text = etInputPassword.getText();
        // Changing the transformation method can move the cursor, so it is put back at the end.
        // For example, text "abc123" gets the cursor at position 6.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text gives the submit button the login_signed background. Clearing the
        // field does not switch the background back.
        if (!TextUtils.isEmpty(s)) {
            btnSubmit.setBackgroundResource(R.drawable.login_signed);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }


    /**
     * 校验手机号并获取验证码
     */
    private void vertify() {
        String phone = etInputPhone.getText().toString();
        // Checks run in order: an empty phone number first, then RegularUtils.isMobileNO. Only a
        // number that passes both shows the loading dialog and reaches the presenter.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.login_phone));
        } else {
            if (!RegularUtils.isMobileNO(phone)) {
                ToastUtils.showShort(UIUtils.getStringResource(this, R.string.login_corrent_phone_number));
            } else {
                showLoadingDialog();
                presenter.vertifyIsRegister(phone);
            }
        }
    }

    /**
     * 提交
     */
    private void submit() {
        String phone = etInputPhone.getText().toString();
        String pwd = etInputPwd.getText().toString();
        String password = etInputPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.login_phone));
        } else {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort("请输入" + UIUtils.getStringResource(this, R.string.login_pwd));
            } else {
                // etInputPwd holds the SMS code, compared locally with the code from
                // vertifySuccess. Until that callback runs, sendcode is null and equals returns
                // false, so every code is rejected.
                if (!pwd.equals(sendcode)) {
                    ToastUtils.showShort(UIUtils.getStringResource(this, R.string.correct_vertify_code));
                } else {
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort(UIUtils.getStringResource(this, R.string.input_new_password));
                    } else {
                        // A new password of 5 characters, such as "abc12", shows
                        // input_password_length; 6 or more is sent.
                        if (password.length() < 6) {
                            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.input_password_length));
                        } else {
                            showLoadingDialog();
                            // The presenter receives the phone number, then the new password, then
                            // the code.
                            presenter.submit(phone, password, pwd);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further onTick and onFinish calls from touching tvVertify once the
        // activity is destroyed.
        timeTiker.cancel();
        super.onDestroy();
    }

    class TimeTiker extends CountDownTimer {

        //用于设置重新发送的时间
        public TimeTiker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 58,400 ms remaining shows 58. The text view stays
            // unclickable for the whole countdown.
            tvVertify.setText((millisUntilFinished / 1000) + "s后重新发送");
            GradientUtils.setGradient(tvVertify);
            tvVertify.setClickable(false);
        }

        @Override
        public void onFinish() {
            tvVertify.setText("重新获取验证码");
            // Clicks are allowed again and the gradient is removed, so the user can request a new
            // code.
            tvVertify.setClickable(true);
            GradientUtils.setUnGradient(tvVertify);
        }
    }


    /**
     * Callbacks the presenter uses to report results. Each one updates this activity's views or
     * fields.
     */
    private FindPasswordContract.View mView = new FindPasswordContract.View() {
        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void vertifySuccess(VertifyBean vertifyBean) {
            // Stores the code that submit later compares against the user's input.
            sendcode = vertifyBean.getSendcode();
        }

        @Override
        public void vertifyFailure(String message) {
        }

        @Override
        public void vertifyIsRegister(LoginBean loginBean) {
            // The dialog shown in vertify is hidden before the reply is handled. Only "001", "002"
            // and "003" are handled, and any other messcode does nothing.
            hideLoadingDialog();//服务器返回数据 隐藏进度
            String messcode = loginBean.getMesscode();
            if (messcode.equals("001")) { //用户不存在
                ToastUtils.showShort(UIUtils.getStringResource(FindPasswordActivity.this, R.string.no_register));
            } else if (messcode.equals("002")) { //发送验证码
                // The countdown starts before the code is requested, so the request text locks
                // right away.
                timeTiker.start();
                presenter.vertifys(etInputPhone.getText().toString());
            } else if (messcode.equals("003")) { //系统异常
                ToastUtils.showShort(UIUtils.getStringResource(FindPasswordActivity.this, R.string.system_abnormal));
            }
        }

        @Override
        public void submitSuccess(LoginBean submitBean) { //修改密码成功数据
            String messcode = submitBean.getMesscode();
            // On "001" the screen shows password_alter_success and a background thread finishes it
            // two seconds later, also removing it from AppManager. "003" shows system_abnormal,
            // and other codes do nothing.
            if (messcode.equals("001")) {
                ToastUtils.showShort(UIUtils.getStringResource(FindPasswordActivity.this, R.string.password_alter_success));
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            finish();
                            AppManager.getInstance().remove(FindPasswordActivity.this.mContext);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }.start();
            } else if (messcode.equals("003")) {
                ToastUtils.showShort(UIUtils.getStringResource(FindPasswordActivity.this, R.string.system_abnormal));
            }
        }

        @Override
        public void submitFailure(String message) {
        }
    };

}
