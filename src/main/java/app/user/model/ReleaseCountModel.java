/*
 * Requests the publication counts using the caller's map and, separately, the user's info with no
 * arguments. Each method passes its service observable, the callback and the transformer to the
 * inherited subscribe2. The two calls share no state, so either can be made first.
 */
package app.user.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The publication counts and the user (app.user.presenter.ReleaseCountPresenter).
 */
public class ReleaseCountModel<T> extends RxHelper {

    public void fetchReleaseCount(HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().countAllStatistics(map), callback, transformer);
    }

    public void fetchUserInfo(ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().getUserInfo(), callback, transformer);
    }
}
