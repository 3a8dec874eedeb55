/*
 * attachPresenter, called from BaseFragment.onViewCreated before initView, creates the presenter
 * if absent and attaches this fragment as its view. onDestroy detaches the presenter and clears
 * the field before BaseFragment's teardown.
 */
package com.gardavia.module_base.hxBase;

import android.os.Bundle;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFastFragment {

    public P presenter;

    @Override
    protected void attachPresenter() {
        if (presenter == null)
            presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

}
