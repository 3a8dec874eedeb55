package com.gardavia.plz.client.di.provider;

public final class ActivityBindsFactory implements dagger.internal.Factory {

    public ActivityBindsFactory(ActivityModule module) {
    }

    /**
     * Static creation entry point; each call returns a new, distinct factory instance.
     */
    public static ActivityBindsFactory create(ActivityModule module) {
        return new ActivityBindsFactory(module);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
