package user.inject.module;

/**
 * create does the same as the public constructor and returns a new instance on each call.
 */
public final class ActivityModuleSecondFactory implements dagger.internal.Factory {

    public ActivityModuleSecondFactory(ActivityModule module) {
    }

    public static ActivityModuleSecondFactory create(ActivityModule module) {
        return new ActivityModuleSecondFactory(module);
    }

}
