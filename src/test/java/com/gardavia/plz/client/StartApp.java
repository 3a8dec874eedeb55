package com.gardavia.plz.client;

import android.Manifest;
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
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * -Dstart.clicks=id1,id2,...  taps the views with these id names in turn, on the dialog or screen on top; a name that
 *                             is no id taps the shown view with that text (or its nearest parent that takes taps);
 *                             id#n taps the n-th item of that list or grid, scrolled to (#n#m: the m-th child
 *                             of it), and id=text types the text into that field (id=@code: the SMS code
 *                             the backend stand-in sent to the number typed before);
 * -Dstart.again=true          starts the launcher once more afterwards (a later start: preferences are kept);
 * -Dstart.grant=true          the user has allowed the permissions the app's code asks for (location, phone,
 *                             camera, storage, microphone), and the location stand-in reports a fix in
 *                             Chengdu (-Dbaidu.location.latitude/longitude/province/city/district set another).
 * The backend stand-in is started first and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    private final List<Activity> started = new ArrayList<>();
    private int shot;
    private String typed;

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
        if (Boolean.getBoolean("start.grant")) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
            // with location allowed the device has a fix: the location stand-in reports this one unless -Dbaidu.location.* say otherwise
            String[][] fix = {{"latitude", "30.657"}, {"longitude", "104.066"}, {"province", "四川省"}, {"city", "成都市"}, {"district", "锦江区"}};
            for (String[] p : fix) System.setProperty("baidu.location." + p[0], System.getProperty("baidu.location." + p[0], p[1]));
        }
        launch(app);
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (click.isEmpty()) continue;
            String[] path = click.split("=", 2)[0].split("#");
            View root = top();
            int id = app.getResources().getIdentifier(path[0], "id", app.getPackageName());
            View v = root == null ? null : id != 0 ? root.findViewById(id) : withText(root, path[0]);
            for (int i = 1; i < path.length && v != null; i++) {
                int n = Integer.parseInt(path[i]);
                if (v instanceof AdapterView) ((AdapterView<?>) v).setSelection(n); // scrolled to it, as a user would
                if (v instanceof RecyclerView) ((RecyclerView) v).scrollToPosition(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView.ViewHolder item = v instanceof RecyclerView ? ((RecyclerView) v).findViewHolderForAdapterPosition(n) : null;
                if (item != null) v = item.itemView;
                else if (v instanceof AdapterView) v = ((AdapterView<?>) v).getChildAt(n - ((AdapterView<?>) v).getFirstVisiblePosition());
                else v = v instanceof ViewGroup && !(v instanceof RecyclerView) ? ((ViewGroup) v).getChildAt(n) : null;
            }
            System.out.println("== " + (click.contains("=") ? "type " : "tap ") + click + (v == null ? ": no such view on top" : ""));
            if (v instanceof TextView && click.contains("=")) {
                String text = click.split("=", 2)[1];
                // @code: the SMS code the stand-in sent to the number typed before, as the user reads it
                ((TextView) v).setText(text.equals("@code") ? backend.Backend.shared().codeSentTo(typed) : text);
                if (!text.equals("@code")) typed = text;
            } else if (v != null) v.performClick();
            if (v != null) settle(app);
        }
        if (Boolean.getBoolean("start.again")) {
            System.out.println("== start again");
            launch(app);
        }
    }

    private void launch(Application app) throws InterruptedException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        open(main.setComponent(new ComponentName(app, info.activityInfo.name)));
        settle(app);
    }

    /** Runs the main looper on (and waits for the backend's replies), then follows the activities started meanwhile, and shows what is on top. */
    private void settle(Application app) throws InterruptedException {
        for (int i = 0, quiet = 0; i < 20 && quiet < 3; i++) {
            Thread.sleep(200); // the backend's replies come on threads of their own, in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(app).getNextStartedActivity();
            for (Activity a : started) {
                if (next == null) next = shadowOf(a).getNextStartedActivity();
            }
            quiet = next == null ? quiet + 1 : 0;
            if (next != null) open(next);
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

    /** The shown view whose text is this one, or the nearest parent of it that takes taps. */
    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
