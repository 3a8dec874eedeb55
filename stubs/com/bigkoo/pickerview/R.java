// Stand-in for Android-PickerView (not served): its window animation resource, here the platform's dialog animation.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = android.R.style.Animation_Dialog;
    }
}
