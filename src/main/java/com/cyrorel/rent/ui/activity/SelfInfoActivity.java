/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real name, sex, birth date and
 * education. Startup reads the user id from shared preferences, builds the presenter and asks it
 * for the profile; the mView callbacks fill the form when the reply arrives. One popup serves
 * three choices, chosen by popupType: photo source, sex or education, and all its buttons meet in
 * onClick(View). A new avatar comes from the camera or the gallery, passes through
 * onActivityResult, is compressed and uploaded, and the returned src is kept in headIcon for
 * save(). Text colour doubles as state: gray_333333 means a value was set, gray_cccccc means the
 * placeholder is still showing.
 */
package com.cyrorel.rent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.app.GsonCommen;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.SelfInfoContract;
import com.cyrorel.rent.service.entity.SelfBean;
import com.cyrorel.rent.service.entity.SelfMsgBean;
import com.cyrorel.rent.service.entity.UploadBean;
import com.cyrorel.rent.service.presenter.SelfInfoPresenter;
import com.cyrorel.rent.utils.BitmapUtils;
import com.cyrorel.rent.utils.CheckPermission;
import com.cyrorel.rent.utils.CreateFile;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.PermissionUtils;
import com.cyrorel.rent.utils.ProviderUtil;
import com.cyrorel.rent.utils.SoftUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.CompressImage;
import com.cyrorel.rent.widget.CustomAlertDialog;
import com.cyrorel.rent.widget.GradientTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的资料页,保存页面
 */
