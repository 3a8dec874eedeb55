/*
 * Builds one star item for a rating bar and switches its image by state. Weight 1 lets the stars
 * share a horizontal LinearLayout's width equally.
 */
package com.gardavia.module_base.widget.ratingbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutRes2;

public class MyRatingView implements IRatingView {

    /**
     * Holds only the view from the most recent getRatingView call. setCurrentState acts on that
     * view, so each instance should serve one star and create its view first.
     */
    private ViewGroup mViewGroup;

    @Override
    public ViewGroup getRatingView(Context context, int index, int currentScore) {
        mViewGroup = (ViewGroup) View.inflate(context, LayoutRes2.ratingbar_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        mViewGroup.setLayoutParams(layoutParams);
        return mViewGroup;
    }

    @Override
    public void setCurrentState(int state, int index, int currentScore) {
        //获取图片
        ImageView imageView = mViewGroup.findViewById(IdRes.iv_star);
        //根据不同的状态值设置不同的背景图片
        switch (state) {
            // Half and full share the "on" image, so a half state looks the same as a full star.
            case IRatingView.STATE_FULL:
            case IRatingView.STATE_HALF:
                imageView.setImageResource(DrawableIds.ic_raingbar_on);
                break;
            case IRatingView.STATE_NONE:
                imageView.setImageResource(DrawableIds.ic_raingbar_off);
                break;
            // Any other state value leaves the current image unchanged.
            default:
                break;
        }
    }
}
