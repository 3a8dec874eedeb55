/*
 * Contract a presenter uses to reach its screen: toast messages, lifecycle-bound Rx transformers
 * and a loading indicator.
 */
package com.gardavia.module_base.hxBase;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {
	void showToast(String msg);
	<T> LifecycleTransformer<T> bindLifecycle();
	void showLoading(boolean cancelable);
	void hideLoading();
}
