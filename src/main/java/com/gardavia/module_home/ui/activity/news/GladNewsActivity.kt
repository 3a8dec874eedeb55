/*
 * Shows a paged feed of success-story news for two kinds of shop deal, with a banner carousel,
 * clue counters and a phone form that leads to a verification dialog. Startup goes through
 * loadBanners, and pull-to-refresh also calls it. Its callback sets up the carousel, loads the
 * first news page and requests the clue counts. onNewsPageLoaded numbers incoming news and packs
 * it four at a time into GladNewsGroup rows. GalleryListAdapter draws each row with its own nested
 * NewsListAdapter. The refreshing flag, pageNum and newsType are shared by the request builder,
 * the response handler and both adapters, so they must be set before loadNewsList runs.
 */
package com.gardavia.module_home.ui.activity.news

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.ClueCntInfo
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import app.util.ImageLoader
import app.util.ViewUtils
import com.gardavia.module_base.widget.dialog.CodeVerifyDialog
import com.gardavia.module_home.R
import com.gardavia.module_home.di.BaseHomeMvpActivity
import app.callback.ClueView
import app.presenter.HomePresenter
import com.stx.xhb.androidx.XBanner
import kotlinx.android.synthetic.main.activity_glad_news.*

class GladNewsActivity : BaseHomeMvpActivity<HomePresenter>(), ClueView {

    private var clueType = 1 // 1 转店，4 找店

    private var newsType = 7 // 6 转铺喜报，7 找铺喜报

    // Next page to request. It is reset to 1 whenever refreshing is true, and onNewsPageLoaded
    // advances it only while the server total exceeds the items already held.
    private var pageNum = 1
    private var pageSize = 10
    // Display rows of at most four news items each; cleared on refresh and appended to on
    // load-more.
    private var groupList: MutableList<GladNewsGroup> = arrayListOf()
    private var galleryAdapter: GalleryListAdapter? = null
    // True makes the next news response replace groupList starting from page 1; false makes it
    // append. Every caller sets it before calling loadNewsList.
    private var refreshing = true

    var codeVerifyDialog: CodeVerifyDialog? = null
        private set
    var countDownTimer: CountDownTimer? = null
        private set
    // Kept from the banner response so each gallery row can take its header image from the first
    // or second entry.
    private var banners: List<Banner>? = null

    data class GladNewsGroup(
        var index: Int? = null,
        var gladNewList: MutableList<News>? = null
    )

