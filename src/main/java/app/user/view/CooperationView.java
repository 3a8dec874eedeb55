/*
 * Combines HomeView and the home package's CooperationView so that one fragment type can serve
 * either presenter. Every presenter-facing method is a default that forwards to a hook with a
 * different name, and every hook defaults to doing nothing. An implementor therefore overrides
 * only the hooks for its own role, and calls meant for the other role are silently ignored.
 */
package app.user.view;

import com.gardavia.module_base.bean.ClueCntInfo;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.home.Subway;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.News;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.RecommendTagResp;

import app.ui.ids.home.view.HomeView;

/**
 * One name for two views: HomeFragment's (HomePresenter) and JoinChildFragment's (RecommendPresenter). Each
 * presenter call is handed on to the method the fragment implements; the other role's methods do nothing.
 */
public interface CooperationView extends HomeView, app.ui.ids.home.view.CooperationView {

    // HomeFragment
    default void onClueCountLoaded(PlzResp<ClueCntInfo> resp) {
    }

    default void onBannersLoaded(PlzResp<PlzPageResp<Banner>> resp) {
    }

    /**
     * Receives newsType unchanged from onNews, under the parameter name type.
     */
    default void onNewsLoaded(PlzResp<PlzPageResp<News>> resp, int type) {
    }

    default void onOpenedCitiesLoaded(PlzListResp<OpenedCity> resp) {
    }

    /**
     * Target of showCitiesError; it receives the city-list failure message.
     */
    default void onRequestLocation(String msg) {
    }

    default void onRegionsLoaded(PlzListResp<RegionInfo> resp) {
    }

    default void onConfigsLoaded(PlzListResp<CfgData> resp) {
    }

    default void onSubwaysLoaded(PlzListResp<Subway> resp) {
    }

    /**
     * onSetting forwards here and onSubmitSetting forwards to onVerifyCodeSent below. This matches
     * HomeModel, where fetchSetting calls saveClueInfo and submitSetting calls getVerifyCode.
     */
    default void onClueSubmitted(PlzResp<String> resp) {
    }

    default void onVerifyCodeSent(PlzResp<String> resp) {
    }

    default void onError(String msg) {
    }

    // JoinChildFragment
    default void onMerchantsLoaded(PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>> resp) {
    }

    /**
     * These forwarders implement the parents' abstract methods, so an implementor that overrides
     * onClueCount, or any other forwarder, directly bypasses its hook.
     */
    @Override
    default void onClueCount(PlzResp<ClueCntInfo> resp) {
        onClueCountLoaded(resp);
    }

    @Override
    default void onBanners(PlzResp<PlzPageResp<Banner>> resp) {
        onBannersLoaded(resp);
    }

    @Override
    default void onNews(PlzResp<PlzPageResp<News>> resp, int newsType) {
        onNewsLoaded(resp, newsType);
    }

    @Override
    default void onOpenedCities(PlzListResp<OpenedCity> resp) {
        onOpenedCitiesLoaded(resp);
    }

    @Override
    default void showCitiesError(String msg) {
        onRequestLocation(msg);
    }

    @Override
    default void onRegions(PlzListResp<RegionInfo> resp) {
        onRegionsLoaded(resp);
    }

    @Override
    default void onConfig(PlzListResp<CfgData> resp) {
        onConfigsLoaded(resp);
    }

    @Override
    default void onSubways(PlzListResp<Subway> resp) {
        onSubwaysLoaded(resp);
    }

    @Override
    default void onSetting(PlzResp<String> resp) {
        onClueSubmitted(resp);
    }

    @Override
    default void onSubmitSetting(PlzResp<String> resp) {
        onVerifyCodeSent(resp);
    }

    @Override
    default void showError(String msg) {
        // showError comes from HomeView; its message goes to onError, the only error hook here.
        onError(msg);
    }

    /**
     * The single method of the home package's CooperationView, forwarded to onMerchantsLoaded.
     */
    @Override
    default void onRecommendTags(PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>> resp) {
        onMerchantsLoaded(resp);
    }
}
