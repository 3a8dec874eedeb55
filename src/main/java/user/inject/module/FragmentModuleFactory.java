/*
 * Keeps one FragmentModule and returns that same object, typed as Object, from each get call;
 * UserFragmentComponent.initialize creates one of these.
 */
package user.inject.module;

public final class FragmentModuleFactory implements dagger.internal.Factory {

    private final FragmentModule module;

    public FragmentModuleFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModuleFactory create(FragmentModule module) {
        return new FragmentModuleFactory(module);
    }

    /**
     * The module this factory was made with.
     */
    @Override
    public Object get() {
        return module;
    }
}