    override fun getLayoutId(): Int = R.layout.activity_glad_news

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.llTitle)
    }

    override fun initInjection() {
        createActivityComponent().injectGladNews(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadBanners()
    }

    override fun initData2() {
        iv_mall_back.setOnClickListener {
            onBackPressed()
        }

        // Switches newsType between 6 and 7 and labels the button with the other type. Because
        // refreshing is set, the list reloads from page 1.
        tvToggle.setOnClickListener {
            refreshing = true
            newsType = if (newsType == 6) {
                tvToggle.text = "看转铺"
                7
            } else {
                tvToggle.text = "看找铺"
                6
            }
            loadNewsList()
        }

        // Switches the form to the shop-finding wording and colors; the clueType set here is what
        // onCodeRequest later sends with saveClueInfo.
        actvQuickSearchPosition?.let {
            it.setOnClickListener {
                clueType = 4
                actv累计转店客户.text = "累计找店客户"
                actv累计转让出租.text = "累计选址成功"
                actv平均转店周期.text = "平均找店周期"
                actv留下您的电话.text = "留下您的电话，最快当天即可选址"
                actvRent.text = "立即选址"
                actvQuickDeliver.setBackgroundResource(R.drawable.shape_btn_white)
                actvQuickDeliver.setTextColor(Color.parseColor("#FF5400"))
                actvQuickSearchPosition.setBackgroundResource(R.drawable.shape_btn_orange)
                actvQuickSearchPosition.setTextColor(Color.WHITE)
            }
        }

        // Mirror of the listener above: restores the transfer wording and colors and sets clueType
        // back to 1.
        actvQuickDeliver?.let {
            it.setOnClickListener {
                clueType = 1
                actv累计转店客户.text = "累计转店客户"
                actv累计转让出租.text = "累计转让出租"
                actv平均转店周期.text = "平均转店周期"
                actv留下您的电话.text = "留下您的电话，最快当天即可转店"
                actvRent.text = "立即转租"
                actvQuickDeliver.setBackgroundResource(R.drawable.shape_btn_orange)
                actvQuickDeliver.setTextColor(Color.WHITE)
                actvQuickSearchPosition.setBackgroundResource(R.drawable.shape_btn_white)
                actvQuickSearchPosition.setTextColor(Color.parseColor("#FF5400"))
            }
        }

        actvRent?.let {
            it.setOnClickListener {
                requestVerifyCode()
            }
        }
        // Load-more stays off until onNewsPageLoaded finds the server total larger than what is
        // already shown.
        mHomeRefreshLayout.setEnableLoadMore(false)
        mHomeRefreshLayout.setOnRefreshListener {
            loadBanners()
            refreshing = true
            loadNewsList()
        }
        mHomeRefreshLayout.setOnLoadMoreListener {
            refreshing = false
            loadNewsList()
        }
    }

    // Always asks for the first ten banners, ordered by sortNum descending. The reply arrives in
    // onBannerPageLoaded, which then drives the news and clue-count loads.
    private fun loadBanners() {
        val map = hashMapOf<String, Any>()
        map["pageSize"] = 10
        map["pageNum"] = 1
        map["orderByColumn"] = "sortNum"
        map["isAsc"] = "desc"

        val body = hashMapOf<String, Any>()
        body["showType"] = 1
        body["positionType"] = 61
        presenter?.loadBanners(map, body)
    }

    // Builds the query from the shared paging state and the current newsType; the reply comes back
    // through onNewsPageLoaded.
    private fun loadNewsList() {
        if (refreshing) {
            pageNum = 1
        }
        val map = hashMapOf<String, Any>()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["orderByColumn"] = "sort"
        map["isAsc"] = "desc"

        val body = hashMapOf<String, Any>()
        body["status"] = 1
        body["newsType"] = newsType
        presenter?.loadNews(map, body)
    }

    private fun hideSoftInput(view: View):Boolean {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Autoplay runs only with two or more banners. Images load with radius-8 rounded corners from
    // xBannerUrl. The caller passes a non-empty list.
    private fun setupBanner(xBanner:XBanner, banners: List<Banner>?) {
        xBanner.setAutoPlayAble(banners!!.size > 1)
        xBanner.setBannerData(banners)
        xBanner.loadImage { _, o, view, _ ->
            val banner = o as Banner?
            ImageLoader.loadRoundedRadius8(context, banner?.xBannerUrl, view as ImageView?)
        }
        xBanner.setOnItemClickListener(BannerItemClickListener)
    }

    // Checks only that the text is non-empty and at least 11 characters before sending it. The
    // reply arrives in onBindResult. The dialog's resend button also calls this.
    private fun requestVerifyCode() {
        val actvPhoneNum = findViewById<AppCompatEditText>(R.id.actvPhoneNum)
        val phoneNumber = actvPhoneNum.text.toString()
        if (phoneNumber.isEmpty()) {
            showShortToast("请输入手机号码")
            return
        } else if (phoneNumber.length < 11) {
            showShortToast("请输入正确的手机号码")
            return
        }
        val params = HashMap<String, String>()
        params["mobile"] = phoneNumber
        presenter?.requestVerifyCode(params)
    }

    private fun startCountdown() {
        // Cancels any earlier timer so only one drives the dialog's resend label at a time.
        if(countDownTimer!= null) {
            countDownTimer!!.cancel()
        }

        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            //参数依次为总时长,和计时的时间间隔
            override fun onFinish() {
                codeVerifyDialog?.setRequestCodeText("重新发送", true)
            }
            override fun onTick(millisUntilFinished: Long) { //用于显示时间
                // Shows whole seconds left, truncated: 59,400 ms shows 59. The false flag is
                // passed on every tick and true only on finish.
                codeVerifyDialog?.setRequestCodeText("重新发送(${millisUntilFinished / 1000})", false)
            }
        }

        countDownTimer!!.start() //开始计时
    }

    // Binds one news entry inside a gallery row. It reads newsType from the activity at bind time,
    // so the wording follows the current toggle.
    private inner class NewsListAdapter(pictureList: List<News>) :
        BaseQuickAdapter<News, BaseViewHolder>(
            R.layout.layout_glad_news_item, pictureList.toMutableList()
        ) {

        override fun convert(holder: BaseViewHolder, item: News) {
            if (newsType == 6) {
                holder.setText(
                    R.id.actvTitle, "恭喜" + item.nickname + "通过易店通急转服务" + item.transferDays + "天转铺成功"
                )
            } else {
                holder.setText(
                    R.id.actvTitle, "恭喜" + item.nickname + "通过易店通急找服务" + item.transferDays + "天找铺成功"
                )
            }
            // images is a comma-separated URL list; only the first three entries are shown.
            val list: List<String> = item.images!!.split(",")
            val llcImgs = holder.getView<ConstraintLayout>(R.id.llcImgs)
            val acivP1 = holder.getView<AppCompatImageView>(R.id.acivP1)
            val acivP2 = holder.getView<AppCompatImageView>(R.id.acivP2)
            val acivP3 = holder.getView<AppCompatImageView>(R.id.acivP3)

            // Views are recycled, so every image slot is hidden first and re-shown below only for
            // the URLs this item has.
            llcImgs.visibility =  View.GONE
            acivP1.visibility =  View.GONE
            acivP2.visibility =  View.GONE
            acivP3.visibility =  View.GONE
            holder.setText(R.id.actvIndex, item.localSort.toString())
            holder.setText(R.id.actvViewTimes, item.viewTimes.toString())

            // Center-crop, then 6dp rounded corners, with the client logo as placeholder while
            // loading.
            val mRequestOptions = RequestOptions()
                .transforms(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    RoundedCorners(dpToPx(6f, context))
                )
                .placeholder(R.drawable.ic_client_logo)
                .centerCrop()

            if (list.isNotEmpty()) {
                Glide.with(context).load(list[0]).apply(mRequestOptions).into(acivP1)
                acivP1.visibility = View.VISIBLE
                llcImgs.visibility = View.VISIBLE
            }
            if (list.size > 1) {
                Glide.with(context).load(list[1]).apply(mRequestOptions).into(acivP2)
                acivP2.visibility = View.VISIBLE
            }
            if (list.size > 2) {
                Glide.with(context).load(list[2]).apply(mRequestOptions).into(acivP3)
                acivP3.visibility = View.VISIBLE
            }
        }
    }

    // Binds one GladNewsGroup: a header image and label chosen by newsType, plus a nested list of
    // its news items.
    private inner class GalleryListAdapter(galleryList: List<GladNewsGroup>) :
        BaseQuickAdapter<GladNewsGroup, BaseViewHolder>(R.layout.layout_glad_news_group_item, galleryList.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: GladNewsGroup) {
            val mRequestOptions = RequestOptions()
                .transforms(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    RoundedCorners(dpToPx(6f, context))
                )
                .placeholder(R.drawable.ic_client_logo)
                .centerCrop()
            var bannerUrl: String? = null
            var bannerUrl2: String? = null
            val llcImgs = holder.getView<ImageView>(R.id.ivBanner)

            // Takes the images of banners 0 and 1 and skips later ones. With no banners both stay
            // null and no header image is loaded.
            if (banners != null && !banners!!.isEmpty()) {
                for ((index, banner) in banners!!.withIndex()) {
                    when (index) {
                        0 -> {
                            bannerUrl = banner.img
                        }
                        1 -> {
                            bannerUrl2 = banner.img
                        }
                        else -> {

                        }
                    }
                }
            }

            // Type 6 uses the second banner image; any other type uses the first.
            if (newsType == 6) {
                holder.setText(R.id.actvBanner, "有铺急转")
                if (bannerUrl2 != null) {
                    Glide.with(context).load(bannerUrl2).apply(mRequestOptions).into(llcImgs);
                }
            } else {
                holder.setText(R.id.actvBanner, "帮我选址")
                if (bannerUrl != null) {
                    Glide.with(context).load(bannerUrl).apply(mRequestOptions).into(llcImgs);
                }
            }
            // A header tap opens the WebView with the same contentType and title as the matching
            // banner position in BannerItemClickListener, chosen by newsType at click time.
            llcImgs.setOnClickListener {
                if (newsType == 6) {
                    ARouter.getInstance().build("/module_base/WebView")
                            .withInt("contentType", 3)
                            .withString("title", "易店通急转服务")
                            .navigation()
                } else {
                    ARouter.getInstance().build("/module_base/WebView")
                            .withInt("contentType", 4)
                            .withString("title", "易店通找铺服务")
                            .navigation()
                }
            }
            // A new adapter and layout manager are created on every bind, so the nested list shows
            // this group's current items.
            val rvGladNewList = holder.getView<RecyclerView>(R.id.rvGladNewList)
            val list = item.gladNewList!!
            val adapter = NewsListAdapter(item.gladNewList!!)
            val layoutManager = LinearLayoutManager(this@GladNewsActivity)

            rvGladNewList.layoutManager = layoutManager
            rvGladNewList.adapter = adapter

            // Reports one view to the server and bumps the local count, writing it straight into
            // the tapped row instead of rebinding it.
            adapter.setOnItemClickListener { _, viewGroup, position ->
                val map = hashMapOf<String, Any>()
                map["id"] = list[position].id
                map["viewTimes"] = 1
                presenter?.updateNewsStats(map, list[position].title!!)

                list[position].viewTimes++
                viewGroup.findViewById<AppCompatTextView>(R.id.actvViewTimes).text =
                    list[position].viewTimes.toString()
            }
        }
    }

    // Rounds to the nearest pixel: 6dp at density 2.75 gives 16.5 + 0.5, which becomes 17.
    fun dpToPx(dp: Float, context: Context): Int {
        val r = context.resources
        return (dp * r.displayMetrics.density + 0.5f).toInt()
    }

    override fun showError(message: String?) {
        showShortToast(message)
    }

    // Stops the countdown so no more ticks reach the dialog after the activity is destroyed.
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // Stores the banners, sets up the carousel when there are any, and starts the news list from
    // page 1. Clue counts are requested whether or not the banner call succeeded.
    override fun onBannerPageLoaded(banners: PlzResp<PlzPageResp<Banner>>?) {
        val success = banners?.isSuccessful
        if (success!!) {
            this.banners = banners!!.result?.rows
            if (this.banners != null && !this.banners!!.isEmpty()) {
                setupBanner(mGladNewsBanner, this.banners)
            }
            refreshing = true
            loadNewsList()
        } else {
            showShortToast(banners!!.message)
        }
        presenter?.loadClueCount()
    }

    // Opens the detail page for one news item, with type 1 for newsType 6 and 2 otherwise.
    override fun onCodeMessage(newsId: Int, title: String) {
        val type = if (newsType == 6) 1 else 2
        ARouter.getInstance().build("/module_base/WebView")
            .withInt("id", newsId)
            .withInt("type", type)
            .withInt("contentType", 2)
            .withString("title", "详情页")
            .navigation()
    }

    // A null or failed response leaves the counters as they were.
    override fun onClueCountLoaded(clueCnt: PlzResp<ClueCntInfo>?) {
        if (clueCnt == null || !clueCnt.isSuccessful) {
            return
        }
        actvDeliverCount.text = clueCnt.result?.clueStoreCnt.toString()
        actvRentCount.text = clueCnt.result?.clueRentCnt.toString()
    }

    override fun onNewsPageLoaded(newsResp: PlzResp<PlzPageResp<News>>?) {
        // On failure the groups stay as they are and paging stops until the next refresh.
        if (newsResp == null || !newsResp.isSuccessful) {
            mHomeRefreshLayout.finishRefresh()
            mHomeRefreshLayout.finishLoadMoreWithNoMoreData()
            mHomeRefreshLayout.setEnableLoadMore(false)
            return
        }
        if (newsResp != null && newsResp.isSuccessful) {
            // A refresh discards all groups so numbering restarts at 1.
            if (refreshing) {
                groupList.clear()
                pageNum = 1
            }
            val size = newsResp!!.result?.rows?.size ?: 0
            if (size > 0) {
                if (newsType == 6) {
                    actvTotalDeliverCount.text = "共${newsResp.result?.total}条转铺喜报"
                } else {
                    actvTotalDeliverCount.text = "共${newsResp.result?.total}条找铺喜报"
                }

                // index counts the items already held; every group except the last is full with 4.
                // Example: two groups, the last holding 3, gives 4 + 3 = 7.
                var index = 0
                if (groupList.size > 1) {
                    index = (groupList.size - 1) * 4 + (groupList[groupList.size - 1].gladNewList?.size ?: 0)
                } else if (groupList.size == 1) {
                    index = groupList[0].gladNewList?.size ?: 0
                }
                var i = 0
                while (i < newsResp.result?.rows!!.size) {
                    newsResp.result?.rows!![i].localSort = index + i + 1

                    // Maps a 1-based localSort to a group: 1 to 4 go to group 0, 5 to 8 to group
                    // 1. Continuing the example, localSort 8 gives 8/4 - 1 = 1 and fills group 1.
                    // localSort 9 gives 2, which needs a new group.
                    val dataIndex = if (newsResp.result?.rows!![i].localSort % 4 == 0) {
                        newsResp.result?.rows!![i].localSort / 4 - 1
                    } else {
                        newsResp.result?.rows!![i].localSort / 4
                    }
                    var group: GladNewsGroup
                    // Rows arrive in localSort order, so a missing dataIndex is the next group to
                    // append.
                    if (groupList.size < dataIndex + 1) {
                        group = GladNewsGroup()
                        group.index = dataIndex
                        group.gladNewList = arrayListOf()
                        groupList.add(group)
                    } else {
                        group = groupList[dataIndex]
                    }
                    group.gladNewList?.add(newsResp.result?.rows!![i])
                    i += 1
                }

                // The first non-empty page creates the outer adapter and layout manager; later
                // pages just hand it the updated groups.
                if (galleryAdapter != null) {
                    galleryAdapter!!.setList(groupList)
                } else {
                    galleryAdapter = GalleryListAdapter(groupList)
                    rvGladNews.layoutManager = LinearLayoutManager(this)
                    rvGladNews.adapter = galleryAdapter
                }

                // Same count as index above, now including this page; it decides whether more
                // pages remain.
                var totalCount = 0
                if (groupList.size > 1) {
                    totalCount = (groupList.size - 1) * 4 + (groupList[groupList.size - 1].gladNewList?.size ?: 0)
                } else if (groupList.size == 1) {
                    totalCount = groupList[0].gladNewList?.size ?: 0
                }
                mHomeRefreshLayout.finishRefresh()
                // Example: with total 23 and 20 items held after page 2, pageNum moves to 3 and
                // load-more stays on. Once 23 are held, paging ends.
                if ((newsResp.result?.total ?: 0) > totalCount) {
                    pageNum++
                    mHomeRefreshLayout.setEnableLoadMore(true)
                    mHomeRefreshLayout.finishLoadMore()
                } else {
                    mHomeRefreshLayout.finishLoadMoreWithNoMoreData()
                    mHomeRefreshLayout.setEnableLoadMore(false)
                }
            } else {
                // An empty page still pushes groupList to the adapter, so a refresh that returns
                // nothing shows an emptied list; paging then ends.
                galleryAdapter?.setList(groupList)
                mHomeRefreshLayout.finishRefresh()
                mHomeRefreshLayout.finishLoadMoreWithNoMoreData()
                mHomeRefreshLayout.setEnableLoadMore(false)
            }
        }
    }

    // Handles the verification-code reply. A dialog that is still showing is reused; otherwise a
    // new one is built. The countdown then restarts, and the dialog actions are wired to the
    // number the server returned.
    override fun onBindResult(resp: PlzResp<String>) {
        if (resp.isSuccessful) {
            if (codeVerifyDialog == null || !codeVerifyDialog!!.isShowing) {
                codeVerifyDialog = CodeVerifyDialog(context, R.style.dialog)
            }
            codeVerifyDialog!!.show()
            startCountdown()
            codeVerifyDialog!!.setPhoneNumber(resp.result)
            codeVerifyDialog!!.setOnCodeVerifyDialogListener(object : CodeVerifyDialog.OnCodeVerifyDialogListener {
                override fun onCancel(focusView: View) {
                    hideSoftInput(focusView)
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }
                    codeVerifyDialog!!.cancel()
                }
                // Sends the entered code with the current clueType and the returned number; the
                // outcome arrives in onOrderResult.
                override fun onCodeRequest(dialog: Dialog?, code: String?) {
                    val map = HashMap<String, Any>()
                    map["clueType"] = clueType
                    map["mobile"] = resp.result!!
                    map["verifyCode"] = code!!

                    presenter?.saveClueInfo(map)
                }
                override fun onCodeRequestClick() {
                    //提交电话号码
                    requestVerifyCode()
                }
            })
            // The window size is set after show: 80% of the screen width, centered.
            val window = codeVerifyDialog!!.window
            val params = window?.attributes
            if (params != null) {
                params.width = (ViewUtils.getScreenWidth(context) * 0.8).toInt() // 宽度
            }
            if (params != null) {
                params.gravity = Gravity.CENTER
            }
            window?.attributes = params
        } else {
            showShortToast(resp.message)
        }
    }

    // A null response is ignored. On success the code closes the dialog, clears the phone field
    // and reloads the counters.
    override fun onOrderResult(orderBody: PlzResp<String>?) {
        if (orderBody == null) {
            return
        }
        if (orderBody.isSuccessful) {
            showShortToast(orderBody.result)
            presenter?.loadClueCount()
            val focusView = codeVerifyDialog!!.focusView
            hideSoftInput(focusView!!)
            codeVerifyDialog?.cancel()
            val actvPhoneNum = findViewById<AppCompatEditText>(R.id.actvPhoneNum)
            actvPhoneNum.setText("")
        } else {
            showShortToast(orderBody.message)
        }
    }
}
