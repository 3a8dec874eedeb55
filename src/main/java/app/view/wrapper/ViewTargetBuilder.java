/*
 * Builds either from a View, by wrapping it in ViewTargetWrapper, or directly from a ViewTarget.
 */
package app.view.wrapper;

import android.view.View;

public class ViewTargetBuilder {

    public ViewTargetBuilder(View view) {
        this(new ViewTargetWrapper(view));
    }

    public ViewTargetBuilder(ViewTarget target) {

    }
}
