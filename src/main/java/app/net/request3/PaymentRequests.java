package app.net.request3;

import app.net.ApiManager;
import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class PaymentRequests<T> extends RxHelper {

    /**
     * recycleJoinBrand and batchRestoreJoinBrand send a body map, while deleteJoinBrand sends its
     * map as the query. Mixing them up compiles, because both are HashMap<String, Object>.
     */
    public void recycleJoinBrand(HashMap<String, Object> bodyMap,
                                ObservableTransformer<T, T> schedulerTransformer,
                                HttpCallback callback){
        subscribe(ApiManager.getService().recycleJoinBrand(bodyMap), callback, schedulerTransformer);
    }

    public void batchRestoreJoinBrand(HashMap<String, Object> paramsMap,
                                  ObservableTransformer<T, T> schedulerTransformer,
                                  HttpCallback callback){
        subscribe(ApiManager.getService().batchRestoreJoinBrand(paramsMap), callback, schedulerTransformer);
    }

    public void deleteJoinBrand(HashMap<String, Object> paramsMap,
                               ObservableTransformer<T, T> schedulerTransformer,
                               HttpCallback callback){
        subscribe(ApiManager.getService().deleteJoinBrand(paramsMap), callback, schedulerTransformer);
    }

    /**
     * queryAgentJoinBrands needs both maps, query map first, in the order the service call takes them.
     */
    public void queryAgentJoinBrands(HashMap<String, Object> queryMap,
                             HashMap<String, Object> paramsMap,
                             ObservableTransformer<T, T> schedulerTransformer,
                             HttpCallback callback){
        subscribe(ApiManager.getService().queryAgentJoinBrands(queryMap, paramsMap), callback, schedulerTransformer);
    }
}
