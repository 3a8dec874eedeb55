/*
 * Fetches one page of notices. fetchNotifyPage passes both maps to queryNoticePage on ApiManager's
 * service and subscribes through the inherited subscribe2 with the given callback and transformer.
 */
package app.ui.ids.home.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The notification pages (NotifyPresenter).
 */
public class NotifyModel<T> extends RxHelper {

    public void fetchNotifyPage(HashMap<String, Object> queryMap, HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().queryNoticePage(queryMap, map), callback, transformer);
    }
}
