/*
 * Runs a real-name check that collects a name, an ID number and server paths for the front and
 * back ID photos, then submits them through the presenter. Tapping either photo records its side
 * and offers album or camera. The first picked image is previewed in that side's view and
 * uploaded. The upload callback stores the returned path in the field for that side. Submission
 * checks all four values first. On success it broadcasts events and finishes the screen.
 */
package com.gardavia.module_release.ui.activity.cooperation.shop

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.info.PopupHelper
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.ViewUtils
import app.util.MediaFileUtils
import app.promotion.view.TextResultCallback
import app.presenter2.TextPresenter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.R
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import kotlinx.android.synthetic.main.activity_my_shop_auth.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class RealNameAuthActivity : BaseReleaseMvpActivity<TextPresenter>(),
    CommonPopupWindow.ViewInterface, TextResultCallback {
    @JvmField
    var from: String? = null

    /**
     * It is filled from IS_DOING_OPERATION, and it must stay non-null because both the injector
     * and onTextLoaded assert it. When it is true, a successful submission also saves the auth
     * preference and posts DOING_OPERATION_FINISH.
     */
    @JvmField
    var isDoingOperation: Boolean? = false


    /**
     * Passed to the picker as the selection limit, so each pick yields at most one image.
     */
    private val maxSelectNum: Int = 1

    /**
     * Handed to the album and camera as the prior selection, and replaced by each picker result.
     */
    private var selectList: List<LocalMedia>? = ArrayList()
    private var pickedMedia: MutableList<LocalMedia>? = ArrayList()
    private var uploadedPaths: MutableList<String>? = ArrayList()
    private var currentPicSide = 1  // 当前操作的是哪一面：1-正面 2-反面
    private var uploadPicSide = 1  // 当前上传的是哪一面：1-正面 2-反面

    private var userName: String? = null
    private var idNumber: String? = null
    /**
     * Holds the path the server returns for the uploaded image, not the local file path.
     */
    private var frontPic: String? = null
    private var backPic: String? = null

    override fun injectComponent() {
        buildComponent().injectRealNameAuthActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_shop_auth
    }

    override fun getChildView(view: View, layoutResId: Int) {

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        setHeaderTitle("实名认证")
    }

    override fun initData2() {

        iv_idcard_front.setOnClickListener { choosePhotoSource(1) }
        iv_idcard_back.setOnClickListener { choosePhotoSource(2) }

        tv_auth_save.setOnClickListener { submitAuth() }
    }

    private fun submitAuth() {
        // Drops repeated taps so one submission is not sent twice.
        if (ViewUtils.isFastClick()) return

        et_user_realName.apply {
            userName = text.toString()
        }
        et_idCard.apply {
            idNumber = text.toString()
        }


        // The checks run in order, and the first failure toasts and stops. TextUtils.isEmpty only
        // tests length, so an input of spaces passes.
        if (TextUtils.isEmpty(userName)) {
            showShortToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(idNumber)) {
            showShortToast("请输入身份证号码")
            return
        }
        if (TextUtils.isEmpty(frontPic)) {
            showShortToast("请上传身份证正面照")
            return
        }
        if (TextUtils.isEmpty(backPic)) {
            showShortToast("请上传身份证反面照")
            return
        }


        val params: MutableMap<String, Any> = HashMap()
        userName?.run {
            params["userName"] = this
        }
        idNumber?.run {
            params["idNumber"] = this
        }
        frontPic?.run {
            params["frontPic"] = this
        }
        backPic?.run {
            params["backPic"] = this
        }

        // The cast holds because params is built as a HashMap. If presenter is null, nothing is
        // sent.
        presenter?.loadText((params as HashMap<String, Any>))
    }

    private fun openAlbum() {
        MediaFileUtils.openAlbum(this, selectList, 1, maxSelectNum, false)
    }


    override fun onTextLoaded(result: PlzResp<String>?) {
        // A null result throws here rather than reaching the else branch.
        if (result!!.isSuccessful) {
            showShortToast(result?.message)
            // Posted before finish so that listeners hear of the success while this screen closes.
            LiveEventBus.get<Any>("PUBLISH_AUTH_REALNAME").post("PUBLISH_AUTH_REALNAME_SUCCESS")
            if (isDoingOperation!!) {
                PreferenceHelper.getInstance().putBoolean("IS_AUTH_REAL_NAME", true)
                LiveEventBus.get<Any>("DOING_OPERATION_FINISH").post("DOING_OPERATION_SUCCESS")
            }
            finish()
        } else {
            showShortToast(result?.message)
        }
    }

    override fun onTextAltLoaded(result: PlzResp<String>?) {
        if (result!!.isSuccessful) {
            dismissLoadingDialog()
            val filePath: String? = result.result
            // A successful response with no path leaves both fields untouched, so submitAuth keeps
            // blocking until a retry.
            if (filePath != null) {
                // The side recorded when the upload started decides which field gets the path.
                if (uploadPicSide == 1) {
                    frontPic = filePath
                } else {
                    backPic = filePath
                }
                // Every returned path is appended, so re-uploading one side adds a second entry.
                uploadedPaths?.add(filePath)
            }

        } else {
            dismissLoadingDialog()
            showShortToast(result?.message)
        }
    }

    /**
     * side is 1 for the front photo and 2 for the back photo.
     */
    private fun choosePhotoSource(side: Int) {
        currentPicSide = side;
        PopupHelper.showBottomDialog(this, object : PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(v: View, popupWindow: CommonPopupWindow?) {//从相册中选取
                openAlbum()
                popupWindow?.run {
                    popupWindow.dismiss()
                }
            }

            override fun onCameraClick(v: View, popupWindow: CommonPopupWindow?) {//摄像头
                startCamera()
                popupWindow?.run {
                    this.dismiss()
                }
            }
        })
    }

    private fun uploadIdCard(file: File) {
        // The side is copied at upload time, so the response lands in the field of the side that
        // started it. If a new pick changes currentPicSide before the reply, the reply goes to the
        // newer side.
        uploadPicSide = currentPicSide
        val partMap: MutableMap<String, RequestBody> = HashMap()

        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The upload sends a text part fileType with the value "2" and the image as a multipart
        // part named file.
        val fileType = RequestBody.create(MediaType.parse("text/plain"), "2")
        partMap.put("fileType", fileType)
        val part = MultipartBody.Part.createFormData(
            "file", file.name, requestBody
        )
        presenter?.uploadFile(partMap, part)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and request codes other than CHOOSE_REQUEST are ignored, so the side's
        // image and field stay as they were.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    selectList = PictureSelector.obtainMultipleResult(data)
                    selectList?.run {
                        // An empty selection does nothing. Otherwise only the first item is
                        // previewed and uploaded.
                        if (this.size > 0) {
                            val media = selectList?.get(0)
                            media?.also {
                                pickedMedia?.add(media)
                            }

                            // Uses currentPicSide, meaning the side tapped most recently before
                            // the picker opened.
                            if (currentPicSide == 1) {
                                // 显示预览图
                                ImageLoader.loadWithPlaceholder(
                                    context, media?.compressPath,
                                    iv_idcard_front
                                )
                            } else {
                                ImageLoader.loadWithPlaceholder(
                                    context, media?.compressPath,
                                    iv_idcard_back
                                )
                            }

                            //开始上传
                            uploadIdCard(File(media?.compressPath.toString()))
                        }


                    }

                }
            }

        }
    }

    private fun startCamera() {
        MediaFileUtils.openCamera(this, selectList, 1, maxSelectNum, false)
    }

    /**
     * Only hides the loading dialog, and the user gets no message.
     */
    override fun onError(error: String?) {
        dismissLoadingDialog()
    }

}
