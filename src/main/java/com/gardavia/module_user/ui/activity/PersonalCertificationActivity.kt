/*
 * Collects a real-name verification request: the user's name, ID number, and a photo of each side
 * of an ID card. Tapping a card side records which side is active in photoType, then a bottom
 * sheet opens the gallery or camera. The picked image is shown at once and uploaded, and the key
 * returned for it is kept as frontPicUrl or backPicUrl. Submit checks all four values and sends
 * them together through the presenter, whose replies arrive in the AuthView callbacks.
 */
package com.gardavia.module_user.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.info.PopupHelper
import com.gardavia.module_base.utils.engine.GlideEngine
import app.util.MediaFileUtils
import app.core.user.R
import app.presenter3.UploadPresenter
import app.user.mvp.view.AuthView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.orhanobut.logger.Logger
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_user.base.BaseUserMvpActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File

class PersonalCertificationActivity : BaseUserMvpActivity<UploadPresenter>(), AuthView, View.OnClickListener {
    /**
     * Filled from the inputs only when submit is tapped, so they hold the text as it was at that
     * moment.
     */
    private var userName:String?=null
    private var idNumber:String?=null

    private var nameInput: EditText? = null
    private var idCardInput: EditText? = null

    private var frontImageView: RoundedImageView? = null
    private var backImageView: RoundedImageView? = null

    private var frontCameraIcon: ImageView? = null
    private var backCameraIcon: ImageView? = null

    private var submitButton: TextView? = null

    /**
     * 1 for the front side, 2 for the back; set when the picker opens and read both when the image
     * returns and when its upload reply arrives.
     */
    private var photoType = 0
    /**
     * True while an upload reply is awaited; while set, the picker cannot open, so photoType
     * cannot change before the reply is matched to a side. Cleared on reply, on error and in
     * onStop.
     */
    private var uploadPending = false
    /**
     * Keys returned by successful uploads; submit refuses to proceed while either is empty.
     */
    private var frontPicUrl:String? = null
    private var backPicUrl:String? = null
    /**
     * Cleared and refilled with at most one path per result, so each result triggers one upload.
     */
    private val selectedPaths: MutableList<String> = mutableListOf()


    /**
     * Only non-null values are added; after onClick's checks all four are present and non-empty.
     */
    private fun submitInfo(){
        val map =  HashMap<String,Any>()
        idNumber?.let { map["idNumber"] = it }
        userName?.let { map["userName"] = it }
        frontPicUrl?.let { map["frontPic"] = it }
        backPicUrl?.let { map["backPic"] = it }
        presenter?.applyRealNameAck(map)
    }

