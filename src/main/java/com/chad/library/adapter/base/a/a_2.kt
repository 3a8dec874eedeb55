/*
 * Builds a 300 ms linear fade-in for an item view, animating its alpha from the constructor value
 * a, which defaults to 0, up to fully opaque 1.
 */
package com.chad.library.adapter.base.a

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class a_2(private val a: Float = 0f) : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", a, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }
}
