/*
 * Builds the component through its nested Builder: module() must receive an AppModule before
 * build() creates the instance and passes that module to initialize.
 */
package app.di.component;

import app.di.module.AppModule;
import app.di.module.AppModuleFactory;

public final class AppComponentImpl implements AppComponent {
  private AppComponentImpl(AppModule appModule) {
    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    dagger.internal.DoubleCheck.provider(AppModuleFactory.create(appModuleParam));
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    public Builder module(AppModule module) {
      // A null module is rejected here with an exception, when it is passed in rather than later
      // at build time.
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public AppComponent build() {
      // Throws if module() was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(module, AppModule.class);
      return new AppComponentImpl(module);
    }
  }
}
