/*
 * Builds a Toast whose view is an inflated custom layout with the text placed in its TextView;
 * make constructs one and show displays it.
 */
package com.gardavia.module_base.hxBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.res.IdRes;
import app.res.LayoutRes2;

/**
 * Toast shown with a custom layout.
 */
public class Toaster {

	private Toast toast;

	private Toaster(Context context, CharSequence text, int duration) {
		LayoutInflater li = LayoutInflater.from(context);
		// Inflated with no parent because the Toast, not a view group, holds the view.
		View view = li.inflate(LayoutRes2.eplay_toast, null);
		TextView tv = view.findViewById(IdRes.textView1);
		tv.setText(text);
		toast = new Toast(context);
		toast.setDuration(duration);
		toast.setView(view);
	}

	public static Toaster make(Context context, CharSequence text, int duration) {
		return new Toaster(context, text, duration);
	}

	public void show() {
		if (toast != null) {
			toast.show();
		}
	}
}
