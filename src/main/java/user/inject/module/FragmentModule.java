/*
 * Module type constructed from a Fragment and wrapped by the two FragmentModule factories.
 */
package user.inject.module;

import androidx.fragment.app.Fragment;

public class FragmentModule {

    public FragmentModule(Fragment fragment){
    }
}
