package com.gardavia.plz.client.di.provider;

public final class FragmentProvidesFactory implements dagger.internal.Factory {

    public FragmentProvidesFactory(FragmentModule module) {
    }

    /**
     * Static creation entry point; each call returns a new, distinct factory instance.
     */
    public static FragmentProvidesFactory create(FragmentModule module) {
        return new FragmentProvidesFactory(module);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
