/*
 * Drives the app for a fixed wall-clock time rather than testing it. main hands its arguments over
 * as system properties and runs the class through JUnit, and run sets up the server or demo mode,
 * starts the launcher activity and then loops. Each loop step advances the main looper, sleeps for
 * the same time and calls host, which answers permissions, moves between activities in Android's
 * order and reports the front screen. stack mirrors the back stack with the front screen last, and
 * show uses stableText and stableSince to print a screen only once its text stops changing.
 */
package cn.com.pelribex.chefkanban;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.pelribex.chefkanban.utils.SettingPreference;

/**
 * Starts the app outside the tests, with Robolectric as its host (not a test: surefire skips it).
 *
 *   mvn -q -B test-compile exec:java -Dexec.mainClass=cn.com.pelribex.chefkanban.AppHost \
 *       -Dexec.args="http://127.0.0.1:8700 60"
 *
 * The first argument is the server address, typed as in Basic settings, or "demo" for demo mode
 * (the hidden switch); the second the seconds to run. Like a device, it creates MyApplication,
 * starts the manifest's launcher activity, answers permission requests as a user allowing them,
 * follows each started activity, delivers results, binds the manifest's services and lets every
 * sound end. Each screen's visible texts are printed and drawn to a PNG in <build folder>/apphost.
 * On a server with no points or plan picked yet, the user picks them in settings: all points and
 * the first KDS plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * JUnit creates the test instance itself, so the arguments travel as system properties,
     * defaulting to demo and 60 seconds. The output folder goes next to the folder holding the
     * compiled classes, and the exit code is 1 when the run failed.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("apphost.server", args.length > 0 ? args[0] : "demo");
        System.setProperty("apphost.seconds", args.length > 1 ? args[1] : "60");
        File classes = new File(AppHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        System.setProperty("apphost.out", new File(classes.getParentFile(), "apphost").getPath());
        List<Failure> failures = new JUnitCore().run(AppHost.class).getFailures();
        for (Failure failure : failures) {
            System.out.println(failure.getTrace());
        }
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    /**
     * Each round moves the looper's clock on by this much and also sleeps it in real time, so
     * posted delays and background threads such as network calls advance at about the same pace.
     */
    private static final long STEP_MS = 50;

    /** An activity on the back stack, with the intent that started it. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        String number;
        String printed = "";

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The front screen is last; top() fails on an empty list, so callers check isEmpty first.
     */
    private final List<Screen> stack = new ArrayList<>();
    private final File out = new File(System.getProperty("apphost.out", "target/apphost"));
    private int screens;
    private int toasts;
    /**
     * Compared by identity: the shadow keeps returning its last request, so each request is
     * answered only once.
     */
    private ShadowActivity.PermissionsRequest answered;
    private String stableText = "";
    private long stableSince;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        for (File old : out.listFiles((dir, name) -> name.endsWith(".png"))) {
            old.delete();
        }
        // Every sound "plays" for 800 ms, then ends, so the player moves on to the next one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            say("host: plays a sound");
            // 0 is the preparation delay, so each prepare completes at once.
            return new ShadowMediaPlayer.MediaInfo(800, 0);
        });
        String server = System.getProperty("apphost.server");
        if (server.equals("demo")) {
            SettingPreference.setDemoMode(true);
        } else {
            SettingPreference.setIp(server);
            // The device's configuration: the version check and the log upload go to the same server.
            SettingPreference.setVersionCheckUrl(server + "/");
            // commit writes the file before the launch, so the app's first read already sees the
            // upload address.
            app.getSharedPreferences("logfeedback", Context.MODE_PRIVATE).edit()
                    .putString("upload_url", server + "/logfeedback/upload").commit();
        }
        // As Android does, the app's bindService creates the manifest's service if none runs, and its
        // last unbindService destroys it, so that the next bind gets a new one.
        System.setProperty("robolectric.bindRealServices", "true");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        say("host: launching " + launch.getComponent().getShortClassName());
        start(launch);

        long end = System.currentTimeMillis() + Long.parseLong(System.getProperty("apphost.seconds")) * 1000;
        // Demo mode never picks points; with a server, they are picked only when none are stored
        // yet.
        if (!server.equals("demo") && SettingPreference.getGuestPointInfo().isEmpty()) {
            pickPointsAndPlan(end);
        }
        // A condition that is never true keeps the app running until the time is up or the app
        // closes.
        runUntil(() -> false, end);
        if (!stack.isEmpty()) {
            // leaving is true, so the last screen is printed and drawn even if its text never
            // settled.
            show(top(), true);
        }
        say("host: stopped after " + System.getProperty("apphost.seconds") + " s" + (stack.isEmpty() ? " (the app closed)" : ""));
    }

    /** The user opens settings from the board, binds all points, picks the first KDS plan and goes back. */
    private void pickPointsAndPlan(long end) throws Exception {
        // Each step waits for its screen or list and for the text to settle; a wait that fails
        // ends this sequence, and the free run in run takes over.
        if (!runUntil(() -> isShown("PointActivity") && settled(), end)) return;
        say("user: presses Menu to open settings (no points bound yet)");
        View window = top().activity().getWindow().getDecorView();
        // A down event and an up event make one key press, dispatched to the board's window as a
        // hardware Menu key would be.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        if (!runUntil(() -> isShown("SettingActivity") && settled(), end)) return;
        click(R.id.tv_guest_binding, "user: opens the guest binding tab");
        // The rows come from the server, so this waits until at least one row is laid out.
        if (!runUntil(() -> rows(R.id.point_list) > 0 && settled(), end)) return;
        click(R.id.check_all_points, "user: ticks all points");
        click(R.id.tv_item_setting, "user: opens the item setting tab");
        if (!runUntil(() -> rows(R.id.rv_item_setting_kds) > 0 && settled(), end)) return;
        RecyclerView plans = top().activity().findViewById(R.id.rv_item_setting_kds);
        say("user: picks the first KDS plan");
        // Child 0 is the first row laid out, which is the first plan while the list is scrolled to
        // the top.
        plans.getChildAt(0).performClick();
        if (!runUntil(this::settled, end)) return;
        say("user: presses Back");
        top().activity().onBackPressed();
    }

    private void click(int id, String what) {
        say(what);
        top().activity().findViewById(id).performClick();
    }

    private int rows(int listId) {
        RecyclerView list = stack.isEmpty() ? null : top().activity().findViewById(listId);
        // Counts rows laid out, not adapter items, and gives 0 while the list, its adapter or any
        // screen is missing.
        return list == null || list.getAdapter() == null ? 0 : list.getChildCount();
    }

    private boolean isShown(String activityName) {
        return !stack.isEmpty() && top().activity().getClass().getSimpleName().equals(activityName);
    }

    /** Runs the app until done or the end time, as the host does; false when the time is up or the app has closed. */
    private boolean runUntil(BooleanSupplier done, long end) throws Exception {
        while (!stack.isEmpty() && System.currentTimeMillis() < end) {
            // Order matters: the looper runs first so due tasks post their work, the sleep gives
            // background threads real time, host then reacts, and only afterwards is done checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(STEP_MS);
            host();
            // done is checked only while a screen exists, since the conditions call top().
            if (!stack.isEmpty() && done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The screen's texts have not changed for a second (digits aside: clocks and timers tick). */
    private boolean settled() {
        // show resets stableSince whenever the digit-free text changes, and shown resets it when a
        // screen comes to the front.
        return System.currentTimeMillis() - stableSince > 1000;
    }

    /** One round of the host's work: permissions, started and finished activities, toasts, the screen. */
    private void host() throws Exception {
        // Only the latest toast's text is printed: if the count goes from 3 to 5 in one round, the
        // fourth toast is not reported.
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Screen top = top();
        ShadowActivity shadow = shadowOf(top.activity());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            say("host: the app asks for " + String.join(", ", asked.requestedPermissions) + "; user: allows");
            // Granting in the shadow application makes later permission checks pass; the result
            // call then tells the activity, as the system dialog would.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            top.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        // An intent with no component names no class, so start could not build an activity from
        // it.
        if (next != null && next.intent.getComponent() == null) {
            // Not one of the app's activities: the system's own screen (permission dialog, installer).
            shadow.getNextStartedActivity();
            say("host: the system takes " + next.intent);
            return;
        }
        if (next != null) {
            shadow.getNextStartedActivity();
            // The old screen is drawn as it is left and paused before the new one is created,
            // started and resumed, then stopped afterwards, as Android orders them.
            show(top, true);
            top.controller.pause();
            start(next.intent);
            // An activity that called finish right after starting the next one is destroyed and
            // dropped from the stack, so Back does not return to it.
            if (top.activity().isFinishing()) {
                top.controller.stop().destroy();
                stack.remove(top);
            } else {
                top.controller.stop();
            }
            return;
        }
        if (top.activity().isFinishing()) {
            show(top, true);
            int resultCode = shadow.getResultCode();
            Intent result = shadow.getResultIntent();
            top.controller.pause();
            stack.remove(top);
            say("host: " + name(top) + " finished");
            if (!stack.isEmpty()) {
                Screen back = top();
                // The screen below gets a new PNG number, is restarted, receives the result and
                // only then resumes, matching Android's onActivityResult before onResume.
                shown(back);
                back.controller.restart();
                shadowOf(back.activity()).receiveResult(top.intent, resultCode, result);
                back.controller.resume();
            }
            // The finished activity is stopped and destroyed only after the screen below has
            // resumed.
            top.controller.stop().destroy();
            return;
        }
        giveSurfaces(top.activity().getWindow().getDecorView());
        show(top, false);
    }

    /** The renderer's part: each TextureView gets its surface (Robolectric draws in software and gives none). */
    public static void giveSurfaces(View view) {
        // Only a TextureView with no surface yet and a listener set is handled; the listener
        // receives a new SurfaceTexture and the view's current size.
        if (view instanceof TextureView && !((TextureView) view).isAvailable()
                && ((TextureView) view).getSurfaceTextureListener() != null) {
            ((TextureView) view).getSurfaceTextureListener()
                    .onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                giveSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        say("host: starting " + cls.getSimpleName());
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // launch would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Screen screen = new Screen(controller, intent);
        stack.add(screen);
        shown(screen);
    }

    /** A screen comes to the front: a new PNG number, printed again once settled. */
    private void shown(Screen screen) {
        // The number grows with every arrival, so a screen shown again after Back gets a new PNG
        // instead of overwriting its first one: 01, 02, then 03 for the return.
        screen.number = String.format("%02d", ++screens);
        screen.printed = "";
        stableSince = System.currentTimeMillis();
    }

    /**
     * Prints the screen when what it shows has changed and settled (or when leaving it), and draws it
     * then and when leaving.
     */
    private void show(Screen screen, boolean leaving) throws Exception {
        String text = texts(screen.activity());
        // Digits are removed before comparing, so a timer going from 09 to 10 reads the same and
        // neither restarts the settle time nor reprints the screen.
        String withoutDigits = text.replaceAll("[0-9]", "");
        if (!withoutDigits.equals(stableText)) {
            stableText = withoutDigits;
            stableSince = System.currentTimeMillis();
        }
        boolean changed = !withoutDigits.equals(screen.printed);
        // Unless the screen is being left, nothing happens until its text has both changed since
        // the last print and stayed stable for a second.
        if (!leaving && !(changed && settled())) {
            return;
        }
        screen.printed = withoutDigits;
        File png = new File(out, screen.number + "-" + name(screen) + ".png");
        // When a screen is left with unchanged text, its PNG is drawn again under the same name
        // but nothing is printed.
        if (changed) {
            say("screen " + name(screen) + " (" + png + "):\n" + text);
        }
        View root = screen.activity().getWindow().getDecorView();
        // Robolectric never runs a drawable's state animation (a check box's tick): end each at once.
        root.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View dialog : dialogs()) {
            // A dialog window over the screen, centred as the window manager places it.
            dialog.jumpDrawablesToCurrentState();
            canvas.save();
            // The centring offset: a 400 px wide dialog on a 1280 px wide screen is shifted right
            // by 440 px.
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The activity's name and its shown fragments, e.g. SettingActivity-GuestBindingFragment. */
    private static String name(Screen screen) {
        StringBuilder name = new StringBuilder(screen.activity().getClass().getSimpleName());
        if (screen.activity() instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen.activity()).getSupportFragmentManager().getFragments()) {
                // Only fragments that are visible and already laid out with a width count, so
                // hidden tabs and fragments not yet measured are left out of the name.
                if (fragment.isVisible() && fragment.getView() != null && fragment.getView().getWidth() > 0) {
                    name.append('-').append(fragment.getClass().getSimpleName());
                }
            }
        }
        return name.toString();
    }

    /** The visible texts, one line per list row (its texts joined by " | ") and one per other text. */
    private static String texts(Activity activity) {
        StringBuilder lines = new StringBuilder();
        collect(activity.getWindow().getDecorView(), lines, null);
        for (View dialog : dialogs()) {
            lines.append("  [dialog]\n");
            collect(dialog, lines, null);
        }
        return lines.toString();
    }

    /** The windows of the dialogs now showing. */
    private static List<View> dialogs() {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs lists dialogs shown earlier as well, so isShowing keeps only those
            // still open.
            if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        }
        return windows;
    }

    private static void collect(View view, StringBuilder lines, StringBuilder row) {
        // isShown also checks the ancestors, so a hidden layout drops its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            if (row != null) {
                row.append(row.length() > 0 ? " | " : "").append(text);
            } else {
                lines.append("  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child of a RecyclerView is one row: its texts gather into a fresh builder
                // and print as one line, such as "  - Table 3 | 2 dishes", and rows without text
                // are skipped.
                if (view instanceof RecyclerView) {
                    StringBuilder item = new StringBuilder();
                    collect(group.getChildAt(i), lines, item);
                    if (item.length() > 0) lines.append("  - ").append(item).append('\n');
                } else {
                    // Outside a list row, row is null and each text prints on its own line; inside
                    // a row, nested views add to the same row.
                    collect(group.getChildAt(i), lines, row);
                }
            }
        }
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
