/*
 * Adds the Fragmentation library's support-fragment behaviour to BaseFragment by passing the
 * ISupportFragment methods and most lifecycle callbacks to one SupportFragmentDelegate. In the
 * lifecycle overrides, the delegate is called before super. That lets it see each event before
 * BaseFragment's own handling runs: EventBus registration, lazy loading, visibility callbacks and
 * teardown. onDetach is the exception and only calls super. Subclasses get the delegate's
 * visibility, animation, back-press and fragment-result handling without writing any code.
 */
package com.gardavia.module_base.hxBase;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDelegateFragment extends BaseFragment implements ISupportFragment {

    /**
     * Built with the fragment and held for its whole life. Every forwarding method below uses this
     * same instance, so the delegate's visibility, animator and result state carry over from one
     * callback to the next.
     */
    final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);

    /**
     * Left empty here so a subclass, such as the MVP fragment, can create and attach its
     * presenter. BaseFragment.onViewCreated calls this hook before initView.
     */
    @Override
    protected void attachPresenter() {

    }

    @Override
    public void enqueueAction(Runnable runnable) {
        supportDelegate.enqueueAction(runnable);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }


    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public boolean isSupportVisible() {
        return supportDelegate.isSupportVisible();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The delegate goes first so its state is ready before BaseFragment.onActivityCreated
        // calls tryLazyLoad.
        supportDelegate.onActivityCreated(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // The delegate is attached to the activity before the framework's own onAttach runs.
        supportDelegate.onAttach(activity);
        supportDelegate.getActivity();
        super.onAttach(activity);
    }


    @Override
    public boolean onBackPressedSupport() {
        return supportDelegate.onBackPressedSupport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        supportDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void onDestroy() {
        // Delegate cleanup runs before BaseFragment.onDestroy unbinds views, dismisses the
        // progress HUD and unregisters from EventBus.
        supportDelegate.onDestroy();
        super.onDestroy();
    }



    @Override
    public void onDestroyView() {
        supportDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        supportDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode,Bundle data) {
        supportDelegate.onFragmentResult(requestCode,resultCode,data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The delegate updates its visibility first; BaseFragment then re-applies the immersion
        // bar when the fragment is shown again.
        supportDelegate.onHiddenChanged(hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Only forwards the call. This is the delegate's own lazy-init hook, separate from
        // BaseFragment's onLazyLoad path, which runs on its own events.
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onNewBundle(Bundle args) {
        supportDelegate.onNewBundle(args);
    }

    @Override
    public void onPause() {
        supportDelegate.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The delegate runs before BaseFragment.onResume, which may report onUserVisible.
        supportDelegate.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The delegate writes its own state into outState before the framework saves the
        // fragment's state.
        supportDelegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSupportInvisible() {
        supportDelegate.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
    }
    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        supportDelegate.putNewBundle(newBundle);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        supportDelegate.setFragmentResult(resultCode,bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint goes to the delegate first, then to BaseFragment, whose override drives the
        // first-visible lazy load and the later visible and invisible callbacks.
        supportDelegate.setUserVisibleHint(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

}
