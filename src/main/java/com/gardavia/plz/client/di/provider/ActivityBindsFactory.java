/*
 * Dagger factory that supplies the Activity held by the given ActivityModule, delegating each
 * get() call to the module's provideActivity.
 */
package com.gardavia.plz.client.di.provider;

import android.app.Activity;

public final class ActivityBindsFactory implements dagger.internal.Factory<Activity> {
    private final ActivityModule module;

    public ActivityBindsFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return module.provideActivity();
    }

    public static ActivityBindsFactory create(ActivityModule module) {
        return new ActivityBindsFactory(module);
    }
}
