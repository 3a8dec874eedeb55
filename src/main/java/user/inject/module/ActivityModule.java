/*
 * Module type constructed from an Activity and wrapped by the two ActivityModule factories.
 */
package user.inject.module;

import android.app.Activity;

public class ActivityModule {

    public ActivityModule(Activity activity){
    }
}
