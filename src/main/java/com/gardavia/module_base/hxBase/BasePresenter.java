/*
 * Holds its view through a WeakReference, so a presenter that outlives its screen does not keep
 * that screen alive. getView returns null after detachView or once the view has been garbage
 * collected, so callers must null-check it.
 */
package com.gardavia.module_base.hxBase;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V> {

	private CompositeDisposable disposables;

	private Reference viewRef;

	private void disposeAll() {
		if (disposables != null) {
			disposables.dispose();
		}
	}

	public void attachView(BaseView view) {
		viewRef = new WeakReference(view);
	}

	public void detachView() {
		if (viewRef != null) {
			viewRef.clear();
			viewRef = null;
		}
		disposeAll();
	}

	protected V getView() {
		if(isViewAttached())
			return (V) viewRef.get();
		else
			return null;
	}

	/**
	 * The view under the name some presenters use.
	 */
	protected V getMView() {
		return getView();
	}

	protected boolean isViewAttached() {
		return viewRef != null && viewRef.get() != null;
	}
}
