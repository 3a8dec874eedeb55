/*
 * Builds the home module's injector. Builder collects a FragmentModule and an AppComponent, and
 * build() passes both to the private constructor. Each public inject method forwards to a private
 * helper, which passes the given fragment and a newly constructed presenter to
 * FragmentPresenterInjector. Presenters are therefore never shared between fragments, or between
 * two injections of one fragment. The broke shops, offices and renting fragments get a
 * ListPresenter, the malls fragment a DefaultBase, the three cooperation fragments a
 * ModulePresenter and the news fragment a NewsPresenter.
 */
package com.gardavia.module_home.di.component;

import app.di.component.AppComponent;
import app.presenter.DefaultBase;
import app.presenter.ListPresenter;
import app.presenter.ModulePresenter;
import app.presenter.NewsPresenter;

import com.gardavia.module_home.di.FragmentPresenterInjector;
import com.gardavia.module_home.di.module.FragmentContextFactory;
import com.gardavia.module_home.di.module.FragmentModule;
import com.gardavia.module_home.di.module.FragmentModuleFactory;
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopCapitalFragment;
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopShopFragment;
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopSkillFragment;
import com.gardavia.module_home.ui.activity.news.NewsFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeMallsFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeOfficesFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeRentingFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeShopsFragment;

public final class DaggerHomeComponent implements HomeComponent {
  private final AppComponent appComponent;

  /**
   * Only reachable through Builder.build(), which has already rejected missing arguments, so
   * neither parameter is null here.
   */
  private DaggerHomeComponent(FragmentModule fragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(fragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FragmentModule fragmentModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck.provider wraps a factory so that its value, if ever requested, is computed at
    // most once and then cached.
    dagger.internal.DoubleCheck.provider(FragmentModuleFactory.create(fragmentModuleParam));
    dagger.internal.DoubleCheck.provider(FragmentContextFactory.create(fragmentModuleParam));
  }

  /**
   * Returns the same instance it was given, so callers may chain on it; the public
   * injectBrokeMalls ignores the result.
   */
  private BrokeMallsFragment injectBrokeMalls2(BrokeMallsFragment instance) {
    // A fresh DefaultBase is built on every call, so injecting the same fragment twice replaces
    // its presenter with a new object.
    FragmentPresenterInjector.injectPresenter(instance, new DefaultBase());
    return instance;
  }

  private BrokeOfficesFragment injectBrokeOffices2(BrokeOfficesFragment instance) {
    // The offices, renting and shops fragments each receive their own ListPresenter instance
    // rather than one shared presenter.
    FragmentPresenterInjector.injectPresenter(instance, new ListPresenter());
    return instance;
  }

  private BrokeRentingFragment injectBrokeRenting2(BrokeRentingFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, new ListPresenter());
    return instance;
  }

  private BrokeShopsFragment injectBrokeShops2(BrokeShopsFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, new ListPresenter());
    return instance;
  }

  private CoopCapitalFragment injectCoopCapital2(CoopCapitalFragment instance) {
    // The three cooperation fragments each get a separate ModulePresenter, so state in one
    // presenter never leaks into another tab.
    FragmentPresenterInjector.injectPresenter(instance, new ModulePresenter());
    return instance;
  }

  private CoopShopFragment injectCoopShop2(CoopShopFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, new ModulePresenter());
    return instance;
  }

  private CoopSkillFragment injectCoopSkill2(CoopSkillFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, new ModulePresenter());
    return instance;
  }

  private NewsFragment injectNews2(NewsFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, new NewsPresenter());
    return instance;
  }

  /**
   * Public entry points only delegate to the private helpers; adding a fragment type means adding
   * both an interface method and a helper with its presenter.
   */
  @Override
  public void injectBrokeShops(BrokeShopsFragment brokeShopsFragment) {
    injectBrokeShops2(brokeShopsFragment);
  }

  @Override
  public void injectBrokeOffices(BrokeOfficesFragment brokeOfficesFragment) {
    injectBrokeOffices2(brokeOfficesFragment);
  }

  @Override
  public void injectNews(NewsFragment newsFragment) {
    injectNews2(newsFragment);
  }

  @Override
  public void injectBrokeRenting(BrokeRentingFragment brokeRentingFragment) {
    injectBrokeRenting2(brokeRentingFragment);
  }

  @Override
  public void injectBrokeMalls(BrokeMallsFragment brokeMallsFragment) {
    injectBrokeMalls2(brokeMallsFragment);
  }

  @Override
  public void injectCoopCapital(CoopCapitalFragment coopCapitalFragment) {
    injectCoopCapital2(coopCapitalFragment);
  }

  @Override
  public void injectCoopSkill(CoopSkillFragment coopSkillFragment) {
    injectCoopSkill2(coopSkillFragment);
  }

  @Override
  public void injectCoopShop(CoopShopFragment coopShopFragment) {
    injectCoopShop2(coopShopFragment);
  }

  /**
   * Setters reject a null argument immediately through checkNotNull, which throws
   * NullPointerException. build() rejects an input that was never set through
   * checkBuilderRequirement, which throws IllegalStateException.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      dagger.internal.Preconditions.checkNotNull(fragmentModule);
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Calling a setter twice keeps the last value. Each build() call returns a new component over
     * the same two inputs.
     */
    public HomeComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(fragmentModule, appComponent);
    }
  }
}
