package user.inject.module;

/**
 * create does the same as the public constructor and returns a new instance on each call.
 */
public final class ActivityModuleFactory implements dagger.internal.Factory {

    public ActivityModuleFactory(ActivityModule module) {
    }

    public static ActivityModuleFactory create(ActivityModule module) {
        return new ActivityModuleFactory(module);
    }
}
