/*
 * Declares one inject method per fragment type, implemented by DaggerHomeComponent. There, each
 * call constructs that fragment's presenter and passes both to FragmentPresenterInjector. A
 * fragment calls the matching method on the component it obtains, as BrokeMallsFragment does in
 * initInjection. Adding a fragment requires a new method here and a matching implementation there.
 */
package com.gardavia.module_home.di.component;

import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopCapitalFragment;
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopShopFragment;
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopSkillFragment;
import com.gardavia.module_home.ui.activity.news.NewsFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeMallsFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeOfficesFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeRentingFragment;
import com.gardavia.module_home.ui.fragment.broke.BrokeShopsFragment;

public interface HomeComponent {
    void injectBrokeShops(BrokeShopsFragment brokeShopsFragment);

    void injectBrokeOffices(BrokeOfficesFragment brokeOfficesFragment);

    void injectNews(NewsFragment newsFragment);

    void injectBrokeRenting(BrokeRentingFragment brokeRentingFragment);

    void injectBrokeMalls(BrokeMallsFragment brokeMallsFragment);

    void injectCoopCapital(CoopCapitalFragment coopCapitalFragment);

    void injectCoopSkill(CoopSkillFragment coopSkillFragment);

    void injectCoopShop(CoopShopFragment coopShopFragment);
}
