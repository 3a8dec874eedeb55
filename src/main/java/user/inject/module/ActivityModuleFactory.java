/*
 * Wraps one ActivityModule and returns that same object from get, so every get call yields the
 * identical instance passed to the constructor or to create.
 */
package user.inject.module;

public final class ActivityModuleFactory implements dagger.internal.Factory {

    private final ActivityModule module;

    public ActivityModuleFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityModuleFactory create(ActivityModule module) {
        return new ActivityModuleFactory(module);
    }

    /**
     * The module this factory was made with.
     */
    @Override
    public Object get() {
        return module;
    }
}
