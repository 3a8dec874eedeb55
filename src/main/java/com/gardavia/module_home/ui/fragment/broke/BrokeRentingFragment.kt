/*
 * Lists the rental records published by one broker user and opens a record's renting details on
 * tap. onCreate reads the broker id from the "param1" argument. initView sets up a RentListAdapter
 * over the shared items list and then calls requestList. requestList sends the page and filter
 * maps to the injected ListPresenter. The results return through onListLoaded, which refills items
 * and notifies the adapter; load failures are shown as toasts.
 */
package com.gardavia.module_home.ui.fragment.broke

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.CfgDataCache
import app.util.RouteNavigator
import app.info.PublishDataMapper
import app.res2.ColorRes
import app.res2.LayoutRes2
import app.callback.PlzListView
import app.presenter.ListPresenter
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_home.adapter.RentListAdapter
import com.gardavia.module_home.di.BaseHomeMvpFragment
import kotlinx.android.synthetic.main.fragment_broke_renting.*

class BrokeRentingFragment :BaseHomeMvpFragment<ListPresenter>(),
    PlzListView  {

    private var adapter: RentListAdapter? = null
    // The adapter holds this list instance, and onListLoaded mutates it in place.
    private var items: MutableList<MPlzListInfo> = mutableListOf()
    // pageNo stays 1 here, so every response replaces the list instead of adding a page.
    private var pageNo = 1
    private var pageSize = 10
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString("param1")
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutRes2.fragment_broke_renting
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar
            .statusBarColor(ColorRes.light_graya)
            .navigationBarColor(ColorRes.navigation_color)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initInjection() {
        createFragmentComponent().injectBrokeRenting(this)
    }

    override fun showError(message: String?) {
       // Presenter errors reach the user as a toast, the same way an unsuccessful response is
       // shown in onListLoaded.
       makeToast(message)
    }

    override fun initView(savedInstanceState: Bundle?) {
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        rentSeek_Rv.layoutManager = LinearLayoutManager(context)
        // The cast only adapts the element type for the constructor, and no copy is made.
        adapter = RentListAdapter((items as MutableList<MPlzListInfo?>?))
        adapter?.setDisplayType(2)
        rentSeek_Rv.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            if (items != null) {
                // The row's seekType is passed along with the id, so the details screen knows
                // which kind of record it is opening.
                val info: MPlzListInfo? = items[position]
                if (info != null) {
                    RouteNavigator.openRentingDetails(info.id.toString(), info.seekType, false)
                }
            }
        }
        requestList()
    }

    private fun requestList() {
        // Without a broker id the request is skipped and the list stays empty.
        if (userId == null) return
        // Requests page 1 with 10 rows, sorted by syncDate in descending order.
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo
        page["pageSize"] = pageSize
        page["orderByColumn"] = "syncDate"
        page["isAsc"] = "desc"
        val params = HashMap<String, Any>()
        params["orderByColumn"] = "id"
        // infoType
        params["infoType"] = 4
        params["source"] = 2
        params["adType"] = 0
        // filter
        val  filterParam: FilterParam = PublishDataMapper.getUserFilterParam()
        filterParam.userId = userId
        params["param"] = filterParam

        // The broker id is also sent as a top-level field; the early return above guarantees it is
        // set here.
        this.userId?.apply {
            params["userId"] = this
        }
        presenter?.fetchList(page,params)
    }

    override fun onListLoaded(data: PlzResp<PlzPageResp<MPlzListInfo>>?) {
        // Example: if 5 rows come back on page 1, items is cleared and then holds those 5; if rows
        // is null, it ends up empty.
        if(data?.isSuccessful!!) {
            val items : MutableList<MPlzListInfo> ? = data.result?.rows
            if (pageNo == 1) this.items .clear()
            if (null != items)  this.items .addAll(items)
            adapter?.setNewData((this.items as MutableList<MPlzListInfo?>?))
            adapter?.notifyDataSetChanged()
        }else {
            makeToast(data.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
