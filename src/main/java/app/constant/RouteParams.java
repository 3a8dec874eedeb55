/*
 * Carries a Bundle of route arguments, and getBundle returns the same Bundle that was passed in.
 */
package app.constant;

import android.os.Bundle;

public class RouteParams {
    private Bundle bundle;

    public RouteParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
