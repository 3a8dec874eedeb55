/*
 * Shows a broker's profile above two tabs, one for the broker's shops and one for offices, and
 * lets the viewer chat with or phone the broker. Given a broker id, initView asks the presenter
 * for the profile, and onBrokeUserLoaded keeps the result in brokeUser. The chat, phone and
 * licence handlers all check brokeUser before acting. A call needs the CALL_PHONE permission and a
 * login; the presenter is then asked for a privacy number, and onPrivacyNumber either dials the
 * broker directly or shows a popup with that number.
 */
package com.gardavia.module_home.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.info.MagicIndicatorHelper
import app.info.PopupHelper
import app.util.AppUtils
import app.util.ImageLoader
import app.util.RouteNavigator
import app.modules.home.R
import app.callback.BrokerUserView
import app.presenter.UserPresenter
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.mall.BrokeUser
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.gardavia.module_home.ui.fragment.broke.BrokeOfficesFragment
import com.gardavia.module_home.ui.fragment.broke.BrokeShopsFragment
import de.hdodenhof.circleimageview.CircleImageView
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 经纪人用户页面
 */
class BrokerUserActivity : BaseHomeMvpActivity<UserPresenter>(), BrokerUserView {

    /**
     * Filled from the BROKE_USER_ID intent extra; when it is null, initView returns before loading
     * the profile or building the tabs.
     */
    @JvmField
    var brokeUserId: String? = null
    /**
     * A value of "1" hides the bottom chat and phone bar in initView; any other value, including
     * null, shows it.
     */
    @JvmField
    var brokeUserFrom:String? = null
    private val titles = arrayOf("商铺", "写字楼")
    private val titleList = listOf(*titles)
    /**
     * Null until onBrokeUserLoaded binds a successful result, so chat, call and licence taps do
     * nothing before the profile arrives.
     */
    private var brokeUser: BrokeUser?=null

    private fun callPhone(){
        // Request code 100 belongs to the permission request, and 101 to the settings dialog shown
        // when the listener asks for settings.
        requestPermissions(getString(R.string.rationale_call), 100, arrayOf("android.permission.CALL_PHONE"), object : BaseActivity.PermissionResultListener {
            override fun onPermissionsResult(deniedList: MutableList<String>?, shouldRationaleList: MutableList<String>?, isShowSettings: Boolean?) {
                if (isShowSettings!!) {
                    showSettingsDialog(getString(R.string.rationale_ask_again_call), 101)
                }
            }

            override fun onPermissionsGranted(grantedList: MutableList<String>) {
                if(brokeUser!=null){
                    var userSession=UserSession.getInstance()
                    // A logged-out user is sent to login, and no privacy number is requested.
                    if(!userSession.isLoggedIn){
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }
                    val map = HashMap<String, Any>()
                    var userInfo = AppUtils.getUserInfo()
                    // Without stored user info, telA is left out, so the request carries only
                    // telB, cityCode and appType.
                    if (userInfo != null) {
                        map.put("telA", userInfo.mobile!!)
                    }
                    map.put("telB", brokeUser?.mobile!!)
                    map.put("cityCode", AppUtils.getCityAdCode())
                    map.put("appType", 3)
                    presenter?.fetchPrivacyNumber(map)
                }
            }
        })
    }


    private fun startChat(){
        if (brokeUser != null) {
            var toName = brokeUser?.nickName
            RouteNavigator.openChat(brokeUserId,toName)
        }
    }

    /**
     * 获取经纪人信息
     */
    private fun loadBrokeUser() {
        // The map stays empty when brokeUserId is null, although initView only calls this after
        // checking the id.
        val map = HashMap<String, String>()
        if (brokeUserId != null) {
            map["userId"] = brokeUserId!!
        }
        Log.i("TAG", "brokeMap:" + map)
        presenter?.fetchBrokeUser(HashMap(map))
    }

    @SuppressLint("SetTextI18n")
    private fun bindBrokeUser(user: BrokeUser) {
        this.brokeUser = user
        val ivAvatar = findViewById<CircleImageView>(R.id.civ_broke_header)
        ImageLoader.loadAvatar(context,user.avatar,ivAvatar)
        findViewById<TextView>(R.id.tv_broke_name).text="姓名："+user.nickName
        findViewById<TextView>(R.id.tv_broke_company).text="所属公司："+user.companyName
        findViewById<TextView>(R.id.tv_startTime).text=user.openDate
        findViewById<TextView>(R.id.tv_house_info).text = user.infoNum
        findViewById<TextView>(R.id.tv_out_rule).text = user.complaintNum


    }

    override fun initInjection() {
        createActivityComponent().injectBrokerUser(this)
    }

    override fun showError(errorMsg: String?) {
        showShortToast(errorMsg)
    }

    override fun onBrokeUserLoaded(resp: PlzResp<BrokeUser>?) {
        // Only a successful response with a non-null result updates the page; a failed response
        // shows its message as a toast.
        if (resp?.isSuccessful!!) {
            val data = resp.result
            if (data != null) {
                bindBrokeUser(data)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {
        if (resp?.isSuccessful!!) {
            val data = resp.result
            val tel = data?.middleNumber
            // With no middle number returned, the broker's own mobile is dialled directly;
            // otherwise a popup offers the middle number instead.
            if (tel.isNullOrEmpty()) {
                AppUtils.dialPhone(brokeUser?.mobile, this)
            }else{
                PopupHelper.showCallPhonePopup(this@BrokerUserActivity,tel)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_broker_user
    }

    private val fragments = ArrayList<Fragment>()

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back, false) { v -> finish() }
        setHeaderTitle("")
        // A missing id leaves only the header set: no profile request, no bottom-bar change and no
        // tabs.
        val userId = if (brokeUserId!=null) brokeUserId else return

        loadBrokeUser()
        if ("1" == brokeUserFrom){
            findViewById<View>(R.id.bottom_ll).visibility = View.GONE
        }else{
            findViewById<View>(R.id.bottom_ll).visibility = View.VISIBLE
        }
        // Pages must follow titleList's order, shops first and offices second, so each tab label
        // matches its page.
        fragments.add(BrokeShopsFragment.newInstance(userId!!))
        fragments.add(BrokeOfficesFragment.newInstance(userId!!))
        val mFragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        val mViewPager = findViewById<ViewPager>(R.id.mViewPager)
        mViewPager.adapter = mFragmentAdapter
        val mMagicIndicator = findViewById<MagicIndicator>(R.id.mMagicIndicator)
        MagicIndicatorHelper.bindFixedColorFlipTabs(context,mMagicIndicator,mViewPager,titleList)
    }

    override fun initData2() {
        findViewById<TextView>(R.id.tv_broke_lisence).setOnClickListener {
            var imageList = ArrayList<String>()
            // The tap does nothing until a profile with a business picture is loaded; the viewer
            // then opens at index 0 of a one-image list.
            if(brokeUser!=null&&brokeUser?.businessPic!=null){
                imageList.add(brokeUser?.businessPic!!)
                PhotoViewPagerActivity.start(context, imageList, 0,"FROM_ALL")
            }
        }
        findViewById<RelativeLayout>(R.id.bottom_app_message).setOnClickListener {
            startChat()
        }
        findViewById<RelativeLayout>(R.id.bottom_app_phone).setOnClickListener {
            callPhone()
        }
    }
}
