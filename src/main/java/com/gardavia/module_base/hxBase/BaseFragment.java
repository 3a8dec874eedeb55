/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife, sets up the
 * status bar and header, and reports visibility changes to abstract hooks. It registers with the
 * default EventBus in onCreate and unregisters in onDestroy, passing non-null Result events to
 * onEventReceived on the main thread. Lazy loading needs two events, activity creation and the
 * first true visible hint; tryLazyLoad fires onLazyLoad on whichever comes second. Progress and
 * toasts go through KProgressHUD and Toaster, while permission and settings-dialog requests are
 * passed to a host BaseActivity.
 */
package com.gardavia.module_base.hxBase;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.res.ColorRes;
import app.res.IdRes;
import app.view.wrapper.ViewTargetBuilder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.gardavia.module_base.hxBase.cons.Constant.Position;
import com.gardavia.module_base.hxBase.h.Result;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment implements BaseView {
    protected static String TAG = "BaseFragment";
    protected ImmersionBar immersionBar;
    protected Context context = null;
    protected View rootView;
    /**
     * Set by the first tryLazyLoad call; the second call finds it true and runs onLazyLoad.
     */
    protected boolean isInitialized;
    private KProgressHUD progressHud;
    private Unbinder unbinder;


    /**
     * One-shot flags, each true until its first matching event. The first resume, first visible
     * hint and first invisible hint take a different path from later ones.
     */
    private boolean firstResume = true;
    private boolean firstVisible = true;
    private boolean firstInvisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy, so the fragment keeps receiving events while its
        // view is destroyed and recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One of the two calls tryLazyLoad needs; the other comes from the first true
        // setUserVisibleHint.
        tryLazyLoad();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself. rootView is kept to find the header in onViewCreated.
        this.rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onViewCreated never ran, so no binding was made.
        if (unbinder != null)
            unbinder.unbind();
        dismissProgressHud();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result result) {
        if (result != null) {
            onEventReceived(result);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // immersionBar stays null when useImmersionBar returned false. Re-initialising on show
        // restores this fragment's bar settings after another fragment may have changed them.
        if (!hidden && immersionBar != null) {
            immersionBar.init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reported only while the visible hint is true, so a fragment already made invisible by
        // the hint gets no second invisible callback on pause.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is not reported as becoming visible
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView so the subclass can use them there; the unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // makeToast and setHeaderItem read this context, so they only work after this line has
        // run.
        context = getActivity();

        // The presenter is attached before initView, so views set up there can already call it.
        attachPresenter();

        if (createHeaderView() != null)
            new ViewTargetBuilder(createHeaderView());

        // Searched inside this fragment's own layout. It is null if the layout has no such id, and
        // setHeaderItem needs it to be non-null.
        headerView = rootView.findViewById(IdRes.headerView);
        // Precondition: the host activity must be a BaseActivity, or this cast throws
        // ClassCastException.
        baseActivity = (BaseActivity) getActivity();

        if (useImmersionBar())
            initImmersionBar();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        initView(savedInstanceState);
    }


    /**
     * The first true hint counts toward lazy loading instead of reporting onUserVisible; later
     * true hints report it. The first false hint goes to the empty onFirstInvisible, so
     * onUserInvisible starts from the second false hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                tryLazyLoad();
            } else {
                onUserVisible();
            }
        } else {
            if (firstInvisible) {
                firstInvisible = false;
                onFirstInvisible();
            } else {
                onUserInvisible();
            }
        }

    }

    private void onFirstInvisible() {}

    protected abstract int getLayoutResId();

    protected abstract void attachPresenter();

    protected abstract View createHeaderView();

    protected abstract void initView(Bundle savedInstanceState);


    /**
     * Return false to skip initImmersionBar; immersionBar then stays null, and initStatusBar and
     * initTitleBar must not be called.
     */
    protected boolean useImmersionBar() {
        return true;
    }

    protected abstract void onEventReceived(Result result);

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract void onLazyLoad();

    // Loads only on the second call, once both the activity is created and the fragment is first visible
    private synchronized void tryLazyLoad() {
        // Example: onActivityCreated calls first and only sets the flag; the first visible hint
        // then calls again and onLazyLoad runs.
        if (isInitialized) {
            onLazyLoad();
        } else {
            isInitialized = true;
        }
    }

    /**
     * Does nothing when the host is not a BaseActivity, and the callback is then never called.
     */
    public void requestPermissions(String rationale, int requestCode, @NonNull String[] permissions, @NonNull BaseActivity.PermissionResultListener callback) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).requestPermissions(rationale, requestCode, permissions, callback);
        }
    }

    @Override
    public void showToast(String msg) {
        makeToast(msg);
    }

    /**
     * Builds on the settings from initImmersionBar, so immersionBar must already be set.
     */
    protected void initStatusBar() {
        immersionBar.statusBarColor(ColorRes.transparent)
                .navigationBarColor(ColorRes.navigation_color)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    public void showSettingsDialog(String msg, int code) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSettingsDialog(msg, code);
        }
    }

    /**
     * Same as initStatusBar but with a different status colour, and titleBar(id) keeps the view
     * with that id clear of the status bar.
     */
    protected void initTitleBar(int id) {
        immersionBar.statusBarColor(ColorRes.light_graya)
                .navigationBarColor(ColorRes.navigation_color)
                .titleBar(id)
                .statusBarDarkFont(true)
                .init();
    }

    BaseActivity baseActivity;
    private View headerView;

    /**
     * Shows the left or right header slot and fills its text, icon and click listener. textColor
     * is a colour resource id resolved through context, and autoTint puts a fixed colour filter
     * over the icon. A null listener leaves any earlier listener in place.
     */
    public void setHeaderItem(Position position, String title, int textColor, int iconId, boolean autoTint, View.OnClickListener listener) {
        ImageView imageView = null;
        TextView textView = null;
        LinearLayout vg = null;
        switch (position) {
            case LEFT:
                vg = headerView.findViewById(IdRes.ll_header_text_left);
                imageView = headerView.findViewById(IdRes.iv_header_text_left);
                textView = headerView.findViewById(IdRes.tv_left_text_title);

                break;
            case RIGHT:
                vg = headerView.findViewById(IdRes.ll_header_text_right);
                imageView = headerView.findViewById(IdRes.iv_header_text_right);
                textView = headerView.findViewById(IdRes.tv_left_text_right);
                break;
        }
        if (vg != null)
            vg.setVisibility(View.VISIBLE);
        if (textView != null) {
            textView.setText(title);
            textView.setTextColor(ContextCompat.getColor(context, textColor));
        }
        if (imageView != null) {
            imageView.setImageResource(iconId);
            if (autoTint)
                imageView.setColorFilter(-1);
        }
        if (listener != null)
            vg.setOnClickListener(listener);
    }

    /**
     * Uses the context captured in onViewCreated, so it needs the view to have been created.
     */
    public void makeToast(String msg) {
        Toaster.make(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissProgressHud() {
        if (progressHud != null)
            progressHud.dismiss();
    }

    public void setHeaderTitle(String title, Position position) {
        // The activity is given this fragment's header first, so the title goes into this
        // fragment's header at the given position.
        baseActivity.setHeaderView(headerView);
        baseActivity.setHeaderTitleAt(title, position);
    }

    /**
     * Each call dismisses any HUD still showing, then builds a new HUD and replaces the reference.
     */
    public void showProgress(boolean cancelable) {
        dismissProgressHud();
        // requireNonNull throws NullPointerException if the fragment is not attached to an
        // activity.
        progressHud = KProgressHUD.create(Objects.requireNonNull(getActivity()))
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setSize(80, 80)
                .setCancellable(dialog -> {

                })
                .setCancellable(cancelable);
        if (progressHud != null)
            progressHud.show();
    }

    /**
     * Called from onViewCreated when useImmersionBar is true. keyboardEnable lets ImmersionBar
     * adjust the layout when the soft keyboard opens.
     */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    public void showLoading(boolean cancelable) {
        // Passed on as showProgress's cancelable argument.
        showProgress(cancelable);
    }

    @Override
    public void hideLoading() {
        dismissProgressHud();
    }
}
