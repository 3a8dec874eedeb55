/*
 * Sends follow-toggle, comment, detail, privacy-number, mini QR code and follow-status requests
 * through one FullLoader and passes each onNext result, possibly null, straight to a
 * CommentListView method. The toggle, detail, privacy-number and QR requests show loading first
 * and hide it on error or completion. Comment and follow-status loads never touch loading. Every
 * failure is reported as a toast of the exception's message.
 */
package app.presenter

import app.callback.CommentListView
import app.net.request.FullLoader
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.exception.ApiException
import com.gardavia.module_base.hxBase.k.HttpCallback

class PlzDetailPresenter : BasePresenter<CommentListView>() {

    /**
     * Each presenter owns its own loader, and every request method delegates to it.
     */
    private val model = FullLoader<Any>()

    fun toggleFollow(map: HashMap<String, Any>) {
        // Loading is shown before the request; both onError and onComplete hide it, so it is
        // cleared on either ending.
        view?.showLoading(true)
        model.saveOrCancelFollow(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onNext(res: PlzResp<String>?) {
                // The toggle reply is delivered to onDeleteResult, so the view handles follow
                // changes there.
                view?.onDeleteResult(res)
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    /**
     * 加载评论列表
     */
    fun loadComments(map: HashMap<String, Any>) {
        // No loading indicator is shown or hidden for comments; failures only toast.
        model.queryBusinessComments(map, view?.bindLifecycle(), object : HttpCallback<PlzListResp<PubComment>>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onComplete() {
            }

            override fun onNext(res: PlzListResp<PubComment>?) {
                view?.onCommentsLoaded(res)
            }
        })
    }

    /**
     * 加载详情
     */
    fun loadPlzInfo(queryMap: HashMap<String, Any>, map: HashMap<String, Any>) {
        // Both maps go to the loader: queryMap and map are passed separately to searchArticleById.
        view?.showLoading(true)
        model.searchArticleById(queryMap, map, view?.bindLifecycle(), object : HttpCallback<PlzResp<MPlzInfo>>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onNext(res: PlzResp<MPlzInfo>?) {
                view?.onDetailLoaded(res)
            }
        })
    }

    /**
     * 获取隐私号码
     */
    fun loadPrivacyNumber(map: HashMap<String, Any>) {
        view?.showLoading(true)
        model.getPrivacyNumber(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<PrivacyNumberInfo>>() {
            // The exception is non-null in this override, so its message is read without ?.
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onNext(res: PlzResp<PrivacyNumberInfo>?) {
                view?.onPrivacyNumber(res)
            }
        })
    }

    fun loadMiniQrCode(map: HashMap<String, Any>) {
        view?.showLoading(true)
        // The QR code reply, a string response, is delivered to onSubmitResult.
        model.getMiniQrCode(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException) {
                view?.showToast(e.msg)
                view?.hideLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            override fun onNext(res: PlzResp<String>?) {
                view?.onSubmitResult(res)
            }
        })
    }

    fun checkFollowing(map: HashMap<String, Any>) {
        // Runs without loading; the follow status arrives at onUpdateResult, and failures only
        // toast.
        model.isFollowing(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException?) {
                view?.showToast(e?.msg)
            }

            override fun onComplete() {
            }

            override fun onNext(res: PlzResp<String>?) {
                view?.onUpdateResult(res)
            }
        })
    }
}
