/*
 * Takes a Fragment in its constructor but stores nothing from it.
 */
package com.gardavia.module_home.di.module;

import androidx.fragment.app.Fragment;

public class FragmentModule {
    public FragmentModule(Fragment activity) {
    }
}
