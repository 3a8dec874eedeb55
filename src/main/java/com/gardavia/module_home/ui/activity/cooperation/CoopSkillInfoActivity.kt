/*
 * Shows one cooperation skill record, identified by the injected skillId, with its media, tags,
 * owner card and top comments. It also offers favorite, chat, call, report, comment and share
 * actions. initView binds views and, only when skillId is set, wires the comment list and asks the
 * presenter for the detail and the favorite state. The presenter answers through the view
 * callbacks, and onDetailLoaded stores skillInfo, which most click handlers read at click time and
 * skip while it is null. The "friends" share is a chain of asynchronous steps: build the share
 * view, load its cover, request a mini-program code, load that image, then capture the view and
 * send it to WeChat. Calling goes from permission to login check to a privacy-number request, then
 * to a popup or a direct dial.
 */
package com.gardavia.module_home.ui.activity.cooperation

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.cache.CfgDataCache
import app.constant.RoutePaths
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ShareManager
import app.util.ViewUtils
import app.core.home.R
import app.presenter.PlzDetailPresenter
import app.callback.CommentListView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.adapter.MoreCommentAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_base.widget.toolbar.HxToolbar
import com.gardavia.module_home.di.BaseHomeMvpActivity

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.business_technologyinfo.*

class CoopSkillInfoActivity : BaseHomeMvpActivity<PlzDetailPresenter>(), CommentListView, ShareManager.ShareListener,
MoreCommentAdapter.CommentClickListener {
    // Created in initView and released in onDestroy. Every share path and the view capture used by
    // captureScreen go through it.
    private var shareHelper: ShareManager? = null
    // Filled asynchronously by loadCoverBitmap. showShareDialog opens the popup only while this is
    // non-null and not recycled.
    private var shareBitmap: Bitmap? = null // 声明一个Bitmap类型的变量shareBitmap
    // Inflated once by triggerBuildShareView and reused on later shares. captureScreen renders
    // this same instance.
    private var customShareView : View? = null //自定义分享界面
    // Looked up again from customShareView on every triggerBuildShareView. onSubmitResult puts the
    // loaded code image here.
    private var qrCodeImage:RoundedImageView? =null //二维码
    private var avatarView: CircleImageView? = null
    private var brokerLayout: LinearLayout? = null
    private var brokerNameView: TextView? = null
    private var brokerTitleView: TextView? = null
    private var messageLayout: RelativeLayout? = null
    private var phoneLayout: RelativeLayout? = null


    // @JvmField exposes a plain field, so the generated ARouter injector can assign
    // BUNDLE_CNT_TYPE directly. loadData reads it to decide whether to send the cntType query
    // entry.
    @JvmField
    var cntType = false

    // coop skill ID
    @JvmField
    var skillId: String? = null

    // coop skill detail
    private var skillInfo : MPlzInfo? = null


    //评论相关
    private var commentAdapter: MoreCommentAdapter? = null

    // Holds at most the first three comments of the latest load. It is cleared and refilled on
    // every successful non-empty reply, and the adapter is handed this list.
    private var comments: MutableList<PubComment> = ArrayList()

    override fun initInjection() {
        createActivityComponent().injectCoopSkillInfo(this)
    }

    override fun getLayoutId(): Int = R.layout.business_technologyinfo

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.hxToolbar)
    }

    // bindViews must run first because later handlers use the broker views it finds. The two
    // config preloads run even without an id. The early return leaves the comment list without an
    // adapter and sends no detail or favorite request.
    override fun initView(savedInstanceState: Bundle?) {
        //绑定控件
        bindViews()
        shareHelper = ShareManager.getInstance(this, this)
        // 预加载配置数据
        CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        if (skillId == null) return

        //评论
        mSkillCommentRv?.layoutManager = LinearLayoutManager(context)
        // Inside the page's scrolling layout, this makes the comment list move with the outer
        // scroll instead of scrolling by itself.
        mSkillCommentRv?.isNestedScrollingEnabled = false
        commentAdapter = MoreCommentAdapter(context)
        commentAdapter?.setOnCommentClickListener(this)
        mSkillCommentRv?.adapter = commentAdapter
        loadData()
        loadFavoriteState()
    }

    override fun onDestroy() {
        super.onDestroy()
        shareHelper?.release()
    }

    // Only registers listeners. Each handler reads skillInfo when clicked, not when registered, so
    // the same listener works before and after the detail arrives.
    override fun initData2() {
        //查看全部评论
        business_technologyinfo_more.setOnClickListener {
            // Before the detail loads, skillInfo?.id.toString() yields the text "null", because
            // Kotlin's toString on a null receiver returns that word.
            ARouter.getInstance()
                .build("/module/more/Comment")
                .withString("FROM", "FROM_SHOP")
                .withString(
                    "DETAILS_ID",
                    skillInfo?.id.toString()
                )
                .navigation()
        }

        //去评论
        tv_go_comment.setOnClickListener {
            // Does nothing until the detail has loaded. The first media url is used as the
            // thumbnail when there is one.
            skillInfo?.let {
                RouteNavigator.openPublishComment(
                    "FROM_SKILL",
                    skillInfo?.id.toString(),
                    skillInfo?.urls?.getOrNull(0)?.url,
                    skillInfo?.title
                )
            }
        }

        //举报
        dragReportView.setOnClickListener {
            skillInfo?.let {
                RouteNavigator.openReport(
                    skillInfo?.id.toString(),
                    "REPORT_FROM_TECHNOLOGY",
                    skillInfo?.userInfo?.userId
                )
            }
        }
        // The main cover and both secondary covers all open the same media viewer through
        // shareVideo.
        fl_video_cover.setOnClickListener{
            shareVideo()
        }
        riv_cover_second.setOnClickListener{
            shareVideo()
        }
        riv_cover_third.setOnClickListener{
            shareVideo()
        }
        //个人中心
        avatarView?.setOnClickListener { openUserProfile() }
        // The avatar and the broker row both lead to the owner's profile.
        brokerLayout?.setOnClickListener { openUserProfile() }

        //聊天
        messageLayout?.setOnClickListener { shareChat() }

        //电话
        phoneLayout?.setOnClickListener { triggerCallPhone() }


        //toolbar
        hxToolbar.setOnToolbarLeftClickListener(object : HxToolbar.OnToolbarLeftClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })

        hxToolbar.setOnToolbarRightToLeftClickListener(object :
            HxToolbar.OnToolbarRightToLeftClickListener {
            override fun onRightToLeftClick(view: View?) {
                // isFastClick drops rapid repeat taps, so one burst of taps sends a single toggle
                // request.
                if (ViewUtils.isFastClick()) {
                    return
                }
                triggerCollectSkill()
            }
        })
        //分享
        hxToolbar.setOnToolbarRightClickListener(object : HxToolbar.OnToolbarRightClickListener {
            override fun onRightClick(view: View?) {
                if (ViewUtils.isFastClick()) {
                    return
                }
                showShareDialog()
            }
        })

        //更新评论信息
        LiveEventBus.get("PUBLISH_COMMENT_INFO", String::class.java)
            .observe(this, Observer {
                loadComments()
            })
    }

    // Unlike the other actions, this does not need the detail to be loaded. It only needs a login,
    // and the id falls back to skillId.
    private fun triggerCollectSkill() {
        val userInfo = UserSession.getInstance()
        val isLogin = userInfo.isLoggedIn
        if (!isLogin) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        val sendParams = HashMap<String, Any>()
        sendParams["infoType"] = 6
        // infoTitle is added only when the details have loaded; infoId falls back to skillId.
        // infoType 6 matches loadData and the phone request.
        (skillInfo?.id ?: skillId)?.let { sendParams["infoId"] = it }
        // cooperationType 2 and source 2 are the same values loadData sends, so both requests
        // describe the same kind of record.
        sendParams["cooperationType"] = 2
        skillInfo?.title?.let { sendParams["infoTitle"] = it }
        sendParams["source"] = 2

        presenter?.toggleFollow(sendParams)
    }

    // Asks for CALL_PHONE with request code 100, and checks the login only after the permission is
    // granted. A forever-denied permission leads to the settings dialog with code 101.
    private fun triggerCallPhone() {
        val perms = arrayOf(Manifest.permission.CALL_PHONE)
        requestPermissions(getString(R.string.rationale_call), 100, perms,
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(perms: List<String>) {
                    val userInfo = UserSession.getInstance()
                    val isLogin = userInfo.isLoggedIn
                    if (!isLogin) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }
                    val sendParams = HashMap<String, Any?>()
                    // telA is added only when the current user has a mobile number, and telB only
                    // when the loaded owner has one. Either key may be absent.
                    AppUtils.getUserInfo()?.mobile?.let { sendParams["telA"] = it }
                    val info = skillInfo
                    info?.userInfo?.mobile?.let { sendParams["telB"] = it }
                    sendParams["cityCode"] = AppUtils.getCityAdCode()
                    // String concatenation turns the id into a String. A null id becomes the text
                    // "null".
                    sendParams["infoId"] = skillId + ""
                    sendParams["infoType"] = 6
                    sendParams["appType"] = 3
                    // The map is built with nullable values and then cast to the non-null-valued
                    // type the presenter takes. The cast is unchecked, so the entries pass through
                    // unchanged.
                    presenter?.loadPrivacyNumber((sendParams as HashMap<String, Any>))
                }

                override fun onPermissionsResult(list: List<String>?, list1: List<String>?, isHasForeverDenied: Boolean?) {
                    // Only the forever-denied case gets a reaction here. Other denials are
                    // silently ignored.
                    if (isHasForeverDenied!!) {
                        showSettingsDialog(getString(R.string.rationale_ask_again_call), 101)
                    }
                }
            })
    }

    /**
     * load data from server
     */
    private fun loadData() {
        // Example with cntType true and skillId "42": the query is {cntType=0} and the body is
        // {infoType=6, source=2, adType=0, id=42, cooperationType=2}. The reply arrives in
        // onDetailLoaded.
        val queryParams = HashMap<String, Any>()
        // The cntType entry is sent only when the flag is true; otherwise queryParams stays empty.
        if (cntType) {
            queryParams["cntType"] = 0
        }
        val bodyParams = HashMap<String, Any>()
        bodyParams["infoType"] = 6
        bodyParams["source"] = 2
        bodyParams["adType"] = 0

        skillId?.let { bodyParams["id"] = skillId!! }
        bodyParams["cooperationType"] = 2
        presenter?.loadPlzInfo(queryParams, bodyParams)
    }

    /**
     * load the latest favorite state
     */
    private fun loadFavoriteState() {
        // Logged-out users send no request, so the toolbar icon keeps its layout default.
        val userInfo = UserSession.getInstance()
        val isLogin = userInfo.isLoggedIn
        if (isLogin) {
            val sendParams = HashMap<String, Any>()
            skillId?.let { sendParams["infoId"] = skillId!! }
            presenter?.checkFollowing(sendParams)
        }
    }

    // A successful reply with a null result changes nothing on screen and shows no message.
    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {
        if (resp?.isSuccessful!!) {
            resp.result?.let{
                bindSkillInfo(resp.result!!)
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    // Stores the detail first, because the later steps read skillInfo rather than the parameter.
    // It ends by starting the share-cover load and the comment load, so comments appear only after
    // a successful detail reply.
    @SuppressLint("SetTextI18n")
    private fun bindSkillInfo(skill: MPlzInfo) {
        this.skillInfo = skill
        tv_skill_title.text = skillInfo?.title
        val urls  = skillInfo?.urls
        when{
            // Example with a video and three urls: the video is loaded into the main image slot,
            // and urls[0] and urls[1] fill the second and third slots, so urls[2] is not shown.
            // Without a video, urls[0] to urls[2] fill the three slots in order.
            skillInfo?.storeVideo != null ->{
                iv_video_play.visibility = View.VISIBLE
                //视频
                ImageLoader.loadPlain(context, skillInfo?.storeVideo, business_technologyinfo_images)
                if (urls != null && urls.size > 0) {
                    ImageLoader.loadPlain(context, urls[0].url, riv_cover_second)
                }
                if (urls != null && urls.size > 1) {
                    ImageLoader.loadPlain(context, urls[1].url, riv_cover_third)
                }

            }
            else-> {
                //没视频
                iv_video_play.visibility = View.GONE
                //封面
                if (urls != null && urls.size > 0) {
                    ImageLoader.loadPlain(context, urls[0].url, business_technologyinfo_images)
                }
                //第二张封面
                if (urls != null && urls.size > 1) {
                    ImageLoader.loadPlain(context, urls[1].url, riv_cover_second)
                }
                //第三张封面
                if (urls != null && urls.size > 2) {
                    ImageLoader.loadPlain(context, urls[2].url, riv_cover_third)
                }

            }
        }

        //标签
        val labels = skillInfo?.technologys
        if (labels != null && labels.size > 0) {
            mLabelViews.visibility = View.VISIBLE
            mLabelViews.setLabels(labels) { _, _, data -> data?.value.toString() }
            // Example: tag values A and B build "A,B,", and removing the last comma leaves "A,B".
            // The same text also goes to the skill field.
            val tagInfoBuilder = StringBuilder()
            for (label in labels) {
                tagInfoBuilder.append(label.value).append(",")
            }
            if (tagInfoBuilder.lastIndexOf(",") != -1) {
                tagInfoBuilder.deleteCharAt(tagInfoBuilder.lastIndexOf(","))
            }
            business_technologyinfo_skill.text = tagInfoBuilder.toString()
        } else{
            mLabelViews.visibility = View.GONE
        }

        //发布信息
        business_technologyinfo_description.text = AppUtils.toHtmlText(skillInfo?.skillsDesc)
        //价格
        business_technologyinfo_price.text =AppUtils.formatMoneyWithUnit(skillInfo?.fundDemand)
        //分成
        business_technologyinfo_divide_into.text = skillInfo?.cooperationShare
        //区域
        val districts = skillInfo?.countys
        // An empty or null district list leaves tv_option_area unchanged.
        if (districts != null && districts.size > 0) {
            val sBuilder = StringBuilder()
            for (district in districts) {
                sBuilder.append(district.value).append(",")
            }
            if (sBuilder.lastIndexOf(",") != -1) {
                sBuilder.deleteCharAt(sBuilder.lastIndexOf(","))
            }
            tv_option_area.text = sBuilder.toString()
        }
        //用户信息
        val userInfo = skillInfo?.userInfo
        if (userInfo != null) {
            //头像
            ImageLoader.loadAvatar(context, userInfo.avatar, avatarView)
            //昵称
            brokerNameView?.text = userInfo.nickName + ""
            //身份
            if (skillInfo?.userInfo?.userType != 1) {
                brokerTitleView?.text = "经纪人"
            } else {
                brokerTitleView?.text = "个人"
            }

            //身份认证
            if (userInfo.realNameStatus == 2) {
                tv_auth_name.text = "已认证"
                tv_auth_name.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                tv_auth_name.setBackgroundResource(R.drawable.tv_already_auth)
            } else {
                tv_auth_name.text = "未认证"
                tv_auth_name.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_auth_name.setBackgroundResource(R.drawable.tv_not_auth)
            }
            //真人认证
            if (userInfo.videoRealNameStatus == 2) {
                tv_video_auth.text = "已认证"
                tv_video_auth.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                tv_video_auth.setBackgroundResource(R.drawable.tv_already_auth)
            } else {
                tv_video_auth.text = "未认证"
                tv_video_auth.setTextColor(ContextCompat.getColor(context, R.color.white))
                tv_video_auth.setBackgroundResource(R.drawable.tv_not_auth)
            }
        }

        //加载分享图片
        loadCoverBitmap()
        //评论
        loadComments()
    }

    // Despite the name, this opens the media viewer with the images, the video, the title and the
    // description. It does nothing before the detail loads.
    private fun shareVideo(){
        val info = skillInfo
        if (info != null) {
            // The list is copied into an ArrayList because the route call takes that concrete
            // type.
            val photos: ArrayList<MediaUrlModel?>? = info.urls?.let { ArrayList(it) }
            RouteNavigator.openTechnologyPhotos(photos,"FROM_COOP_SKILL",info.storeVideo,info.title,info.skillsDesc)
        }
    }


    /**
     * 加载用来分享的图片
     */
    private fun loadCoverBitmap() {
        // 获取图片的bitmap对象
        val bitmapRequestOptions = RequestOptions()

        val urls = skillInfo?.urls
        urls?.let {
            if(it.size<=0){
                return
            }
            GlideHelper.getGlideRequests(context)
                .asBitmap()
                .override(150, 150)
                .load(it[0].url)
                .apply(bitmapRequestOptions)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        shareBitmap = resource
                    }

                    // Leaves shareBitmap as it is when Glide clears the target. showShareDialog
                    // checks isRecycled for this reason.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * 加载评论
     */
    private fun loadComments() {
        // Asks for comments on this record sorted by commentId, newest first. onCommentsLoaded
        // shows the reply.
        val params = HashMap<String, Any>()
        skillId?.let {
            params["businessId"] = skillId!!
        }
        params["orderByColumn"]="commentId"
        params["isAsc"]="desc"
        presenter?.loadComments(params)
    }

    // Needs both a login and a loaded detail with owner info. Logged-out users are sent to login
    // instead.
    private fun shareChat() {
        val userInfo = UserSession.getInstance()
        val isLogin = userInfo.isLoggedIn
        if (isLogin) {
            skillInfo?.let {
                if (skillInfo?.userInfo != null) {
                    val customMessageData = PublishDataMapper.toHotMessageData(skillInfo)
                    val accountHotInfo = skillInfo?.userInfo?.userId
                    val nickName = skillInfo?.userInfo?.nickName
                    RouteNavigator.openChatWithCustomMessage(accountHotInfo, nickName, customMessageData)
                }
            }
        }else{
            RouteNavigator.openLogin("FROM_APP_LOGIN")
        }
    }


    /**
     * open user profile
     */
    private fun openUserProfile() {
        // Needs a loaded detail that carries owner info. "0" is passed unchanged to the profile
        // route.
        skillInfo?.let {
            skillInfo?.userInfo?.let {
                RouteNavigator.openBrokeUser(it.userId, "0")
            }
        }
    }

    /**
     * 请求小程序分享码
     */
    private fun requestShareCode() {
        // The scene is the record id and the page is the mini-program page path. onSubmitResult
        // loads the returned result as an image.
        val params = HashMap<String, Any?>()
        params["scene"] = skillId!!
        params["page"] = RoutePaths.technologyPagePath

        presenter?.loadMiniQrCode((params as HashMap<String, Any>))
    }


    // A successful result of "1" shows the collected icon, and any other result shows the plain
    // one. A failed reply leaves the icon unchanged.
    override fun onUpdateResult(resp: PlzResp<String>?) {
        if(resp?.isSuccessful!!){
            if (resp.result.equals("1")){
                hxToolbar.setRightToLeftRes(R.drawable.ic_collect_yes)
            }else{
                hxToolbar.setRightToLeftRes(R.drawable.ic_collection)
            }

        }
    }
    // On success it shows the server's text and rechecks the favorite state, so the icon comes
    // from the server and is not flipped locally.
    override fun onDeleteResult(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast(resp.result)
            loadFavoriteState()
        } else {
            showShortToast(resp?.message)
        }
    }


    /**
     * 触发分享
     */
    private fun showShareDialog() {
        // 设置image
        if(shareBitmap!=null){
            if(shareBitmap!!.isRecycled){
                loadCoverBitmap()
            }
        }else{
            loadCoverBitmap()
        }

        // 开始分享
        shareBitmap?.let {
            if(it.isRecycled){
                return
            }
            PopupHelper.showSharePopup(this, object : PopupHelper.ShareClickListener {
                // Shares a mini-program card built from technologyIdUrl plus skillId, the title,
                // the cover bitmap and the content.
                override fun onWeChatClick(view: View?, window: CommonPopupWindow?) {
                    shareHelper?.shareMiniProgram(
                        RoutePaths.technologyIdUrl + skillId,
                        "http://m.mobile-site.example/",
                        skillInfo?.title,
                        shareBitmap,
                        skillInfo?.content,
                        0
                    )
                    window?.dismiss()
                }

                // Starts the image-share chain, which ends in captureScreen sending the rendered
                // view to WeChat.
                override fun onFriendsClick(view: View?, window: CommonPopupWindow?) {
                    triggerBuildShareView()
                    window?.dismiss()
                }

                // The QQ share sends a web page with the title and the content, but no bitmap.
                override fun onQqClick(view: View?, window: CommonPopupWindow?) {
                    shareHelper?.shareWebpageToQQ(
                        this@CoopSkillInfoActivity,
                        skillInfo?.title,
                        "http://m.mobile-site.example/",
                        skillInfo?.content,
                        0
                    )
                    window?.dismiss()
                }
            }) }
    }


    // Everything after the labels is inside skillInfo?.apply, so nothing is filled and no code is
    // requested before the detail loads. The tags here come from labels, not from the technologys
    // used on the page.
    private fun triggerBuildShareView() {
        if(customShareView==null){
            customShareView = layoutInflater.inflate(R.layout.layout_custom_share, null)
        }

        qrCodeImage = customShareView?.findViewById<RoundedImageView>(R.id.iv_qr_code) //二维码
        val  previewView =  customShareView?.findViewById<RoundedImageView>(R.id.iv_preview)    //封面
        val titleView =  customShareView?.findViewById<TextView>(R.id.tv_title) //标题
        val tagsView =  customShareView?.findViewById<LabelsView>(R.id.labelViews)  //列表
        val swgongxuqiuView =  customShareView?.findViewById<TextView>(R.id.tv_rent_money_name) //右侧
        val areaNameView =  customShareView?.findViewById<TextView>(R.id.tv_area_name)  //标题
        val loudunNameView =  customShareView?.findViewById<TextView>(R.id.tv_floor_name)   //标题
        val swgongxuqiuValueView =  customShareView?.findViewById<TextView>(R.id.tv_rent_money) //内容
        val areaValueView =  customShareView?.findViewById<TextView>(R.id.tv_area)  //内容
        val  loudunValueView =  customShareView?.findViewById<TextView>(R.id.tv_floor)  //内容

        swgongxuqiuView?.text ="资金需求"   //右侧标题
        areaNameView?.text = "合伙分成"
        loudunNameView?.text = "优选区域"

        skillInfo?.apply {
            titleView?.text = skillInfo?.title

            swgongxuqiuValueView?.text = AppUtils.formatMoneyWithUnit(skillInfo?.fundDemand) //资金需求

            areaValueView?.text= skillInfo?.cooperationShare  //合伙分成


            val districts = skillInfo?.countys
            // The same comma join as in bindSkillInfo. An empty district list leaves the view's
            // previous text.
            if (districts != null && districts.size > 0) {
                val sBuilder = StringBuilder()
                for (district in districts) {
                    sBuilder.append(district.value).append(",")
                }
                if (sBuilder.lastIndexOf(",") != -1) {
                    sBuilder.deleteCharAt(sBuilder.lastIndexOf(","))
                }
                loudunValueView?.text = sBuilder.toString()
            }

            val labels = skillInfo?.labels
            if (labels != null && labels.size > 0) {
                tagsView?.visibility = View.VISIBLE
                tagsView?.setLabels(labels) { _, _, data -> data?.value.toString() }
            } else{
                tagsView?.visibility = View.GONE
            }

            val imgUrls = skillInfo?.urls
            val loadImgPath: String? =
                if(imgUrls!=null && imgUrls.size > 0){
                    imgUrls[0]?.url
                }else{
                    ""
                }

            // The cover success and failure callbacks both call requestShareCode, so the chain
            // continues even without a cover image.
            Glide.with(applicationContext)
                .load(loadImgPath)  //图片路径
                .centerCrop()
                .thumbnail(0.5f)
                .apply(RequestOptions()
                    .placeholder(R.drawable.picture_image_placeholder))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        previewView?.setImageDrawable(context.getDrawable(R.drawable.icon_big_logo))
                        previewView?.scaleType = ImageView.ScaleType.FIT_CENTER
                        requestShareCode()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        previewView?.setImageDrawable(resource)
                        requestShareCode()
                    }
                })
        }
    }

    private fun bindViews() {
        avatarView = findViewById(R.id.bottom_app_avatar)
        brokerLayout = findViewById(R.id.ll_broke_user)
        brokerNameView = findViewById(R.id.tv_broker_name_no)
        brokerTitleView = findViewById(R.id.tv_broker_title_no)
        messageLayout = findViewById(R.id.bottom_app_message)
        phoneLayout = findViewById(R.id.bottom_app_phone)
    }

    // Renders customShareView at the screen's size and scales it to 720×1280 unless the screen is
    // already that size. For example, 1080×2340 is scaled to 720×1280, which changes the aspect
    // ratio. The 1 passed to WeChat differs from the 0 used for the mini-program card.
    private fun captureScreen() {
         var  bitmap = shareHelper?.captureView(
            customShareView,
            ViewUtils.getScreenWidth(context),
            ViewUtils.getScreenHeight(context)
        )

        if(ViewUtils.getScreenWidth(context) == 720 && ViewUtils.getScreenHeight(context) == 1280){
            bitmap!!
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap!!, 720, 1280, true)
        }

        shareHelper?.shareImageToWeChat(bitmap,1)
    }


    // A non-empty middle number is offered in the call popup. Otherwise the owner's own mobile is
    // dialled directly.
    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {
        if (resp?.isSuccessful!!) {
            val privacyNumberInfo = resp.result
            val privacyNumber = privacyNumberInfo?.middleNumber
            if(!TextUtils.isEmpty(privacyNumber) && !privacyNumber.equals("")){
                PopupHelper.showCallPhonePopup(this,privacyNumber)
            }else{
                val phone = skillInfo?.userInfo?.mobile
                AppUtils.dialPhone(phone,this)
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    // The reply's result is loaded as the code image. On success or failure, with icon_share_mini
    // as the fallback, captureScreen runs, so a share is always attempted once this reply
    // succeeds.
    override fun onSubmitResult(resp: PlzResp<String>?) {

        if (resp?.isSuccessful!!) {
            //获取二维码
            Glide.with(applicationContext)
                .load(resp.result)  //图片路径
                .centerCrop()
                .thumbnail(0.5f)
                .apply(RequestOptions()
                    .placeholder(R.drawable.picture_image_placeholder))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        qrCodeImage?.setImageDrawable(
                            context.getDrawable(
                                R.drawable.icon_share_mini
                            )
                        )
                        captureScreen()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        qrCodeImage?.setImageDrawable(resource)
                        captureScreen()
                    }
                })
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * 更多评论的回调
     */
    override fun onCommentClick(view: View?, position: Int, comment: PubComment?) {
        // 跳转回复评论消息
        this@CoopSkillInfoActivity.let {
            RouteNavigator.openReplyComment(
                "FROM_SKILL",
                skillInfo?.id.toString(),
                skillInfo?.title,
                comment
            )
        }
    }

    // Example: five comments keep the first three, and two comments keep both. The local comments
    // shadows the field, hence the this@ qualifier. An empty result hides the list and shows the
    // empty-comment text.
    override fun onCommentsLoaded(resp: PlzListResp<PubComment>?) {
        if (resp?.isSuccessful!!) {
            val comments = resp.result
            if (comments != null && comments.isNotEmpty()) {
                mSkillCommentRv.visibility = View.VISIBLE
                tv_empty_comment.visibility = View.GONE
                this@CoopSkillInfoActivity.comments.clear()
                if (comments.size > 3) {
                    val userComments: List<PubComment> = comments.subList(0, 3)
                    this@CoopSkillInfoActivity.comments.addAll(userComments)
                } else {
                    this@CoopSkillInfoActivity.comments.addAll(comments)
                }
                commentAdapter?.setItems(this@CoopSkillInfoActivity.comments)
            } else {
                mSkillCommentRv.visibility = View.GONE
                tv_empty_comment.visibility = View.VISIBLE
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    // Share outcomes are ignored. Success, error and cancel produce no feedback.
    override fun onComplete(platform_name: Any?) {}

    override fun onError(msg: String?) {}

    override fun onCancel() {}

}
