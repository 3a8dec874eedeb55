/*
 * Shows a paged list of mall reports that the user can filter with four status tabs and a search
 * keyword, and lets the user chat with an adviser or call a client from a row. Every load goes
 * through requestReportList, which builds its request from the shared fields pageNum, statusFilter
 * and searchKeyword and passes it to the presenter. The answer arrives in onReportPage, which
 * replaces the list on page 1 and appends on later pages. Tabs, search and pull-to-refresh set
 * pageNum back to 1 before they request, while load-more raises it by one. A phone tap first asks
 * for the call permission, then requests a privacy number, and onPrivacyNumber either dials the
 * stored client number or shows a popup.
 */
package com.gardavia.module_user.ui.advisers

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.v2.MallReport
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.cons.Constant
import app.info.PopupHelper
import app.util.AppUtils
import app.util.RouteNavigator
import com.gardavia.module_user.R
import com.gardavia.module_user.adapter.MyReportsAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.presenter3.MallReportPresenter
import app.user.mvp.view.ReportView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyReportsListActivity : BaseUserMvpActivity<MallReportPresenter>(), ReportView, MyReportsAdapter.ReportActionListener {

    /**
     * Created in initView; onReportPage skips updating the list while this is still null.
     */
    private var reportAdapter: MyReportsAdapter? = null
    /**
     * One-based page number, read again when the response arrives to choose between replacing and
     * appending rows.
     */
    private var pageNum = 1
    /**
     * Ranges from 1 to 4 and always equals tabIndex + 1. The value 1 adds no status to the
     * request.
     */
    private var statusFilter = 1
    /**
     * Selects which tab applyTabColors highlights. It starts at 0, so the first tab is active on
     * open.
     */
    private var tabIndex = 0
    /**
     * Stays null until the first search. Once set, it is sent with every later request, including
     * tab switches and refreshes.
     */
    private var searchKeyword: String? = null
    /**
     * Phone number from the latest call attempt, kept for the direct-dial fallback in
     * onPrivacyNumber.
     */
    private var clientPhone: String? = null

    override fun getLayoutId(): Int = R.layout.activity_my_reports
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("招商报备")

        applyTabColors()

        val rv = findViewById<RecyclerView>(R.id.reports_Rv)
        rv.layoutManager = LinearLayoutManager(context)
        reportAdapter = MyReportsAdapter(context)
        rv.adapter = reportAdapter
        // Row taps now call the ReportActionListener methods of this activity.
        reportAdapter?.listener = this

        // First load asks for page 1 with statusFilter 1 and no keyword.
        requestReportList()
    }

    override fun initData2() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.mReportRefreshLayout)
        // Both callbacks wait 500 ms, queue the request, and end the refresh or load-more
        // animation at once, without waiting for the response.
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.mReportRefreshLayout)?.postDelayed({
                    // For example, after page 1 has loaded, load-more asks for page 2, and
                    // onReportPage appends those rows.
                    pageNum = pageNum + 1
                    requestReportList()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.mReportRefreshLayout)?.postDelayed({
                    pageNum = 1
                    requestReportList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })

        // Each tab sets its index and the matching status, then returns to page 1 so the response
        // replaces the current rows rather than adding to them.
        findViewById<TextView>(R.id.tv_report_yes).setOnClickListener {
            tabIndex = 0
            statusFilter = 1
            pageNum = 1
            applyTabColors()
            requestReportList()
        }
        findViewById<TextView>(R.id.tv_report_jieDai).setOnClickListener {
            tabIndex = 1
            statusFilter = 2
            pageNum = 1
            applyTabColors()
            requestReportList()
        }
        findViewById<TextView>(R.id.tv_report_daiKan).setOnClickListener {
            tabIndex = 2
            statusFilter = 3
            pageNum = 1
            applyTabColors()
            requestReportList()
        }
        findViewById<TextView>(R.id.tv_report_chengJiao).setOnClickListener {
            tabIndex = 3
            statusFilter = 4
            pageNum = 1
            applyTabColors()
            requestReportList()
        }

        findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener {
            applySearch()
        }
    }

    /**
     * Stores the field text as the keyword. An empty field shows a toast and sends no request.
     */
    private fun applySearch() {
        val et = findViewById<EditText>(R.id.et_search)
        searchKeyword = et.getText().toString()
        if (TextUtils.isEmpty(searchKeyword)) {
            showShortToast("请输入搜索内容")
            return
        }
        pageNum = 1
        requestReportList()
    }

    /**
     * Gives the selected tab baseColor and the other three black. An index outside 0..3 leaves the
     * colours unchanged.
     */
    private fun applyTabColors() {
        when (tabIndex) {
            0 -> {
                findViewById<TextView>(R.id.tv_report_yes).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                findViewById<TextView>(R.id.tv_report_jieDai).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_daiKan).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_chengJiao).setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            1 -> {
                findViewById<TextView>(R.id.tv_report_yes).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_jieDai).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                findViewById<TextView>(R.id.tv_report_daiKan).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_chengJiao).setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            2 -> {
                findViewById<TextView>(R.id.tv_report_yes).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_jieDai).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_daiKan).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                findViewById<TextView>(R.id.tv_report_chengJiao).setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            3 -> {
                findViewById<TextView>(R.id.tv_report_yes).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_jieDai).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_daiKan).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_report_chengJiao).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
            }
        }
    }

    /**
     * Pages hold 10 rows, sorted by consultId in descending order.
     */
    private fun requestReportList() {
        val queryMap = HashMap<String, Any>()
        queryMap["pageSize"] = 10
        queryMap["pageNum"] = pageNum
        queryMap["orderByColumn"] = "consultId"
        queryMap["isAsc"] = "desc"

        val reqMap = HashMap<String, Any>()
        // The status key is left out for the first tab; tabs 2 to 4 send 2, 3 or 4.
        if (statusFilter != 1) {
            reqMap["status"] = statusFilter
        }
        if (searchKeyword != null) {
            reqMap["reportContent"] = searchKeyword!!
        }
        presenter?.loadMallReports(queryMap, reqMap)
    }

    /**
     * Rows come from result.getRows(). Page 1 replaces the adapter contents, and any later page is
     * appended.
     */
    override fun onReportPage(resp: PlzResp<PlzPageResp<MallReport>>?) {
        if (resp?.isSuccessful == true) {
            val list = resp?.result?.getRows()
            if (pageNum == 1) {
                if (reportAdapter != null) reportAdapter!!.setItems(list)
            } else {
                if (reportAdapter != null) reportAdapter!!.addItems(list)
            }
        } else {
            showShortToast(resp!!.message)
        }
    }

    override fun initPresenter() {
        buildComponent().injectMyReportsListActivity(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun onStatusClick(view: View, pos: Int) {
    }

    override fun onDetailClick(view: View, pos: Int) {
    }

    /**
     * Opens a chat using the adviser id and name from the tapped row.
     */
    override fun onSourceClick(view: View, pos: Int, data: MallReport?) {
        RouteNavigator.openChat(data?.adviserUserId, data?.adviserName)
    }

    /**
     * Rows without a client phone number do nothing when tapped.
     */
    override fun onPhoneClick(view: View, pos: Int, data: MallReport?) {
        val phone = data?.clientTelno
        if (phone != null) {
            startPhoneCall(phone)
        }
    }

    /**
     * Keeps the number in clientPhone before asking for permission, because the privacy-number
     * response comes back later and does not include it. The permission request uses code 100.
     */
    private fun startPhoneCall(phone: String?) {
        clientPhone = phone
        requestPermissions(getString(R.string.rationale_call), 100, arrayOf(Manifest.permission.CALL_PHONE),
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(grantedList: MutableList<String>) {
                    if (phone == null) {
                        return
                    }
                    // A user who is not logged in is sent to login, and no privacy number is
                    // requested.
                    if (!UserSession.getInstance().isLoggedIn) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }
                    // telA is the caller's own mobile and is added only when user info exists.
                    // telB is the client's number.
                    val map = HashMap<String, Any>()
                    val user = AppUtils.getUserInfo()
                    if (user != null) {
                        map["telA"] = user.mobile!!
                    }
                    map["telB"] = phone
                    map["cityCode"] = AppUtils.getCityAdCode()
                    map["appType"] = 3
                    presenter?.loadPrivacyNumber(map)
                }

                override fun onPermissionsResult(
                    arrayList: MutableList<String>,
                    deniedList: MutableList<String>,
                    hasForeverDenied: Boolean
                ) {
                    // The settings dialog, with code 101, appears only when the permission has
                    // been permanently denied; any other denial does nothing.
                    if (hasForeverDenied) {
                        showSettingsDialog(getString(R.string.rationale_ask_again_call), 101)
                    }
                }
            })
    }

    /**
     * If the returned middle number is empty, the client's real number is dialled directly;
     * otherwise the middle number is shown in the call popup.
     */
    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {
        if (resp?.isSuccessful == true) {
            val number = resp?.result?.middleNumber
            if (TextUtils.isEmpty(number) || number.equals("")) {
                AppUtils.dialPhone(clientPhone, this)
            } else {
                PopupHelper.showCallPhonePopup(this, number)
            }
        } else {
            showShortToast(resp!!.message)
        }
    }
}
