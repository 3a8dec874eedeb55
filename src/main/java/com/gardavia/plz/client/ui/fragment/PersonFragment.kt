/*
 * Runs the personal-centre screen. It binds the header, the counters and four RecyclerView grids,
 * loads the signed-in user's profile through the injected presenter, and sends taps to other
 * screens by ARouter path, after first checking that the session is logged in. Results come back
 * through showUserInfo, showReleaseCount and showError. From there they reach the views, the
 * shared UserSession, several PreferenceHelper keys and the IM profile, while resetUserView
 * returns everything to the logged-out state. initView must call initViews before the list setups,
 * because those read the view fields it fills. skipNextResumeRequest, the session flag and a set
 * of event codes decide when the profile is requested again.
 */
package com.gardavia.plz.client.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ShareManager
import app.user.view.ReleaseCountView
import app.user.presenter.ReleaseCountPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.StringBean
import com.gardavia.module_base.bean.TableBean
import com.gardavia.module_base.bean.user.ReleaseCount
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.utils.ObjectUtils
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.person.*
import org.greenrobot.eventbus.EventBus

class PersonFragment : BaseMainMvpFragment<ReleaseCountPresenter>(), ReleaseCountView, View.OnClickListener,
    ShareManager.ShareListener {
    private var txtLogin: TextView? = null
    private var txtPhone: TextView? = null
    private var tvAttention1: TextView? = null
    private var tvListing1: TextView? = null
    private var tvMessage1: TextView? = null
    private var tvBalance1: TextView? = null
    private var llAttention: ConstraintLayout? = null
    private var clBalance: ConstraintLayout? = null
    private var clMessage: ConstraintLayout? = null
    private var llListing: ConstraintLayout? = null
    private var imgVip: ImageView? = null
    /**
     * Starts true so onResume does not request the profile while the request from initView may
     * still be pending; the first showUserInfo clears it, and after that each resume of a
     * logged-in session refreshes.
     */
    private var skipNextResumeRequest: Boolean = true

    /**
     * Request codes for the call permission and for its settings dialog; the scan flow passes its
     * own literal codes instead.
     */
    private val callPermissionCode = 100
    private val callPermissionSettingsCode = 101
    private var roundList: RecyclerView? = null
    private var roundAdapter: PersonRound? = null
    private var roundItems: MutableList<TableBean>? = null
    private var memberItems: MutableList<StringBean>? = null
    private var partnerItems: MutableList<TableBean>? = null
    private var memberAdapter: PersonMember? = null
    private var memberList: RecyclerView? = null
    private var partnerAdapter: PersonPartner? = null
    private var violationItems: MutableList<TableBean>? = null
    private var violationAdapter: PersonViolation? = null
    private var partnerList: RecyclerView? = null
    private var violationList: RecyclerView? = null
    private var img_set: ImageView? = null
    private var userImg: CircleImageView? = null
    private var userInfo: UserInfo? = null
    private var sharePlatform: ShareManager? = null
    private var logoBitmap: Bitmap? = null
    /**
     * Host activity cast in onAttach and cleared in onDetach; used only to jump to another tab
     * from the message counter.
     */
    private var tabSwitcher: TabSwitcher? = null

    override fun getLayoutResId(): Int = R.layout.person

    /**
     * Keeps the status bar transparent and uses ll_person_bar as the title bar, so the header sits
     * under the status bar.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.navigation_color)
            .titleBar(R.id.ll_person_bar)
            .init()
    }

    override fun showUserInfo(data: PlzResp<UserInfo>?) {
        // Cleared on any response, success or not, so later resumes are free to refresh.
        skipNextResumeRequest = false
        if (data?.isSuccessful!!) {
            // On success with a non-null result, the user is stored in memory (UserSession),
            // written to preferences and shown; a null result changes nothing on screen.
            userInfo = data?.result
            if (null != userInfo) {
                Log.i("TAG", "getUserInfo:")
                UserSession.getInstance().isLoggedIn = true
                UserSession.getInstance().setUserInfo(userInfo)
                txtLogin?.text = userInfo?.userName
                txtPhone?.text = userInfo?.mobile
                if (userInfo?.avatar != null) {
                    ImageLoader.loadAvatar(AppApplication.getContext(), userInfo?.avatar, userImg)
                }
                if (userInfo != null) {
                    val userInfoJson = AppApplication.getGson().toJson(userInfo)
                    // The whole user is kept as JSON under one key, beside the single fields
                    // written below.
                    PreferenceHelper.getInstance().putString("USERINFO_FORMAT_JSON", userInfoJson)
                }
                PreferenceHelper.getInstance().putString("userId", userInfo?.userId)
                PreferenceHelper.getInstance().putString("phone", userInfo?.mobile)
                // Appending "" turns a null avatar into the text "null" rather than a missing
                // value.
                PreferenceHelper.getInstance().putString("portrait", userInfo?.avatar + "")
                // Only status 2 counts as verified: a user with realNameStatus 1 or 0 is stored as
                // false.
                if (userInfo?.realNameStatus == 2) {
                    PreferenceHelper.getInstance().putBoolean("IS_AUTH_REAL_NAME", true)
                } else {
                    PreferenceHelper.getInstance().putBoolean("IS_AUTH_REAL_NAME", false)
                }

                if (!ObjectUtils.isEmpty(userInfo?.vipInfo)) {
                    PreferenceHelper.getInstance().putBoolean("IS_VIP", true)
                } else {
                    PreferenceHelper.getInstance().putBoolean("IS_VIP", false)
                }


                // toString on a nullable number gives "null" when the field is absent, so such a
                // counter shows that text.
                tvBalance1?.text = userInfo?.balance.toString()
                tvAttention1?.text = userInfo?.followNum.toString()
                tvMessage1?.text = userInfo?.noticeNum.toString()

                tvListing1?.text = userInfo?.enrollNum.toString()
                //认证报名次数
                PreferenceHelper.getInstance()
                    .putString("REPORT_COUNT", userInfo?.enrollNum.toString())
                //剩余发布信息数
                memberItems?.clear()
                memberItems?.add(StringBean("剩余发布信息条数", userInfo?.freePublishNum.toString()))
                memberItems?.add(StringBean("剩余可查看求租条数", userInfo?.freeWatchRentNum.toString()))
                memberAdapter?.setList(memberItems)
                memberAdapter?.notifyDataSetChanged()

                // Runs last so the IM profile is built from the userInfo just stored.
                syncImProfile()
            }
        } else {
            makeToast(data?.message)
            // A failed response is treated like a logout: the screen and session fall back to the
            // guest state.
            resetUserView()
        }
    }

    /**
     * Answers loadReleaseCount, which is triggered from the fourth round item. A countShop of 3
     * opens reportMall and 0 opens the guide. A null result also opens reportMall, because null !=
     * 0 is true in Kotlin.
     */
    override fun showReleaseCount(data: PlzResp<ReleaseCount>?) {
        if (data?.isSuccessful!!) {
            if (data?.result?.countShop != 0) {
                ARouter.getInstance().build("/module_user/reportMall").navigation()
            } else {
                ARouter.getInstance().build("/module_user/advisersMallGuide").navigation()
            }
        } else {
            makeToast(data?.message)
        }
    }

    /**
     * Share cancelled
     */
    override fun onCancel() {}

    /**
     * Share completed
     */
    override fun onComplete(data: Any?) {}

    /**
     * Share failed
     */
    override fun onError(msg: String?) {}

    /**
     * Network or presenter errors also drop the screen into the logged-out state after the toast.
     */
    override fun showError(msg: String?) {
        makeToast(msg)
        resetUserView()
    }

    /**
     * Restores guest defaults: session flag off, default avatar, placeholder texts, zero counters
     * and member rows of 5 and 0, then posts a Result with code 1000 on the default EventBus.
     */
    @SuppressLint("SetTextI18n")
    private fun resetUserView() {
        UserSession.getInstance().isLoggedIn = false
        // Same view as userImg, reached through the synthetic layout import instead of the field.
        person_userimage.setImageResource(R.drawable.app_avatar)
        txtLogin?.text = "登陆/注册"
        txtPhone?.text = "登陆后体验更多服务"
        tvBalance1?.text = "0.00"
        tvAttention1?.text = "0"
        tvMessage1?.text = "0"
        tvListing1?.text = "0"
        memberItems?.clear()
        memberItems?.add(StringBean("剩余发布信息条数", 5.toString()))
        memberItems?.add(StringBean("剩余可查看求租条数", 0.toString()))
        memberAdapter?.setList(memberItems)
        memberAdapter?.notifyDataSetChanged()

        EventBus.getDefault().post(Result<Any>(1000))
    }


    /**
     * Order matters: initViews fills the RecyclerView fields that the four list setups read
     * through ?., so running them first would leave the lists without adapters and without any
     * error.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initRoundList()
        initMemberList()
        initPartnerList()
        initViolationList()

        // Only a stored token triggers a profile request; without one the screen starts in the
        // guest state and the session flag is set false.
        if (!AppUtils.getToken().isNullOrEmpty()) {
            Log.i("TAG", "appToken present")
            refreshUserInfo()
        } else {
            resetUserView()
        }

        initListeners()
        // An empty listener makes the view clickable, so taps on it are consumed and do nothing.
        fa_ll.setOnClickListener { }

    }


    private fun initListeners() {
        // Observed with the fragment as lifecycle owner, so a logout broadcast resets the view
        // only while the fragment's lifecycle is active.
        LiveEventBus.get("DROP_LOGOUT", String::class.java).observe(this) {
            resetUserView()
        }

        iv_scan_qr.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestScanPermissions()
            }
        })
        tv_persons_why.setOnClickListener { }

        call_ll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestCallPermission()
            }
        })
    }

    /**
     * Asks for storage and camera together. The scanner opens only through the all-granted
     * callback. If the rationale was shown, a settings dialog with code 111 follows.
     */
    private fun requestScanPermissions() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // 110 is the request code for this permission set; the result callbacks arrive through the
        // base class listener.
        requestPermissions(
            getString(R.string.rationale_camera),
            110,
            permissions,
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(allPermissions: MutableList<String>?) {
                    ARouter.getInstance().build("/module_user/scanQrCode").navigation()
                }

                override fun onPermissionsResult(
                    allPermissions: MutableList<String>?,
                    grantedPermissions: MutableList<String>?,
                    didShowPermissionRationale: Boolean
                ) {
                    // After a refusal that showed the rationale, the user is pointed at the system
                    // settings instead of being asked again.
                    if (didShowPermissionRationale) {
                        // 显示权限申请，详细说明要求，并重新申请权限
                        showSettingsDialog(
                            getString(R.string.rationale_ask_again),
                            111
                        )
                    }
                }
            })
    }

    /**
     * Results come back asynchronously through showUserInfo or showError.
     */
    private fun refreshUserInfo() {
        presenter?.loadUserInfo()
    }

    //获取报名数量
    private fun loadReleaseCount() {
        // The server counts by the stored user id; the answer lands in showReleaseCount.
        val params = HashMap<String, Any>()
        params["userId"] = AppUtils.getUserId()
        presenter?.loadReleaseCount(params)
    }

    //功能区域
    private fun initRoundList() {
        // Item order fixes the meaning of each click position in onRoundItemClick: 0 invite, 1
        // footprints, 2 my releases, 3 adviser.
        roundItems = ArrayList()
        roundItems?.add(TableBean("邀请好友", R.drawable.yaoqinghaoyou))
        roundItems?.add(TableBean("我的足迹", R.drawable.wodezuji))
        roundItems?.add(TableBean("我的发布", R.drawable.wodefabu))
        roundItems?.add(TableBean("招商顾问", R.drawable.zhaoshangguwen))
        roundAdapter = PersonRound(R.layout.adapter_personround, roundItems)
        // Four columns keep all four entries on one row; nested scrolling is off so the outer page
        // scrolls as one.
        roundList?.setLayoutManager(GridLayoutManager(context, 4))
        roundList?.setNestedScrollingEnabled(false)
        roundList?.setAdapter(roundAdapter)

        roundAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onRoundItemClick(position)
            }
        })
    }

    /**
     * Guests are sent to login first; no item action runs until the session flag is true.
     */
    private fun onRoundItemClick(position: Int) {
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        when (position) {
            0 -> {
                // Sharing needs the scaled logo as thumbnail; if decoding gave null the tap does
                // nothing.
                if (logoBitmap != null) {
                    sharePlatform?.shareWebpageToWeChat(
                        "https://invite.example/share?userID=" + AppUtils.getPhone(),
                        "示例应用",
                        logoBitmap,
                        "邀请好友",
                        0
                    )
                }
            }
            1 -> {
                ARouter.getInstance().build("/module_user/Myfootprinttracks").navigation()
            }
            2 -> {
                ARouter.getInstance().build("/module_user/releaseManage").navigation()
            }
            3 -> {
                // Does not navigate directly; the route is chosen once the release count arrives.
                loadReleaseCount()
            }
        }
    }

    //人员数据
    private fun initMemberList() {
        // Starts empty; rows are filled by showUserInfo or resetUserView, which both reuse this
        // same list instance.
        memberItems = java.util.ArrayList()
        memberAdapter = PersonMember(R.layout.adapter_personmember, memberItems)
        memberList?.setLayoutManager(GridLayoutManager(context, 1))
        memberList?.setNestedScrollingEnabled(false)
        memberList?.setAdapter(memberAdapter)
    }


    //合伙人
    private fun initPartnerList() {
        // Three fixed entries in a three-column grid; clicks are registered but have no action.
        partnerItems = ArrayList()
        partnerItems?.add(TableBean("我有商铺", R.drawable.woyoushagnpu))
        partnerItems?.add(TableBean("我有技术", R.mipmap.person_skill))
        partnerItems?.add(TableBean("我要投资", R.mipmap.person_captial))
        partnerAdapter = PersonPartner(R.layout.adapter_personpartner, partnerItems)
        partnerList?.setLayoutManager(GridLayoutManager(context, 3))
        partnerList?.setNestedScrollingEnabled(false)
        partnerList?.setAdapter(partnerAdapter)

        partnerAdapter?.setOnItemClickListener { _, _, _ -> }
    }

    /**
     * Looks up the views from rootView and wires the header controls to this fragment's onClick.
     * It also prepares the share manager and the logo thumbnail.
     */
    private fun initViews() {
        roundList = rootView.findViewById(R.id.person_round)
        memberList = rootView.findViewById(R.id.person_member)
        partnerList = rootView.findViewById(R.id.person_partner)
        violationList = rootView.findViewById(R.id.person_violation)

        img_set = rootView.findViewById(R.id.person_setting)
        userImg = rootView.findViewById(R.id.person_userimage)

        tvBalance1 = rootView.findViewById(R.id.person_balance1)
        val tvBalance2 = rootView.findViewById<TextView>(R.id.person_balance3)

        tvAttention1 = rootView.findViewById(R.id.person_attention1)
        tvMessage1 = rootView.findViewById(R.id.person_message1)
        txtLogin = rootView.findViewById(R.id.person_login)
        txtPhone = rootView.findViewById(R.id.person_phone)
        imgVip = rootView.findViewById(R.id.image_vip_min)
        val tvAttention2 = rootView.findViewById<TextView>(R.id.person_attention2)

        clBalance = rootView.findViewById(R.id.cl_balance)
        llAttention = rootView.findViewById(R.id.ll_attention)
        clMessage = rootView.findViewById(R.id.cl_msg)
        llListing = rootView.findViewById(R.id.cl_report) //认证
        tvListing1 = rootView.findViewById(R.id.person_listing1) //认证报名次数
        val tvListing2: TextView = rootView.findViewById(R.id.person_listing2)

        // Settings and scan icons are forced visible here whatever the layout declares.
        img_set?.setVisibility(View.VISIBLE)
        iv_scan_qr.setVisibility(View.VISIBLE)


        // Every one of these goes through onClick, which applies the login check before routing.
        img_set?.setOnClickListener(this)
        userImg?.setOnClickListener(this)
        txtLogin?.setOnClickListener(this)
        llAttention?.setOnClickListener(this)
        clBalance?.setOnClickListener(this)
        clMessage?.setOnClickListener(this)
        llListing?.setOnClickListener(this)
        imgVip?.setOnClickListener(this)

        //分享
        sharePlatform = ShareManager.getInstance(activity, this)
        // The launcher logo is decoded once and scaled to 150 by 150 for use as the share
        // thumbnail.
        logoBitmap = BitmapUtils.scaleBitmap(
            BitmapFactory.decodeResource(resources, R.drawable.ic_client_logo),
            150,
            150
        )
    }

    //违规
    private fun initViolationList() {
        // Two rows in a single column; the click listener is empty, so tapping them does nothing.
        violationItems = ArrayList()
        violationItems?.add(TableBean("违规信息", R.drawable.item_group_right))
        violationItems?.add(TableBean("处理结果", R.drawable.item_group_right))
        violationAdapter = PersonViolation(R.layout.adapter_personviolation, violationItems)
        violationList?.setLayoutManager(GridLayoutManager(context, 1))
        violationList?.setNestedScrollingEnabled(false)
        violationList?.setAdapter(violationAdapter)

        violationAdapter?.setOnItemClickListener { _, _, _ -> }
    }

    /**
     * Dials the service line only once CALL_PHONE is granted; context is checked because the
     * callback may arrive after detach.
     */
    private fun requestCallPermission() {
        val permissions = arrayOf(
            Manifest.permission.CALL_PHONE
        )

        requestPermissions(
            getString(R.string.rationale_call),
            callPermissionCode,
            permissions,
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(allPermissions: MutableList<String>?) {
                    context?.let { AppUtils.dialPhone("02800000000", it) }
                }

                // Here the rationale flag is declared nullable and is unwrapped with !!.
                override fun onPermissionsResult(
                    allPermissions: MutableList<String>?,
                    grantedPermissions: MutableList<String>?,
                    didShowPermissionRationale: Boolean?
                ) {
                    //权限回调接口
                    if (didShowPermissionRationale!!) {
                        // 显示权限申请，详细说明要求，并重新申请权限
                        showSettingsDialog(
                            getString(R.string.rationale_ask_again_call),
                            callPermissionSettingsCode
                        )
                    }
                }
            })
    }

    //关于Im
    private fun syncImProfile() {
        // Builds the IM profile from the current userInfo. The avatar is added only when it is
        // non-empty, nickname and signature both take the user name, and the location falls back
        // to a fixed city when none is set.
        val profileMap = HashMap<String, Any>()
        if (!TextUtils.isEmpty(userInfo?.avatar)) {
            profileMap["Tag_Profile_IM_Image"] = userInfo?.avatar!!
        }
        // A string template turns a null user name into the text "null".
        profileMap["Tag_Profile_IM_Nick"] = "${userInfo?.userName}"
        profileMap["Tag_Profile_IM_SelfSignature"] = "${userInfo?.userName}"
        if (!TextUtils.isEmpty(userInfo?.userAddress?.cityName)) {
            userInfo?.userAddress?.cityName?.let {
                profileMap["Tag_Profile_IM_Location"] = it
            }
        } else {
            profileMap["Tag_Profile_IM_Location"] = "成都"
        }
        // Lets anyone add this user as a friend without approval.
        profileMap["Tag_Profile_IM_AllowType"] = "AllowType_Type_AllowAny"

        // The result is only logged; a failed update is neither retried nor shown to the user.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, object : TIMCallBack {
            override fun onError(code: Int, msg: String) {
                Log.w("TAG", "modifySelfProfile failed: $code $msg")
            }

            override fun onSuccess() {
                Log.w("TAG", "modifySelfProfile success")
            }
        })
    }

    override fun injectComponent() {
        buildFragmentComponent().injectPerson(this)
    }

    /**
     * Must be implemented by the host activity; onAttach casts to it, and a host that does not
     * implement it throws ClassCastException there.
     */
    interface TabSwitcher {
        fun switchTab(index: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabSwitcher = activity as TabSwitcher?
    }

    /**
     * Routes header taps by view id. Every branch, including the message tab switch, needs a
     * logged-in session; guests are sent to the login screen first.
     */
    override fun onClick(v: View) {
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        when (v.id) {
            R.id.person_userimage, R.id.person_login -> {
                ARouter.getInstance().build("/module_user/Personalcenter").navigation()
            }
            R.id.person_setting -> {
                ARouter.getInstance().build("/module_user/Setting").navigation()
            }
            R.id.ll_attention -> {
                ARouter.getInstance().build("/module_user/MyAttention").navigation()
            }
            R.id.cl_balance -> {
                ARouter.getInstance().build("/module_user/wallet").navigation()
            }
            R.id.image_vip_min -> {
                ARouter.getInstance().build("/module_user/Rechagechannel").navigation()
            }
            R.id.cl_msg -> {
                // Index 3 is passed to the host activity's tab switcher rather than opening a new
                // route.
                tabSwitcher?.switchTab(3)
            }
            R.id.cl_report -> {
                ARouter.getInstance().build("/module_user/MyReports").navigation()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dropping the reference stops the fragment from holding the activity after detach.
     */
    override fun onDetach() {
        super.onDetach()
        tabSwitcher = null
    }


    /**
     * Refreshes on return only after the first profile response has arrived and only while logged
     * in, so counters updated on other screens show again.
     */
    override fun onResume() {
        super.onResume()
        if (!skipNextResumeRequest) {
            if (UserSession.getInstance().isLoggedIn) {
                refreshUserInfo()
            }
        }
    }

    /**
     * Any of these nine codes triggers a profile reload; other codes, null events and the code
     * 1000 that resetUserView posts cause nothing here.
     */
    override fun onEventReceived(event: Result<*>?) {
        if (event != null && event.code == 1002 ||
            event != null && event.code == 19 ||
            event != null && event.code == 20 ||
            event != null && event.code == 10 ||
            event != null && event.code == 25 ||
            event != null && event.code == 28 ||
            event != null && event.code == 29 ||
            event != null && event.code == 12 ||
            event != null && event.code == 21){
            refreshUserInfo()
        }


    }

    /**
     * Binds a round item's label and icon from TableBean.table and TableBean.image.
     */
    class PersonRound(layoutResId: Int, data: MutableList<TableBean>?) :
        BaseQuickAdapter<TableBean, BaseViewHolder>(layoutResId, data) {


        override fun convert(
            helper: BaseViewHolder,
            item: TableBean

        ) {
            helper.setText(R.id.adapter_personround_tv, item.table)
            helper.setImageResource(R.id.adapter_personround_image, item.image)
        }
    }

    /**
     * Binds a member row's label and count from str1 and str2.
     */
    class PersonMember(layoutResId: Int, data: MutableList<StringBean>?) :
        BaseQuickAdapter<StringBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(
            helper: BaseViewHolder,
            item: StringBean
        ) {
            helper.setText(R.id.adapter_personmember_str1, item.str1)
            helper.setText(R.id.tvMemberNum, item.str2)
            //除第一条有分割线外其余隐藏
            val layout: LinearLayout = helper.itemView.findViewById(R.id.adapter_personmember_layout)
            // Only the first row's divider layout is visible. Later rows use INVISIBLE, not GONE,
            // so every row keeps the same height.
            if (helper.adapterPosition == 0) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Binds a partner entry's label and icon, with the same fields as the round items.
     */
    class PersonPartner(layoutResId: Int, data: MutableList<TableBean>?) :
        BaseQuickAdapter<TableBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(
            helper: BaseViewHolder,
            item: TableBean
        ) {
            helper.setText(R.id.adapter_personpartner_tv, item.table)
            helper.setImageResource(R.id.adapter_personpartner_image, item.image)
        }
    }

    /**
     * Binds the violation rows, label plus arrow image, and shows the divider layout on the first
     * row only, as the member adapter does.
     */
    class PersonViolation(layoutResId: Int, data: MutableList<TableBean>?) :
        BaseQuickAdapter<TableBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(
            helper: BaseViewHolder,
            item: TableBean
        ) {
            helper.setText(R.id.adapter_personviolation_str1, item.table)
            helper.setImageResource(R.id.adapter_personviolation_str2, item.image)
            //除第一条有分割线外其余隐藏
            val layout: LinearLayout =
                helper.itemView.findViewById(R.id.adapter_personviolation_layout)
            if (helper.adapterPosition == 0) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.INVISIBLE
            }
        }
    }

}
