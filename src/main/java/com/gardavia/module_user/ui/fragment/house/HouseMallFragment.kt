/*
 * Shows a paged, selectable list of MPlzListInfo rows loaded through PlzListPresenter and returns
 * the ticked rows to the host. listItems holds every loaded row with its isChoosed flag.
 * onRentSeekPage fills it, while onCheckChanged and selectAll change the flags. After each single
 * tick, the host activity, which must implement SelectAllListener, is told whether every row is
 * ticked. sendSelected turns the ticked rows into messages, caches them, posts an EventBus event
 * and finishes the activity.
 */
package com.gardavia.module_user.ui.fragment.house

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.cache.CfgDataCache
import app.info.MessageCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.ids.LayoutRes2
import app.presenter3.PlzListPresenter
import app.user.mvp.view.RentSeekView

import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.adapter.HouseMallAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_house_mall.*

import org.greenrobot.eventbus.EventBus

/**
 * Use the [HouseMallFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HouseMallFragment : BaseUserMvpFragment<PlzListPresenter>(), RentSeekView, HouseMallAdapter.OnItemCheckListener {

    interface SelectAllListener {
        fun onSelectAllChanged(isAllSelected: Boolean)
    }

    private var listener:SelectAllListener? = null

    private var pageNum = 1
    private var adapter: HouseMallAdapter? = null

    // 选择模式
    private var selectMode = true

    private var labelConfigs: List<CfgData>? = null
    /**
     * Holds all loaded rows and their checked state; it is cleared on page 1, appended on later
     * pages and given to the adapter after each response.
     */
    private var listItems:MutableList<MPlzListInfo?>? = mutableListOf()

    /**
     * Keeps the rows whose isChoosed is true, in list order; the result is empty when nothing is
     * loaded or ticked.
     */
    private fun getSelectedItems(): List<MPlzListInfo?> {
        val selectedList = mutableListOf<MPlzListInfo?>()

        if(listItems != null && listItems!!.size > 0) {
            listItems!!.forEach {
                if (it?.isChoosed!!) {
                    selectedList.add(it)
                }
            }
        }

        return selectedList
    }

    /**
     * True only for a non-empty list with every row ticked: 3 rows with 2 ticked give false, and
     * an empty list also gives false.
     */
    private fun isAllSelected(): Boolean {
        if(listItems != null && listItems!!.size > 0) {
            listItems!!.forEach {
                if (!it?.isChoosed!!) {
                    return false
                }
            }
        } else {
            return false
        }

        return true
    }

    private fun notifySelectAllChanged(){
        this.listener?.onSelectAllChanged(isAllSelected())
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment HouseMallFragment.
         */
        fun newInstance(param1: String): HouseMallFragment {
            val fragment = HouseMallFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {
        buildComponent().injectHouseMall(this)
    }

    override fun showError(msg: String?) {
        // Steps back the failed page so the next load-more asks for it again: a failure at pageNum
        // 3 leaves 2, and load-more then requests 3.
        if (pageNum > 1) pageNum -= 1
        makeToast(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SelectAllListener, since the cast fails for any other
        // activity; onDetach clears the reference.
        this.listener = activity as SelectAllListener?
    }

    override fun initView(savedInstanceState: Bundle?) {
        labelConfigs = CfgDataCache.getCfgDataList("cfg.bz.mall.label")
        rv_mallRv.layoutManager = LinearLayoutManager(context)
        adapter = HouseMallAdapter(context)
        adapter?.setOnItemCheckListener(this)
        adapter?.setConfigs(labelConfigs)
        adapter?.setSelectable(selectMode)
        rv_mallRv.adapter = adapter
        requestList()
        setupRefresh()
    }

    override fun getLayoutResId(): Int {
        return LayoutRes2.fragment_house_mall
    }

    /**
     * 请求列表
     */
    private fun requestList() {
        val params = HashMap<String, Any>()
        // Paging uses the key pageNo with a fixed size of 10, newest syncDate first; the second
        // map adds filters plus the user's filter param and user id.
        params["pageNo"] = pageNum
        params["pageSize"] = 10
        params["orderByColumn"] = "syncDate"
        params["isAsc"] = "desc"
        val params2 = HashMap<String, Any>()
        params2["orderByColumn"] = "id"
        params2["infoType"] = 2
        params2["source"] = 2
        params2["adType"] = 0
        params2["param"] = PublishDataMapper.getUserFilterParam()
        params2["userId"] = AppUtils.getUserId()
        presenter?.loadPlzList(params, params2)
    }

    override fun onCheckChanged(view: View?, position: Int, checked: Boolean) {
        // 同步选中状态到列表数据
        val info = listItems?.get(position)
        info?.isChoosed = checked
        notifySelectAllChanged()
    }

    fun sendSelected(){
        val selectedItems = getSelectedItems()
        // With nothing ticked, only a toast is shown and the activity stays open.
        if(selectedItems.size == 0) {
            makeToast("请选择要发送的房源")
            return
        }
        val messageList = PublishDataMapper.toPlzMessageList(selectedItems)
        // The messages are stored in MessageCache before the event with code 23 is posted, and the
        // activity is finished last.
        MessageCache.getInstance().cachedMessages = messageList
        Result<Any>(23).let {
            EventBus.getDefault().post(it)
        }
        activity?.finish()
    }

    /**
     * Sets every loaded row's flag and redraws with notifyDataSetChanged; unlike onCheckChanged it
     * does not call SelectAllListener, and it does nothing when no rows are loaded.
     */
    fun selectAll(isAll: Boolean){
        if(listItems != null && listItems!!.size > 0) {
            listItems!!.forEach {
                it?.isChoosed = isAll
            }

            adapter?.notifyDataSetChanged()
        }
    }

    override fun onRentSeekPage(resp: PlzResp<PlzPageResp<MPlzListInfo?>?>?) {
        if (resp?.isSuccessful!!) {
            val data = resp.result?.rows
            // Page 1 clears the old rows before adding and later pages append, e.g. a second page
            // of 10 after a first of 10 leaves 20 rows; null data adds nothing.
            if (pageNum == 1) {
                listItems?.clear()
            }
            if (data != null) {
                listItems?.addAll(data)
            }
            adapter?.setItems(listItems)
        } else {
            // As in showError, the failed page is stepped back so that load-more retries it.
            if (pageNum > 1) pageNum -= 1
            makeToast(resp.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    private fun setupRefresh() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After 500 ms the next page is requested, and finishLoadMore runs right after
                // requestList returns, before onRentSeekPage is called.
                mSmartRefreshLayout.postDelayed({ pageNum += 1
                    requestList()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mSmartRefreshLayout.postDelayed({
                    pageNum = 1
                    requestList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }
}
