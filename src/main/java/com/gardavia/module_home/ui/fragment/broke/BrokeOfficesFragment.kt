/*
 * Shows the offices listed by one broker user in a vertical list and opens an office's detail
 * screen when a row is tapped. newInstance puts the broker id into the arguments, onCreate reads
 * it back, and initView builds the adapter over the items list before calling requestList.
 * requestList sends paging and filter maps to the injected ListPresenter, which answers through
 * onListLoaded. That callback refills the same items list the adapter was built over and then
 * refreshes the view.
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
import com.gardavia.module_home.adapter.OfficeAdapter
import com.gardavia.module_home.di.BaseHomeMvpFragment
import kotlinx.android.synthetic.main.fragment_broke_offices.*

class BrokeOfficesFragment: BaseHomeMvpFragment<ListPresenter>(),
    PlzListView {

    // The id is stored under "param1", the key onCreate reads; a null id is stored as is and later
    // stops requestList from sending anything.
    companion object FragmentFactory {
        fun newInstance(brokerUserId: String?) = BrokeOfficesFragment().apply {
            arguments = Bundle().apply {
                putString("param1", brokerUserId)
            }
        }
    }

    private var adapter: OfficeAdapter? = null
    // The adapter holds this same list object, so onListLoaded only has to change it and notify.
    private var items: MutableList<MPlzListInfo> = mutableListOf()
    // pageNo is not reassigned in this class, so each load asks for page 1 and onListLoaded
    // replaces the list rather than appending to it.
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
        return LayoutRes2.fragment_broke_offices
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
        createFragmentComponent().injectBrokeOffices(this)
    }

    override fun showError(message: String?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        CfgDataCache.getCfgDataList("cfg.bz.office.matching")
        office_Rv.layoutManager = LinearLayoutManager(context)
        // The cast only widens the element type to match the adapter's constructor, and the
        // adapter receives this same list instance.
        adapter = OfficeAdapter((items as MutableList<MPlzListInfo?>?))
        adapter?.setDisplayType(0)
        office_Rv.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            if (items != null) {
                // The position indexes items directly; this works because the adapter shows
                // this.items in the same order.
                RouteNavigator.openOfficeDetails(items[position]?.id.toString(), false)
            }
        }
        requestList()
    }

    private fun requestList() {
        // With no broker id, no request is made and the list stays empty.
        if (userId == null) return
        // Asks for page 1 of 10 rows, newest syncDate first.
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo
        page["pageSize"] = pageSize
        page["orderByColumn"] = "syncDate"
        page["isAsc"] = "desc"
        val params = HashMap<String, Any>()
        params["orderByColumn"] = "id"
        // infoType
        params["infoType"] = 3
        params["source"] = 2
        params["adType"] = 0
        // filter
        val filterParam: FilterParam = PublishDataMapper.getUserFilterParam()
        filterParam.userId = userId
        params["param"] = filterParam

        this.userId?.apply {
            params["userId"] = this
        }
        presenter?.fetchList(page,params)
    }

    override fun onListLoaded(data: PlzResp<PlzPageResp<MPlzListInfo>>?) {
        // For example, a successful page with 3 rows clears items and leaves exactly those 3; a
        // null rows field leaves the list empty after the clear.
        if(data?.isSuccessful!!) {
            val items : MutableList<MPlzListInfo> ? = data.result?.rows
            if (pageNo == 1) this.items.clear()
            if (null != items ) this.items.addAll(items)
            adapter?.setNewData((this.items as MutableList<MPlzListInfo?>?))
            adapter?.notifyDataSetChanged()
        } else {
            makeToast(data.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
