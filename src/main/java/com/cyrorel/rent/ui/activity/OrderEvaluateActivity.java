/*
 * Lets the user review a rented room's order with a star rating, up to 300 characters of text and
 * photos taken with the camera or picked from the gallery. Each new photo is compressed into
 * photoFile and uploaded at once through the presenter, and the result comes back through mView to
 * uploadSuccess. list holds the local paths shown in the grid, and imgs holds the server paths at
 * the same indexes. On submit, the server paths that have arrived are joined and sent with the
 * text and rating. setData relies on list and roomImg, which initView sets from the intent extras.
 */
package com.cyrorel.rent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.EvaluateStarAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.OrderEvaluateContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.UploadBean;
import com.cyrorel.rent.service.presenter.OrderEvaluatePresenter;
import com.cyrorel.rent.utils.BitmapUtils;
import com.cyrorel.rent.utils.CreateFile;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.EditTextUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.PermissionUtils;
import com.cyrorel.rent.utils.ProviderUtil;
import com.cyrorel.rent.utils.SoftUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.CompressImage;
import com.cyrorel.rent.widget.CustomAlertDialog;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Serves as the TextWatcher for the review text field and as the click listener for the three
 * buttons in the photo popup.
 */
public class OrderEvaluateActivity extends BaseActivity<OrderEvaluateContract.Presenter> implements TextWatcher, View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.iv_room_evaluate_img)
    ImageView ivRoomEvaluateImg;
    @Bind(R.id.rb_room_star)
    RatingBar rbRoomStar;
    @Bind(R.id.ll_star)
    LinearLayout llStar;
    @Bind(R.id.ll_envaluate)
    LinearLayout llEnvaluate;
    @Bind(R.id.gv_add_pic)
    GridView gvAddPic;
    @Bind(R.id.btn_submit_refund)
    Button btnSubmitRefund;
    @Bind(R.id.et_room_star)
    EditText etRoomStar;
    @Bind(R.id.tv_room_star)
    TextView tvRoomStar;
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    /**
     * Upper limit on the review text length, shown in the counter and enforced in
     * afterTextChanged.
     */
    private int mMaxLenth = 300;
    /**
     * Directory returned by CreateFile.createImgFile; each new photo is saved in it as
     * "<millis>.png".
     */
    private String photoFile;
    /**
     * Grid index passed to camera(), used to pick the slot to replace once list holds more than
     * three photos.
     */
    private int position;
    /**
     * One entry per photo in list, at the same index: the server path its upload returned, or null
     * while the upload is under way. submitPic joins the paths, and deleteIcon removes from it by
     * the grid index.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Target file of the photo being added; onClick sets it before the camera opens, and a gallery
     * result sets it again to a fresh name.
     */
    private String photoPath;
    private String imageName, userName, roomImg;
    private PopupWindow popupWindow;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 1;
    private boolean isCamera;
    private EvaluateStarAdapter adapter;
    /**
     * Last saved photo, the file that uploadToHtml sends.
     */
    private File file;
    /**
     * The same list object is given to the adapter, so a change here is what the grid shows after
     * notifyDataSetChanged.
     */
    private ArrayList<String> list;
    /**
     * Changed only by a user drag on the bar, and cast to int when submitted, so 3.5 stars are
     * sent as 3.
     */
    private float rating;
    /**
     * Read from the "order_id" extra, and 0 when it is missing; roomId works the same way with
     * "room_id".
     */
    private long orderId;
    private long roomId;

    /**
     * Called once per finished upload, with the file it sent. On success the server path is
     * stored in imgs at that photo's index. On a null result, that photo is taken off the grid and
     * its file deleted, because the photo was shown before its upload was started. A photo already
     * taken off the grid is not found, and its result is dropped.
     */
    private void uploadSuccess(File uploaded, UploadBean uploadBean) {
        // Searches from the end by File equality, because indexes may have shifted since the
        // upload began; with list [a.png, b.png] and b.png uploaded, index ends at 1.
        int index = list.size() - 1;
        while (index >= 0 && !uploaded.equals(new File(list.get(index)))) {
            index--;
        }
        // A null bean counts as a failed upload; a non-null bean fills in the path that submitPic
        // will send.
        if (uploadBean != null) {
            if (index >= 0) {
                imgs.set(index, uploadBean.getSrc());
            }
        } else {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
            if (index >= 0) {
                String path = list.get(index);
                // list and imgs lose the same index, so later entries stay paired.
                list.remove(index);
                imgs.remove(index);
                CreateFile.delFile(path);
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void bindEvent() {
        // The API service is set up before setData wires the listeners that can later start
        // uploads.
        initApiService();
        setData();
    }

    private void setData() {
        // Runs for user drags and for programmatic changes, but only a user drag updates the
        // stored rating; both clear the text field's cursor.
        rbRoomStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogUtils.e("rating:   " + rating + "   fromUser:   " + fromUser + "    ratingBar:    " + ratingBar);
                if (fromUser) {
                    OrderEvaluateActivity.this.rating = rating;
                }
                EditTextUtils.dismissCursor(etRoomStar);
            }
        });
        etRoomStar.addTextChangedListener(this);
        // list must already exist here, because the adapter keeps this reference.
        adapter = new EvaluateStarAdapter(this, list);
        gvAddPic.setAdapter(adapter);
        // Loads the room picture passed in the extras, with 6 dp rounded corners on all sides and
        // a default drawable until it loads.
        Glide.with(this)
                .load(roomImg)
                .bitmapTransform(new RoundedCornersTransformation(this, DeviceUtils.dip2px(this, 6), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.abc_default)
                .into(ivRoomEvaluateImg);

        adapter.setOnCameraClickListener(new EvaluateStarAdapter.OnCameraClickListener() {
            @Override
            public void deleteIcon(ArrayList<String> list, int position) {
                // The list argument is the one the adapter holds, which is this activity's list.
                // Removing the same index from imgs keeps the two aligned, and the local file is
                // deleted as well.
                String path = list.get(position);
                list.remove(position);
                imgs.remove(position);
                CreateFile.delFile(path);
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                EditTextUtils.dismissCursor(etRoomStar);
                SoftUtils.hideSoft(OrderEvaluateActivity.this, etRoomStar);
            }

            @Override
            public void camera(int position) {
                EditTextUtils.dismissCursor(etRoomStar);
                SoftUtils.hideSoft(OrderEvaluateActivity.this, etRoomStar);
                // The cursor and keyboard are dismissed first so the popup is not covered; the
                // tapped index goes along to the popup.
                showPop(position);
            }
        });
    }

    private void showPop(int position) {
        // The popup view is inflated fresh on each tap, and CustomAlertDialog builds and shows the
        // window around it.
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        popupWindow = CustomAlertDialog.getInstance().picturePopupwindow(this, view);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        Button btCamera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button btPhoto = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button btCancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        // Stored so that onActivityResult, which runs after the camera or gallery returns, knows
        // which slot was tapped.
        this.position = position;
        // A tap on the popup's root layout dismisses it, outside the three buttons.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btCamera.setOnClickListener(this);
        btPhoto.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        // Restores full background opacity when the popup closes, whichever button or tap closed
        // it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CustomAlertDialog.getInstance().backgroundAlpha(OrderEvaluateActivity.this, 1f);
            }
        });
    }

    @Override
    protected void initView() {
        // User name read from shared preferences and sent with the review.
        userName = GlobalApplication.spUtils.getString("user_name");
        // The image folder is made once per screen, before any photo name is built from it.
        photoFile = CreateFile.createImgFile(mContext);
        list = new ArrayList<String>();
        tvTitle.setText("发表评价");
        EditTextUtils.dismissCursor(etRoomStar);
        EditTextUtils.resetCursor(etRoomStar);
        SoftUtils.hideSoft(this, etRoomStar);
        Intent intent = getIntent();
        // With no intent or no extras, orderId and roomId stay 0 and roomImg stays null.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                orderId = bundle.getLong("order_id", 0);
                roomId = bundle.getLong("room_id", 0);
                roomImg = bundle.getString("room_img");
            }
        }
        // The presenter reports back through mView, so mView must already be set; it is a field
        // initializer, so it is.
        createPresenter(new OrderEvaluatePresenter(mView, this));
    }

    /**
     * Handles the three views bound in the binder; every case ends by hiding the cursor and
     * keyboard.
     */
    @OnClick({R.id.ll_back, R.id.btn_submit_refund, R.id.rl_evaluate})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The screen also leaves AppManager's list as it finishes.
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.rl_evaluate:
                SoftUtils.hideSoft(this, etRoomStar);
                break;
            case R.id.btn_submit_refund:
                submitPic();
                break;
        }
        EditTextUtils.dismissCursor(etRoomStar);
        SoftUtils.hideSoft(this, etRoomStar);
    }

    /**
     * Presenter callbacks; showLoadingDialog here does nothing, because loading is shown by the
     * activity's own method before each request.
     */
    private OrderEvaluateContract.View mView = new OrderEvaluateContract.View() {
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void uploadImgSuccess(File file, UploadBean uploadBean) {
            uploadSuccess(file, uploadBean);
        }

        @Override
        public void evaluateSuccess(DismissBean dismissBean) {
            // Only messcode "001" counts as success; any other code shows the system error toast
            // and the screen stays open.
            if (dismissBean.getMesscode().equals("001")) {
                ToastUtils.showShort(UIUtils.getStringResource(OrderEvaluateActivity.this, R.string.evaluate_successs));
                // Waits 2000 ms on a new thread, then finishes the screen and removes it from
                // AppManager; an interrupt during the wait skips both.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(2000);
                            finish();
                            AppManager.getInstance().remove(OrderEvaluateActivity.this);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            } else {
                ToastUtils.showShort(UIUtils.getStringResource(OrderEvaluateActivity.this, R.string.system_abnormal));
            }
        }
    };
    /**
     * Joined server paths of the last submit, rebuilt from empty on each attempt.
     */
    private String src = "";

    private void submitPic() {
        String content;
        content = etRoomStar.getText().toString();
        // Empty text only shows a toast; rating and photos are not checked, so a rating of 0 and
        // no photos can be sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.input_evaluate));
        } else {
            // Each path is followed by a comma, for example "a.png,b.png,". A photo still
            // uploading has no path yet and is left out.
            src = "";
            for (int i = 0; i < imgs.size(); i++) {
                if (imgs.get(i) != null) {
                    src += imgs.get(i) + ",";
                }
            }
            // Shown before the request, and hidden through mView.hideLoading.
            showLoadingDialog();
            presenter.evaluate(userName, roomId, orderId, content, (int) rating, src);
        }
    }

    /**
     * Length of the text after filtering, read by afterTextChanged to decide on trimming.
     */
    private int cou = 0;
    int selectionEnd = 0;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This first value is overwritten below, so only the final length is kept.
        cou = before + count;
        String editable = etRoomStar.getText().toString();
        // When the filter removes characters, the field is reset to the filtered text; the cursor
        // is then put at the end in every case.
        String filtered = EditTextUtils.stringFilter(editable);
        if (!editable.equals(filtered)) {
            etRoomStar.setText(filtered);
        }
        etRoomStar.setSelection(etRoomStar.length());
        cou = etRoomStar.length();

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = etRoomStar.getText().toString();
        // Counter such as "12/300", taken from the text before any trim below.
        tvRoomStar.setText(text.length() + "/" + mMaxLenth);
        // With 305 characters and the cursor at the end, delete(300, 305) removes the last five
        // and leaves 300.
        if (cou > mMaxLenth) {
            selectionEnd = etRoomStar.getSelectionEnd();
            s.delete(mMaxLenth, selectionEnd);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button builds a new "<millis>.png" name under photoFile, cancel included, before
        // its case runs.
        imageName = getNowTime() + ".png";
        photoPath = photoFile + "/" + imageName;
        switch (v.getId()) {
            case R.id.item_popupwindows_camera:
                takePhone();
                break;
            case R.id.item_popupwindows_Photo:
                choosePhone();
                break;
            case R.id.item_popupwindows_cancel:
                break;
        }
        // The popup closes after any of the three buttons.
        popupWindow.dismiss();
    }

    private String getNowTime() {
        return System.currentTimeMillis() + "";
    }

    /**
     * Without camera permission the request is made, and the camera is opened later from
     * onRequestPermissionsResult if it is granted.
     */
    public void takePhone() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            isCamera = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            isCamera = true;
            toCamara();
        }
        if (!isCamera) {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.camera_permission));
        }
    }

    /**
     * Without storage permission the request is made, and the gallery is opened later from
     * onRequestPermissionsResult if it is granted.
     */
    public void choosePhone() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE);
        } else {
            startPickPhoto();

        }
    }

    private void startPickPhoto() {
        // Opens an image picker on external media, with request code 2 for onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK,
                null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    private void toCamara() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(photoFile, imageName);
        Uri uri;
        // Up to API 23 the camera gets a file URI. Later versions get a content URI from the
        // FileProvider, because from API 24 passing a file URI to another app throws.
        if (Build.VERSION.SDK_INT <= 23) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Request code 1 marks a camera result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker adds nothing and starts no upload.
        if (resultCode == RESULT_OK) { // 如果返回码是可以用的
            switch (requestCode) {
                case 2: // 调用相册后返回
                    if (data != null) {
                        // The picked image is resolved to a path and compressed into a new file
                        // under photoFile, so the original is left in place.
                        String path = BitmapUtils.getPath(mContext, data.getData());
                        String imgName = this.getNowTime() + ".png";
                        photoPath = photoFile + "/" + imgName;
                        CompressImage.savePhoto(path, photoPath);
                        file = new File(photoPath);
                    }
                    break;
                case 1: //调用相机后返回
                    // The camera has written to photoPath, so the photo is compressed in place.
                    CompressImage.savePhoto(photoPath, photoPath);
                    file = new File(photoPath);
                    break;
            }
            // Beyond three photos, the tapped slot modulo 3 is replaced instead of appended; with
            // five photos and position 4 it is slot 1. Its imgs entry is set to null until the new
            // upload returns.
            if (list.size() > 3) {
                list.set(position % 3, photoPath);
                imgs.set(position % 3, null);
            } else {
                list.add(photoPath);
                imgs.add(null);
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            // The new photo is shown in the grid before its upload result is known.
            uploadToHtml();
        }
    }

    /******
     * 授权结果回调 *
     ***********/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request code is checked against the first grant result and, if granted, continues
        // the action started in takePhone or choosePhone.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPickPhoto();
            } else {
                PermissionUtils.AskForPermission(mContext, "拍照权限禁止,请去设置中开启权限");
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamara();
            } else {
                PermissionUtils.AskForPermission(mContext, "拍照权限禁止,请去设置中开启权限");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list that the adapter shares.
        if (list != null) {
            list.removeAll(list);
        }
    }

    /**
     * Uploads the file set in onActivityResult; the result comes back through uploadImgSuccess
     * with that same file.
     */
    private void uploadToHtml() {
        showLoadingDialog();
        presenter.uploadImg(file);
    }
}
