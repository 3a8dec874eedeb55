/*
 * Wraps a PopupWindow configured once by its Builder and dims the activity behind it by lowering
 * that activity window's alpha. Each show method shows the popup and then sets the alpha to the
 * background level; when the popup is dismissed the alpha goes back to 1. The activity is found by
 * walking the context's wrapper chain, and when none is found the popup shows without dimming.
 */
package com.gardavia.module_base.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a content view: size, outside touch, animation and how much the window
 * behind it is dimmed while it shows (background level, 1 = not dimmed). It holds the PopupWindow
 * and shows it at a location or under an anchor view.
 */
public class CommonPopupWindow {

    /**
     * Lets a screen fill in the views of a popup it inflates.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    private final PopupWindow window;
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder) {
        this.context = builder.context;
        this.backGroundLevel = builder.backGroundLevel;
        window = new PopupWindow(builder.view, builder.width, builder.height);
        // Focusable lets the popup take key events such as back, which closes it.
        window.setFocusable(true);
        window.setOutsideTouchable(builder.outsideTouchable);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero is the unset default, so the PopupWindow's own animation is left in place.
        if (builder.animationStyle != 0) {
            window.setAnimationStyle(builder.animationStyle);
        }
        // Restores full brightness however the popup closes; setOnDismissListener replaces this
        // listener, so it repeats the restore.
        window.setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
        // Dimming follows the show call, so the alpha changes only after the popup has been shown.
        setWindowAlpha(backGroundLevel);
    }

    public void showAsDropDown(View anchor) {
        window.showAsDropDown(anchor);
        setWindowAlpha(backGroundLevel);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        window.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(backGroundLevel);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * The listener runs after the window behind has been brought back to full brightness.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // The caller's listener may be null; the brightness is still restored.
        window.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window activityWindow = activity.getWindow();
        WindowManager.LayoutParams params = activityWindow.getAttributes();
        // The alpha applies to the whole activity window, so a level of 0.5 shows the screen
        // behind at half opacity.
        params.alpha = alpha;
        activityWindow.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity is found; a chain with no Activity ends the walk
        // with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Defaults: wrap-content size, no dimming at level 1, outside touches allowed and no
         * custom animation.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        private boolean outsideTouchable = true;
        private int animationStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
