/*
 * Creates the presenter if absent and attaches this activity as its view before the content view
 * is set. onDestroy detaches the presenter and drops it before the superclass teardown runs.
 */
package com.gardavia.module_base.hxBase;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseFastActivity {

    protected P presenter;

    @Override
    protected void initBeforeContentView() {
        // createPresenter may return null, and then nothing is attached.
        if (presenter == null)
            presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }


    protected abstract P createPresenter();
}
