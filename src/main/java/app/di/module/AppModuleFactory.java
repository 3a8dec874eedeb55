package app.di.module;

public final class AppModuleFactory implements dagger.internal.Factory {
  public AppModuleFactory(AppModule instance) {
  }

  /**
   * Builds a new factory on each call rather than caching one.
   */
  public static AppModuleFactory create(AppModule instance) {
    return new AppModuleFactory(instance);
  }

}
