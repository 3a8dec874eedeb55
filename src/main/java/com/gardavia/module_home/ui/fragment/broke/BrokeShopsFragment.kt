/*
 * Lists the shops published by one broker user and opens a shop's new details screen when a row is
 * tapped. newInstance stores the broker id as the "param1" argument, and onCreate reads it back.
 * initView then builds a ShopListV2Adapter over the items list and calls requestList. requestList
 * logs the query and passes it to the injected ListPresenter. The presenter replies through
 * onListLoaded, which rebuilds items and refreshes the adapter.
 */
package com.gardavia.module_home.ui.fragment.broke

import android.os.Bundle
import android.util.Log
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
import com.gardavia.module_home.adapter.ShopListV2Adapter
import com.gardavia.module_home.di.BaseHomeMvpFragment
import kotlinx.android.synthetic.main.fragment_broke_shops.*

class BrokeShopsFragment: BaseHomeMvpFragment<ListPresenter>(),
    PlzListView {


    companion object FragmentFactory {
        /**
         * The id goes under "param1", the key onCreate reads; passing null means requestList will
         * never send a query.
         */
        fun newInstance(brokerUserId: String?) = BrokeShopsFragment().apply {
            arguments = Bundle().apply {
                putString("param1", brokerUserId)
            }
        }
    }

    private var adapter: ShopListV2Adapter? = null
    // The adapter is built over this exact list, so changes made in onListLoaded show up after it
    // is notified.
    private var items: MutableList<MPlzListInfo> = mutableListOf()
    // pageNo is never advanced in this class, so each load fetches page 1 and replaces any earlier
    // rows.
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
        return LayoutRes2.fragment_broke_shops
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
        createFragmentComponent().injectBrokeShops(this)
    }

    override fun showError(message: String?) {
        // Presenter errors are reported as a toast.
        makeToast(message)
    }

    override fun initView(savedInstanceState: Bundle?) {
        CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        brokeShops_Rv.layoutManager = LinearLayoutManager(context)
        // The cast only changes the declared element type for the adapter constructor, and the
        // list itself is shared.
        adapter = ShopListV2Adapter((items as MutableList<MPlzListInfo?>?))
        adapter?.setDisplayType(2)
        brokeShops_Rv.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            if (items.size > 0) {
                RouteNavigator.openShopNewDetails(items[position].id.toString(), false)
            }
        }
        requestList()
    }

    private fun requestList() {
        // Without a broker id, nothing is fetched.
        if (userId == null) return
        // Page 1 with 10 rows, sorted by syncDate with the newest first.
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo
        page["pageSize"] = pageSize
        page["orderByColumn"] = "syncDate"
        page["isAsc"] = "desc"

        val params = HashMap<String, Any>()
        params["orderByColumn"] = "id"
        // infoType
        params["infoType"] = 1
        params["source"] = 2
        params["adType"] = 0
        // filter
        val  filterParam: FilterParam = PublishDataMapper.getUserFilterParam()
        filterParam.userId = userId
        params["param"] = filterParam

        this.userId?.apply {
            params["userId"] = this
        }
        // Writes the full params map, including the filter object, to the log under tag "TAG".
        Log.i("TAG","brokeMap:${params}")
        presenter?.fetchList(page,params)
    }

    override fun onListLoaded(data: PlzResp<PlzPageResp<MPlzListInfo>>?) {
        // Example: 2 rows on page 1 leave items holding exactly those 2 after the clear; a null
        // rows field leaves it empty.
        if(data?.isSuccessful!!) {
            val items : MutableList<MPlzListInfo> ? = data.result?.rows
            if (pageNo == 1) this.items .clear()
            if (null != items)  this.items .addAll(items)
            adapter?.setNewData((this.items as MutableList<MPlzListInfo?>?) )
            adapter?.notifyDataSetChanged()
        } else {
            makeToast(data.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
