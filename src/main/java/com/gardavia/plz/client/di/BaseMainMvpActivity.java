/*
 * Gives each activity subclass one optional presenter of type P and ties the presenter's lifetime
 * to the activity. In onCreate, the subclass's injectComponent() runs first, then the presenter
 * (if set) is attached, and only then does the base onCreate run; onDestroy detaches and clears it
 * before the base teardown. buildActivityComponent() joins the application-wide AppComponent with
 * a new ActivityModule for this activity. The other overrides fix defaults: a fade transition, no
 * header, ignored extras, and events that are only logged.
 */
package com.gardavia.plz.client.di;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.hxBase.BaseActivity;
import com.gardavia.module_base.hxBase.BaseDelegateActivity;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.plz.client.di.component.ActivityComponent;
import com.gardavia.plz.client.di.component.ActivityComponentImpl;
import com.gardavia.plz.client.di.provider.ActivityModule;

import app.di.component.AppComponent;

public abstract class BaseMainMvpActivity<P extends BasePresenter> extends BaseDelegateActivity {

    protected static String TAG4 = "BaseMainMvpActivity";

    @Nullable
    protected P presenter;

    /**
     * Runs before the base onCreate; a subclass must set presenter here for it to be attached.
     */
    protected abstract void injectComponent();
    @Override
    protected View getCustomHeaderView(){ return null;}

    @Override
    protected void handleExtras(Bundle extras){}

    @Override
    protected void initBeforeContentView(){}

    @Override
    protected boolean isTransitionEnabled(){
        return true;
    }
    @Override protected BaseActivity.TransitionMode getTransitionMode() {
        return BaseActivity.TransitionMode.FADE;
    }

    @Override protected void onActionEvent(Result resultEvent) {
        // Only the result code is logged; the event is otherwise dropped unless a subclass
        // overrides this.
        Log.d(TAG4, "actionEvent:"+resultEvent.getCode());
    }

    @Override protected void initView(Bundle savedInstanceState){

    }

    private void attachPresenter() {
        if (null!= presenter) {
            presenter.attachView(this);
        }
    }

    private void detachPresenter() {
        if (null != presenter) {
            presenter.detachView();
            // Cleared after detaching so the activity stops holding the presenter and a later call
            // finds null.
            presenter = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injecting and attaching before super.onCreate means anything the base onCreate runs can
        // already reach an attached presenter.
        injectComponent();
        attachPresenter();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        detachPresenter();
        super.onDestroy();
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return super.isImmersionBarEnabled();
    }

    /**
     * 构建ActivityComponent
     *
     * @return ActivityComponent
     */
    protected ActivityComponent buildActivityComponent() {
        // Both builder setters reject null, so if the application's network component is null this
        // throws a NullPointerException.
        return ActivityComponentImpl
                .builder()
                .appComponent(provideAppComponent())
                .activityModule(createActivityModule())
                .build();
    }

    /**
     * 创建ActivityModule
     * @return ActivityModule
     */
    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * 获取AppComponent
     *
     * @return AppComponent
     */
    protected AppComponent provideAppComponent() {
        return AppApplication.getApplication().getNetworkComponent();
    }
}
