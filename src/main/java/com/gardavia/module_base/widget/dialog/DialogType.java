/*
 * Five int constants numbering dialog kinds 0 to 4, plus a source-retained marker annotation Type.
 */
package com.gardavia.module_base.widget.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DialogType {

    int DEFAULT     = 0;
    int INPUT       = 1;
    int COUNT       = 2;
    int NO_TITLE    = 3;
    int BOTTOM_IN   = 4;

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
