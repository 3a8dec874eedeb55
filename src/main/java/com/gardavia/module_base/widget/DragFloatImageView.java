/*
 * Lets an image be dragged by its translation while it stays inside its parent's bounds. A gesture
 * becomes a drag only once the finger moves farther than the system touch slop, and a gesture that
 * never does ends in performClick on release. The new translation is always the translation at
 * touch-down plus the finger's offset since then.
 */
package com.gardavia.module_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button image that can be dragged within its parent; a tap without a drag is a click.
 */
public class DragFloatImageView extends AppCompatImageView {

    private float downX;
    private float downY;
    private float startTransX;
    private float startTransY;
    private boolean dragging;
    private final int touchSlop;

    public DragFloatImageView(Context context) {
        this(context, null);
    }

    public DragFloatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because moving the view shifts its own
                // coordinate frame, which would make view-relative offsets jump during the drag.
                downX = event.getRawX();
                downY = event.getRawY();
                startTransX = getTranslationX();
                startTransY = getTranslationY();
                dragging = false;
                setPressed(true);
                // Returning true claims the gesture, so the move and up events that follow come
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the slop is crossed, dragging stays on until the next touch-down, so small
                // wobbles later in the drag still move the view.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveWithinParent(startTransX + dx, startTransY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveWithinParent(float transX, float transY) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Keeps left plus translation at 0 or more and right plus translation at most the
            // parent width; with left 100, right 160 and a parent 400 wide, transX is held between
            // -100 and 240.
            transX = Math.max(-getLeft(), Math.min(transX, parent.getWidth() - getRight()));
            transY = Math.max(-getTop(), Math.min(transY, parent.getHeight() - getBottom()));
        }
        setTranslationX(transX);
        setTranslationY(transY);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
