package com.gardavia.module_home.di.module;

/**
 * The module passed in is not kept, so every instance is stateless.
 */
public final class ActivityModuleFactory implements dagger.internal.Factory {
    public ActivityModuleFactory(ActivityModule instance) {
    }

    public static ActivityModuleFactory create(ActivityModule instance) {
        return new ActivityModuleFactory(instance);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
