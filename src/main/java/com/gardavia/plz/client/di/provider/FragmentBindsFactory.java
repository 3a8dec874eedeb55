/*
 * Dagger factory that supplies the Fragment held by the given FragmentModule; each get() call
 * delegates to provideFragment, so it yields the module's single stored instance.
 */
package com.gardavia.plz.client.di.provider;

import androidx.fragment.app.Fragment;

public final class FragmentBindsFactory implements dagger.internal.Factory<Fragment> {
    private final FragmentModule module;

    public FragmentBindsFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        return module.provideFragment();
    }

    public static FragmentBindsFactory create(FragmentModule module) {
        return new FragmentBindsFactory(module);
    }
}
