/*
 * dispatch passes its receiver, fragment and callback straight to dispatchInternal, whose body is
 * empty, so nothing is done with them and the callback is never invoked.
 */
package com.gardavia.plz.client.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonFragmentKt {

    public static final void dispatch(Object $this$dispatch, PersonFragment person, Function0 callback) {
        dispatchInternal($this$dispatch, person, callback);
    }

    private static final void dispatchInternal(Object $this$dispatchInternal, PersonFragment person, Function0<Unit> callback) {
    }
}
