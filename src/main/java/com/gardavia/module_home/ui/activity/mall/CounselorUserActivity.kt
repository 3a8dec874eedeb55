/*
 * Shows a consultant's profile page, their mall's price and developer, and a list of their news
 * posts, with chat and call actions. mallInfo and adviserInfo are filled from intent extras by the
 * ARouter injector before initView uses them. initView fills the header and asks the presenter for
 * the first page of news, which comes back through onMallNewsLoaded. A call goes through
 * dialPhone: CALL_PHONE permission, then a login check, then fetchPrivacyNumber; targetTel keeps
 * the requested number so onPrivacyNumber can dial it directly when no middle number is returned.
 */
package com.gardavia.module_home.ui.activity.mall

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.info.PopupHelper
import app.util.AppUtils
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ViewUtils
import com.app.home.R
import app.presenter.MallPresenter
import app.callback.MallNewsView
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.AdviserMallInfo
import com.gardavia.module_base.bean.v2.AdviserInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_home.adapter.MallNewsAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import de.hdodenhof.circleimageview.CircleImageView

class CounselorUserActivity : BaseHomeMvpActivity<MallPresenter>(), MallNewsView, MallNewsAdapter.OnNewsClickListener {
    // 商场信息
    @JvmField
    var mallInfo: AdviserMallInfo? = null

    // 顾问信息
    @JvmField
    var adviserInfo: AdviserInfo? = null
    private var newsAdapter: MallNewsAdapter? = null
    /**
     * Paging values sent with each news request; nothing in this class changes them, so only page
     * 1 with 10 rows is asked for.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Set by dialPhone just before fetchPrivacyNumber and read by onPrivacyNumber as the fallback
     * number.
     */
    private var targetTel: String? = null
    override fun getLayoutId(): Int {
        return R.layout.consultant
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initInjection() {
        createActivityComponent().injectCounselorUser(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("招商顾问主页")
        findViewById<RecyclerView>(R.id.dynamic_Rv).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.dynamic_Rv).isNestedScrollingEnabled = false
        newsAdapter = MallNewsAdapter(context)
        findViewById<RecyclerView>(R.id.dynamic_Rv).adapter = newsAdapter
        newsAdapter?.setListener(this)
        // Profile fields are filled only when adviserInfo was injected; otherwise the layout's own
        // text stays.
        if (adviserInfo != null) {
            ImageLoader.loadAvatar(context, adviserInfo?.adviserAvatar, findViewById<CircleImageView>(R.id.civ_userHeader))
            findViewById<TextView>(R.id.tv_userName).text = adviserInfo?.adviserName
            findViewById<TextView>(R.id.tv_userPosition).text = "招商顾问"
            findViewById<TextView>(R.id.tv_address).text = adviserInfo?.adviserAddress
        }
        if (mallInfo != null) {
            // Price is formatted by formatMoneyWithUnit and given the per-month suffix.
            findViewById<TextView>(R.id.tv_price).text = AppUtils.formatMoneyWithUnit(mallInfo?.price) + "/月起"
            // An empty developers value leaves the layout's default text in place.
            if (!TextUtils.isEmpty(mallInfo?.developers)) {
                findViewById<TextView>(R.id.tv_developers).text = mallInfo?.developers + ""
            }
        }
        // Results arrive asynchronously in onMallNewsLoaded, or in showError on failure.
        requestNews()
    }

    override fun initData2() {
        findViewById<RelativeLayout>(R.id.bottom_app_message).setOnClickListener { openChat() }
        // Calls go to the consultant's own number; a null number makes dialPhone do nothing after
        // the permission is granted.
        findViewById<RelativeLayout>(R.id.bottom_app_phone).setOnClickListener { dialPhone(adviserInfo?.adviserTel) }
    }

    /**
     * 请求动态
     */
    private fun requestNews() {
        val paginationParams: MutableMap<String, Any> = HashMap()
        paginationParams["pageSize"] = pageSize
        paginationParams["pageNum"] = pageNum
        paginationParams["isAsc"] = "desc"
        val moreNewsMap: MutableMap<String, Any> = HashMap()
        // adviserUserId is added only when the consultant has a userId; otherwise the second map
        // is sent empty.
        adviserInfo?.userId?.let {
            moreNewsMap["adviserUserId"] = it
        }
        Log.i("TAG", "moreNewsMap:$moreNewsMap")
        // Both maps were created as HashMap, so these casts hold.
        this.presenter?.fetchMallNews((paginationParams as HashMap<String, Any>), (moreNewsMap as HashMap<String, Any>))
    }

    /**
     * 动态是否有数据
     */
    @SuppressLint("SetTextI18n")
    private fun updateDynamicVisibility() {
        // itemCount is null only when newsAdapter is null; since null != 0, the list is then
        // shown. Example: 3 rows give the title count (3) and show the list, while 0 rows hide it
        // and show tv_empty_dynamic.
        val count: Int? = newsAdapter?.itemCount
        findViewById<TextView>(R.id.tv_user_dynamic).text = "TA的动态（$count）"
        if (count != 0) {
            findViewById<RecyclerView>(R.id.dynamic_Rv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty_dynamic).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.dynamic_Rv).visibility = View.GONE
            findViewById<TextView>(R.id.tv_empty_dynamic).visibility = View.VISIBLE
        }
    }

