/*
 * Shows a paged, newest-first list of news items for one shop mall, filtered by a news type picked
 * from four tabs. fetchNews builds the request from the shared pageNum and newsType and hands it
 * to the presenter, whose callbacks (onMallNewsPageLoaded, onPrivacyNumber, showError) come back
 * into this view. Page 1 replaces the adapter's items and any later page appends them; a failed
 * load rolls pageNum back so the same page is retried. A phone tap stores the adviser number,
 * requests CALL_PHONE, asks the presenter for a privacy number, and then either shows that number
 * in a call popup or dials the stored one.
 */
package com.gardavia.module_home.ui.activity.mall

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.RouteNavigator
import app.info.PopupHelper
import app.res2.ColorRes
import app.res2.DrawableResources
import app.res2.IdRes
import app.modules.home.LayoutRes
import app.res2.StringResources
import app.callback.MallNewsPrivacyView
import app.presenter.MallNewsPresenter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_home.adapter.MallNewsAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MoreNewsActivity : BaseHomeMvpActivity<MallNewsPresenter>(),
    MallNewsPrivacyView, MallNewsAdapter.OnNewsClickListener {

    @JvmField
    var shopMallId: String? = null

    @JvmField
    var mallTitle: String? = null

    @JvmField
    var from: String? = null   // FROM_ADVISER 时显示右侧添加按钮

    @JvmField
    var mallUserInfo: UserInfo? = null

    private var newsType = 0   // 0 全部, 1 图片, 2 视频, 3 资讯
    private var adapter: MallNewsAdapter? = null
    private var emptyLayout: LinearLayout? = null
    /**
     * This is a 1-based page index. Load-more increments it before requesting, and a failure
     * decrements it again, so the next scroll asks for the page that failed.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Holds the tapped adviser's number, because the permission and privacy-number callbacks run
     * later and read it from here.
     */
    private var targetTel: String? = null

    override fun getLayoutId() = LayoutRes.activity_more_news

    override fun initInjection() {
        createActivityComponent().injectMoreNews(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun showError(msg: String) {
        // Undoes the load-more increment so the failed page is requested again. Page 1 is left
        // unchanged.
        if (pageNum > 1) pageNum--
        showShortToast(msg)
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(IdRes.ll_empty_layout)
        setHeaderIcon(Constant.Position.LEFT, DrawableResources.ic_back_black, false) { finish() }
        setHeaderTitle("最新动态")
        // Only the exact string FROM_ADVISER adds the right-hand button. A null or different value
        // leaves the header with just the back icon.
        if (from == "FROM_ADVISER") {
            Log.i("TAG", "from news:$from")
            setHeaderText(Constant.Position.RIGHT, "添加", ColorRes.baseColor, 0, false) {
                RouteNavigator.openPublishDynamic(shopMallId, mallTitle)
            }
        }
        findViewById<RecyclerView>(IdRes.more_news_Rv).layoutManager = LinearLayoutManager(context)
        adapter = MallNewsAdapter(context)
        findViewById<RecyclerView>(IdRes.more_news_Rv).adapter = adapter
        adapter?.setListener(this)
        // The first request uses pageNum 1 and newsType 0, so it loads page 1 of all types.
        fetchNews()
        setupRefresh()
    }

    private fun fetchNews() {
        // Paging and sort options go in one map and filters in another. For example, the second
        // load-more sends pageSize 10, pageNum 2, sorted by adviserNewsId descending.
        val page = HashMap<String, Any?>().apply {
            put("pageSize", pageSize)
            put("pageNum", pageNum)
            put("isAsc", "desc")
            put("orderByColumn", "adviserNewsId")
        }
        val params = HashMap<String, Any?>().apply {
            // storeId is sent only when shopMallId is set, and newsType only for a non-zero tab,
            // so type 0 puts no type filter in the request.
            shopMallId?.let { put("storeId", it) }
            if (newsType != 0) put("newsType", newsType)
        }
        // The casts only change the maps' declared value type to match loadMallNews. No null value
        // is put into either map above.
        presenter?.loadMallNews((page as HashMap<String, Any>), (params as HashMap<String, Any>))
    }

    @SuppressLint("SetTextI18n")
    override fun onMallNewsPageLoaded(result: PlzResp<PlzPageResp<MallNews>>?) {
        if (result?.isSuccessful!!) {
            val list = result.result?.rows
            // Callers must set pageNum to 1 before refetching with new filters. Otherwise the new
            // results would be appended to the old list instead of replacing it.
            if (pageNum == 1) adapter?.setItems(list) else adapter?.addItems(list)
            // The empty view is refreshed only after a successful response. After a failure it
            // keeps its previous state.
            updateEmptyView()
        } else {
            if (pageNum > 1) pageNum--
            showShortToast(result.message)
        }
    }

    private fun updateEmptyView() {
        // The placeholder is visible only when the adapter exists and holds zero items. With a
        // null adapter it stays hidden.
        emptyLayout?.visibility =
            if (adapter != null && adapter!!.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun setupRefresh() {
        findViewById<SmartRefreshLayout>(IdRes.mRefreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // After 500 ms the next page is requested and the footer is closed at once.
                    // The footer does not wait for the response, which arrives later through
                    // onMallNewsPageLoaded.
                    findViewById<SmartRefreshLayout>(IdRes.mRefreshLayout).postDelayed({
                        pageNum++
                        fetchNews()
                        refreshLayout.finishLoadMore()
                    }, 500)
                }
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    findViewById<SmartRefreshLayout>(IdRes.mRefreshLayout).postDelayed({
                        // Resetting to page 1 makes the response replace the list rather than
                        // append to it.
                        pageNum = 1
                        fetchNews()
                        refreshLayout.finishRefresh()
                    }, 500)
                }
            })
    }

    private fun updateTabStyles() {
        // The tab whose code matches newsType gets the filled background and white text; the other
        // three get ll_chose_bg and black text. A value outside 0 to 3 changes nothing.
        when (newsType) {
            0 -> {
                findViewById<TextView>(IdRes.tv_all_news).setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                findViewById<TextView>(IdRes.tv_all_news).setTextColor(ContextCompat.getColor(context, ColorRes.white))
                findViewById<TextView>(IdRes.tv_video_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_video_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_images_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_images_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_news_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_news_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
            }
            1 -> {
                findViewById<TextView>(IdRes.tv_all_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_all_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_video_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_video_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_images_news).setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                findViewById<TextView>(IdRes.tv_images_news).setTextColor(ContextCompat.getColor(context, ColorRes.white))
                findViewById<TextView>(IdRes.tv_news_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_news_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
            }
            2 -> {
                findViewById<TextView>(IdRes.tv_all_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_all_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_video_news).setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                findViewById<TextView>(IdRes.tv_video_news).setTextColor(ContextCompat.getColor(context, ColorRes.white))
                findViewById<TextView>(IdRes.tv_images_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_images_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_news_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_news_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
            }
            3 -> {
                findViewById<TextView>(IdRes.tv_all_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_all_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_video_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_video_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_images_news).setBackgroundResource(DrawableResources.ll_chose_bg)
                findViewById<TextView>(IdRes.tv_images_news).setTextColor(ContextCompat.getColor(context, ColorRes.black))
                findViewById<TextView>(IdRes.tv_news_news).setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                findViewById<TextView>(IdRes.tv_news_news).setTextColor(ContextCompat.getColor(context, ColorRes.white))
            }
        }
    }

    override fun initData2() {
        // The tabs map to codes as follows: all is 0, video is 2, images is 1, news is 3. Each
        // click also resets pageNum to 1, so the filtered result replaces the current list.
        findViewById<TextView>(IdRes.tv_all_news).setOnClickListener {
            newsType = 0
            updateTabStyles()
            pageNum = 1
            fetchNews()
        }
        findViewById<TextView>(IdRes.tv_video_news).setOnClickListener {
            newsType = 2
            pageNum = 1
            updateTabStyles()
            fetchNews()
        }
        findViewById<TextView>(IdRes.tv_images_news).setOnClickListener {
            newsType = 1
            pageNum = 1
            updateTabStyles()
            fetchNews()
        }
        findViewById<TextView>(IdRes.tv_news_news).setOnClickListener {
            newsType = 3
            pageNum = 1
            updateTabStyles()
            fetchNews()
        }
    }

    // ── 动态操作回调 ──────────────────────────────────────

    override fun onPhoneClick(view: View?, position: Int, item: MallNews?) {
        callAdviser(item?.adviserTel)
    }

    override fun onChatClick(view: View?, position: Int, item: MallNews?) {
        RouteNavigator.openChat(item?.adviserUserId, item?.adviserName)
    }

    override fun onItemClick(view: View?, position: Int, item: MallNews?) {
        RouteNavigator.openBrokeUser(item?.adviserUserId, "0")
    }

    // ── 电话拨打 ──────────────────────────────────────────

    private fun callAdviser(tel: String?) {
        // The number is stored before the permission request because the granted callback runs
        // asynchronously and reads targetTel rather than a parameter.
        targetTel = tel
        val permissions = arrayOf(Manifest.permission.CALL_PHONE)
        requestPermissions(
            getString(StringResources.rationale_call),
            100,
            permissions,
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(perms: MutableList<String>) {
                    // A null number (an item without adviserTel) ends here without any request.
                    targetTel?.let { tel ->
                        if (!UserSession.getInstance().isLoggedIn) {
                            RouteNavigator.openLogin("FROM_APP_LOGIN")
                            return
                        }
                        // telA is the signed-in user's mobile and telB the adviser's number. When
                        // getUserInfo returns null, telA is simply left out of the map.
                        val params = HashMap<String, Any?>().apply {
                            AppUtils.getUserInfo()?.let { put("telA", it.mobile!!) }
                            put("telB", tel)
                            put("cityCode", AppUtils.getCityAdCode())
                            put("appType", 3)
                        }
                        presenter?.loadPrivacyNumber((params as HashMap<String, Any>))
                    }
                }
                override fun onPermissionsResult(
                    deniedPermissions: MutableList<String>,
                    alwaysDeniedPermissions: MutableList<String>,
                    isDeniedNeverAsk: Boolean?
                ) {
                    // The settings dialog is offered only when the user has chosen not to be asked
                    // again. An ordinary denial does nothing.
                    if (isDeniedNeverAsk!!) {
                        showSettingsDialog(
                            getString(StringResources.rationale_ask_again_call),
                            101
                        )
                    }
                }
            }
        )
    }

    override fun onPrivacyNumber(result: PlzResp<PrivacyNumberInfo>?) {
        if (result?.isSuccessful!!) {
            val number = result.result?.middleNumber
            // 有隐私号时用隐私号拨打，否则直接拨打原号码
            if (!number.isNullOrEmpty() && !number.equals("")) {
                PopupHelper.showCallPhonePopup(this, number)
            } else {
                // The fallback dials targetTel, the number saved in callAdviser, because this
                // callback receives no original number.
                AppUtils.dialPhone(targetTel, this)
            }
        } else {
            // On failure the server message is shown and nothing is dialled.
            showShortToast(result.message)
        }
    }

    override fun onActionEvent(event: Result<*>?) {
        // Only event code 39 reloads. It reuses the current newsType and starts again from page 1.
        if (event?.code == 39) {
            pageNum = 1
            fetchNews()
        }
    }
}
