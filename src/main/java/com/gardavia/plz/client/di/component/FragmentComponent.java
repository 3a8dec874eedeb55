/*
 * Lists one injection entry point for each of the fifteen fragments that receive a presenter.
 * FragmentComponentImpl supplies the bodies, and each fragment's injectComponent() can call the
 * method for its own type.
 */
package com.gardavia.plz.client.di.component;

import com.gardavia.plz.client.timsdk.ChatFragment;
import com.gardavia.plz.client.ui.fragment.HomeFragment;
import com.gardavia.plz.client.ui.fragment.MallFragment;
import com.gardavia.plz.client.ui.fragment.MessageFragment;
import com.gardavia.plz.client.ui.fragment.PersonFragment;
import com.gardavia.plz.client.ui.fragment.ReleaseFragment;
import com.gardavia.plz.client.ui.fragment.home.JoinChildFragment;
import com.gardavia.plz.client.ui.fragment.home.MallChildFragment;
import com.gardavia.plz.client.ui.fragment.home.OfficeChildFragment;
import com.gardavia.plz.client.ui.fragment.home.RentChildFragment;
import com.gardavia.plz.client.ui.fragment.home.ShopChildFragment;
import com.gardavia.plz.client.ui.fragment.home.cooperation.CooperationInvest;
import com.gardavia.plz.client.ui.fragment.home.cooperation.CooperationShop;
import com.gardavia.plz.client.ui.fragment.home.cooperation.CooperationTechnology;
import com.gardavia.plz.client.ui.fragment.messgae.NotifyFragment;

public interface FragmentComponent {
    /**
     * Like the other home child fragments and the three cooperation fragments, this one receives a
     * RecommendPresenter.
     */
    void injectMallChild(MallChildFragment fragment);

    void injectCooperationInvest(CooperationInvest fragment);

    void injectPerson(PersonFragment fragment);

    void injectHome(HomeFragment fragment);

    void injectShopChild(ShopChildFragment fragment);

    void injectCooperationTechnology(CooperationTechnology fragment);

    void injectCooperationShop(CooperationShop fragment);

    /**
     * NotifyFragment comes from the messgae package and gets its own NotifyPresenter.
     */
    void injectNotify(NotifyFragment fragment);

    void injectMall(MallFragment fragment);

    void injectMessage(MessageFragment fragment);

    void injectJoinChild(JoinChildFragment fragment);

    void injectRentChild(RentChildFragment fragment);

    /**
     * The only entry point for a fragment from the timsdk package; that fragment receives a
     * StringPresenter.
     */
    void injectChat(ChatFragment fragment);

    void injectRelease(ReleaseFragment fragment);

    void injectOfficeChild(OfficeChildFragment fragment);
}
