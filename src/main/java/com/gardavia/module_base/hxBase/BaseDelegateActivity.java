/*
 * Routes activity lifecycle, back presses, touches and fragment animation calls through one
 * SupportActivityDelegate, which manages the fragments shown in the activity. Each lifecycle
 * override calls the delegate before the superclass, and the remaining methods simply forward to
 * it.
 */
package com.gardavia.module_base.hxBase;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Activity与Fragment通信的代理封装类
 */
public abstract class BaseDelegateActivity extends BaseActivity implements ISupportActivity {

    /**
     * Created together with the activity object, before onCreate, and shared through
     * getSupportDelegate.
     */
    final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The delegate is set up first, so it is ready before any BaseActivity hook or
        // setContentView runs.
        supportDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        supportDelegate.onPostCreate(savedInstanceState);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here; the delegate alone decides how a back press is
        // handled.
        supportDelegate.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees every touch first. If it consumes the touch, the normal dispatch is
        // skipped.
        return supportDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void post(Runnable r) {
        supportDelegate.post(r);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }
}
