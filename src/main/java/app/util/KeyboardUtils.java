/*
 * Hides the soft keyboard of the window that holds the given view, using that view's window token;
 * it does nothing if the input method service is unavailable.
 */
package app.util;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideSoftKeyboard (View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