    override fun onPhoneClick(view: View?, pos: Int, mallNews: MallNews?) {
        // Uses the same permission, login and middle-number path as the bottom call button, but
        // with the post's own adviser number.
        this.dialPhone(mallNews?.adviserTel)
    }

    override fun onChatClick(view: View?, pos: Int, mallNews: MallNews?) {
        RouteNavigator.openChat(mallNews?.adviserUserId, mallNews?.adviserName)
    }

    override fun onItemClick(view: View?, pos: Int, mallNews: MallNews?) {
        RouteNavigator.openBrokeUser(mallNews?.adviserUserId, "0")
    }

    /**
     * 商圈动态列表
     */
    override fun onMallNewsLoaded(resp: PlzResp<PlzPageResp<MallNews>?>?) {
        // A null resp throws at the !!. A successful response with null rows keeps the previous
        // items but still refreshes the count and visibility.
        if (resp?.isSuccessful!!) {
            val news: List<MallNews?>? = resp.result?.rows
            if (news != null) {
                newsAdapter?.setItems(news)
            }
            // 控制显示隐藏
            updateDynamicVisibility()
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * 拨打电话逻辑处理
     */
    private fun dialPhone(phone: String?) {
        // Request code 100 is for the permission prompt; 101 is used for the settings dialog shown
        // when the user chose never to be asked again.
        requestPermissions(getString(R.string.rationale_call), 100, arrayOf("android.permission.CALL_PHONE"), object : BaseActivity.PermissionResultListener {
            override fun onPermissionsResult(denied: List<String>?, deniedForever: List<String>?, neverAskAgain: Boolean?) {
                // A null neverAskAgain throws at the !!.
                if (neverAskAgain!!) {
                    showSettingsDialog(getString(R.string.rationale_ask_again_call), 101)
                }
            }

            override fun onPermissionsGranted(granted: List<String>?) {
                if (phone != null) {
                    val appStatus: UserSession = UserSession.getInstance()
                    // A logged-out user is sent to login and no number is requested.
                    if (!appStatus.isLoggedIn()) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                    } else {
                        val map: MutableMap<String, Any> = HashMap()
                        val userInfo = AppUtils.getUserInfo()
                        if (userInfo != null) {
                            // telA is set only when user info exists, and a null mobile there
                            // throws at the !!.
                            map["telA"] = userInfo.mobile!!
                        }
                        // telB is the phone number passed in by the caller.
                        map["telB"] = phone
                        targetTel = phone
                        map["cityCode"] = AppUtils.getCityAdCode()
                        map["appType"] = 3
                        presenter?.fetchPrivacyNumber((map as HashMap<String, Any>))
                    }
                }
            }
        })
    }

    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo?>?) {
        // A null resp throws at the !!; a failed one only shows its message, so nothing is dialed.
        if (resp?.isSuccessful!!) {
            val numberInfo = resp.result
            val middleNumber = numberInfo?.middleNumber
            // An empty or null middle number falls back to dialing the requested number
            // directly. Otherwise the popup offers the middle number.
            if (TextUtils.isEmpty(middleNumber) || middleNumber.equals("")) {
                AppUtils.dialPhone(targetTel, this)
            } else {
                PopupHelper.showCallPhonePopup(this, middleNumber)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun showError(message: String?) {
        // Presenter failures from either request surface here as a short toast.
        showShortToast(message)
    }

    /**
     * 打开聊天窗口
     */
    private fun openChat() {
        // When isFastClick reports true the tap is dropped and no chat opens.
        if (ViewUtils.isFastClick()) {
            return
        }
        // Without injected consultant info there is no one to chat with, so the tap does nothing.
        if (adviserInfo != null) {
            RouteNavigator.openChat(adviserInfo?.userId, adviserInfo?.adviserName)
        }
    }
}
