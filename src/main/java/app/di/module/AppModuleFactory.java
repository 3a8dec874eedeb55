package app.di.module;

public final class AppModuleFactory implements e.a.a_2 {
  public AppModuleFactory(AppModule instance) {
  }

  /**
   * Builds a new factory on each call rather than caching one.
   */
  public static AppModuleFactory create(AppModule instance) {
    return new AppModuleFactory(instance);
  }

}
