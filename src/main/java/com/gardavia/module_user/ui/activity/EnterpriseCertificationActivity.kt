/*
 * Collects an enterprise's name, registration number and business-licence picture and submits them
 * for company certification. The picture comes from the ID-card camera or the gallery picker
 * through onActivityResult. Each chosen file is uploaded at once by uploadImage, and
 * onFileUploaded keeps the server's returned value in businessPic. The submit tap in onClick
 * validates the three values and calls applyCompanyAck, whose reply lands in onCompanyAckApplied.
 * The upload reply must arrive before submit can pass, because the licence check reads businessPic
 * and not the local path.
 */
package com.gardavia.module_user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.info.PopupHelper
import app.util.ImageLoader
import com.gardavia.module_base.utils.engine.GlideEngine
import app.util.MediaFileUtils
import app.core.user.R
import app.presenter3.UploadPresenter
import app.user.mvp.view.AuthView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.wildma.idcardcamera.camera.IDCardCamera
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Handles clicks itself; only voucherImage and submitButton are registered for them in bindViews.
 */
class EnterpriseCertificationActivity : BaseUserMvpActivity<UploadPresenter>(), AuthView, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.enterprisecertification
    }

    override fun initPresenter() {
        buildComponent().injectEnterpriseCertificationActivity(this)
    }

    /**
     * On success, posts a Result event with code 11 before closing. onRealNameAckApplied does the same
     * with code 10.
     */
    override fun onCompanyAckApplied(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            EventBus.getDefault().post(Result<Any>(11))
            finish()
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onRealNameAckApplied(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            EventBus.getDefault().post(Result<Any>(10))
            finish()
        } else {
            showShortToast(resp.message)
        }
    }

    override fun showError(message: String?) {
        showShortToast(message)
    }

    private var voucherImage: RoundedImageView? = null
    private var companyInput: EditText? = null
    private var regNoInput: EditText? = null
    private var submitButton: TextView? = null

    /**
     * Holds the paths from the latest pick only; each result clears it, and the gallery limit of
     * one leaves a single entry.
     */
    private val imagePaths: MutableList<String> = ArrayList()
    private var companyName: String? = null
    private var regNo: String? = null
    /**
     * Holds the server's value for the uploaded licence, not a local file path.
     */
    private var businessPic: String? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("企业认证")
    }

    private fun bindViews() {
        companyInput = findViewById(R.id.enterprisecertification_company)
        regNoInput = findViewById(R.id.enterprisecertification_regid)
        val legalInput = findViewById<EditText>(R.id.enterprisecertification_legal)
        voucherImage = findViewById(R.id.enterprisecertification_voucher)
        val cameraButton = findViewById<ImageView>(R.id.iv_choose_camera)
        submitButton = findViewById(R.id.tv_submit)
        val layout = findViewById<LinearLayout>(R.id.enterprisecertification_root_view)
        voucherImage?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)
    }

    // Upload result: the returned value is the stored licence picture
    override fun onFileUploaded(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            // businessPic is cleared when a new picture is picked and set only on a successful
            // upload with a non-null result, so submit stays blocked until that upload succeeds.
            resp.result?.let { businessPic = it }
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * The camera branch is chosen by resultCode 17 alone, whatever the requestCode; the gallery
     * branch needs CHOOSE_REQUEST with RESULT_OK. Any other result, such as a cancelled pick,
     * leaves the shown picture and businessPic unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("回调!")
        // 17 is the result code of the ID card camera
        if (resultCode == 17) {
            imagePaths.clear()
            val cameraPath: String = IDCardCamera.getImagePath(data)
            Log.i("TAG", "cameraPath:$cameraPath")
            // The path is stored before the emptiness check, but uploads run only inside that
            // check, so an empty path is never uploaded.
            imagePaths.add(cameraPath)
            if (!TextUtils.isEmpty(cameraPath)) {
                // Clearing first stops submit from pairing the previous server value with the new
                // picture until its upload succeeds.
                businessPic = null
                voucherImage?.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader.loadPlain(context, cameraPath, voucherImage)
                for (path in imagePaths) {
                    val imgFile: File = File(path)
                    uploadImage(imgFile)
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            imagePaths.clear()
            businessPic = null
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // With several selections imgUrl ends as the last path, which is the one previewed;
            // the selection limit of one makes it the only one.
            var imgUrl: String? = null
            for (media in selectList) {
                imgUrl = MediaFileUtils.getPath(media)
                imgUrl?.let { imagePaths.add(it) }
            }
            voucherImage?.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadPlain(context, imgUrl, voucherImage)
            for (path in imagePaths) {
                val imgFile: File = File(path)
                uploadImage(imgFile)
            }
        }

    }

    /**
     * Checks run in order name, registration number, licence and stop at the first empty value;
     * for example, a name "A" with an empty registration number shows the registration toast and
     * never reaches the licence check.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.enterprisecertification_voucher -> showImageSourceDialog(1)
            R.id.tv_submit -> {
                companyName = companyInput?.text.toString()
                regNo = regNoInput?.text.toString()
                if (TextUtils.isEmpty(companyName)) {
                    showShortToast("请输入企业名称！")
                    return
                }
                if (TextUtils.isEmpty(this.regNo)) {
                    showShortToast("如无可填写统一社会信用代码！")
                    return
                }
                if (TextUtils.isEmpty(businessPic)) {
                    showShortToast("请上传营业执照！")
                    return
                }
                submitCertification()
            }
        }
    }

    /**
     * type is passed straight to IDCardCamera.openCamera; the only caller passes 1. Either choice
     * dismisses the popup after starting the picker.
     */
    private fun showImageSourceDialog(type: Int) {
        PopupHelper.showBottomDialog(this@EnterpriseCertificationActivity, object : PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(contentView: View?, popupWindow: CommonPopupWindow?) {
                chooseGallery()
                popupWindow?.dismiss()
            }

            override fun onCameraClick(contentView: View?, popupWindow: CommonPopupWindow?) {
                IDCardCamera.create(this@EnterpriseCertificationActivity).openCamera(type)
                popupWindow?.dismiss()
            }
        })
    }

    /**
     * Single-image picker with compression; its result returns to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private fun chooseGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.create())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .synOrAsy(true)
                .isGif(false)
                .isOpenClickSound(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Multipart upload with a part named "file" that keeps the file's own name, plus fileType "2"
     * sent as a text part. The reply arrives in onFileUploaded.
     */
    private fun uploadImage(imgFile: File) {
        val values = HashMap<String, RequestBody>()
        val type: String = "2"
        val mediaType = MediaType.parse("multipart/form-data")
        // The whole file becomes the part body; the part is named "file" further down.
        val fileBody = RequestBody.create(mediaType, imgFile)
        val fileType = RequestBody.create(MediaType.parse("text/plain"), type)
        values["fileType"] = fileType
        val body = MultipartBody.Part.createFormData("file", imgFile.name, fileBody)
        presenter?.uploadFile(values, body)
    }

    /**
     * Null values are skipped, but onClick has already rejected empty ones, so all three keys are
     * normally present.
     */
    private fun submitCertification() {
        val values = HashMap<String, Any>()
        companyName?.let { values["companyName"] = it }
        regNo?.let { values["regNo"] = it }
        businessPic?.let { values["businessPic"] = it }
        presenter?.applyCompanyAck(values)
    }
}
