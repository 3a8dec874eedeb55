package com.gardavia.module_home.di.module;

/**
 * The module passed in is not kept, so instances carry no state.
 */
public final class FragmentModuleFactory implements e.a.a_2 {
    public FragmentModuleFactory(FragmentModule instance) {
    }

    public static FragmentModuleFactory create(FragmentModule instance) {
        return new FragmentModuleFactory(instance);
    }
}
