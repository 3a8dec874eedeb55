/*
 * Serves as the common base for screens: onCreate runs a fixed sequence of hooks that subclasses
 * implement, around shared setup of routing injection, the activity stack, transition animations,
 * EventBus registration, a connectivity receiver, view binding and system bar styling. Network
 * changes flow from the nested receiver through EventBus back to every registered screen, arriving
 * in onEventBus and then in the subclass's onActionEvent. Permission requests store a listener and
 * the requested array by request code, and the EasyPermissions callbacks look both up again to
 * report either a full grant or a split into denied and allowed permissions. Progress, loading
 * dialog, toast and header helpers give subclasses one shared way to show common UI.
 */
package com.gardavia.module_base.hxBase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.gardavia.module_base.hxBase.cons.Constant;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_base.hxBase.l.ActivityStack;
import com.gardavia.module_base.widget.LoadingDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.core.AnimRes;
import app.res.ColorRes;
import app.res.IdRes;
import app.res.StringRes;
import app.util.NetworkUtils;
import app.view.wrapper.ViewTargetBuilder;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks, BaseView {

    /**
     * Chooses the enter and exit animation pair. onCreate and finish map each of the six values to
     * the same in/out resource pair.
     */
    public static enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    protected static String TAG = "BaseActivity";

    /**
     * Registered in onCreate and unregistered in onDestroy. Every live instance holds its own
     * receiver.
     */
    private BaseActivity.ConnectivityReceiver connectivityReceiver;

    private Unbinder unbinder;
    private View headerView;

    protected ImmersionBar immersionBar;

    /**
     * Set to this activity at the start of onCreate. The toast and loading dialog helpers use it,
     * so they work only after onCreate has begun.
     */
    protected Context context = null;

    /**
     * Created in onCreate only after setContentView, so it is still null while
     * initBeforeContentView and handleExtras run.
     */
    protected Handler handler;

    private KProgressHUD progressHud;

    private InputMethodManager inputMethodManager;

    private LoadingDialog loadingDialog;

    /**
     * Both maps are created lazily by requestPermissions and share the request code as key. A
     * result is reported to a listener only when its code is found in both maps.
     */
    private Map<Integer, BaseActivity.PermissionResultListener> permissionCallbacks = null;

    private Map<Integer, String[]> permissionsByRequestCode = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        //预初始化一些通用数据
        initBeforeContentView();

        // Routing injection runs after initBeforeContentView, so fields filled from the intent by
        // ARouter are not yet set while that hook runs.
        ARouter.getInstance().inject(this);
        // The activity is pushed onto the stack here and handed back to the same stack in
        // onDestroy.
        ActivityStack.getInstance().push(this);
        // ActivityAnim
        if (isTransitionEnabled()) {
            // Example: FADE selects fade_in as the entering and fade_out as the exiting animation
            // for this opening. No animation is overridden when the subclass disables transitions.
            switch (getTransitionMode()) {
                case LEFT:
                    overridePendingTransition(AnimRes.left_in, AnimRes.left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(AnimRes.right_in, AnimRes.right_out);
                    break;
                case TOP:
                    overridePendingTransition(AnimRes.top_in, AnimRes.top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(AnimRes.bottom_in, AnimRes.bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(AnimRes.scale_in, AnimRes.scale_out);
                    break;
                case FADE:
                    overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
                    break;
            }
        }

        // Extras are read before setContentView, so handleExtras should only store values, because
        // ButterKnife views are not bound yet. The hook is skipped entirely when the intent
        // carries no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            handleExtras(extras);
        }

        // 注册事件接收
        EventBus.getDefault().register(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Goes through the overridden setContentView below, which binds ButterKnife views right
        // after inflation.
        setContentView(getLayoutId());

        handler = new Handler();

        // Each instance registers its own receiver. With two screens alive, one network change
        // produces two Result events, and each screen's onEventBus receives both.
        connectivityReceiver = new BaseActivity.ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);

        // initImmersionBar is the only place that assigns immersionBar. The other
        // init*ImmersionBar helpers therefore need this switch left on, or they hit a null field.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        // Looked up after setContentView. It stays null when the layout has no view with this id,
        // and the header helpers then fail unless setHeaderView supplies a view.
        headerView = (View) findViewById(IdRes.headerView);

        // initView runs after binding and header lookup, and initData2 runs last, so data loading
        // can rely on the views being ready.
        initView(savedInstanceState);

        initData2();
    }

    /**
     * Creates the bar for this activity with only the navigation bar color set. Subclasses can
     * call one of the helpers below to add a status bar color and a title bar view.
     */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(ColorRes.navigation_color);
        immersionBar.init();
    }

    protected void initDefaultImmersionBar() {
        immersionBar.statusBarColor(ColorRes.light_graya);
        immersionBar.navigationBarColor(ColorRes.navigation_color);
        immersionBar.titleBar(IdRes.headerView);
        immersionBar.statusBarDarkFont(true).init();
    }

    /**
     * Uses a transparent status bar and passes the given view to titleBar, so content can sit
     * under the status bar while that view is kept clear of it.
     */
    protected void initTransparentImmersionBar(int viewid) {
        immersionBar.statusBarColor(ColorRes.transparent);
        immersionBar.navigationBarColor(ColorRes.navigation_color);
        immersionBar.titleBar(viewid);
        immersionBar.init();
    }

    protected void initImmersionBarWithTitle(int viewid) {
        immersionBar.statusBarColor(ColorRes.light_graya);
        immersionBar.navigationBarColor(ColorRes.navigation_color);
        immersionBar.titleBar(viewid);
        immersionBar.statusBarDarkFont(true).init();
    }

    /**
     * Works like initTransparentImmersionBar but also chooses whether status bar icons are dark;
     * true suits a light background.
     */
    protected void initImmersionBarWithTitleAndFont(int viewid, boolean isDarkFont) {
        immersionBar.statusBarColor(ColorRes.transparent);
        immersionBar.navigationBarColor(ColorRes.navigation_color);
        immersionBar.titleBar(viewid);
        immersionBar.statusBarDarkFont(isDarkFont).init();
    }

    protected void initHeaderImmersionBar() {
        immersionBar.statusBarColor(ColorRes.light_graya);
        immersionBar.navigationBarColor(ColorRes.navigation_color);
        immersionBar.titleBar(IdRes.headerView);
        immersionBar.statusBarDarkFont(true).init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unbinder is set in setContentView and stays null when a subclass never called it, hence
        // the check.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (inputMethodManager != null) {
            inputMethodManager = null;
        }

        hideProgressHud();

        // 取消广播注册
        if (connectivityReceiver != null) {
            // Pairs with the registration in onCreate.
            unregisterReceiver(connectivityReceiver);
        }

        // 取消事件主线接收
        EventBus.getDefault().unregister(this);

        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Binding happens here rather than in onCreate, so any call to setContentView, including a
        // later one from a subclass, binds the views of the new layout.
        unbinder = ButterKnife.bind(this);

        if (getCustomHeaderView() != null) {
            new ViewTargetBuilder(getCustomHeaderView());
        }
    }

    /**
     * Empty hook run last in onCreate, after initView. Override it to load data.
     */
    protected void initData2() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The listener hears of a grant only when the granted list is as long as the requested
        // array, meaning every permission was granted. Example: three requested and two granted
        // gives sizes 3 and 2, so nothing is reported here and the split arrives through
        // onPermissionsDenied instead. The listener receives the originally requested array, not
        // perms.
        if (null != permissionCallbacks && permissionCallbacks.containsKey(requestCode)) {
            if (null != permissionsByRequestCode && permissionsByRequestCode.containsKey(requestCode) && permissionsByRequestCode.get(requestCode).length == perms.size()) {
                permissionCallbacks.get(requestCode).onPermissionsGranted(Arrays.asList(permissionsByRequestCode.get(requestCode)));
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (null != permissionCallbacks && permissionCallbacks.containsKey(requestCode)) {
            if (null != permissionsByRequestCode && permissionsByRequestCode.containsKey(requestCode)) {
                // allowedPerms is the requested array minus the denied list. Example: requesting
                // CAMERA and RECORD_AUDIO with RECORD_AUDIO denied gives allowedPerms [CAMERA].
                List<String> allowedPerms = new ArrayList<>();
                for (String perm : permissionsByRequestCode.get(requestCode)) {
                    if (!perms.contains(perm)) {
                        allowedPerms.add(perm);
                    }
                }
                // The third argument tells the listener whether at least one denied permission was
                // denied permanently. In that case asking again shows no system prompt, and
                // showSettingsDialog is the way forward.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    permissionCallbacks.get(requestCode).onPermissionsResult(perms, allowedPerms, true);
                } else {
                    permissionCallbacks.get(requestCode).onPermissionsResult(perms, allowedPerms, false);
                }
            }
        }
    }

    /**
     * 显示短暂的Toast
     */
    public void showShortToast(String msg) {
        Toaster.make(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Returns RxLifecycle's transformer, which completes a stream at the lifecycle event
        // matching the one it was bound in, such as onPause for a subscription made in onResume.
        return bindToLifecycle();
    }

    @Override
    public void showLoading(boolean cancellable) {
        showProgressHud(cancellable);
    }

    @Override
    public void hideLoading() {
        hideProgressHud();
    }

    @Override
    public void showToast(String toast) {
        showShortToast(toast);
    }

    /**
     * 显示进度框
     */
    public void showProgressHud(boolean cancellable) {
        // A new HUD is built on every call and replaces the field, after any earlier one is
        // dismissed. The size is 80 by 80.
        hideProgressHud();
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setSize(80, 80)
                .setCancellable((dialogInterface) -> {

                })
                .setCancellable(cancellable);
        if (progressHud != null) {
            progressHud.show();
        }
    }

    /**
     * The message is applied only when the dialog is created, so a new msg is ignored while an
     * earlier dialog object is kept. dismissLoadingDialog clears the field, and the next call then
     * builds a dialog with the new message.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setMsg(msg);
        }
        loadingDialog.show();
    }

    /**
     * 取消进度框
     */
    public void hideProgressHud() {
        // Only dismisses the HUD. The reference is kept, so a later call dismisses the same HUD
        // again.
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    /**
     * Both msg and cancelable take effect only when the dialog is created, as in
     * showLoadingDialog. Showing is skipped while the activity is finishing.
     */
    public void showCancelableLoadingDialog(String msg, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setMsg(msg);
            loadingDialog.setIsCancelable(cancelable);
        }

        if (loadingDialog != null && !this.isFinishing()) {
            loadingDialog.show();
        }
    }


    public void dismissLoadingDialog() {
        // While the activity is finishing, the dialog is neither cancelled nor cleared. It is also
        // left in place when it exists but is not showing, so its message stays for the next show
        // call.
        if (this.isFinishing()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // The manager is fetched lazily and cached, and onDestroy clears it. Nothing happens when
        // no view has focus, because the window token comes from the focused view.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }

        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        // super.finish runs first. The keyboard is then hidden, and overridePendingTransition,
        // called right after finish, sets the exit animation to the same pair that was used when
        // opening.
        super.finish();
        hideSoftKeyboard();

        if (isTransitionEnabled()) {
            switch (getTransitionMode()) {
                case LEFT:
                    overridePendingTransition(AnimRes.left_in, AnimRes.left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(AnimRes.right_in, AnimRes.right_out);
                    break;
                case TOP:
                    overridePendingTransition(AnimRes.top_in, AnimRes.top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(AnimRes.bottom_in, AnimRes.bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(AnimRes.scale_in, AnimRes.scale_out);
                    break;
                case FADE:
                    overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
                    break;
            }
        }
    }

    /**
     * Activity ActionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result actionEvent) {
        // Subscribed on the main thread for every Result posted to the default bus, including the
        // connectivity codes 10001 and 10002 posted by the receiver. Null events are dropped
        // before the subclass hook is called.
        if (actionEvent != null) {
            onActionEvent(actionEvent);
        }
    }

    /**
     * 处理ActionEvent
     */
    protected abstract void onActionEvent(Result actionEvent);

    /**
     * Read in onCreate and again in finish. getTransitionMode is only called when this returns
     * true.
     */
    protected abstract boolean isTransitionEnabled();

    protected abstract BaseActivity.TransitionMode getTransitionMode();

    /**
     * Runs before routing injection, extras handling and setContentView, so neither injected
     * fields nor views are available yet.
     */
    protected abstract void initBeforeContentView();

    /**
     * 处理 Activity 传递的数据
     */
    protected abstract void handleExtras(Bundle extras);

    /**
     * 加载 View 布局资源文件
     */
    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * When this returns non-null, setContentView wraps the view in a ViewTargetBuilder after
     * binding.
     */
    protected abstract View getCustomHeaderView();

    public void setHeaderTitle(String title) {
        // Defaults to centering the title.
        setHeaderTitleAt(title, Constant.Position.CENTER);
    }

    public void setHeaderTitleAt(String title, Constant.Position position) {
        // Requires headerView to be non-null and to contain the title view. A null title is shown
        // as empty text.
        TextView tvTitle = (TextView) headerView.findViewById(IdRes.tv_header_title);
        switch (position) {
            case LEFT:
                tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case CENTER:
                tvTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                break;
            case RIGHT:
                tvTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }

        if (title == null) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
        }

    }

    public void setHeaderIcon(Constant.Position position, int iconId, boolean hasWhiteColorFilter, View.OnClickListener listener) {
        ImageView imageView = null;
        // CENTER and any other value fall through to the right icon, because the header has only
        // left and right icon views.
        switch (position) {
            case LEFT:
                imageView = headerView.findViewById(IdRes.iv_header_left);
                break;
            case CENTER:
            case RIGHT:
            default:
                imageView = headerView.findViewById(IdRes.iv_header_right);
                break;
        }
        imageView.setImageResource(iconId);
        if (hasWhiteColorFilter) {
            // Applies an opaque white tint over the icon. Without the flag, any filter set earlier
            // stays as it was.
            imageView.setColorFilter(0xFFFFFFFF);
        }

        if (listener != null) {
            imageView.setOnClickListener(listener);
        }
    }

    /**
     * textColor is a color resource id, resolved through ContextCompat.getColor, not a packed
     * color value. For CENTER no views are found, so the call changes nothing.
     */
    public void setHeaderText(Constant.Position position, String content, int textColor, int iconId, boolean hasWhiteColorFilter, View.OnClickListener listener) {
        LinearLayout ll = null;
        ImageView imageView = null;
        TextView textView = null;
        switch (position) {
            case LEFT:
                ll = headerView.findViewById(IdRes.ll_header_text_left);
                imageView = headerView.findViewById(IdRes.iv_header_text_left);
                textView = headerView.findViewById(IdRes.tv_left_text_title);
                break;
            case CENTER:
                break;
            case RIGHT:
                ll = headerView.findViewById(IdRes.ll_header_text_right);
                imageView = headerView.findViewById(IdRes.iv_header_text_right);
                textView = headerView.findViewById(IdRes.tv_left_text_right);
                break;
        }

        if (ll != null) {
            ll.setVisibility(View.VISIBLE);
        }

        if (textView != null) {
            textView.setText(content);
            textView.setTextColor(ContextCompat.getColor(context, textColor));
        }
        if (imageView != null) {
            imageView.setImageResource(iconId);
            if (hasWhiteColorFilter) {
                imageView.setColorFilter(0xFFFFFFFF);
            }
        }

        // The click listener goes on the container, so a tap on either the icon or the text fires
        // it.
        if (listener != null && ll != null) {
            ll.setOnClickListener(listener);
        }
    }

    /**
     * When every permission is already held, the callback fires at once with the requested list
     * and no entry is stored. Otherwise a later request that reuses the same requestCode replaces
     * the stored listener and array.
     */
    protected void requestPermissions(@NonNull String rationale, int requestCode, @NonNull String[] perms, @NonNull BaseActivity.PermissionResultListener callback) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            callback.onPermissionsGranted(Arrays.asList(perms));
        } else {
            if (null == permissionCallbacks) {
                permissionCallbacks = new HashMap<>();
            }
            permissionCallbacks.put(requestCode, callback);

            if (null == permissionsByRequestCode) {
                permissionsByRequestCode = new HashMap<>();
            }
            permissionsByRequestCode.put(requestCode, perms);

            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        }
    }

    /**
     * deniedPerms and allowedPerms together make up the requested array. savePermanent is true
     * when some denied permission can no longer be requested through the system prompt.
     */
    public interface PermissionResultListener {
        public void onPermissionsResult(List<String> deniedPerms, List<String> allowedPerms, Boolean savePermanent);

        public void onPermissionsGranted(List<String> permissions);
    }

    /**
     * Opens the EasyPermissions dialog that sends the user to the app's system settings.
     * requestCode identifies its result when the user returns.
     */
    protected void showSettingsDialog(String rationale, int requestCode) {
        AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
        builder.setRationale(rationale);
        builder.setTitle(getString(StringRes.title_settings_dialog));
        builder.setPositiveButton(getString(StringRes.setting));
        builder.setNegativeButton(getString(StringRes.cancel));
        builder.setRequestCode(requestCode);

        builder.build().show();
    }

    /**
     * Network receiver for re-connection
     */
    static class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            // Any other action is ignored. NetworkUtils decides whether a connection is available,
            // and each outcome is posted as a Result code to all subscribers.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    // 网络已断开
                    EventBus.getDefault().post(new Result<>(10001));
                } else {
                    // 网络已连接
                    EventBus.getDefault().post(new Result<>(10002));
                }
            }

        }
    }
}
