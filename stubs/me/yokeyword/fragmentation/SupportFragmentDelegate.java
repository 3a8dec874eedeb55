// Stand-in for Fragmentation (not served): follows the fragment's visibility; results and bundles are kept for the fragment.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Bundle newBundle;
    private boolean visible;
    private boolean lazyInitDone;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Called right away in this stub; Fragmentation calls onEnterAnimationEnd only once the
        // fragment's enter animation has finished.
        support.onEnterAnimationEnd(savedInstanceState);
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onResume() {
        if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
            setVisible(true);
        }
    }

    public void onPause() {
        setVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        setVisible(!hidden && fragment.isResumed());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        setVisible(isVisibleToUser && fragment.isResumed() && !fragment.isHidden());
    }

    private void setVisible(boolean show) {
        if (show == visible) {
            return;
        }
        visible = show;
        if (show) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(null);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
        visible = false;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * The result is dropped in this stub, so onFragmentResult is never called; Fragmentation hands
     * the result to the fragment that started this one for a result.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction() {
        };
    }
}
