/*
 * Requests the current app version. fetchAppVersion builds the call from ApiManager's service
 * using the caller's map, then passes it, the callback and the transformer to RxHelper's
 * subscribe2.
 */
package app.ui.ids.home.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The current app version (app.user.presenter.AppVersionPresenter).
 */
public class AppVersionModel<T> extends RxHelper {

    public void fetchAppVersion(HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().queryCurrentAppVersion(map), callback, transformer);
    }
}
