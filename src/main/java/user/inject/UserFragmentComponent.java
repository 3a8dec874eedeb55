/*
 * Implements FragmentInjector by handing each fragment a newly constructed presenter through
 * FragmentPresenterBinder.setPresenter. Builder collects a FragmentModule and an AppComponent,
 * both required, and build passes them to the private constructor, which then runs initialize.
 * Each public inject method forwards to a private helper for the same fragment type; the helper
 * creates the presenter, sets it and returns the instance. No presenter is cached or shared, so
 * two fragments of one type, or one fragment injected twice, get separate presenter objects.
 */
package user.inject;

import app.di.component.AppComponent;
import user.inject.module.FragmentModule;
import user.inject.module.FragmentModuleFactory;
import user.inject.module.FragmentModuleSecondFactory;
import app.presenter3.AccountPresenter;
import app.presenter3.InfoPresenter;
import app.presenter3.MerchantPresenter;
import app.presenter3.PlzListPresenter;
import app.presenter3.PlzListPresenter2;
import com.gardavia.module_user.base.FragmentPresenterBinder;
import com.gardavia.module_user.ui.fragment.PasswordLoginFragment;
import com.gardavia.module_user.ui.fragment.SmsLoginFragment;
import com.gardavia.module_user.ui.fragment.attention.ShopListFragment;
import com.gardavia.module_user.ui.fragment.footprint.CooperationFragment;
import com.gardavia.module_user.ui.fragment.footprint.FootprintFragment;
import com.gardavia.module_user.ui.fragment.footprint.JoinFragment;
import com.gardavia.module_user.ui.fragment.footprint.OfficeFragment;
import com.gardavia.module_user.ui.fragment.footprint.RentFragment;
import com.gardavia.module_user.ui.fragment.house.HouseMallFragment;
import com.gardavia.module_user.ui.fragment.house.HouseOfficeFragment;
import com.gardavia.module_user.ui.fragment.house.HouseShopFragment;
import com.gardavia.module_user.ui.outofrule.OutOfRuleFragment;

/**
 * Presenter choice per fragment: AccountPresenter for both login fragments, MerchantPresenter for
 * ShopListFragment, PlzListPresenter for the three house fragments, PlzListPresenter2 for
 * OutOfRuleFragment, and InfoPresenter for the five footprint fragments.
 */
public final class UserFragmentComponent implements FragmentInjector {
  private final AppComponent coreComponent;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * arguments are non-null.
   */
  private UserFragmentComponent(FragmentModule fragmentModule, AppComponent coreComponent) {
    this.coreComponent = coreComponent;

    // Runs after the field is assigned; initialize reads only its own parameters.
    initialize(fragmentModule, coreComponent);
  }

