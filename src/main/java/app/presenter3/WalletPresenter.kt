/*
 * Loads user info and two paged record lists for WalletView through ReviewRequests. The two list
 * loads show loading and clear it on error or completion, while user info loads with no indicator.
 * Every failure goes to showError. All three calls go through model?., so nothing is requested
 * while model is null.
 */
package app.presenter3

import app.net.request3.ReviewRequests
import app.user.mvp.view.WalletView
import com.gardavia.module_base.bean.v2.ConsumeRecord
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RechargeRecord
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback
import java.util.HashMap

class WalletPresenter : BasePresenter<WalletView>() {
    /**
     * The field is nullable and declared var, so every use goes through a safe call.
     */
    private var model: ReviewRequests<Any>? = ReviewRequests()

    /**
     * The UserInfo response comes from loadReviewTags and is handed to onUserInfo. No loading is
     * shown, so onComplete is empty.
     */
    fun loadUserInfo() {
        model?.loadReviewTags(view?.bindLifecycle(), object : HttpCallback<PlzResp<UserInfo>>() {
            override fun onNext(t: PlzResp<UserInfo>?) {
                view?.onUserInfo(t)
            }

            override fun onError(e: ApiException?) {
                view?.showError(e?.msg)
            }

            override fun onComplete() {
            }
        })
    }

    fun loadConsumeRecords(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        // submitReview returns the consume-record page here; queryMap and map are passed
        // separately and unchanged.
        model?.submitReview(queryMap, map, view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<ConsumeRecord>>>() {
                override fun onNext(t: PlzResp<PlzPageResp<ConsumeRecord>>?) {
                    view?.onConsumeRecords(t)
                }

                override fun onError(e: ApiException?) {
                    view?.showError(e?.msg)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }

    fun loadRechargeRecords(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        view?.showLoading(true)
        // Follows the same flow as loadConsumeRecords, but editReview supplies recharge records to
        // onRechargeRecords.
        model?.editReview(queryMap, map, view?.bindLifecycle(),
            object : HttpCallback<PlzResp<PlzPageResp<RechargeRecord>>>() {
                override fun onNext(t: PlzResp<PlzPageResp<RechargeRecord>>?) {
                    view?.onRechargeRecords(t)
                }

                override fun onError(e: ApiException?) {
                    view?.showError(e?.msg)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
