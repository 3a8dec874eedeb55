/*
 * Dagger factory that behaves like ActivityBindsFactory: get() returns whatever the wrapped
 * module's provideActivity returns, which is the Activity given to that module's constructor.
 */
package com.gardavia.plz.client.di.provider;

import android.app.Activity;

public final class ActivityProvidesFactory implements dagger.internal.Factory<Activity> {
    private final ActivityModule module;

    public ActivityProvidesFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return module.provideActivity();
    }

    public static ActivityProvidesFactory create(ActivityModule module) {
        return new ActivityProvidesFactory(module);
    }
}
