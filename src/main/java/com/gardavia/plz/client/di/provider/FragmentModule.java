/*
 * Holds one Fragment fixed at construction and returns that same instance from provideFragment.
 */
package com.gardavia.plz.client.di.provider;

import androidx.fragment.app.Fragment;

public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment provideFragment() {
        return fragment;
    }

}