  /**
   * Each call returns a fresh Builder with neither field set; both setters must be called before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  // The module providers are created here but not kept; no member below uses them.
  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModule, final AppComponent coreComponent) {
    dagger.internal.DoubleCheck.provider(FragmentModuleFactory.create(fragmentModule));
    dagger.internal.DoubleCheck.provider(FragmentModuleSecondFactory.create(fragmentModule));
  }

  /**
   * Constructs a new AccountPresenter on each call, so no presenter state carries over between
   * fragment instances; the returned instance is the same object that was passed in.
   */
  private PasswordLoginFragment injectPasswordLoginFragment(PasswordLoginFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new AccountPresenter());
    return instance;
  }

  private ShopListFragment injectShopListFragment(ShopListFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new MerchantPresenter());
    return instance;
  }

  /**
   * HouseMallFragment, HouseShopFragment and HouseOfficeFragment each get their own
   * PlzListPresenter; the three never share one object.
   */
  private HouseMallFragment injectHouseMallFragment(HouseMallFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new PlzListPresenter());
    return instance;
  }

  /**
   * RentFragment shares the InfoPresenter type with four other footprint fragments, but each call
   * builds a separate instance.
   */
  private RentFragment injectRentFragment(RentFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new InfoPresenter());
    return instance;
  }

  private HouseShopFragment injectHouseShopFragment(HouseShopFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new PlzListPresenter());
    return instance;
  }

  private HouseOfficeFragment injectHouseOfficeFragment(HouseOfficeFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new PlzListPresenter());
    return instance;
  }

  /**
   * The only fragment given a PlzListPresenter2.
   */
  private OutOfRuleFragment injectOutOfRuleFragment(OutOfRuleFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new PlzListPresenter2());
    return instance;
  }

  private JoinFragment injectJoinFragment(JoinFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new InfoPresenter());
    return instance;
  }

  private FootprintFragment injectFootprintFragment(FootprintFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new InfoPresenter());
    return instance;
  }

  private OfficeFragment injectOfficeFragment(OfficeFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new InfoPresenter());
    return instance;
  }

  private SmsLoginFragment injectSmsLoginFragment(SmsLoginFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new AccountPresenter());
    return instance;
  }

  private CooperationFragment injectCooperationFragment(CooperationFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, new InfoPresenter());
    return instance;
  }

  /**
   * Forwards to the private helper and drops its return value, since the fragment is changed in
   * place.
   */
  @Override
  public void injectPasswordLogin(PasswordLoginFragment passwordLoginFragment) {
    injectPasswordLoginFragment(passwordLoginFragment);
  }

  @Override
  public void injectShopList(ShopListFragment shopListFragment) {
    injectShopListFragment(shopListFragment);
  }

  @Override
  public void injectHouseMall(HouseMallFragment houseMallFragment) {
    injectHouseMallFragment(houseMallFragment);
  }

  @Override
  public void injectRent(RentFragment rentFragment) {
    injectRentFragment(rentFragment);
  }

  @Override
  public void injectHouseShop(HouseShopFragment houseShopFragment) {
    injectHouseShopFragment(houseShopFragment);
  }

  @Override
  public void injectHouseOffice(HouseOfficeFragment houseOfficeFragment) {
    injectHouseOfficeFragment(houseOfficeFragment);
  }

  @Override
  public void injectOutOfRule(OutOfRuleFragment outOfRuleFragment) {
    injectOutOfRuleFragment(outOfRuleFragment);
  }

  @Override
  public void injectJoin(JoinFragment joinFragment) {
    injectJoinFragment(joinFragment);
  }

  @Override
  public void injectFootprint(FootprintFragment footprintFragment) {
    injectFootprintFragment(footprintFragment);
  }

  @Override
  public void injectOffice(OfficeFragment officeFragment) {
    injectOfficeFragment(officeFragment);
  }

  @Override
  public void injectSmsLogin(SmsLoginFragment smsLoginFragment) {
    injectSmsLoginFragment(smsLoginFragment);
  }

  @Override
  public void injectCooperation(CooperationFragment cooperationFragment) {
    injectCooperationFragment(cooperationFragment);
  }

  /**
   * Collects the two required inputs; each field stays null until its setter runs, and build
   * checks both.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent coreComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Throws NullPointerException on null, so a null module fails here rather than at build.
      dagger.internal.Preconditions.checkNotNull(fragmentModule);
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder coreComponent(AppComponent coreComponent) {
      // Same null check as for fragmentModule; calling this setter again replaces the stored
      // component.
      dagger.internal.Preconditions.checkNotNull(coreComponent);
      this.coreComponent = coreComponent;
      return this;
    }

    public FragmentInjector build() {
      // Throws IllegalStateException naming the missing class if fragmentModule was never set;
      // coreComponent is checked next, so when both are missing the error names FragmentModule.
      dagger.internal.Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      // Returned as FragmentInjector, so callers do not see the concrete type; each build call
      // creates a new component.
      return new UserFragmentComponent(fragmentModule, coreComponent);
    }
  }
}
