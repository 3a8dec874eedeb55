/*
 * Saves a chat record: submit sends the caller's map to saveImChatInfo on ApiManager's service,
 * then subscribes through subscribe2 with the given callback and transformer.
 */
package app.user.model;

import com.gardavia.module_base.hxBase.RxHelper;
import com.gardavia.module_base.hxBase.k.HttpCallback;

import app.net.ApiManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The chat record (app.user.presenter.StringPresenter, the chat screen's presenter).
 */
public class StringModel<T> extends RxHelper {

    public void submit(HashMap<String, Object> map, ObservableTransformer<T, T> transformer, HttpCallback callback) {
        subscribe2(ApiManager.getService().saveImChatInfo(map), callback, transformer);
    }
}
