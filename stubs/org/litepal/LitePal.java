// Stand-in for LitePal (not served): nothing is stored through it, so initialising is all there is.
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
    }
}
