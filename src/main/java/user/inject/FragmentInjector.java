/*
 * Declares one injection entry point per user-module fragment type, each taking the fragment
 * instance and returning nothing. UserFragmentComponent implements it by setting a newly created
 * presenter on the given fragment, so anything that relies on that presenter must run after the
 * matching inject call.
 */
package user.inject;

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
 * UserFragmentComponent.Builder.build returns this interface type, so callers reach the component
 * only through these methods.
 */
public interface FragmentInjector {
  void injectPasswordLogin(PasswordLoginFragment passwordLoginFragment);

  void injectShopList(ShopListFragment shopListFragment);

  void injectHouseMall(HouseMallFragment houseMallFragment);

  void injectRent(RentFragment rentFragment);

  void injectHouseShop(HouseShopFragment houseShopFragment);

  void injectHouseOffice(HouseOfficeFragment houseOfficeFragment);

  /**
   * OutOfRuleFragment comes from a different package than the other fragments, and the
   * implementation sets a PlzListPresenter2 on it instead of a PlzListPresenter.
   */
  void injectOutOfRule(OutOfRuleFragment outOfRuleFragment);

  void injectJoin(JoinFragment joinFragment);

  void injectFootprint(FootprintFragment footprintFragment);

  void injectOffice(OfficeFragment officeFragment);

  void injectSmsLogin(SmsLoginFragment smsLoginFragment);

  void injectCooperation(CooperationFragment cooperationFragment);
}
