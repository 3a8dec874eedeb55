/*
 * Stateless click listener shared through one static instance that calls
 * RouteNavigator.openPublishMall with "ADD" and a null second argument.
 */
package com.gardavia.module_user.ui.advisers;

import android.view.View;

import app.util.RouteNavigator;

final class AddClickListener implements View.OnClickListener {

    public static final AddClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
        RouteNavigator.openPublishMall("ADD",null);
    }

    static {
        INSTANCE = new AddClickListener();
    }

}
