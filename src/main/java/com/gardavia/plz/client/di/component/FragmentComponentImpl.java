/*
 * Implements FragmentComponent. Every public inject method forwards to a private helper with the
 * same name plus a 2 suffix; the helper creates a new presenter, stores it in the fragment through
 * MvpFragmentInjector, and returns the same fragment. Eight fragments, the five home child
 * fragments and the three cooperation fragments, all take RecommendPresenter, yet each gets its
 * own instance. The component is built only through builder(), which needs a FragmentModule and an
 * AppComponent.
 */
package com.gardavia.plz.client.di.component;

import app.di.component.AppComponent;
import app.user.presenter.HomePresenter;
import app.presenter.DefaultBase;
import app.user.presenter.ModulePresenter;
import app.user.presenter.NotifyPresenter;
import app.user.presenter.RecommendPresenter;
import app.user.presenter.ReleaseCountPresenter;
import app.user.presenter.StringPresenter;
import app.user.presenter.UserInfoPresenter;

import com.gardavia.plz.client.di.MvpFragmentInjector;
import com.gardavia.plz.client.di.provider.FragmentBindsFactory;
import com.gardavia.plz.client.di.provider.FragmentModule;
import com.gardavia.plz.client.di.provider.FragmentProvidesFactory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class FragmentComponentImpl implements FragmentComponent {
    private final AppComponent appComponent;

    private void initialize(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
        DoubleCheck.provider(FragmentBindsFactory.create(fragmentModuleParam));
        DoubleCheck.provider(FragmentProvidesFactory.create(fragmentModuleParam));
    }

    /**
     * ChatFragment is the only fragment given a StringPresenter.
     */
    private ChatFragment injectChat2(ChatFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new StringPresenter());
        return instance;
    }

    /**
     * This RecommendPresenter belongs to this fragment instance only; fragments that share the
     * presenter type never share the presenter object.
     */
    private CooperationInvest injectCooperationInvest2(CooperationInvest instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    private CooperationShop injectCooperationShop2(CooperationShop instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    private CooperationTechnology injectCooperationTechnology2(CooperationTechnology instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    /**
     * HomeFragment gets a HomePresenter, while its child fragments receive RecommendPresenter
     * instances.
     */
    private HomeFragment injectHome2(HomeFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new HomePresenter());
        return instance;
    }

    private JoinChildFragment injectJoinChild2(JoinChildFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    private MallChildFragment injectMallChild2(MallChildFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    /**
     * MallFragment uses ModulePresenter, unlike MallChildFragment above, which takes
     * RecommendPresenter.
     */
    private MallFragment injectMall2(MallFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new ModulePresenter());
        return instance;
    }

    /**
     * MessageFragment gets a DefaultBase presenter, the same type that MessageDetailActivity
     * receives in ActivityComponentImpl.
     */
    private MessageFragment injectMessage2(MessageFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new DefaultBase());
        return instance;
    }

    private NotifyFragment injectNotify2(NotifyFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new NotifyPresenter());
        return instance;
    }

    private OfficeChildFragment injectOfficeChild2(OfficeChildFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    /**
     * PersonFragment is paired with ReleaseCountPresenter, and ReleaseFragment below with
     * UserInfoPresenter. Any replacement type must still fit the fragment's P, or setPresenter
     * will not compile.
     */
    private PersonFragment injectPerson2(PersonFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new ReleaseCountPresenter());
        return instance;
    }

    private ReleaseFragment injectRelease2(ReleaseFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new UserInfoPresenter());
        return instance;
    }

    private RentChildFragment injectRentChild2(RentChildFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    private ShopChildFragment injectShopChild2(ShopChildFragment instance) {
        MvpFragmentInjector.setPresenter(instance, new RecommendPresenter());
        return instance;
    }

    /**
     * Each public method below only forwards to its helper and discards the returned fragment.
     * Calling one again overwrites presenter with a fresh instance, and setPresenter does not
     * detach the previous presenter.
     */
    @Override
    public void injectMallChild(MallChildFragment fragment) {
        injectMallChild2(fragment);
    }

    @Override
    public void injectCooperationInvest(CooperationInvest fragment) {
        injectCooperationInvest2(fragment);
    }

    @Override
    public void injectPerson(PersonFragment fragment) {
        injectPerson2(fragment);
    }

    @Override
    public void injectHome(HomeFragment fragment) {
        injectHome2(fragment);
    }

    @Override
    public void injectShopChild(ShopChildFragment fragment) {
        injectShopChild2(fragment);
    }

    @Override
    public void injectCooperationTechnology(CooperationTechnology fragment) {
        injectCooperationTechnology2(fragment);
    }

    @Override
    public void injectCooperationShop(CooperationShop fragment) {
        injectCooperationShop2(fragment);
    }

    @Override
    public void injectNotify(NotifyFragment fragment) {
        injectNotify2(fragment);
    }

    @Override
    public void injectMall(MallFragment fragment) {
        injectMall2(fragment);
    }

    @Override
    public void injectMessage(MessageFragment fragment) {
        injectMessage2(fragment);
    }

    @Override
    public void injectJoinChild(JoinChildFragment fragment) {
        injectJoinChild2(fragment);
    }

    @Override
    public void injectRentChild(RentChildFragment fragment) {
        injectRentChild2(fragment);
    }

    @Override
    public void injectChat(ChatFragment fragment) {
        injectChat2(fragment);
    }

    @Override
    public void injectRelease(ReleaseFragment fragment) {
        injectRelease2(fragment);
    }

    @Override
    public void injectOfficeChild(OfficeChildFragment fragment) {
        injectOfficeChild2(fragment);
    }

    /**
     * The only way to create this component; Builder lists the required inputs.
     */
    public static FragmentComponentImpl.Builder builder() {
        return new FragmentComponentImpl.Builder();
    }

    public static final class Builder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;
        /**
         * Null is rejected immediately with a NullPointerException.
         */
        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Both inputs are mandatory: a missing module or AppComponent makes
         * checkBuilderRequirement throw an IllegalStateException. Setter order does not matter,
         * and a second call to a setter replaces the first value.
         */
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new FragmentComponentImpl(fragmentModule, appComponent);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            Preconditions.checkNotNull(fragmentModule);
            this.fragmentModule = fragmentModule;
            return this;
        }

        /**
         * Private, so builder() stays the only way to get a Builder.
         */
        private Builder() {}
    }

    /**
     * Reached only from Builder.build(), after both arguments have been checked as non-null.
     */
    private FragmentComponentImpl(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(fragmentModuleParam, appComponentParam);
    }

}
