package com.gardavia.module_home.di.module;

/**
 * The module passed in is not kept, so instances carry no state.
 */
public final class FragmentModuleFactory implements dagger.internal.Factory {
    public FragmentModuleFactory(FragmentModule instance) {
    }

    public static FragmentModuleFactory create(FragmentModule instance) {
        return new FragmentModuleFactory(instance);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
