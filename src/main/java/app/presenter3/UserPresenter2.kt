/*
 * Sends profile requests for a ProfileView through one UploadRequests model: loading the user,
 * changing the avatar, saving an address and uploading a file. loadUserInfo and uploadFile raise a
 * loading indicator and clear it in both onError and onComplete, while modifyAvatar and
 * saveUserAddress show none. All four report failures through showError and bind each call to the
 * view's lifecycle via bindLifecycle().
 */
package app.presenter3

import app.net.request3.UploadRequests
import app.user.mvp.view.ProfileView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BasePresenter
import com.gardavia.module_base.hxBase.k.HttpCallback
import com.gardavia.module_base.hxBase.exception.ApiException
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Three requests here answer with PlzResp<String>. Each reports through its own view method
 * (onAvatarModified, onAddressSaved, onFileUploaded), so the view can tell which one answered.
 */
class UserPresenter2 : BasePresenter<ProfileView>() {

    /**
     * Created with the presenter and shared by all four request methods.
     */
    private val model = UploadRequests<Any>()

    /**
     * Takes no arguments, and the UserInfo response is passed whole to onUserInfo.
     */
    fun loadUserInfo() {
        view?.showLoading(true)
        model.getUserInfo(
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<UserInfo>>() {
                override fun onError(e: ApiException) {
                    view?.showError(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(t: PlzResp<UserInfo>) {
                    view?.onUserInfo(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }

    fun modifyAvatar(map: HashMap<String, String>) {
        // The map values must be strings here, unlike in saveUserAddress. No loading is shown, so
        // the error path only displays the message.
        model.modifyAvatar(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
            }

            override fun onNext(t: PlzResp<String>) {
                view?.onAvatarModified(t)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Works like modifyAvatar, but the map values may be of any type and results go to
     * onAddressSaved.
     */
    fun saveUserAddress(map: HashMap<String, Any>) {
        model.saveUserAddress(map, view?.bindLifecycle(), object : HttpCallback<PlzResp<String>>() {
            override fun onError(e: ApiException) {
                view?.showError(e.msg)
            }

            override fun onNext(t: PlzResp<String>) {
                view?.onAddressSaved(t)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * The RequestBody values of map and the file part are passed to model.uploadFile unchanged,
     * and the resulting PlzResp<String> reaches onFileUploaded.
     */
    fun uploadFile(map: Map<String, RequestBody>,file:MultipartBody.Part) {
        view?.showLoading(true)
        model.uploadFile(
            map,
            file,
            view?.bindLifecycle(),
            object : HttpCallback<PlzResp<String>>() {
                override fun onError(e: ApiException) {
                    view?.showError(e.msg)
                    view?.hideLoading()
                }

                override fun onNext(t: PlzResp<String>) {
                    view?.onFileUploaded(t)
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            })
    }
}
