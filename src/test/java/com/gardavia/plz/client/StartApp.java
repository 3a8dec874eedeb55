package com.gardavia.plz.client;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app the way Android does, under Robolectric. The Application's onCreate
 * runs first, then the manifest's launcher activity, then each activity that is started. Every screen reached is
 * written as a PNG to target/screens and its visible texts are printed, and so is each toast shown.
 * -Dstart.clicks=id1,id2,...  taps the views with these id names in turn, on what is on top (a popup, else a dialog,
 *                             else the screen); a name that is no id taps the shown view with that text (or its
 *                             nearest parent that takes taps, or its row through the list's listener), else
 *                             turns the shown wheel that has that option to it;
 *                             id#n taps the n-th item of that list or grid, scrolled to (#n#m: the m-th child
 *                             of it), and id=text types the text into that field (id=@code: the SMS code
 *                             the backend stand-in sent to the number typed before; on a view of one-character
 *                             boxes, one character a box; id=n on a rating bar: n stars); pick=n answers the
 *                             photo or video picker with n files the command makes (pick=a.png;b.png: these);
 * -Dstart.again=true          starts the launcher once more afterwards (a later start: preferences are kept);
 * -Dstart.grant=true          the user has allowed the permissions the app's code asks for (location, phone,
 *                             camera, storage, microphone), and the location stand-in reports a fix in
 *                             Chengdu (-Dbaidu.location.latitude/longitude/province/city/district set another).
 * The backend stand-in is started first and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartApp.PrintedToast.class)
