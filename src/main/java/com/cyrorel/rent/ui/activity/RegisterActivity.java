/*
 * Runs a phone-number registration screen: the user types a phone, requests a verification code,
 * enters the code and a password, then submits. Both the verify button and the submit button first
 * ask the server whether the phone is already registered, and the shared isVertify flag then
 * decides whether a free number starts the one-minute resend countdown and asks the presenter for
 * a code, or posts the registration form. The presenter hands the sent code back through mView,
 * which stores it in sendcode for regester to compare with the typed code. TextWatchers restyle
 * each input as it fills or empties, and the password watcher controls whether submit is
 * clickable.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.LoginContract;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;
import com.cyrorel.rent.service.presenter.LoginPresenter;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.GradientUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.RegularUtils;
import com.cyrorel.rent.utils.SoftUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.net.NetworkUtils;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.LayoutUtil;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity itself is the TextWatcher for the phone field; the code and password fields get
 * anonymous watchers in addEditText.
 */
public class RegisterActivity extends BaseActivity<LoginContract.Presenter> implements TextWatcher {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @Bind(R.id.et_input_phone)
    EditText etInputPhone;
    @Bind(R.id.iv_phone_unfold_or_shrink)
    ImageView ivPhoneUnfoldOrShrink;
    @Bind(R.id.rl_login_phone)
    RelativeLayout rlLoginPhone;
    @Bind(R.id.iv_pwd_icon)
    ImageView ivPwdIcon;
    @Bind(R.id.et_input_pwd)
    EditText etInputPwd;
    @Bind(R.id.btn_login_vertify)
    Button btnLoginVertify;
    @Bind(R.id.views)
    View views;
    @Bind(R.id.iv_pwd_visible)
    ImageView ivPwdVisible;
    @Bind(R.id.rl_login_pwd)
    RelativeLayout rlLoginPwd;
    @Bind(R.id.gt_login_register)
    GradientTextView gtLoginRegister;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.rl_login_pwd_reminder)
    RelativeLayout rlLoginPwdReminder;
    @Bind(R.id.iv_phone_password_icon)
    ImageView ivPhonePasswordIcon;
    @Bind(R.id.et_input_password)
    EditText etInputPassword;
    @Bind(R.id.ll_login_password)
    LinearLayout llLoginPassword;
    @Bind(R.id.gt_login_registered_to_login)
    GradientTextView gtLoginRegisteredToLogin;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @Bind(R.id.rl_register)
    RelativeLayout rlRegister;
    /**
     * Set by the button that started the server check and read later in isVertify(LoginBean,
     * String) when the asynchronous reply arrives: true means send a code, false means register.
     */
    private boolean isVertify;
    /**
     * Created in initView and cancelled in onDestroy; started only when the server reports the
     * number as free during a verify request.
     */
    private TimeTiker timeTiker;
    /**
     * Read by TimeTiker.onFinish to decide whether the divider returns to gray.
     */
    private boolean isVertifySuccess;
    /**
     * Null until the presenter's vertifySuccess callback fires; regester rejects any typed code
     * that does not equal it, so submitting before a code has arrived always fails the code check.
     */
    private String sendcode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void bindEvent() {
        initApiService();
        // mView is a field initializer, so it already exists when passed to the presenter here.
        createPresenter(new LoginPresenter(mView, this));
        etInputPhone.addTextChangedListener(this);
        addEditText();
    }

    @Override
    protected void initView() {
        LayoutUtil.controlKeyboardLayout(rlRegister, btnLogin);
        initApiService();
        // Counts down one minute in one-second ticks; TimeTiker turns the remaining milliseconds
        // into the seconds shown on the verify button.
        timeTiker = new TimeTiker(60 * 1000, 1000);
        rlLoginPwdReminder.setVisibility(View.GONE);
        llLoginPassword.setVisibility(View.VISIBLE);
        gtLoginRegisteredToLogin.setVisibility(View.VISIBLE);
        btnLogin.setText(UIUtils.getStringResource(this, R.string.register_submit));
        // Submit starts disabled; the etInputPassword watcher enables it once that field has text.
        btnLogin.setClickable(false);
        EditTextUtils.dismissCursor(etInputPassword, etInputPhone, etInputPwd);

        // On touch-down, hides the keyboard opened by the other two fields and restores the cursor
        // that dismissCursor hid; returning false lets the EditText still handle the touch and
        // take focus.
        etInputPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftUtils.hideSoft(mContext, etInputPhone);
                    SoftUtils.hideSoft(mContext, etInputPwd);
                    etInputPassword.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        EditTextUtils.resetCursor(etInputPwd);
        EditTextUtils.resetCursor(etInputPhone);
    }


    @OnClick({R.id.ll_back, R.id.rl_register, R.id.btn_login_vertify, R.id.iv_password_visible, R.id.gt_login_registered_to_login, R.id.btn_login})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Finishes first, then removes the activity from AppManager's list.
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.rl_register:
                // Tapping the background hides the keyboard for each of the three inputs.
                SoftUtils.hideSoft(this, etInputPassword);
                SoftUtils.hideSoft(this, etInputPwd);
                SoftUtils.hideSoft(this, etInputPhone);
                break;
            case R.id.btn_login_vertify:
                // Set before the server check so the reply continues with a code request instead
                // of registration.
                isVertify = true;
                vertifyPhone();
                break;
            case R.id.iv_password_visible:
                passwordVisibility();
                break;
            case R.id.gt_login_registered_to_login:
                String username = etInputPhone.getText().toString();
                // Stores whatever phone is typed under user_name_register before leaving;
                // setRegisterState writes the same key with the server's username after
                // registering.
                GlobalApplication.spUtils.put("user_name_register", username);
                hideSoft();
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.btn_login:
                // Cleared so the same server check continues with connectNetForData.
                isVertify = false;
                regester();
                break;
        }
    }

    private void hideSoft() {
        EditTextUtils.dismissCursor(etInputPassword, etInputPhone, etInputPwd);
        SoftUtils.hideSoft(mContext, etInputPassword);
        SoftUtils.hideSoft(mContext, etInputPhone);
        SoftUtils.hideSoft(mContext, etInputPwd);
    }

    /**
     * Starts false to match the masked state; passwordVisibility flips it before applying the new
     * state.
     */
    private boolean isPasswordVisible = false;

    /**
     * Toggles only etInputPassword between masked and plain text and swaps the eye icon; the code
     * field is not affected.
     */
    private void passwordVisibility() {
        isPasswordVisible = !isPasswordVisible;
        if (!isPasswordVisible) {
            etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPasswordVisible.setImageResource(R.drawable.pwd_invisible);
        } else {
            ivPasswordVisible.setImageResource(R.drawable.pwd_visible);
            etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        etInputPassword.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence text = etInputPassword.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            // For a six-character password the selection is set to index 6, just after the last
            // character.
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Checks inputs in a fixed order and toasts only the first failure: empty phone, empty code,
     * code not equal to sendcode, empty password, password shorter than 6 characters; for example
     * "abc12" has length 5 and stops at the last check. When all pass, submit is disabled and the
     * registration check starts with isVertify already false.
     */
    private void regester() {
        String phone = etInputPhone.getText().toString();
        String pwd = etInputPwd.getText().toString();
        String password = etInputPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.login_phone));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入" + UIUtils.getStringResource(this, R.string.login_pwd));
        } else if (!pwd.equals(sendcode)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.correct_vertify_code));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.input_password));
        } else if (etInputPassword.getText().length() < 6) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.input_password_length));
        } else {
            // Disabled so another tap cannot start a second request; the later error, rejection
            // and completion handlers turn it back on.
            btnLogin.setClickable(false);
            showLoadingDialog();
            connectNetForVertify(phone);
        }
    }

    /**
     * Reads phone, code and password from the fields again at send time and posts them to
     * getRegisterData. The request runs on the io scheduler and results are delivered on the main
     * thread, so the callbacks may touch views; the subscription is kept in mCompositeSubscription
     * with the activity's other subscriptions.
     */
    private void connectNetForData() {
        Boolean isNetConnect = NetworkUtils.isConnected();
        // Without a connection no request is made and submit is re-enabled at once.
        if (isNetConnect) {
            Observable<LoginBean> observable = mDataManager.getRegisterData(etInputPhone.getText().toString(), etInputPwd.getText().toString(), etInputPassword.getText().toString());
            mCompositeSubscription.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginBean>() {
                @Override
                public void onCompleted() {
                    // Both terminal callbacks hide the loading dialog and re-enable submit; only
                    // onNext acts on the server's answer.
                    hideLoadingDialog();
                    LogUtils.e("联网成功  Register");
                    btnLogin.setClickable(true);
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    LogUtils.e("联网失败  Register" + e.toString());
                    btnLogin.setClickable(true);
                }

                @Override
                public void onNext(LoginBean registerBean) {
                    LogUtils.e("联网成功  Register" + registerBean.toString());
                    setRegisterState(registerBean);
                }
            }));
        } else {
            btnLogin.setClickable(true);
            ToastUtils.showShort(R.string.net_disconnect);
        }
    }

    /**
     * Saves the returned username, then acts on messcode: the success code shows a toast and
     * closes the screen after two seconds, the system-error code only shows a toast, and any other
     * code is ignored. messcode must be non-null because equals is called on it.
     */
    private void setRegisterState(LoginBean registerBean) {
        String messcode = registerBean.getMesscode();
        String username = registerBean.getUsername();
        GlobalApplication.spUtils.put("user_name_register", username);

        if (messcode.equals("001")) {// 注册成功
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.register_success));
            // The two-second wait runs off the main thread, so the UI is not blocked while the
            // success toast is visible.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        finish();
                        AppManager.getInstance().remove(RegisterActivity.this);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else if (messcode.equals("003")) {// 系统异常
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
        }
    }

    /**
     * An empty phone, or one that RegularUtils.isMobileNO rejects, gets a toast and no request.
     */
    private void vertifyPhone() {
        String phone = etInputPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.login_phone));
        } else {
            if (!RegularUtils.isMobileNO(phone)) {
                ToastUtils.showShort(UIUtils.getStringResource(this, R.string.login_corrent_phone_number));
            } else {
                showLoadingDialog();
                connectNetForVertify(phone);
            }
        }
    }

    /**
     * Asks the server whether phone is already registered and passes the reply to
     * isVertify(LoginBean, String), where the caller's isVertify flag chooses the next step. phone
     * is final so the callback can pass it on; errors arrive as HttpExceptionBean through the
     * SimpleMyCallback wrapped by newMySubscriber.
     */
    private void connectNetForVertify(final String phone) {
        showLoadingDialog();
        Observable<LoginBean> observable = mDataManager.vertifyRegister(phone);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                LogUtils.e("判断是否注册   成功  ：  " + loginBean.toString());
                hideLoadingDialog();
                isVertify(loginBean, phone);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                // The base error handling runs first, then the dialog is hidden and submit is
                // re-enabled for another try.
                super.onError(mHttpExceptionBean);
                LogUtils.e("判断是否注册  失败 " + mHttpExceptionBean.getMessage());
                hideLoadingDialog();
                btnLogin.setClickable(true);
            }
        }));
    }

    // 判断是否已经注册
    private void isVertify(LoginBean loginBean, String phone) {
        // The already-registered and system-error codes each show a toast and re-enable submit;
        // the available code either sends a code or registers; any other code does nothing and
        // leaves submit as it was.
        String messcode = loginBean.getMesscode();
        if (messcode.equals("002")) {// 已经注册过
            ToastUtils.showShort("该手机号已经注册，请直接登录");
            btnLogin.setClickable(true);
        } else if (messcode.equals("003")) {// 系统异常
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
            btnLogin.setClickable(true);
        } else if (messcode.equals("001")) {// 可注册
            if (isVertify) {
                // The countdown starts before the code request is sent, so the verify button stays
                // locked for the full minute even if that request fails.
                GradientUtils.setGradient(btnLoginVertify);
                timeTiker.start();
                presenter.vertify(phone);
            } else {
                connectNetForData();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Highlights the phone row while it has text; clearing it also removes the verify button's
        // gradient, though during a countdown the next onTick applies it again.
        if (!TextUtils.isEmpty(s)) {
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_input_stroke);
            ivPhoneIcon.setImageResource(R.drawable.phone_signed);
        } else {
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_stroke);
            GradientUtils.setUnGradient(btnLoginVertify);
            ivPhoneIcon.setImageResource(R.drawable.phone_unsigned);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The password watcher decides whether submit is clickable, so typing or clearing a password
     * overrides the clickable state set elsewhere.
     */
    private void addEditText() {
        etInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    rlLoginPwd.setBackgroundResource(R.drawable.login_bg_input_stroke);
                    ivPwdIcon.setImageResource(R.drawable.password_signed);
                } else {
                    rlLoginPwd.setBackgroundResource(R.drawable.login_bg_stroke);
                    ivPwdIcon.setImageResource(R.drawable.password_unsigned);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here; the minimum length of 6 is enforced in regester.
                if (!TextUtils.isEmpty(s)) {
                    llLoginPassword.setBackgroundResource(R.drawable.login_bg_input_stroke);
                    ivPhonePasswordIcon.setImageResource(R.drawable.password_commen_signed);
                    btnLogin.setBackgroundResource(R.drawable.login_signed);
                    btnLogin.setClickable(true);
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundResource(R.drawable.login_unsigned);
                    llLoginPassword.setBackgroundResource(R.drawable.login_bg_stroke);
                    ivPhonePasswordIcon.setImageResource(R.drawable.password_commen_unsigned);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep touching
        // this activity's views after it is destroyed.
        timeTiker.cancel();
        super.onDestroy();
    }

    /**
     * An inner class so it can reach the activity's views. onTick reapplies the locked styling
     * every second, and onFinish makes the button usable again.
     */
    class TimeTiker extends CountDownTimer {

        public TimeTiker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            rlLoginPwd.setBackgroundResource(R.drawable.login_bg_input_stroke);
            // The divider stays blue during the countdown; onFinish turns it gray again unless
            // isVertifySuccess is true.
            views.setBackgroundColor(UIUtils.getColorResource(mContext, R.color.blue_01e2e6));
            // Integer division drops the fraction: with 42 700 ms left the button shows 42.
            btnLoginVertify.setText(millisUntilFinished / 1000 + "s后重新发送");
            GradientUtils.setGradient(btnLoginVertify);
            btnLoginVertify.setClickable(false);
        }

        @Override
        public void onFinish() {
            btnLoginVertify.setText("重新获取验证码");
            btnLoginVertify.setClickable(true);
            GradientUtils.setUnGradient(btnLoginVertify);
            if (!isVertifySuccess) {
                views.setBackgroundColor(UIUtils.getColorResource(mContext, R.color.gray_cccccc));
            }
        }
    }


    /**
     * Receives the presenter's results: vertifySuccess stores the code that regester checks,
     * vertifyFailure re-enables submit, and the login callbacks only hide the dialog. The two
     * register-check callbacks are empty; this screen checks registration in connectNetForVertify
     * instead.
     */
    private LoginContract.View mView = new LoginContract.View() {
        @Override
        public void loginSuccess(LoginBean loginBean) {
            hideLoadingDialog();
        }

        @Override
        public void vertifyIsRegisterSuccess(LoginBean loginBean) {

        }

        @Override
        public void vertifyIsRegisterFailure(String message) {

        }

        @Override
        public void vertifySuccess(VertifyBean vertifyBean) {
            // Replaces any earlier code, so after a resend only the latest code passes regester's
            // comparison.
            sendcode = vertifyBean.getSendcode();
        }

        @Override
        public void loginFailure(String message) {
            hideLoadingDialog();
        }

        @Override
        public void vertifyFailure(String message) {
            btnLogin.setClickable(true);
        }

        @Override
        public void loginCommenSuccess(LoginBean loginBean) {
            hideLoadingDialog();
        }

        @Override
        public void loginCommenFailure(String message) {
            hideLoadingDialog();
        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoadingDialog() {
            // Qualified with RegisterActivity.this so it calls the activity's method rather than
            // this same interface method again.
            RegisterActivity.this.showLoadingDialog();
        }

    };
}
