/*
 * Inflates a layout using this ViewGroup for layout params without attaching the result to it.
 */
package com.chad.library.adapter.base.f

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int)
        : View = LayoutInflater.from(context).inflate(layoutResId, this, false)
