/*
 * Same shape as ActivityModuleFactory: it keeps one ActivityModule and hands back that instance,
 * typed as Object, on every get call.
 */
package user.inject.module;

public final class ActivityModuleSecondFactory implements dagger.internal.Factory {

    private final ActivityModule module;

    public ActivityModuleSecondFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityModuleSecondFactory create(ActivityModule module) {
        return new ActivityModuleSecondFactory(module);
    }

    /**
     * The module this factory was made with.
     */
    @Override
    public Object get() {
        return module;
    }
}
