package user.inject.module;

/**
 * create does the same as the public constructor and returns a new instance on each call.
 */
public final class FragmentModuleFactory implements dagger.internal.Factory {

    public FragmentModuleFactory(FragmentModule module) {
    }

    public static FragmentModuleFactory create(FragmentModule module) {
        return new FragmentModuleFactory(module);
    }

}
