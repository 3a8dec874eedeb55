package app.net.request2;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Only queryGoodsPage is called. map1 and map2 are forwarded in that order, so their roles follow the
 * service signature.
 */
public class PairApiRequest<T> extends RxHelper {

    public void requestWithTwoMaps(HashMap<String, Object> map1,
                                    HashMap<String, Object> map2,
                                    ObservableTransformer<T, T> trans,
                                    HttpCallback callback) {
        subscribe2(ApiManager.getService().queryGoodsPage(map1, map2), callback, trans);
    }
}