    /**
     * Hides the soft keyboard through the window's root token before the photo sheet opens.
     */
    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    private fun initViews(){
        nameInput = findViewById(R.id.personalcertification_username)
        idCardInput = findViewById(R.id.personalcertification_idcard)
        frontImageView = findViewById(R.id.personalcertification_positive_phote)
        backImageView = findViewById(R.id.personalcertification_negative_phote)
        submitButton = findViewById(R.id.tv_submit)
        val rootView = findViewById<LinearLayout>(R.id.personalcertification_root_view)
        //点击图标让加号消失
        frontCameraIcon = findViewById(R.id.iv_front_camera)
        backCameraIcon = findViewById(R.id.iv_back_camera)


        // The activity itself handles taps on both previews and the submit button; see onClick.
        frontImageView?.setOnClickListener(this)
        backImageView?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)

    }


    /**
     * Single-image gallery with a camera shortcut and compression on; the result returns to
     * onActivityResult under CHOOSE_REQUEST.
     */
    private fun openGallery() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                // 外部传入图片加载引擎
                .imageEngine( GlideEngine.create())
                .maxSelectNum(1)
                /* 最小选择数量 */
                .minSelectNum(1)

                /* 每行显示个数 */
                .imageSpanCount(4)

                /* 选择模式，单选 */
                .selectionMode(PictureConfig.SINGLE)

                /* 是否可预览图片 */
                .isPreviewImage(true)

                /* 是否显示拍照按钮 */
                .isCamera(true)

                /* 图片列表点击缩放效果 */
                .isZoomAnim(true)

                /* 是否压缩 */
                .isCompress(true)

                /* 是否同步方式执行压缩 */
                .synOrAsy(true)

                .isGif(false)// 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击音效
                .minimumCompressSize(100) // 小于多少kb 的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun showPhotoPickerDialog(photoType:Int){
        if (uploadPending) return
        // The side is recorded before the sheet opens, because onActivityResult has no other way
        // to know which card was tapped.
        this.photoType = photoType
        hideKeyboard(this)
        PopupHelper.showBottomDialog(this, object : PopupHelper.PhotoSourceListener {
            override fun onAlbumClick(contentView: View?, window: CommonPopupWindow?) {
                openGallery()
                window?.dismiss()
            }

            override fun onCameraClick(contentView: View?, window: CommonPopupWindow?) {
                openCamera()
                window?.dismiss()
            }
        })

    }
    /**
     * The photo returns to onActivityResult under REQUEST_CAMERA.
     */
    private fun openCamera(){
        // 进入相机拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                // 外部传入图片加载引擎
                .loadImageEngine(GlideEngine.create())
                .forResult(PictureConfig.REQUEST_CAMERA)

    }
    /**
     * Builds a multipart request: a text field fileType with the value "2" and a file part named
     * file carrying the image under its own file name.
     */
    private fun uploadImage(file: File){

        val map = HashMap<String, RequestBody>()
        // 上传文件的MIME类型，表单写"multipart/form-data"
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val imgType = RequestBody.create(MediaType.parse("text/plain"), "2")

        // 文件类型字段"fileType"
        map["fileType"] = imgType
        // 表单字段"file"
        val part = MultipartBody.Part.createFormData("file", file.getName(), requestBody)
        // Marks the upload pending only if a presenter exists to send it, so a missing presenter
        // never locks the picker.
        uploadPending = presenter != null
        presenter?.uploadFile(map,part)
    }


    override fun initPresenter() {
        buildComponent().injectPersonalCertificationActivity(this)
    }

    /**
     * On success posts an EventBus Result with code 11 before closing; on failure the screen stays
     * open with the server message.
     */
    override fun onRealNameAckApplied(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功!")
            //刷新，然后finish
            EventBus.getDefault().post(Result<Any>(11))
            finish()
        } else {
            showShortToast(resp.message)
        }
    }

    override fun showError(msg: String?) {
        // Also clears the pending flag, so after a failed upload the user can pick again.
        uploadPending = false
        showShortToast(msg)
    }

    override fun onStop() {
        super.onStop()
        // The upload is bound to the lifecycle, so it ends without a reply when the screen stops.
        uploadPending = false
    }

    override fun getLayoutId(): Int {
        return R.layout.personalcertification
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {

        initViews()

        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("个人认证")


    }

    /**
     * On success the returned key is stored for the side in photoType; a null key stores nothing.
     * On failure that side's preview is reset to its placeholder image. The server message is
     * shown in both cases.
     */
    override fun onFileUploaded(resp: PlzResp<String>?) {
        uploadPending = false
        if(resp?.isSuccessful!!){
            var picKey = resp.result
            if(picKey!=null){
                Log.i("TAG","refreshUploadSuccess："+picKey)
                if( this.photoType==1)
                    frontPicUrl = picKey
                else if(this.photoType==2)
                    backPicUrl = picKey
            }
        }else{
            if( this.photoType==1)
            frontImageView?.setImageResource(R.mipmap.camera_idcard_front)
            else if(this.photoType==2)
            backImageView?.setImageResource(R.mipmap.camera_idcard_back)
        }
        showShortToast(resp.message)
    }
    /**
     * Required by AuthView; this screen takes no action on it.
     */
    override fun onCompanyAckApplied(resp: PlzResp<String>?) {

    }
    /**
     * Camera and gallery results are handled the same way. If several media come back, the last
     * path wins. Nothing is shown or uploaded when no path resolves. Any photoType other than 1
     * updates the back side here, while onStringResult3 checks for 2 explicitly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("回调!")
        // The two branches are identical apart from the request code: each shows the path in the
        // active side's preview, hiding its camera icon, then uploads it.
        if (requestCode == PictureConfig.REQUEST_CAMERA) {
            selectedPaths.clear()
            var lastPath: String? = null
            for (media in PictureSelector.obtainMultipleResult(data)) {
                lastPath = MediaFileUtils.getRealPath(media)
            }
            if (lastPath != null) {
                if( this.photoType==1){
                    frontCameraIcon?.visibility = View.GONE
                    frontImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    frontImageView?.setImageBitmap(BitmapFactory.decodeFile(lastPath))
                }else{
                    backCameraIcon?.visibility = View.GONE
                    backImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    backImageView?.setImageBitmap(BitmapFactory.decodeFile(lastPath))
                }
                // The list was cleared above, so this loop uploads exactly this one file.
                selectedPaths.add(lastPath)
                selectedPaths.forEach {
                    val file = File(it)
                    Log.i("TAG", "selectPath:" + it)
                    uploadImage(file)
                }
            }
        } else if(requestCode == PictureConfig.CHOOSE_REQUEST){
            selectedPaths.clear()
            var lastPath: String? = null
            for (media in PictureSelector.obtainMultipleResult(data)) {
                lastPath = MediaFileUtils.getRealPath(media)
            }
            if (lastPath != null) {
                if( this.photoType==1) {
                    frontCameraIcon?.visibility = View.GONE
                    frontImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    frontImageView?.setImageBitmap(BitmapFactory.decodeFile(lastPath))
                }else{
                    backCameraIcon?.visibility = View.GONE
                    backImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    backImageView?.setImageBitmap(BitmapFactory.decodeFile(lastPath))
                }
                selectedPaths.add(lastPath)
                selectedPaths.forEach {
                    val file = File(it)
                    Log.i("TAG", "selectPath:" + it)
                    uploadImage(file)
                }
            }
        }

    }

    /**
     * Front and back previews open the picker for sides 1 and 2; submit validates and sends.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.personalcertification_positive_phote->{
                showPhotoPickerDialog(1)
            }
            R.id.personalcertification_negative_phote->{
                showPhotoPickerDialog(2)
            }
            R.id.tv_submit->{
                // Checks run in order and stop at the first failure: name, ID number, front key,
                // back key. A side with no successful upload has no key, so submit is refused with
                // the matching prompt.
                this.userName = nameInput?.text.toString()
                this.idNumber = idCardInput?.text.toString()
                if(TextUtils.isEmpty(userName)){
                    showShortToast("请输入您的真实姓名！")
                    return
                }
                if(TextUtils.isEmpty(idNumber)){
                    showShortToast("请输入您的证件号码！")
                    return
                }
                if(TextUtils.isEmpty(frontPicUrl)){
                    showShortToast("请上传身份证正面照！")
                    return
                }
                if(TextUtils.isEmpty(backPicUrl)){
                    showShortToast("请上传身份证背面照！")
                    return
                }
                submitInfo()
            }

        }
    }

}
