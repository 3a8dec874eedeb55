/*
 * Shows a rating from 0 to 5 as a horizontal row of five star views. The constructor builds each
 * star through IRatingView and keeps it in starViews, in the same order as the child views.
 * setRating clamps the value and pushes a full or empty state to every star.
 */
package com.gardavia.module_base.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of five stars showing a whole-number rating; each star is drawn by its own
 * {@link MyRatingView}.
 */
public class XLHRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private final List<IRatingView> starViews = new ArrayList<>();
    private int rating;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XLHRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // The rating is still 0 here, so each star is built empty; the setRating(0) call after the
        // loop then sets every state explicitly.
        for (int i = 0; i < STAR_COUNT; i++) {
            IRatingView star = new MyRatingView();
            ViewGroup view = star.getRatingView(context, i, rating);
            addView(view);
            starViews.add(star);
        }
        setRating(0);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        // Clamped to 0..5: 7 becomes 5 and -2 becomes 0, while 3 makes stars 0 to 2 full and stars
        // 3 and 4 empty.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int i = 0; i < starViews.size(); i++) {
            int state = i < this.rating ? IRatingView.STATE_FULL : IRatingView.STATE_NONE;
            starViews.get(i).setCurrentState(state, i, this.rating);
        }
    }
}
