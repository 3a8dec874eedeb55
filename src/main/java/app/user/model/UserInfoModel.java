/*
 * Fetches the signed-in user's info through getUserInfo, with no arguments, and hands the
 * observable, callback and transformer to the inherited subscribe2.
 */
package app.user.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;


/**
 * The signed-in user (app.user.presenter.UserInfoPresenter).
 */
public class UserInfoModel<T> extends RxHelper {

    public void fetchUserInfo(ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().getUserInfo(), callback, transformer);
    }
}
