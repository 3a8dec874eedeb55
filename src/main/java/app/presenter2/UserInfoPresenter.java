/*
 * Loads user info through a DefaultApiRequest and reports the result to the attached
 * UserInfoCallback view. loadUserInfo passes the view's bindLifecycle() value when a view is
 * attached, or null otherwise. Each callback looks the view up again, so a reply that arrives
 * after the view detaches is dropped rather than delivered.
 */
package app.presenter2;

import app.net.request2.DefaultApiRequest;
import app.promotion.view.UserInfoCallback;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BaseView;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.exception.ApiException;
import com.gardavia.module_base.hxBase.k.HttpCallback;

/**
 * 用户信息相关
 */
public final class UserInfoPresenter extends BasePresenter<UserInfoCallback> {

    /**
     * Request helper created once with the presenter and reused for every loadUserInfo call.
     */
    private DefaultApiRequest<Object> userModel = new DefaultApiRequest<>();

    public void loadUserInfo() {
        if (null != userModel) {
            // The view is read once here. When no view is attached, the request receives null in
            // place of a lifecycle binding.
            BaseView view = this.getView();
            userModel.getUserInfo(view != null ? view.bindLifecycle() : null, new HttpCallback<PlzResp<UserInfo>>() {
                @Override
                public void onError(ApiException exception) {
                    // The view is fetched again because it may have detached while the request was
                    // in flight.
                    UserInfoCallback callbackView = getView();
                    if (callbackView != null) {
                        // A null exception is reported as a null message rather than being
                        // skipped.
                        callbackView.onError(exception != null ? exception.msg : null);
                    }
                }

                // Nothing is done on completion, because results reach the view only through
                // onNext or onError.
                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(PlzResp<UserInfo> userInfoPlzResp) {
                    UserInfoCallback callbackView = getView();
                    if (callbackView != null) {
                        // The whole response wrapper is passed on, so the view unpacks UserInfo
                        // itself.
                        callbackView.onUserInfoLoaded(userInfoPlzResp);
                    }
                }
            });
        }
    }


}
