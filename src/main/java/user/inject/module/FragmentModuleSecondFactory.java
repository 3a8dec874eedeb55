/*
 * Identical in behaviour to FragmentModuleFactory: each get returns, as Object, the one
 * FragmentModule given at construction. UserFragmentComponent.initialize also creates one.
 */
package user.inject.module;

public final class FragmentModuleSecondFactory implements dagger.internal.Factory {

    private final FragmentModule module;

    public FragmentModuleSecondFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModuleSecondFactory create(FragmentModule module) {
        return new FragmentModuleSecondFactory(module);
    }

    /**
     * The module this factory was made with.
     */
    @Override
    public Object get() {
        return module;
    }
}
