/*
 * Base activity that sets up a presenter, view binding, routing injection, the activity stack and
 * event bus registration in onCreate, and undoes them in onDestroy. Subclasses supply
 * createPresenter and getLayoutId and may override initData, initView and isImmersionBarEnabled.
 * onCreate calls these in a fixed order after the layout is set.
 */
package com.gardavia.module_base.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.constant.RouteParams;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gardavia.module_base.hxBase.l.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    /**
     * presenter层
     */
    protected P presenter;

    /**
     * ButterKnife
     */
    protected Unbinder unbinder;

    /**
     * 沉浸式
     */
    protected ImmersionBar immersionBar;

    /**
     * 沉浸式相应
     */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    /**
     * 输入法调用管理类
     */
    private InputMethodManager inputMethodManager;

    static {
        // Runs once when the class loads and turns on AppCompat vector loading for the whole
        // process, not just for one activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned presenter is stored so it can be used and detached in onDestroy. A null
        // return keeps any presenter the subclass assigned itself.
        P created = createPresenter();
        if (created != null) {
            presenter = created;
        }
        // Injection runs before setContentView and the init hooks, so routed fields are already
        // filled when initData and initView read them.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
        // EventBus rejects a subscriber class that has no @Subscribe method; onUserEvent below
        // meets that need for every subclass.
        EventBus.getDefault().register(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // initData runs before initView, so views can be filled from data that initData prepared.
        initData();
        initView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (inputMethodManager != null) {
            inputMethodManager = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Counterpart of the push in onCreate on the shared ActivityStack.
        ActivityStack.getInstance().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always finishes this activity and is consumed, so it never reaches the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RouteParams routeParams) {
        routeParams.getBundle();
    }

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 是否使用沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化界面管理器
     */
    public void initView() {
    }

    /**
     * 初始化数据管理器
     */
    public void initData() {
    }
}
