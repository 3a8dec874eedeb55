package com.gardavia.module_home.di.module;

/**
 * The module argument is dropped, so create accepts any instance.
 */
public final class ActivityContextFactory implements dagger.internal.Factory {

    public ActivityContextFactory(ActivityModule instance) {
    }

    public static ActivityContextFactory create(ActivityModule instance) {
        return new ActivityContextFactory(instance);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