public class SelfInfoActivity extends BaseActivity<SelfInfoContract.Presenter> implements View.OnClickListener {
    /**
     * ButterKnife fills these fields through SelfInfoActivity$$ViewBinder, so they must stay
     * non-private.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.rl_set_user_icon)
    RelativeLayout rlSetUserIcon;
    @Bind(R.id.et_input_nick_name)
    EditText etInputNickName;
    @Bind(R.id.et_input_user_name)
    EditText etInputUserName;
    @Bind(R.id.ll_input_user_sex)
    LinearLayout llInputUserSex;
    @Bind(R.id.ll_input_user_birth_date)
    LinearLayout llInputUserBirthDate;
    @Bind(R.id.ll_education)
    LinearLayout llEducation;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.tv_self_sex)
    TextView tvSelfSex;
    @Bind(R.id.tv_self_date)
    TextView tvSelfDate;
    @Bind(R.id.tv_self_education)
    TextView tvSelfEducation;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    /**
     * Read from preferences in initView; it is sent both when loading and when saving the profile.
     */
    private int userId;
    private String loginParams;
    private PopupWindow popupWindow;
    /**
     * Chooses what the shared popup offers and what its buttons mean: 0 photo source, 1 sex, 2
     * education. click() sets it before userIcon() builds the popup.
     */
    private int popupType = 0;
    /**
     * Request code for the camera permission. MY_PERMISSIONS_REQUEST_STORAGE below is for
     * storage.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 1;
    /**
     * Result code for the camera intent. It shares the value 1 with MY_PERMISSIONS_REQUEST_STORAGE
     * without clashing, because permission replies and activity results come back through
     * different callbacks.
     */
    private static final int TOACT_CAMERA = 1;
    /**
     * Folder that CreateFile returns in initView; photos are written into it as <millis>.png.
     */
    private String photoFile;
    private String photoPath;
    private String imageName;
    private File file;
    /**
     * Rounded preview of the chosen photo; it is shown only once the upload returns a non-empty
     * src.
     */
    private Bitmap roundIcon;
    /**
     * Server path of the uploaded avatar, passed to presenter.save(); it stays null if no photo
     * was uploaded in this session.
     */
    private String headIcon;
    /**
     * Built once in initTimePicker and reused each time the birth-date row is tapped.
     */
    private TimePickerView pvCustomTime;
    private boolean isCamera;
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_info;
    }

    /**
     * Relies on initView having run first, because it uses both presenter and userId.
     */
    @Override
    protected void bindEvent() {
        EditTextUtils.dismissCursor(etInputNickName,etInputUserName);
        touchListener();
        tvTitle.setText("我的资料");
        initTimePicker();
        // The loading dialog stays up until the presenter replies; mView.hideLoading closes it.
        showLoadingDialog();
        presenter.getSelfMsgData(userId);//获取个人基本资料

    }

    /**
     * Moves the caret to the end of the tapped name field and shows the cursor. Both a touch and a
     * click listener do this.
     */
    private void touchListener() {
        etInputUserName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etInputUserName.requestFocus();
                etInputUserName.setSelection(etInputUserName.getText().length());
                etInputUserName.setCursorVisible(true);
                // Returning false lets the EditText still handle the touch itself, so focus and
                // the keyboard behave as usual.
                return false;
            }
        });
        etInputUserName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                etInputUserName.requestFocus();
                etInputUserName.setSelection(etInputUserName.getText().length());
                etInputUserName.setCursorVisible(true);
            }
        });
        etInputNickName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etInputNickName.requestFocus();
                etInputNickName.setSelection(etInputNickName.getText().length());
                etInputNickName.setCursorVisible(true);
                return false;
            }
        });
        etInputNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInputNickName.requestFocus();
                etInputNickName.setSelection(etInputNickName.getText().length());
                etInputNickName.setCursorVisible(true);
            }
        });
    }

    /**
     * Builds the state that bindEvent needs: the user id from preferences, the photo folder, and
     * the presenter wired to mView.
     */
    @Override
    protected void initView() {
        loginParams = GlobalApplication.spUtils.getString("user_name", "");
        userId = GlobalApplication.spUtils.getInt("self_user_id");
        // The folder must exist before onClick builds photoPath from it; toCamara and
        // onActivityResult both write there.
        photoFile = CreateFile.createImgFile(mContext);
        initApiService();
        createPresenter(new SelfInfoPresenter(mView,this));
    }

    @OnClick({R.id.ll_back, R.id.et_input_nick_name, R.id.ll_input_user_sex, R.id.ll_input_user_birth_date,
            R.id.ll_education, R.id.rl_set_user_icon,R.id.et_input_user_name
            ,R.id.btn_save,R.id.ll_nick,R.id.ll_name})
    public void click(View view) {
        // Ids without a case here (the two inputs, ll_nick, ll_name) still reach the cursor and
        // keyboard cleanup below the switch.
        switch (view.getId()) {
            case R.id.ll_back://返回键
                finish();
                // Besides finishing, the activity is removed from AppManager's list of open
                // activities.
                AppManager.getInstance().remove(this);
                break;
            // The avatar, sex and education rows share one popup; popupType, set first, decides
            // its labels and how onClick reads each button.
            case R.id.rl_set_user_icon:
                popupType = 0;
                userIcon();
                break;
            case R.id.ll_input_user_sex://设置用户性别
                popupType = 1;
                userIcon();
                break;
            case R.id.ll_input_user_birth_date://个人设置生日
                birthSelect();
                break;
            case R.id.ll_education://教育背景
                popupType = 2;
                userIcon();
                break;
            case R.id.btn_save://保存
                save();
                break;
        }
        // Runs after every case, so any tap on the form clears the cursors and hides the soft
        // keyboard.
        EditTextUtils.dismissCursor(etInputNickName,etInputUserName);
        hide();
    }
    //将光标放到后面
    private void setEditCursorPosition(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    /**
     * Checks the nickname and turns the display text into request values, then sends everything to
     * presenter.save(); mView.saveSuccess or saveFailure handles the reply.
     */
    private void save() {
        String nickName = etInputNickName.getText().toString();
        String userName = etInputUserName.getText().toString();
        int sexColor = tvSelfSex.getCurrentTextColor();
        int dateColor = tvSelfDate.getCurrentTextColor();
        int educationColor = tvSelfEducation.getCurrentTextColor();
        String userSex = tvSelfSex.getText().toString();
        String userBirthDate = tvSelfDate.getText().toString();
        String userEducation = tvSelfEducation.getText().toString();
        // A nickname shorter than two characters only shows a toast; nothing is sent.
        if (nickName.length() < 2) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.iput_nick_name));
        } else {
            // Sex is coded 0 if unset, 1 for "男" and 2 for "女", the same coding that
            // getSelfMsgDataSuccess reads back.
            int sex = 0;
            if (userSex.equals("男")) {
                sex = 1;
            } else if (userSex.equals("女")) {
                sex = 2;
            }
            // A placeholder-gray date or education means the user never picked one, so an empty
            // string is sent instead of the hint text.
            if (dateColor == UIUtils.getColorResource(this, R.color.gray_cccccc)) {
                userBirthDate = "";
            }
            if (educationColor == UIUtils.getColorResource(this, R.color.gray_cccccc)) {
                userEducation = "";
            }
            showLoadingDialog();
            presenter.save(nickName, userId, userName, sex, userBirthDate, userEducation, headIcon);//上传信息，上傳頭像

        }
    }

    //日期選擇
    private void birthSelect() {
        pvCustomTime.show();
    }

    /**
     * Builds the date-only picker once. Confirming writes the date as yyyy-MM-dd and turns the
     * text dark, which save() reads as "chosen".
     */
    private void initTimePicker() {
        //选中的日期
        Calendar selectedDate = Calendar.getInstance();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month arguments 1 and 2 here pick the second and
        // third months.
        startDate.set(1900, 1, 1);
        //终点时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        // The listener runs when returnData() is called from the custom layout's finish button.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvSelfDate.setText(getTime(date));
                // The dark colour marks the date as set; save() compares against gray_cccccc to
                // decide whether to send it.
                tvSelfDate.setTextColor(UIUtils.getColorResource(SelfInfoActivity.this, R.color.gray_333333));
            }
        }).setDate(selectedDate)//设置默认时间
                .setRangDate(startDate, endDate)//起始坐标时间和终点坐标时间
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own confirm and cancel views, so the
                        // picker closes only through these listeners.
                        final GradientTextView tvSubmit = (GradientTextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() must come before dismiss() so the selected date
                                // reaches onTimeSelect.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒  分别对应显示
                .isCenterLabel(false)//显示每一行的label
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(UIUtils.getColorResource(this, R.color.blue_01e2e6))//设置选中项文字颜色
                .build();
    }

    //使用SimpleDateFormat 将时间转化为字符串
    private String getTime(Date date) {
        // Pattern is four-digit year, two-digit month and two-digit day, joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Hides the soft keyboard for both name fields; it is called after every click() and in
     * onStop.
     */
    private void hide() {
        SoftUtils.hideSoft(this, etInputNickName);
        SoftUtils.hideSoft(this, etInputUserName);
    }

    /**
     * Presenter callbacks. Loading and saving only change the UI when messcode is "001"; the other
     * callbacks either show a failure toast or do nothing.
     */
    SelfInfoContract.View mView = new SelfInfoContract.View() {
        @Override
        public void showLoadingDialog() {

        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void getSelfDataSucceess(SelfBean selfBean) {

        }

        @Override
        public void getSelfDataFailure(String error) {

        }

        // The preview changes and headIcon is set only when the server returns a non-empty src;
        // otherwise the old avatar stays and a failure toast appears.
        @Override
        public void uploadPictureSuccess(UploadBean uploadBean) {
            if (uploadBean != null) {
                headIcon = uploadBean.getSrc();
                if (headIcon != null && !TextUtils.isEmpty(headIcon)) {
                    ivUserIcon.setImageBitmap(roundIcon);
                } else {
                    ToastUtils.showShort(UIUtils.getStringResource(SelfInfoActivity.this, R.string.upload_failure));
                }
            } else {
                ToastUtils.showShort(UIUtils.getStringResource(SelfInfoActivity.this, R.string.upload_failure));
            }

        }

        @Override
        public void uploadPictureFailure(String error) {
            hideLoading();
            ToastUtils.showShort(UIUtils.getStringResource(SelfInfoActivity.this, R.string.upload_failure));
        }

        // Only messcode "001" counts as success. Then the nickname and avatar are cached, a toast
        // is shown, and the screen closes after a 2000 ms pause so the toast can be seen.
        @Override
        public void saveSuccess(SelfMsgBean selfMsgBean) {
            if (selfMsgBean != null) {
                String messcode = selfMsgBean.getMesscode();
                if (messcode.equals("001")) {
                    saveData(selfMsgBean.getUser());
                    ToastUtils.showShort(UIUtils.getStringResource(SelfInfoActivity.this, R.string.save_success));
                    // The pause runs on a worker thread so the UI thread is not blocked.
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                finish();
                                AppManager.getInstance().remove(SelfInfoActivity.this);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }else {
                    ToastUtils.showShort(UIUtils.getStringResource(SelfInfoActivity.this,R.string.system_abnormal));
                }
            }

        }

        @Override
        public void saveFailure(String error) {
            ToastUtils.showShort(UIUtils.getStringResource(SelfInfoActivity.this,R.string.system_abnormal));
        }

        // Fills the form from the server's profile. Each field is filled only when its value is
        // non-null, so placeholders and the layout's default avatar stay otherwise.
        @Override
        public void getSelfMsgDataSuccess(SelfMsgBean selfMsgBean) {
            if (selfMsgBean != null) {
                String messcode = selfMsgBean.getMesscode();
                if (messcode.equals("001")) {
                    SelfMsgBean.UserBean user = selfMsgBean.getUser();
                    String head = user.getHeadPortrait();//头像
                    // Glide loads the avatar URL and crops it to a circle, showing
                    // user_icon_normal until the image arrives.
                    if (head != null) {
                        Glide.with(SelfInfoActivity.this)
                                .load(head)
                                .placeholder(R.drawable.user_icon_normal)
                                .bitmapTransform(new CropCircleTransformation(SelfInfoActivity.this))
                                .into(ivUserIcon);
                    }
                    if (user.getNickname() != null) {
                        etInputNickName.setText(user.getNickname());
                    }
                    if (user.getName() != null) {
                        etInputUserName.setText(user.getName());
                    }
                    // Sex 1 or 2 is shown and darkened; any other value leaves the placeholder,
                    // which save() then sends as 0.
                    int sex = user.getSex();
                    if (sex == 1) {
                        tvSelfSex.setText("男");
                        tvSelfSex.setTextColor(UIUtils.getColorResource(SelfInfoActivity.this, R.color.gray_333333));
                    } else if (sex == 2) {
                        tvSelfSex.setText("女");
                        tvSelfSex.setTextColor(UIUtils.getColorResource(SelfInfoActivity.this, R.color.gray_333333));
                    }
                    // A non-null birth date is darkened so save() treats it as chosen and sends it
                    // back unchanged.
                    String date = user.getDateBirth();
                    if (date != null) {
                        tvSelfDate.setText(date);
                        tvSelfDate.setTextColor(UIUtils.getColorResource(SelfInfoActivity.this, R.color.gray_333333));
                    }
                    String education = user.getEducationalBackground();
                    if (education != null) {
                        tvSelfEducation.setText(education);
                        tvSelfEducation.setTextColor(UIUtils.getColorResource(SelfInfoActivity.this, R.color.gray_333333));
                    }
                }

            }
        }

        @Override
        public void getSelfMsgDataFailure(String error) {

        }
    };

    /**
     * Caches the saved nickname and avatar as JSON under "self_edit_data" in the shared
     * preferences, for other screens to read.
     */
    private void saveData(SelfMsgBean.UserBean user) {
        String nickname = user.getNickname();
        String headPortrait = user.getHeadPortrait();
        SelfBean.UserInfoDtoBean userInfoDtoBean = new SelfBean.UserInfoDtoBean(nickname, headPortrait);
        String json = GsonCommen.getInstance().toJsn(userInfoDtoBean, SelfBean.UserInfoDtoBean.class);
        GlobalApplication.spUtils.put("self_edit_data", json);
    }

    /**
     * Inflates the shared popup and relabels its buttons for popupType. The default labels serve
     * 0; type 1 gives two sex buttons; type 2 gives four education buttons, since it also reveals
     * the regular and junior buttons and their dividers.
     */
    private void userIcon() {
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        // popupWindow is replaced on each call, and onClick always dismisses the latest one.
        popupWindow = CustomAlertDialog.getInstance().picturePopupwindow(this, view);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        Button btCamera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button btPhoto = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button btCancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        Button btRegular = (Button) view.findViewById(R.id.item_regular_college);
        Button btJunior = (Button) view.findViewById(R.id.item_junior_college);
        View regular = view.findViewById(R.id.view_regular);
        View junior = view.findViewById(R.id.view_junior);
        if (popupType == 1) {
            btCamera.setText("男");
            btPhoto.setText("女");
        } else if (popupType == 2) {
            // These views are revealed only for type 2; for types 0 and 1 they keep their layout
            // visibility.
            regular.setVisibility(View.VISIBLE);
            junior.setVisibility(View.VISIBLE);
            btRegular.setVisibility(View.VISIBLE);
            btJunior.setVisibility(View.VISIBLE);
            btCamera.setText("硕士");
            btPhoto.setText("中专");
        }

        //添加pop窗口关闭事件
        parent.setOnClickListener(new View.OnClickListener() {
            // A tap on the popup's outer parent closes it.
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btCamera.setOnClickListener(SelfInfoActivity.this);
        btPhoto.setOnClickListener(SelfInfoActivity.this);
        btCancel.setOnClickListener(SelfInfoActivity.this);
        btRegular.setOnClickListener(SelfInfoActivity.this);
        btJunior.setOnClickListener(SelfInfoActivity.this);
        //设置popWindow消失的监听器
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Resets the window alpha to 1 through backgroundAlpha whenever the popup closes,
            // however it closes.
            @Override
            public void onDismiss() {
                CustomAlertDialog.getInstance().backgroundAlpha(SelfInfoActivity.this, 1f);

            }
        });
    }

    /**
     * Handles every popup button. A fresh timestamped photoPath is built first, because the camera
     * branch writes to it and onActivityResult reads it back.
     */
    @Override
    public void onClick(View v) {
        imageName = getNowTime() + ".png";
        // Example: photoFile "/x" and time 1700000000000 give "/x/1700000000000.png".
        photoPath = photoFile + "/" + imageName;
        switch (v.getId()) {
            case R.id.item_popupwindows_camera:
                // The first button means camera, male or "硕士", depending on popupType.
                if (popupType == 0) {
                    takePhone(v);
                } else if (popupType == 1) {
                    tvSelfSex.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
                    tvSelfSex.setText("男");
                } else {
                    tvSelfEducation.setText("硕士");
                    tvSelfEducation.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
                }
                break;
            // Only shown for popupType 2; it fixes education to "本科".
            case R.id.item_regular_college:
                tvSelfEducation.setText("本科");
                tvSelfEducation.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
                break;
            // Sets education to "大专"; the popup is also dismissed after the switch.
            case R.id.item_junior_college:
                tvSelfEducation.setText("大专");
                tvSelfEducation.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
                popupWindow.dismiss();
                break;
            // The second button means gallery, female or "中专", depending on popupType.
            case R.id.item_popupwindows_Photo:
                if (popupType == 0) {
                    choosePhone(v);
                } else if (popupType == 1) {
                    tvSelfSex.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
                    tvSelfSex.setText("女");
                } else {
                    tvSelfEducation.setText("中专");
                    tvSelfEducation.setTextColor(UIUtils.getColorResource(this, R.color.gray_333333));
                }
                break;

        }
        // Closes the popup for every button, cancel included; cancel has no case of its own.
        popupWindow.dismiss();
    }

    //获取当前时间
    private String getNowTime() {
        // Milliseconds since the epoch as text, so two photos taken at least a millisecond apart
        // get different file names.
        return System.currentTimeMillis() + "";
    }

    /**
     * 打开摄像头
     */
    public void takePhone(View view) {
        // Without camera permission it asks for it, and onRequestPermissionsResult calls toCamara
        // if it is granted. A RuntimeException from the check or the launch becomes a permission
        // toast.
        try {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                toCamara();
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtils.showShort(UIUtils.getStringResource(this,R.string.camera_permission));
        }
    }

    /**
     * Asks for storage permission before opening the gallery; if it is granted,
     * onRequestPermissionsResult calls startPickPhoto.
     */
    public void choosePhone(View view) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
        } else {
            startPickPhoto();
        }
    }

    private void startPickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 2 is the gallery branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * Launches the camera to write the full-size photo to photoFile/imageName, which equals the
     * photoPath built in onClick.
     */
    private void toCamara() {
        // If CheckPermission reports the camera unusable, a settings prompt is shown and no intent
        // is started.
        boolean cameraIsCanUse = CheckPermission.cameraIsCanUse();
        if (cameraIsCanUse) {
            Uri imageUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(photoFile, imageName);
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
                imageUri = Uri.fromFile(file);
            } else {
                imageUri = FileProvider.getUriForFile(SelfInfoActivity.this, ProviderUtil.getFileProviderName(this), file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, TOACT_CAMERA);
        } else {
            PermissionUtils.AskForHuaWeiPermission(SelfInfoActivity.this, "拍照权限禁止,请去设置中开启权限");
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled camera or gallery leaves photoPath, headIcon and the
     * preview unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String absolutePath;
            //拍摄照片
            if (requestCode == TOACT_CAMERA) {
                // The camera wrote straight to photoPath, so the photo is compressed onto itself.
                CompressImage.saveHeadPhoto(photoPath, photoPath);
            } else if (requestCode == 2) {//图片选择
                // The gallery result is copied from its real path into a new file in photoFile, so
                // the upload always reads a local copy.
                if (data != null) {
                    absolutePath = BitmapUtils.getPath(mContext, data.getData());
                    String imageName = getNowTime() + ".png";
                    photoPath = photoFile + "/" + imageName;
                    CompressImage.saveHeadPhoto(absolutePath, photoPath);
                }
            }

            // This runs for both sources: the file at photoPath is loaded, rounded for the preview
            // and uploaded.
            file = new File(photoPath);
            roundIcon = BitmapUtils.showImageView(photoPath);
            roundIcon = CompressImage.toRoundBitmap(roundIcon);
            uploadToHtml();
        }

    }

    private void uploadToHtml() {
        showLoadingDialog();
        // The upload goes through the presenter, which replies to mView.uploadPictureSuccess or
        // uploadPictureFailure.
        presenter.uploadPicture("96e79218965eb72c92a549dd5a330112", file);
    }

    /**
     * Resumes the action that needed the permission. An empty grantResults, which the framework
     * can deliver when the request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPickPhoto();
            } else {
                PermissionUtils.AskForPermission(mContext, "拍照权限禁止,请去设置中开启权限");
            }
        }
        // A separate if rather than else-if; the two codes differ, so at most one branch runs.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamara();
            } else {
                PermissionUtils.AskForPermission(mContext, "拍照权限禁止,请去设置中开启权限");
            }
        }
    }

    /**
     * Hides the soft keyboard when the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hide();
    }

}
