/*
 * Wraps the home feed's server calls. Each method creates one observable from ApiManager's service
 * and hands it to the inherited subscribe2, together with the callback and the caller's
 * transformer. The methods keep no state and return void, so they can be called in any order, and
 * the outcome of each request is reported only through the callback passed with it.
 */
package app.ui.ids.home.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The home feed's requests (HomePresenter).
 */
public class HomeModel<T> extends RxHelper {

    /**
     * The parameter order here is transformer then callback, but subscribe2 receives them as
     * callback then transformer. The same swap holds for every method in this class.
     */
    public void fetchClueCount(ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().getClueCount(), callback, transformer);
    }

    public void fetchBanners(HashMap<String, Object> queryMap, HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().queryBannerPage(queryMap, map), callback, transformer);
    }

    public void fetchNews(HashMap<String, Object> queryMap, HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().queryNewsPage(queryMap, map), callback, transformer);
    }

    public void fetchOpenedCities(ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().getOpenCityList(), callback, transformer);
    }

    /**
     * This map and the one in submitSetting are HashMap<String, String>, unlike the Object-valued
     * maps elsewhere, so numbers or other objects must be turned into strings before the call.
     */
    public void fetchRegions(HashMap<String, String> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().getOpenCityDetail(map), callback, transformer);
    }

    public void fetchConfig(ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().getConfigList(), callback, transformer);
    }

    public void fetchSubways(HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().queryMetroByCity(map), callback, transformer);
    }

    /**
     * Submits the clue (phone and the code it was sent).
     */
    public void fetchSetting(HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().saveClueInfo(map), callback, transformer);
    }

    /**
     * Sends the SMS code to the phone in the map.
     */
    public void submitSetting(HashMap<String, String> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().getVerifyCode(map), callback, transformer);
    }
}