public class StartApp {
    private final File screens = new File("target/screens");
    private final List<Activity> started = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();
    private Activity resumed; // the screen in front
    private int shot, picks;
    private String typed, topName;
    private Intent picker; // the picker's request, while it is open
    private Activity asker;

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
        // The native graphics make their class references (java/io/FileDescriptor, java/nio/*Buffer) once, in the
        // first thread that needs them: in one of Glide's decoding threads the look-ups overflow its stack, and the
        // JVM aborts ("JniConstants: Class not found: java/nio/FloatBuffer") or stalls. Made here, in the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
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
            String[] spec = click.split("=", 2), path = spec[0].split("#");
            if (spec[0].equals("pick") && spec.length > 1) {
                pick(spec[1]);
                settle(app);
                continue;
            }
            View root = top(app);
            int id = app.getResources().getIdentifier(path[0], "id", app.getPackageName());
            View v = root == null ? null : find(root, id, path[0]);
            NumberPicker wheel = id != 0 || root == null || v != null && v.isShown() ? null : wheel(root, path[0]);
            if (wheel != null) v = wheel;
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
            System.out.println("== " + (spec.length > 1 ? "type " : "tap ") + click + (v == null ? ": no such view on top" : ""));
            if (v != null && spec.length > 1) type(v, spec[1]);
            else if (v instanceof NumberPicker) turn((NumberPicker) v, path[0]);
            else if (v != null) tap(v);
            if (v != null) settle(app);
        }
        if (Boolean.getBoolean("start.again")) {
            System.out.println("== start again");
            launch(app);
        }
    }

    /**
     * A tap lands where a finger on the view's middle would: on the innermost view there that takes taps (a list item's
     * own tap target, even in a row that takes taps itself), else on the view's nearest parent that takes them; a row
     * that takes none is tapped through its list.
     */
    private static void tap(View v) {
        View hit = under(v, v.getWidth() / 2, v.getHeight() / 2), row = hit != null ? hit : v;
        while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (row.isClickable() || !(row.getParent() instanceof AdapterView)) {
            row.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int n = list.getPositionForView(row);
        list.performItemClick(row, n, list.getItemIdAtPosition(n));
    }

    /** The innermost view at (x, y), in v's own coordinates, that takes taps; null if none does. */
    private static View under(View v, int x, int y) {
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View c = ((ViewGroup) v).getChildAt(i);
            View hit = c.isShown() && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom() ? under(c, x - c.getLeft(), y - c.getTop()) : null;
            if (hit != null) return hit;
        }
        return v.isClickable() ? v : null;
    }

    /** The shown wheel (a picker's NumberPicker) that has an option with this text; null if none. */
    private static NumberPicker wheel(View v, String text) {
        String[] options = v instanceof NumberPicker && v.isShown() ? ((NumberPicker) v).getDisplayedValues() : null;
        if (options != null && Arrays.asList(options).contains(text)) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Turns a wheel to the option with this text as a finger's fling does: by the wheel's own step, which tells its listener. */
    private static void turn(NumberPicker wheel, String text) {
        int value = wheel.getMinValue() + Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, value),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** Types into a field, a row of one-character boxes (one a box), or sets a rating bar's stars. */
    private void type(View v, String text) throws Exception {
        // @code: the SMS code the stand-in sent to the number typed since the last @code, else (a number the screen
        // shows) the code it sent last, as the user reads it
        backend.Backend b = backend.Backend.shared();
        String value = !text.equals("@code") ? text : b.codeSentTo(typed) != null ? b.codeSentTo(typed) : b.codeSentTo(b.lastCodeSentTo());
        if (text.equals("@code")) typed = null;
        if (v instanceof RatingBar) {
            ((RatingBar) v).setRating(Float.parseFloat(value));
        } else if (v instanceof TextView) {
            ((TextView) v).setText(value);
            if (!text.equals("@code")) typed = text;
        } else {
            for (int i = 0; i < value.length() && i < ((ViewGroup) v).getChildCount(); i++) {
                ((TextView) ((ViewGroup) v).getChildAt(i)).setText(value.substring(i, i + 1));
            }
        }
    }

    /** Answers the open picker (an outside screen) as it hands back what was picked: n files made here, or the files named. */
    private void pick(String files) throws Exception {
        System.out.println("== pick " + files + (picker == null ? ": the picker is not open" : ""));
        if (picker == null) return;
        PictureSelectionConfig asked = PictureSelectionConfig.getInstance();
        boolean video = asked.chooseMode == PictureMimeType.ofVideo();
        String[] names = files.matches("\\d+") ? new String[Integer.parseInt(files)] : files.split(";");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        File made = new File("target/picks");
        made.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File f = names[i] != null ? new File(names[i]).getAbsoluteFile() : new File(made, "pick" + ++picks + (video ? ".mp4" : ".png")).getAbsoluteFile();
            if (names[i] == null && video) {
                java.nio.file.Files.write(f.toPath(), new byte[4096]); // a file the player can't play, as the stand-in uploads it
            } else if (names[i] == null) {
                Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF000000 | (0x3F51B5 * (picks + 2)) & 0xFFFFFF); // a plain colour each, to tell them apart
                try (FileOutputStream out = new FileOutputStream(f)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setFileName(f.getName());
            m.setSize(f.length());
            m.setMimeType(video ? "video/mp4" : "image/" + f.getName().replaceAll(".*\\.", ""));
            if (video) m.setDuration(10000);
            m.setCompressed(asked.isCompress && !video); // a picker asked to compress hands back the compressed copy (small files as they are)
            if (asked.isCompress && !video) m.setCompressPath(f.getPath()); // isCompressed() holds only once the path is set
            picked.add(m);
        }
        shadowOf(asker).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        picker = null;
    }

    private void launch(Application app) throws InterruptedException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        open(main.setComponent(new ComponentName(app, info.activityInfo.name)));
        settle(app);
    }

    /** Runs the main looper on (and waits for the backend's replies), then follows the activities started meanwhile, and shows what is on top. */
    private void settle(Application app) throws InterruptedException {
        for (int i = 0, quiet = 0; i < 100 && quiet < 3; i++) {
            Thread.sleep(200); // the backend's replies come on threads of their own, in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(app).getNextStartedActivity();
            // a dialog that takes no taps (uploading, loading) is waited out, as a user would
            View shown = top(app);
            quiet = next != null || shown != null && topName.startsWith("dialog") && !takesTaps(shown) ? 0 : quiet + 1;
            if (next != null) open(next);
            front();
        }
        View root = top(app);
        if (root != null) show(topName, root);
        else System.out.println("== the app has closed");
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("== intent for another app: " + intent);
            return;
        }
        if (intent.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector")) {
            System.out.println("== the photo and video picker is open (an outside screen): pick=n answers it");
            picker = intent;
            asker = current();
            return;
        }
        System.out.println("== start " + intent.getComponent().getClassName());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity below = resumed; // paused while the new screen starts, stopped once it is in front, as on a device
            if (below != null) controllers.get(below).pause();
            resumed = null;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity a = controller.get();
            controllers.put(a, controller);
            resumed = a;
            started.add(a);
            if (below != null && stopped.add(below)) controllers.get(below).stop();
            show(cls.getSimpleName(), a.getWindow().getDecorView());
        } catch (Throwable e) {
            System.out.println("   could not start: " + e);
            e.printStackTrace(System.out);
        }
    }

    /** A screen that has finished goes away (paused, stopped, destroyed) and the one below it comes back to the front (restarted, resumed), as on a device. */
    private void front() {
        for (Activity a : started) {
            if (!a.isFinishing() || a.isDestroyed()) continue;
            if (a == resumed) {
                controllers.get(a).pause();
                resumed = null;
            }
            if (stopped.add(a)) controllers.get(a).stop();
            controllers.get(a).destroy();
        }
        Activity top = current();
        if (top == null || resumed != null) return;
        if (stopped.remove(top)) controllers.get(top).restart();
        controllers.get(top).resume();
        resumed = top;
    }

    private Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).isFinishing()) return started.get(i);
        }
        return null;
    }

    /** What is on top: a popup, unless a dialog was shown over it, else the last dialog shown, else the screen (a popup or dialog of a screen that is finished, or covered by one started since, is not on top). */
    private View top(Application app) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View over = popup != null && popup.isShowing() && live(popup.getContentView().getContext()) ? popup.getContentView().getRootView() : null;
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"); // in the order they were shown
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && live(dialogs.get(i).getContext())) {
                if (over != null && windows.indexOf(over) > windows.indexOf(dialogs.get(i).getWindow().getDecorView())) break;
                topName = "dialog " + dialogs.get(i).getClass().getSimpleName();
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        if (over != null) {
            topName = "popup";
            return over;
        }
        topName = current() == null ? null : current().getClass().getSimpleName();
        return current() == null ? null : current().getWindow().getDecorView();
    }

    private static boolean takesTaps(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (takesTaps(((ViewGroup) v).getChildAt(i))) return true;
        }
        return v.isClickable() && v.isShown();
    }

    private boolean live(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == current();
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

    /** The view with this id (or, for a name that is no id, this text), the first in sight (a pager's other pages and what is scrolled away come after). */
    private static View find(View root, int id, String text) {
        List<View> found = new ArrayList<>();
        collect(root, id, text, found);
        for (View v : found) {
            if (v.isShown() && v.getGlobalVisibleRect(new Rect())) return v;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View v, int id, String text, List<View> found) {
        if (id != 0 ? v.getId() == id : v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) found.add(v);
        // a wheel's own text box is not tapped by its text: the wheel is turned to it (wheel())
        for (int i = 0; v instanceof ViewGroup && (id != 0 || v.getVisibility() == View.VISIBLE && !(v instanceof NumberPicker)) && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, text, found);
        }
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Each toast shown is printed: its text, or the texts of its own view. */
    @Implements(Toast.class)
    public static class PrintedToast extends ShadowToast {
        @Implementation
        @Override
        protected void show() {
            super.show();
            StringBuilder texts = new StringBuilder();
            if (getTextOfLatestToast() != null) texts.append(" [").append(getTextOfLatestToast()).append(']');
            else if (getView() != null) texts(getView(), texts);
            System.out.println("== toast:" + texts);
        }
    }
}
