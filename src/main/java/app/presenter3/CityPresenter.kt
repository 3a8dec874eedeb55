/*
 * Forwards four account and city requests from a CityView to the ProfileRequests model and routes
 * each answer to its own view callback. Each method passes the view's bindLifecycle() result along
 * with the request, and every callback reaches the view through view?., so nothing is delivered
 * while no view is attached. Only loginUser shows a loading indicator, and it dismisses it in both
 * onError and onComplete. Failures go to showError for the city list and to showToast for the
 * other three requests.
 */
package app.presenter3

import app.net.request3.ProfileRequests
import app.user.mvp.view.CityView
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.OpenedCity
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException

class CityPresenter : BasePresenter<CityView>() {

    /**
     * One request model per presenter instance, shared by all four methods.
     */
    private val model = ProfileRequests<Any>()


    /**
     * Takes no parameters; the whole open-city list comes back as a PlzListResp and is passed to
     * onOpenedCities.
     */
    fun loadOpenedCities() {
        model.getOpenCityList(
            view?.bindLifecycle(),
            object : HttpCallback<PlzListResp<OpenedCity>>() {
                override fun onError(e: ApiException?) {
                    // e is nullable here, so a missing exception gives showError a null message.
                    view?.showError(e?.msg)
                }

                override fun onNext(t: PlzListResp<OpenedCity>) {
                    view?.onOpenedCities(t)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * checkRegistered and requestVerifyCode both answer with PlzResp<String>. They report to
     * onRegisteredChecked and onVerifyCodeSent respectively, so the view can tell them apart.
     */
    fun checkRegistered(map: HashMap<String, String>) {
        model.hasRegistered(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException?) {
                    view?.showToast(e?.msg)
                }

                override fun onNext(t: PlzResp<String>) {
                    view?.onRegisteredChecked(t)
                }

                override fun onComplete() {
                }
            })
    }

    fun loginUser(map: HashMap<String, Any>) {
        // The indicator is raised before the request is sent; both onError and onComplete call
        // hideLoading, so a failed login also clears it.
        view?.showLoading(true)
        model.loginWithMobile(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<LoginInfo>>() {
                override fun onError(e: ApiException) {
                    view?.showToast(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(t: PlzResp<LoginInfo>) {
                    view?.onLoginInfo(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }



    fun requestVerifyCode(map: HashMap<String, String>) {
        model.getVerifyCode(
            map,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException) {
                    view?.showToast(e.msg)
                }

                override fun onNext(t: PlzResp<String>) {
                    view?.onVerifyCodeSent(t)
                }

                override fun onComplete() {
                }
            })
    }
}
