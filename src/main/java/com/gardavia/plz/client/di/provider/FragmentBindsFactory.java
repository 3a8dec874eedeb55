package com.gardavia.plz.client.di.provider;

public final class FragmentBindsFactory implements dagger.internal.Factory {

    public FragmentBindsFactory(FragmentModule module) {
    }

    /**
     * Static creation entry point; each call returns a new, distinct factory instance.
     */
    public static FragmentBindsFactory create(FragmentModule module) {
        return new FragmentBindsFactory(module);
    }

    /** The module is dropped, so there is nothing to provide. */
    @Override
    public Object get() {
        return null;
    }
}
