/*
 * Robolectric tests that edit the signed-in user's profile through the me tab and exercise the
 * settings screen, all driven by a Phone helper that starts a backend, signs in, taps views by id
 * name and waits on conditions. Avatar pictures are written as real PNG files, and the camera or
 * album answer is handed back with receiveResult. The tests then check the screen, the latest
 * toast and what the app stored in GlobalApplication.spUtils. That store and the latest toast are
 * shared across the steps of a test, so each assertion reads whatever the step just before it left
 * there.
 */
package com.cyrorel.rent.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.app.GsonCommen;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.service.entity.SelfBean;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.SelfInfoActivity;
import com.cyrorel.rent.ui.activity.SettingActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A7 edit profile (avatar from camera or album, sex, education, birth date, save) and A8 settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A new Phone is made for each test, after the backend call, so screens opened in a test can
     * reach the server.
     */
    private Phone phone;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
    }

    /** A picture file, as the camera or the album leaves one. */
    private static void picture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is 64 by 48 ARGB and is compressed as PNG, which is lossless, so the
            // quality of 100 changes nothing. The written bytes are what the upload check later
            // compares.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private String savedPortrait() {
        // The profile JSON the app saved under self_edit_data is parsed into
        // SelfBean.UserInfoDtoBean, and its head portrait field is returned; the tests treat that
        // value as the uploaded picture's URL.
        return GsonCommen.fromJson(GlobalApplication.spUtils.getString("self_edit_data"),
                SelfBean.UserInfoDtoBean.class).getHeadPortrait();
    }

    /** Opens the profile from the me tab's header and waits for it to load. */
    private void openProfile(String nickname) {
        phone.tap("rl_self_user_msg");
        // The nickname field showing the expected value is the sign that the profile has loaded.
        // Callers pass the nickname they expect to see at that point.
        phone.until(() -> nickname.equals(phone.text("et_input_nick_name")));
    }

    @Test
    public void profileEditedFromTheMeTabIsSavedWithTheCameraPictureAndShownThere() throws Exception {
        String user = phone.signIn();
        AccountSteps.meTab(phone);
        // The default nickname is the prefix 用户 followed by the sign-in name from index 7 on. For
        // example, a name of 13712345678 would give 用户5678.
        openProfile("用户" + user.substring(7));

        phone.tap("rl_set_user_icon");
        phone.tap("item_popupwindows_camera");
        // the system asks for the camera and the user allows it; the camera writes the picture
        Activity screen = phone.current();
        phone.answerPermissions(true);
        phone.run(100);
        Intent camera = phone.outside();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The content URI's path, with its /external_files/ segment removed, is resolved under the
        // app's external files directory. A path of /external_files/a.jpg would become
        // externalFilesDir/a.jpg, and that is where the test writes the picture.
        File photo = new File(phone.app.getExternalFilesDir(null), output.getPath().replace("/external_files/", ""));
        picture(photo);
        // The current drawable is kept so the wait below can end on an identity change, which
        // shows the new picture was set.
        Drawable before = phone.<ImageView>view("iv_user_icon").getDrawable();
        // The result Intent is empty because the camera wrote to the EXTRA_OUTPUT file and returns
        // no data.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        phone.until(() -> phone.<ImageView>view("iv_user_icon").getDrawable() != before);

        phone.tap("ll_input_user_sex");
        phone.tap("item_popupwindows_Photo");
        phone.tap("ll_education");
        phone.tap("item_regular_college");
        phone.tap("ll_input_user_birth_date");
        // DatePicker months start at zero, so month 4 is May, and the date is later expected as
        // 1990-05-20.
        AccountSteps.datePicker().updateDate(1990, 4, 20);
        phone.tap("tv_finish");
        phone.type("et_input_user_name", "李四");
        phone.type("et_input_nick_name", "小李");
        phone.tap("btn_save");
        phone.until(() -> phone.current() instanceof MainActivity);
        assertEquals(phone.app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals("小李", phone.text("tv_self_username"));
        // the picture went to the backend's uploads and its address was saved with the profile
        try (InputStream served = new URL(savedPortrait()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }

        // Opening the profile again shows that every edited field was saved and reloaded, not just
        // kept on screen.
        openProfile("小李");
        assertEquals("李四", phone.text("et_input_user_name"));
        assertEquals("女", phone.text("tv_self_sex"));
        assertEquals("本科", phone.text("tv_self_education"));
        assertEquals("1990-05-20", phone.text("tv_self_date"));
    }

    @Test
    public void albumPictureIsUploadedAndANicknameUnderTwoCharactersIsRefused() throws Exception {
        String user = phone.signIn();
        AccountSteps.meTab(phone);
        openProfile("用户" + user.substring(7));
        // Storage permission is granted in advance, so tapping the album option goes straight to
        // the pick intent with no permission dialog to answer.
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.tap("rl_set_user_icon");
        phone.tap("item_popupwindows_Photo");
        Intent album = phone.outside();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = new File(phone.app.getCacheDir(), "beach.png");
        picture(picked);
        Drawable before = phone.<ImageView>view("iv_user_icon").getDrawable();
        // Unlike the camera, the album returns the chosen picture as the result's data URI.
        shadowOf(phone.current()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        phone.until(() -> phone.<ImageView>view("iv_user_icon").getDrawable() != before);

        phone.type("et_input_nick_name", "李");
        phone.tap("btn_save");
        // A one-character nickname is refused with a toast. After 500 ms the screen is still the
        // profile, so nothing was saved and the screen did not close.
        assertEquals(phone.app.getString(R.string.iput_nick_name), ShadowToast.getTextOfLatestToast());
        phone.run(500);
        assertTrue(phone.current() instanceof SelfInfoActivity);

        phone.type("et_input_nick_name", "李白");
        phone.tap("btn_save");
        phone.until(() -> phone.current() instanceof MainActivity);
        assertEquals("李白", phone.text("tv_self_username"));
        // The portrait address must point at the local server's /files/uploadN.png path on some
        // port. The first argument prints the actual value if the match fails.
        assertTrue(savedPortrait(), savedPortrait().matches("http://127\\.0\\.0\\.1:\\d+/files/upload\\d+\\.png"));
    }

    @Test
    public void settingsOpenProfileDialTheHotlineAndLogOut() {
        String user = phone.signIn();
        AccountSteps.meTab(phone);
        phone.tap("iv_self_settings");
        phone.tap("ll_edit_self_info");
        assertEquals(SelfInfoActivity.class, phone.current().getClass());
        phone.tap("ll_back");

        phone.tap("ll_service_phone");
        phone.tap("gt_called");
        assertEquals(Intent.ACTION_DIAL, phone.outside().getAction());
        assertEquals("tel:400-000-0000", phone.outside().getDataString());
        phone.tap("tv_call_dismiss");

        phone.tap("btn_exit_login");
        // The positive button keeps the user signed in and only the negative one logs out, as the
        // two user_name checks show.
        phone.tap("positiveButton");
        assertEquals(user, GlobalApplication.spUtils.getString("user_name"));
        phone.tap("btn_exit_login");
        phone.tap("negativeButton");
        assertEquals("", GlobalApplication.spUtils.getString("user_name"));
        assertEquals(LoginActivity.class, phone.current().getClass());
        // Closing the login screen that logout opened returns to MainActivity, whose header now
        // invites a login.
        phone.current().finish();
        phone.run(300);
        assertEquals(MainActivity.class, phone.current().getClass());
        assertEquals(phone.app.getString(R.string.click_to_login), phone.text("tv_self_username"));
    }

    @Test
    public void loggedOutSettingsSendProfileAndPasswordToLoginAndCannotLogOut() {
        // The settings screen is opened with no sign-in, so the logout button must not be
        // clickable and both the profile and password rows lead to login.
        phone.open(new Intent(phone.app, SettingActvity.class));
        assertFalse(phone.view("btn_exit_login").isClickable());
        phone.tap("ll_edit_self_info");
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.current().finish();
        phone.run(100);
        phone.tap("ll_password_manager");
        assertEquals(LoginActivity.class, phone.current().getClass());
    }
}
