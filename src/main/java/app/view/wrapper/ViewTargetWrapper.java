/*
 * Adapts a View to the ViewTarget interface by keeping it in one field.
 */
package app.view.wrapper;

import android.view.View;

public class ViewTargetWrapper implements ViewTarget {

    private View view;

    public ViewTargetWrapper(View view) {
        this.view = view;
    }
}
