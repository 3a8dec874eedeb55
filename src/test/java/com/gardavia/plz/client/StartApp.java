package com.gardavia.plz.client;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app the way Android does, under Robolectric. The Application's onCreate
 * runs first, then the manifest's launcher activity, then each activity that is started. Every screen reached is
 * written as a PNG to target/screens and its visible texts are printed.
 * -Dstart.clicks=id1,id2,...  taps the views with these id names in turn, on the dialog or screen on top;
 * -Dstart.again=true          starts the launcher once more afterwards (a later start: preferences are kept).
 * The backend stand-in is started first and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    private final List<Activity> started = new ArrayList<>();
    private int shot;

    /** Before the Application starts: the backend stand-in, and the app's base URL (and WeChat's) pointed at it. */
    @BeforeClass
    public static void backend() throws Exception {
        String url = backend.Backend.start();
        System.setProperty("gardavia.api.baseUrl", url);
        System.setProperty("gardavia.wx.apiUrl", url);
        System.out.println("== backend stand-in at " + url);
    }

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        launch(app);
        for (String id : System.getProperty("start.clicks", "").split(",")) {
            if (id.isEmpty()) continue;
            View root = top();
            View v = root == null ? null : root.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
            System.out.println("== tap " + id + (v == null ? ": no such view on top" : ""));
            if (v != null) {
                v.performClick();
                settle(app);
            }
        }
        if (Boolean.getBoolean("start.again")) {
            System.out.println("== start again");
            launch(app);
        }
    }

    private void launch(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        open(main.setComponent(new ComponentName(app, info.activityInfo.name)));
        settle(app);
    }

    /** Runs the main looper on, then follows the activities started meanwhile, and shows what is on top. */
    private void settle(Application app) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(app).getNextStartedActivity();
            for (Activity a : started) {
                if (next == null) next = shadowOf(a).getNextStartedActivity();
            }
            if (next == null) break;
            open(next);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) show("dialog " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
        else if (current() != null) show(current().getClass().getSimpleName(), current().getWindow().getDecorView());
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("== intent for another app: " + intent);
            return;
        }
        System.out.println("== start " + intent.getComponent().getClassName());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            started.add(a);
            show(cls.getSimpleName(), a.getWindow().getDecorView());
        } catch (Throwable e) {
            System.out.println("   could not start: " + e);
            e.printStackTrace(System.out);
        }
    }

    private Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).isFinishing()) return started.get(i);
        }
        return null;
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current() == null ? null : current().getWindow().getDecorView();
    }

    private void show(String name, View root) {
        shadowOf(Looper.getMainLooper()).idle();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            w = Math.max(root.getWidth(), 1);
            h = Math.max(root.getHeight(), 1);
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("   no screenshot: " + e);
        }
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println("-- " + name + " (" + file + "):" + texts);
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
