/*
 * An ImageView that can be checked. When checked, it adds the platform's checked state to its
 * drawable state, so a state-list drawable can show a selected image.
 */
package com.gardavia.plz.client.widget.bottomtablaout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class TabIcon extends ImageView implements Checkable {
    int[] checkedState = {android.R.attr.state_checked};
    private boolean checked = false;

    public void syncChecked() {
        if (isChecked()){

        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }


    public TabIcon(Context context) {
        super(context);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked
        // without running past the end of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshing only on an actual change avoids redrawing when the same value is set again,
        // for example on repeated setSelect calls.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        // Goes through setChecked so that the drawable state is refreshed too.
        setChecked(!checked);
    }

    public TabIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
