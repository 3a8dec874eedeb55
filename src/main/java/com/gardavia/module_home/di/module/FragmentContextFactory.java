package com.gardavia.module_home.di.module;

/**
 * The module argument is dropped, so all instances are equivalent.
 */
public final class FragmentContextFactory implements dagger.internal.Factory {

    public FragmentContextFactory(FragmentModule instance) {
    }

    public static FragmentContextFactory create(FragmentModule instance) {
        return new FragmentContextFactory(instance);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
