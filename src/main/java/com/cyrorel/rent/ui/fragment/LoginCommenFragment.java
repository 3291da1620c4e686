/*
 * Runs the password login screen. It sets up the phone and password fields, pre-fills the phone
 * from a local database of earlier user names, and offers a dropdown of recent names. On submit it
 * checks the input, then asks the presenter whether the phone is registered. The flow is login(),
 * then presenter.vertifyIsRegister, then vertifyIsRegisterSuccess, then presenter.loginCommen,
 * then loginCommenSuccess or loginCommenFailure, with btnLogin disabled until a callback
 * re-enables it. Text watchers restyle icons and borders as the fields fill or empty. The host
 * context must implement EditLayoutListener and be a LoginActivity.
 */
package com.cyrorel.rent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.SpinnerLoginAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.EditLayoutListener;
import com.cyrorel.rent.service.contract.LoginContract;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;
import com.cyrorel.rent.service.manager.DBHelper;
import com.cyrorel.rent.ui.activity.FindPasswordActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.RegisterActivity;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.ListViewUtils;
import com.cyrorel.rent.utils.RegularUtils;
import com.cyrorel.rent.utils.SoftUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.GradientTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own click listener for every bound view and its own TextWatcher for the
 * phone field, so onClick and onTextChanged serve several widgets at once.
 */
