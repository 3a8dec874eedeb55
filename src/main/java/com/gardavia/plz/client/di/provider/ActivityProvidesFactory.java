package com.gardavia.plz.client.di.provider;

public final class ActivityProvidesFactory implements dagger.internal.Factory {

    public ActivityProvidesFactory(ActivityModule module) {
    }

    /**
     * Static creation entry point; each call returns a new, distinct factory instance.
     */
    public static ActivityProvidesFactory create(ActivityModule module) {
        return new ActivityProvidesFactory(module);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
