package user.inject.module;

/**
 * create does the same as the public constructor and returns a new instance on each call.
 */
public final class FragmentModuleSecondFactory implements dagger.internal.Factory {

    public FragmentModuleSecondFactory(FragmentModule module) {
    }

    public static FragmentModuleSecondFactory create(FragmentModule module) {
        return new FragmentModuleSecondFactory(module);
    }

}
