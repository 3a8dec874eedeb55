/*
 * Factory whose get() returns the AppModule given to create() or the constructor, the same
 * instance on every call.
 */
package app.di.module;

public final class AppModuleFactory implements dagger.internal.Factory {
  private final AppModule instance;

  public AppModuleFactory(AppModule instance) {
    this.instance = instance;
  }

  public static AppModuleFactory create(AppModule instance) {
    return new AppModuleFactory(instance);
  }

  /**
   * The module this factory was made with.
   */
  @Override
  public Object get() {
    return instance;
  }
}