public class LoginCommenFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View,
        View.OnClickListener, TextWatcher {
    private ImageView ivPhoneUnfoldOrShrink;
    private EditText etInputPhone;
    private EditText etInputPwd;
    private GradientTextView gtLoginRegister;
    private Button btnLoginVertify;
    private Button btnLogin;
    private ImageView ivPwdVisible;
    private View views;
    private TextView tvForgetPwd;
    private RelativeLayout rlLoginPhone;
    private SpinnerLoginAdapter spinnerAdapter;
    /**
     * Built lazily by initPopWindow on the first dropdown click and reused afterwards, so it stays
     * null until then.
     */
    private PopupWindow pop;
    private DBHelper dbHelper;
    private ImageView ivPhoneIcon;
    private RelativeLayout rlLoginPwd;
    private ImageView ivPwdIcon;
    private boolean isPasswordVisible = false;
    private EditLayoutListener editLayoutListener;
    /**
     * Both alias and platform are set in login() and read later in vertifyIsRegisterSuccess, so
     * that second request reuses the values captured when the user pressed login.
     */
    private String alias;
    private String platform;
    private LinearLayout llSystem;

    public LoginCommenFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity does not implement
        // EditLayoutListener.
        editLayoutListener = (EditLayoutListener) context;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_login_convinent;
    }


    @Override
    public void initView() {
        // initViews queries this helper for stored user names, so it must exist before
        // onViewCreated calls initViews.
        dbHelper = new DBHelper(mContext);

    }

    @Override
    public void bindEvent() {
        if (editLayoutListener != null) {
            // Notifies the host so it can run its own edit-layout handling once events are bound.
            editLayoutListener.editListener();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View lookups happen here rather than in initView because they need the inflated root
        // view passed to onViewCreated.
        initViews(view);
    }

    private void initViews(View view) {
        ivPhoneUnfoldOrShrink = view.findViewById(R.id.iv_phone_unfold_or_shrink);
        tvForgetPwd = view.findViewById(R.id.tv_forget_pwd);
        etInputPhone = view.findViewById(R.id.et_input_phone);
        etInputPwd = view.findViewById(R.id.et_input_pwd);
        gtLoginRegister = view.findViewById(R.id.gt_login_register);
        btnLoginVertify = view.findViewById(R.id.btn_login_vertify);
        btnLogin = view.findViewById(R.id.btn_login);
        ivPwdVisible = view.findViewById(R.id.iv_pwd_visible);
        views = view.findViewById(R.id.views);
        ivPwdIcon = view.findViewById(R.id.iv_pwd_icon);
        rlLoginPhone = view.findViewById(R.id.rl_login_phone);
        llSystem = view.findViewById(R.id.ll_system);
        ivPhoneIcon = view.findViewById(R.id.iv_phone_icon);
        rlLoginPwd = view.findViewById(R.id.rl_login_pwd);

        // The layout is shared with a verification-code mode, so password mode hides the code
        // button and the extra view and shows the dropdown arrow and forgot-password link.
        views.setVisibility(View.GONE);
        btnLoginVertify.setVisibility(View.GONE);
        ivPhoneUnfoldOrShrink.setVisibility(View.VISIBLE);
        tvForgetPwd.setVisibility(View.VISIBLE);

        etInputPwd.setHint(UIUtils.getStringResource(mContext, R.string.login_password));
        ivPwdIcon.setImageResource(R.drawable.password_commen_unsigned);

        ivPwdVisible.setVisibility(View.VISIBLE);

        etInputPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        etInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Masking comes from both the transformation method and the password input type;
        // passwordVisibility later swaps only the transformation method.
        etInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // 系统键盘
        llSystem.setOnClickListener(this);
        // 输入不支持汉语
        etInputPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // The whole inserted text is checked, not just the start to end range, and
                        // returning an empty string drops all of it. Pasting "ab中" therefore
                        // inserts nothing, while returning null keeps the input unchanged.
                        boolean isChinese = isChinese(source.toString());
                        if (!TextUtils.isEmpty(source)) {
                            char letter = source.charAt(start);
                            Character.isLetterOrDigit(letter);
                            if (isChinese) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });
        // 拿到本地缓存，并赋值
        String[] userNames = dbHelper.queryAllUserName();
        // If any names are stored, the last array entry fills the phone field and its icon and
        // border switch to the filled style at once, before any typing.
        if (userNames.length > 0) {
            ivPhoneIcon.setImageResource(R.drawable.phone_signed);
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_input_stroke);
            etInputPhone.setText(userNames[userNames.length - 1]);
        }
        bindOnClick();
    }

    //判断是否是汉字
    public boolean isChinese(char a) {
        // Covers only the range U+4E00 to U+9FA5, so CJK punctuation, full-width letters and
        // extension-block ideographs are not counted as Chinese.
        int v = (int) a;
        return (v >= 19968 && v <= 40869);
    }

    //判断是否是汉字
    public boolean isChinese(String str) {
        // Returns true on the first Chinese character found. A null or empty string returns false.
        boolean result = false;
        if (str != null) {
            for (char a : str.toCharArray()) {
                if (isChinese(a)) {
                    return true;
                }
            }
        }
        return result;
    }

    private void bindOnClick() {
        ivPhoneUnfoldOrShrink.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        gtLoginRegister.setOnClickListener(this);
        ivPwdVisible.setOnClickListener(this);
        // 清除游标
        EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
        // Touching one field hides the keyboard opened for the other field and shows this field's
        // caret. Returning false lets the EditText still take focus and open its own keyboard.
        etInputPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftUtils.hideSoft(mContext, etInputPhone);
                    etInputPwd.setCursorVisible(true);
                }
                return false;
            }
        });
        etInputPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftUtils.hideSoft(mContext, etInputPwd);
                    etInputPhone.setCursorVisible(true);
                }
                return false;
            }
        });
        // The fragment's own onTextChanged restyles the phone row, while the password field gets a
        // separate watcher from editAddText.
        etInputPhone.addTextChangedListener(this);
        editAddText();
    }

    @Override
    public void onClick(View view) {
        // After each branch runs, the carets on both fields are hidden so no field looks active
        // after a button press.
        switch (view.getId()) {
            case R.id.ll_system:
                hideSoft();
                EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
                break;
            case R.id.iv_phone_unfold_or_shrink:
                spinnerWindow();
                EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
                break;
            case R.id.et_input_pwd:
                SoftUtils.hideSoft(mContext, etInputPhone);
                SoftUtils.hideSoft(mContext, etInputPwd);
                EditTextUtils.resetCursor(etInputPwd);
                break;
            case R.id.iv_pwd_visible:
                passwordVisibility();
                EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
                break;
            case R.id.gt_login_register:
                skipAct(RegisterActivity.class);
                EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
                break;
            case R.id.tv_forget_pwd:
                skipAct(FindPasswordActivity.class);
                EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
                break;
            case R.id.btn_login:
                login();
                EditTextUtils.dismissCursor(etInputPhone, etInputPwd);
                break;
            default:
                break;
        }
    }

    // 当用户返回到登陆界面，手机号会显示之前的手机号
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so a name saved under "user_name_register" overrides
        // the database pre-fill done in initViews.
        String register = GlobalApplication.spUtils.getString("user_name_register");
        if (!TextUtils.isEmpty(register)) {
            etInputPhone.setText(register);
        }
    }

    // 隐藏软键盘
    public void hideSoft() {
        SoftUtils.hideSoft(mContext, etInputPhone);
        SoftUtils.hideSoft(mContext, etInputPwd);
    }

    // 切换输入后弹窗的样式
    private void spinnerWindow() {
        // Toggles the dropdown: shows it and switches to the open style, or dismisses it and
        // restores the closed style.
        if (pop != null) {
            if (!pop.isShowing()) {
                pop.showAsDropDown(rlLoginPhone);
                setShrinkOrFold(true);
            } else {
                setShrinkOrFold(false);
                pop.dismiss();
            }
        } else {
            // With no stored names no popup is built, and a toast says there is no login record.
            if (dbHelper.queryAllUserName().length > 0) {
                initPopWindow(dbHelper.queryAllUserName());
                if (!pop.isShowing()) {
                    pop.showAsDropDown(rlLoginPhone);
                    setShrinkOrFold(true);
                } else {
                    setShrinkOrFold(false);
                    pop.dismiss();
                }
            } else {
                ToastUtils.showShort("没有登录记录");
            }
        }
    }

    /**
     * true means the dropdown is open: the arrow flips and the phone row loses its bottom border
     * so the popup appears joined to it.
     */
    private void setShrinkOrFold(boolean fold) {
        if (fold) {
            ivPhoneUnfoldOrShrink.setImageResource(R.drawable.arrows_shrink);
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_input_stroke_no_bottom);
        } else {
            ivPhoneUnfoldOrShrink.setImageResource(R.drawable.arrows_unfold);
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_input_stroke);
        }
    }

    private void initPopWindow(String[] userNames) {
        //创建集合
        List<HashMap<String, Object>> list = new ArrayList<>();
        // Keeps at most the three last names, newest index first. With 5 names i runs 4, 3, 2;
        // with 2 names the else branch gives indices 1 and 0.
        if (userNames.length - 4 >= 0) {
            for (int i = userNames.length - 1; i > userNames.length - 4; i--) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_name", userNames[i]);
                list.add(map);//放入集合中
            }
        } else {
            for (int i = userNames.length - 1; i >= 0; i--) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_name", userNames[i]);
                list.add(map);//放入集合中
            }
        }
        //为数据适配器赋值
        spinnerAdapter = new SpinnerLoginAdapter(mContext, list);
        View contentView = View.inflate(mContext, R.layout.spinner_login_layout, null);
        // The popup is as wide as the phone row and is focusable, so it takes touch input while
        // open.
        pop = new PopupWindow(contentView, rlLoginPhone.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = contentView.findViewById(R.id.spinner_listview_login);
        contentView.setBackgroundResource(R.drawable.login_bg_input_stroke_no_top);
        ListViewUtils.setListViewHeightBasedOnChildren(listView);
        listView.setAdapter(spinnerAdapter);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(UIUtils.getDrawableResource(mContext, R.drawable.login_bg_input_stroke_no_top));
        // Dismissal from an outside touch, an item click or onStop all go through here, so the
        // arrow and border reset in every case.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setShrinkOrFold(false);
            }
        });
        spinnerAdapter.setOnItemClickListener(new SpinnerLoginAdapter.SpinnerClickListener() {
            @Override
            public void onItemClickListener(int position, List<HashMap<String, Object>> list) {
                // Fills the phone field with the chosen name, which also fires onTextChanged and
                // restyles the phone row.
                etInputPhone.setText(list.get(position).get("user_name").toString());
                pop.dismiss();
                rlLoginPhone.setBackgroundResource(R.drawable.login_bg_input_stroke);
            }
        });
    }

    // 点击显示密码
    private void passwordVisibility() {
        // isPasswordVisible false means masked and true means plain text. It starts false to
        // match the masking applied in initViews.
        isPasswordVisible = !isPasswordVisible;
        if (!isPasswordVisible) {
            etInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPwdVisible.setImageResource(R.drawable.pwd_invisible);

        } else {
            ivPwdVisible.setImageResource(R.drawable.pwd_visible);
            etInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation method resets the cursor, so the selection is moved back to
        // the end of the text.
        etInputPwd.postInvalidate();
        CharSequence text = etInputPwd.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void editAddText() {
        etInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the look changes: the login button gets a filled or empty background but
                // stays clickable, and login() does the real checks.
                if (!TextUtils.isEmpty(charSequence)) {
                    ivPwdIcon.setImageResource(R.drawable.password_commen_signed);
                    rlLoginPwd.setBackgroundResource(R.drawable.login_bg_input_stroke);
                    btnLogin.setBackgroundResource(R.drawable.login_signed);
                } else {
                    ivPwdIcon.setImageResource(R.drawable.password_commen_unsigned);
                    rlLoginPwd.setBackgroundResource(R.drawable.login_bg_stroke);

                    btnLogin.setBackgroundResource(R.drawable.login_unsigned);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void login() {
        // Casts the context to LoginActivity, which throws ClassCastException under any other
        // host.
        alias = ((LoginActivity) mContext).getAlias();
        platform = "android";
        String phone = etInputPhone.getText().toString();
        String pwd = etInputPwd.getText().toString();
        // Checks run in order and the first failure shows its toast and stops. For example, a
        // valid phone with the 5-character password "abcde" reaches the length check and is
        // rejected; the input filter separately caps passwords at 16 characters.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
        } else if (!RegularUtils.isMobileNO(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.input_password_length));
        } else {
            // The button stays disabled and the loading dialog stays up across both network steps,
            // so the user cannot submit twice.
            btnLogin.setClickable(false);
            showLoadingDialog();
            presenter.vertifyIsRegister(phone);
        }
    }

    @Override
    public void hideLoading() {

        // Called by the presenter to close the dialog opened in login().
        hideLoadingDialog();
    }

    /**
     * Contract callbacks left empty; this screen gets its results through loginCommenSuccess and
     * vertifyIsRegisterSuccess.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {

    }

    @Override
    public void vertifySuccess(VertifyBean vertifyBean) {

    }

    @Override
    public void loginFailure(String erro) {

    }

    @Override
    public void vertifyFailure(String erro) {

    }

    @Override
    public void loginCommenSuccess(LoginBean loginBean) {
        // The returned username is saved to the database, so it shows in the dropdown and pre-fill
        // on a later visit.
        String username = loginBean.getUsername();
        String messcode = loginBean.getMesscode();
        //将用户名添加到数据库
        if (username != null && !TextUtils.isEmpty(username)) {
            dbHelper.insertOrUpdate(username, "", 1);
        }
        //登录成功后把用户名存到sp里，系统自己编辑的资料设置为空
        if (messcode.equals("001")) {
            GlobalApplication.spUtils.put("user_name", loginBean.getUsername());
            GlobalApplication.spUtils.put("self_edit_data", "");
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.login_success));
            // The wait runs on a new thread so the UI thread is not blocked for the two seconds.
            // If the thread is interrupted, the activity is not finished.
            new Thread() {
                @Override
                public void run() {
                    try {
                        /*
                         * login_success的效果能显示出来
                         */
                        Thread.sleep(2000);
                        mContext.finish();
                        AppManager.getInstance().remove(mContext);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else if (messcode.equals("002")) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.account_or_password_erro));
        } else if (messcode.equals("003")) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }
        // Re-enabled for every result code, including the error codes, so the user can try again.
        btnLogin.setClickable(true);
    }

    @Override
    public void loginCommenFailure(String erro) {
        // Ends the attempt started in login() by closing the dialog and allowing another press.
        hideLoadingDialog();
        btnLogin.setClickable(true);
    }

    /**
     * Replaces the listener taken from the host in onAttach.
     */
    public void setEditLayoutListener(EditLayoutListener editListener) {
        this.editLayoutListener = editListener;
    }


    @Override
    public void vertifyIsRegisterSuccess(LoginBean loginBean) {
        // loginBean.getMesscode()，001是未注册，002已注册
        String messcode = loginBean.getMesscode();
        // Only code 002 continues to the real login. Codes 001 and 003 end the attempt by hiding
        // the dialog and re-enabling the button.
        if (messcode.equals("001")) {
            hideLoadingDialog();
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.no_register));
            btnLogin.setClickable(true);
        } else if (messcode.equals("002")) {
            // loginBean.getMesscode()，001登录成功，002用户名或密码错误，003系统异常
            String phone = etInputPhone.getText().toString();
            String pwd = etInputPwd.getText().toString();
            presenter.loginCommen(phone, pwd, platform, alias);
        } else if (messcode.equals("003")) {
            hideLoadingDialog();
            btnLogin.setClickable(true);
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }
    }

    @Override
    public void vertifyIsRegisterFailure(String erro) {
        // Re-enables the button so the user can retry after the check fails.
        btnLogin.setClickable(true);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Mirrors the password watcher for the phone row: a filled style when there is text, a
        // plain style when it is empty.
        if (!TextUtils.isEmpty(charSequence)) {
            ivPhoneIcon.setImageResource(R.drawable.phone_signed);
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_input_stroke);
        } else {
            ivPhoneIcon.setImageResource(R.drawable.phone_unsigned);
            rlLoginPhone.setBackgroundResource(R.drawable.login_bg_stroke);

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes an open dropdown so it does not stay on screen after the fragment stops; the
        // PopupWindow object is kept for reuse.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        // 关闭数据库连接
        dbHelper.cleanup();
    }
}
