/*
 * Tests login, registration and password reset through the login screen's two tabs. Most tests
 * create a user with TestBackend.newUser, which then logs in with 123456. The view, type and tap
 * helpers look an id up inside the fragment of the wanted tab, CODE for LoginConvinentFragment and
 * PASSWORD for LoginCommenFragment, since both tabs use the same id names. Codes are read back
 * from the backend with codeSentTo, and each refusal is checked by the latest toast.
 */
package com.cyrorel.rent.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.service.manager.DBHelper;
import com.cyrorel.rent.ui.activity.FindPasswordActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.RegisterActivity;
import com.cyrorel.rent.ui.activity.SettingActvity;
import com.cyrorel.rent.ui.fragment.LoginCommenFragment;
import com.cyrorel.rent.ui.fragment.LoginConvinentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rentserver.AccountBackend;
import rentserver.TestBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A1 password login and saved accounts, A2 code login, A3 push alias, A4 register, A5 password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Tab selectors for the view helpers; any value other than CODE picks the password tab.
     */
    private static final int CODE = 0, PASSWORD = 1;

    private Phone phone;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
    }

    @Test
    public void passwordLoginLogsInAndKeepsTheAccountForTheDropdown() {
        String user = TestBackend.newUser(Phone.backend());
        phone.open(new Intent(phone.app, LoginActivity.class));
        tap(PASSWORD, "iv_phone_unfold_or_shrink");
        // Unfolding the saved accounts on a fresh phone has nothing to show.
        assertEquals("没有登录记录", ShadowToast.getTextOfLatestToast());
        for (String earlier : new String[]{"13800000001", "13800000002", "13800000003"}) {
            // Three earlier accounts saved straight to the local database, oldest first.
            new DBHelper(phone.app).insertOrUpdate(earlier, "", 1);
        }
        logIn(user, "123456");

        phone.open(new Intent(phone.app, LoginActivity.class));
        EditText phoneField = view(PASSWORD, "et_input_phone");
        // The last logged-in number is filled back in when the screen reopens.
        assertEquals(user, phoneField.getText().toString());
        phoneField.setText("");
        tap(PASSWORD, "iv_phone_unfold_or_shrink");
        ListView list = phone.view("spinner_listview_login");
        String[] shown = new String[list.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
        }
        // The dropdown lists newest first and shows three of the four saved numbers here, so the
        // oldest, ending in 01, is left out.
        assertArrayEquals(new String[]{user, "13800000003", "13800000002"}, shown);
        // Picking a row fills the phone field with that number.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("13800000003", phoneField.getText().toString());
    }

    @Test
    public void passwordLoginRefusesBadPhonesShortPasswordsAndUnknownAccounts() {
        String user = TestBackend.newUser(Phone.backend());
        phone.open(new Intent(phone.app, LoginActivity.class));
        // Each case clears the toasts, types fresh values and waits for its own message, from the
        // local checks (empty, format, length) to the server's replies (unknown number, wrong
        // password).
        assertLoginRefused("", "123456", "请输入手机号");
        assertLoginRefused("1234567", "123456", "请输入正确的手机号");
        assertLoginRefused(user, "", "请输入密码");
        assertLoginRefused(user, "12345", string(R.string.input_password_length));
        assertLoginRefused("13999999999", "123456", string(R.string.no_register));
        assertLoginRefused(user, "654321", string(R.string.account_or_password_erro));
        // No refused attempt stored a user name.
        assertEquals("", GlobalApplication.spUtils.getString("user_name", ""));
    }

    @Test
    public void codeLoginChecksThePhoneAndTheCode() {
        String user = TestBackend.newUser(Phone.backend());
        phone.open(new Intent(phone.app, LoginActivity.class));
        tap(CODE, "btn_login_vertify");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is rejected before any code is sent.
        type(CODE, "et_input_phone", "2345678901");
        tap(CODE, "btn_login_vertify");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(CODE, "et_input_phone", "13999999998");
        tap(CODE, "btn_login_vertify");
        // A code is still sent to an unregistered number; the login that uses it is then refused.
        type(CODE, "et_input_pwd", codeSentTo("13999999998"));
        tap(CODE, "btn_login");
        phone.until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        type(CODE, "et_input_phone", user);
        type(CODE, "et_input_pwd", "");
        tap(CODE, "btn_login");
        assertEquals("请输入" + string(R.string.login_pwd), ShadowToast.getTextOfLatestToast());
        tap(CODE, "btn_login_vertify");
        String code = codeSentTo(user);
        // A code that is sure to be wrong: 111111 if the real one is 000000, otherwise 000000.
        type(CODE, "et_input_pwd", code.equals("000000") ? "111111" : "000000");
        tap(CODE, "btn_login");
        assertEquals(string(R.string.correct_vertify_code), ShadowToast.getTextOfLatestToast());
        type(CODE, "et_input_pwd", code);
        tap(CODE, "btn_login");
        phone.until(() -> string(R.string.login_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(user, GlobalApplication.spUtils.getString("user_name"));
        // After a code login the login screen closes with nothing beneath it, so current() becomes
        // null.
        phone.until(() -> phone.current() == null);
    }

    @Test
    public void pushAliasIsKeptOnceAndSentWithTheLogin() {
        String user = TestBackend.newUser(Phone.backend());
        phone.open(new Intent(phone.app, LoginActivity.class));
        phone.run(100);
        // The alias the login screen kept on its first start.
        String alias = GlobalApplication.spUtils.getString("alias");
        logIn(user, "123456");
        // The backend got the same alias with the login.
        assertEquals(alias, AccountBackend.alias(Phone.backend(), user));

        phone.open(new Intent(phone.app, LoginActivity.class));
        phone.run(100);
        // Reopening keeps the alias rather than making a new one.
        assertEquals(alias, GlobalApplication.spUtils.getString("alias"));
    }

    @Test
    public void registeredUserLogsInWithTheNewPassword() {
        String number = freshNumber();
        phone.open(new Intent(phone.app, LoginActivity.class));
        tap(PASSWORD, "gt_login_register");
        assertEquals(RegisterActivity.class, phone.current().getClass());
        phone.type("et_input_phone", number);
        phone.tap("btn_login_vertify");
        phone.type("et_input_pwd", codeSentTo(number));
        phone.type("et_input_password", "abc12345");
        phone.tap("btn_login");
        phone.until(() -> string(R.string.register_success).equals(ShadowToast.getTextOfLatestToast()));
        // Registering returns to the login screen.
        phone.until(() -> phone.current() instanceof LoginActivity);

        // the login screen's tabs fill the phone from it in onStart
        assertEquals(number, GlobalApplication.spUtils.getString("user_name_register"));
        // The new password works at once.
        logIn(number, "abc12345");
        assertEquals(number, GlobalApplication.spUtils.getString("user_name"));
    }

    @Test
    public void registerRefusesKnownNumbersWrongCodesAndShortPasswords() {
        String user = TestBackend.newUser(Phone.backend());
        String number = freshNumber();
        phone.open(new Intent(phone.app, LoginActivity.class));
        // Opened from the code tab this time; both tabs lead to the same register screen.
        tap(CODE, "gt_login_register");
        phone.tap("btn_login_vertify");
        assertEquals(string(R.string.login_phone), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_phone", "12345");
        phone.tap("btn_login_vertify");
        assertEquals(string(R.string.login_corrent_phone_number), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_phone", user);
        phone.tap("btn_login_vertify");
        // Asking a code for a known number is refused by the server.
        phone.until(() -> "该手机号已经注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));

        phone.type("et_input_phone", number);
        phone.tap("btn_login_vertify");
        String code = codeSentTo(number);
        phone.type("et_input_password", "abc12345");
        phone.tap("btn_login");
        // With a password but no code the code prompt comes first, so the code is checked before
        // the password length.
        assertEquals("请输入" + string(R.string.login_pwd), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_pwd", code.equals("000000") ? "111111" : "000000");
        phone.tap("btn_login");
        assertEquals(string(R.string.correct_vertify_code), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_pwd", code);
        // The right code with a five-character password fails the length check.
        phone.type("et_input_password", "abc12");
        phone.tap("btn_login");
        assertEquals(string(R.string.input_password_length), ShadowToast.getTextOfLatestToast());

        // "already registered": back to the login screen it came from, which fills the number in onStart
        phone.type("et_input_phone", user);
        // Leaving through the already-registered link saves the typed number for the login screen.
        phone.tap("gt_login_registered_to_login");
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertEquals(user, GlobalApplication.spUtils.getString("user_name_register"));
        phone.current().finish();
        phone.run(100);
        // The login screen was the only one left, so finishing it empties the stack.
        assertNull(phone.current());
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        String user = TestBackend.newUser(Phone.backend());
        phone.open(new Intent(phone.app, LoginActivity.class));
        tap(PASSWORD, "tv_forget_pwd");
        assertEquals(FindPasswordActivity.class, phone.current().getClass());
        phone.type("et_input_phone", "13999999997");
        phone.tap("tv_vertify");
        // Reset refuses to send a code to an unregistered number.
        phone.until(() -> string(R.string.no_register).equals(ShadowToast.getTextOfLatestToast()));

        phone.type("et_input_phone", user);
        phone.tap("tv_vertify");
        phone.type("et_input_pwd", codeSentTo(user));
        phone.type("et_input_password", "newpass1");
        phone.tap("btn_submit");
        phone.until(() -> string(R.string.password_alter_success).equals(ShadowToast.getTextOfLatestToast()));
        phone.until(() -> phone.current() instanceof LoginActivity);

        // The old password no longer works.
        assertLoginRefused(user, "123456", string(R.string.account_or_password_erro));
        logIn(user, "newpass1");
    }

    @Test
    public void passwordChangeFromSettingsLocksThePhoneAndChecksCodeAndPassword() {
        String user = phone.signIn();
        phone.open(new Intent(phone.app, SettingActvity.class));
        phone.tap("ll_password_manager");
        assertEquals(FindPasswordActivity.class, phone.current().getClass());
        assertEquals(user, phone.text("et_input_phone"));
        // The phone field holds the signed-in user and is locked.
        assertFalse(phone.view("et_input_phone").isEnabled());

        // The checks come in order: code present, code correct, new password present, then its
        // length.
        phone.tap("btn_submit");
        assertEquals("请输入" + string(R.string.login_pwd), ShadowToast.getTextOfLatestToast());
        phone.tap("tv_vertify");
        String code = codeSentTo(user);
        phone.type("et_input_pwd", code.equals("000000") ? "111111" : "000000");
        phone.tap("btn_submit");
        assertEquals(string(R.string.correct_vertify_code), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_pwd", code);
        phone.tap("btn_submit");
        assertEquals(string(R.string.input_new_password), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_password", "abc");
        phone.tap("btn_submit");
        assertEquals(string(R.string.input_password_length), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_password", "abcdef");
        phone.tap("btn_submit");
        phone.until(() -> string(R.string.password_alter_success).equals(ShadowToast.getTextOfLatestToast()));
        // Success returns to settings, not to the login screen.
        phone.until(() -> phone.current() instanceof SettingActvity);
    }

    /** Logs in on the password tab of the login screen on top, which then closes. */
    private void logIn(String user, String password) {
        type(PASSWORD, "et_input_phone", user);
        type(PASSWORD, "et_input_pwd", password);
        tap(PASSWORD, "btn_login");
        // Waits for the success toast, then for the login screen to leave the top.
        phone.until(() -> string(R.string.login_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(user, GlobalApplication.spUtils.getString("user_name"));
        phone.until(() -> !(phone.current() instanceof LoginActivity));
    }

    private void assertLoginRefused(String user, String password, String toast) {
        // Clears earlier toasts so a stale one with the same text cannot end the wait.
        ShadowToast.reset();
        type(PASSWORD, "et_input_phone", user);
        type(PASSWORD, "et_input_pwd", password);
        tap(PASSWORD, "btn_login");
        // The wait is needed because some refusals come from the server's reply.
        phone.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    /** Waits until the backend has sent a code to the number and the app has its reply. */
    private String codeSentTo(String number) {
        // Polls the backend until it holds a code for the number, then runs one more second so the
        // app handles the reply before the code is typed.
        phone.until(() -> Phone.backend().sentCode(number) != null);
        phone.run(1000);
        return Phone.backend().sentCode(number);
    }

    private static String freshNumber() {
        // 139 followed by eight digits from the clock in microseconds modulo 10^8; for example,
        // nanoTime 123456789012345 gives 56789012, so the number is 13956789012.
        return String.format("139%08d", System.nanoTime() / 1000 % 100000000);
    }

    private String string(int id) {
        return phone.app.getString(id);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int tab, String idName) {
        // Both tabs use the same id names, so the tab's fragment class decides which one is
        // searched.
        Class<?> cls = tab == CODE ? LoginConvinentFragment.class : LoginCommenFragment.class;
        int id = phone.app.getResources().getIdentifier(idName, "id", phone.app.getPackageName());
        // Scans the fragments of the activity on top; if the wanted tab's fragment is not there,
        // it throws.
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) {
                return (T) f.getView().findViewById(id);
            }
        }
        throw new IllegalStateException("no login tab " + tab + " on " + phone.current());
    }

    private void type(int tab, String idName, String text) {
        this.<EditText>view(tab, idName).setText(text);
    }

    private void tap(int tab, String idName) {
        view(tab, idName).performClick();
        // Lets the click's work and any quick reply run before the next step checks a toast.
        phone.run(300);
    }
}
