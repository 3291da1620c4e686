package com.cyrorel.rent.launch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrorel.rent.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rentserver.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host a phone would be, under Robolectric: it opens activities the way the system does (each
 * one the app starts is built, resumed and put on top; finished ones are popped and their results
 * handed back), runs the main looper on a clock that moves with real time, and prints the screen on
 * top. Used by the start runner and by the tests.
 */
public class Phone {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();

    public final Application app = RuntimeEnvironment.getApplication();

    public Phone() {
        // FileProvider and Glide keep, in statics, what the first app that used them gave them;
        // each test has an app of its own, as each start of a phone would
        try {
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Server backend;

    /**
     * The replacement backend, started in this process on the port of the app's base-URL
     * setting; one already listening there (started by hand) is used as it is.
     */
    public static Server backend() {
        if (backend == null) {
            int port = URI.create(RuntimeEnvironment.getApplication().getString(
                    com.cyrorel.rent.R.string.base_url)).getPort();
            try {
                backend = Server.start(port);
            } catch (BindException e) {
                return null;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** Stops the in-process backend, as a server going down would; backend() starts a fresh one. */
    public static void stopBackend() {
        backend().stop();
        backend = null;
    }

    /**
     * A user registered at the backend and logged in on this phone, as the login screen leaves
     * it (SP user_name); returns the phone number.
     */
    public String signIn() {
        String phoneNumber = rentserver.TestBackend.newUser(backend());
        com.cyrorel.rent.app.GlobalApplication.spUtils.put("user_name", phoneNumber);
        return phoneNumber;
    }

    /** The device's own location fix, as its GPS would give it, with location permission granted. */
    public void giveLocation(double latitude, double longitude) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Opens the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Opens an activity of the app with the given intent, on top of the current one. */
    public Activity open(Intent intent) {
        return open(intent, -1);
    }

    /** Opens the main screen and waits until its home feed holds room cards below the header rows. */
    public void home() {
        open(new Intent(app, MainActivity.class));
        until(() -> this.<RecyclerView>view("swipe_target").getAdapter().getItemCount() > 4);
        run(300);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> existing = find(cls);
            if (existing != null && (isSingleTask(cls)
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (top() != existing) {
                    popTop();
                }
                existing.newIntent(intent).resume();
                return existing.get();
            }
            ActivityController<? extends Activity> covered = stack.isEmpty() ? null : top();
            if (covered != null) {
                covered.pause();
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, intent).setup().visible();
            stack.add(controller);
            requestCodes.add(requestCode);
            if (covered != null) {
                covered.stop();
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isSingleTask(Class<?> cls) {
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(
                    new android.content.ComponentName(app, cls), PackageManager.GET_META_DATA);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private ActivityController<? extends Activity> find(Class<?> cls) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == cls) {
                return c;
            }
        }
        return null;
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Turns the phone: the activity on top is made again from its saved state, as a rotation does. */
    public Activity rotate() {
        top().recreate();
        run(100);
        return current();
    }

    /** The activity on top of the stack, or null when the app has closed them all. */
    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    private void popTop() {
        ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        ShadowActivity shadow = shadowOf(gone.get());
        gone.pause();
        if (!stack.isEmpty()) {
            top().restart();
            if (requestCode >= 0) {
                shadowOf(top().get()).receiveResult(gone.getIntent(), shadow.getResultCode(),
                        shadow.getResultIntent());
            }
            top().resume();
        }
        gone.stop().destroy();
    }

    /**
     * Lets the app run for about the given time: the main looper and its clock move on in small
     * steps while the network threads work; activities the app starts are opened and finished
     * ones closed, as the system would.
     */
    public Activity run(long millis) {
        long steps = Math.max(1, millis / 50);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return current();
    }

    /** Runs the app until the condition holds (at most 10 s), as run(long) does. */
    public void until(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            run(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the app did not get there in 10 s: " + screen());
        }
    }

    private void follow() {
        boolean moved = true;
        while (moved) {
            moved = false;
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null
                        : shadowOf(top().get()).getNextStartedActivityForResult();
                int requestCode = forResult == null ? -1 : forResult.requestCode;
                if (started.getComponent() != null
                        && started.getComponent().getPackageName().equals(app.getPackageName())) {
                    open(started, requestCode);
                } else {
                    outside.add(started);
                }
                moved = true;
            }
            while (!stack.isEmpty() && top().get().isFinishing()) {
                popTop();
                moved = true;
            }
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    // finished while covered, as the splash does once it has opened the next screen
                    stack.remove(i).destroy();
                    requestCodes.remove(i);
                }
            }
        }
    }

    /** The last intent the app sent outside itself (dialer, share chooser, installer...), or null. */
    public Intent outside() {
        return outside.isEmpty() ? null : outside.get(outside.size() - 1);
    }

    /** Answers the screen on top's last permission request, as the system dialog would, and returns it. */
    public ShadowActivity.PermissionsRequest answerPermissions(boolean allow) {
        Activity screen = current();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        return asked;
    }

    /** Taps the view with the given id name on the screen on top (or in its dialog/popup). */
    public void tap(String idName) {
        View v = view(idName);
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + current());
        }
        v.performClick();
        run(300);
    }

    /** Types the text into the EditText with the given id name. */
    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
    }

    /** Finds a view by id name: in the showing popup, the showing dialog, then the activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) {
                return (T) v;
            }
        }
        return null;
    }

    /** Text of the TextView with the given id name. */
    public String text(String idName) {
        TextView v = view(idName);
        return v == null ? null : v.getText().toString();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The screen on top, as text: its activity, then each visible view with an id or a text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getName()).append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (roots.size() > 1 && i < roots.size() - 1) {
                out.append("-- over it: ").append(i == 0 && roots.size() == 3 ? "popup" : "window").append('\n');
            }
            dump(roots.get(i), "  ", out);
        }
        return out.toString();
    }

    private void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? app.getResources().getResourceEntryName(v.getId()) : null;
        String text = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                t = "(" + ((EditText) v).getHint() + ")";
            }
            text = t.length() == 0 ? null : t.toString().replace('\n', ' ');
        }
        String childIndent = indent;
        if (id != null || text != null) {
            out.append(indent).append(v.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
            childIndent = indent + "  ";
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), childIndent, out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
