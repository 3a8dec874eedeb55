/*
 * Lists listings page by page with checkboxes and sends the ones the user picks as messages.
 * initView configures the adapter and loads page 1. The refresh handlers reset or advance pageNo,
 * and failures roll it back. Checkbox changes flow from the adapter into onCheckChanged, which
 * updates the row and reports to the host activity whether every row is chosen. sendChoosed maps
 * the chosen rows into messages, puts them in MessageCache, posts an EventBus event and finishes
 * the activity.
 */
package com.gardavia.module_user.ui.fragment.house

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.info.MessageCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.cache.CfgDataCache
import app.modules.user.R
import app.user.mvp.view.RentSeekView
import app.presenter3.PlzListPresenter

import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.adapter.HouseShopAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_house_shop.*

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 商铺
 */
class HouseShopFragment : BaseUserMvpFragment<PlzListPresenter>(), RentSeekView, HouseShopAdapter.OnHouseCheckListener {
    /**
     * Null until initView runs, so every call on it is null-safe.
     */
    private var adapter: HouseShopAdapter? = null
    /**
     * Read from CfgDataCache when the view is built and passed to the adapter.
     */
    private var cfgList: MutableList<CfgData>? = null
    /**
     * Current 1-based page used by requestList. Refresh sets it to 1, load-more adds 1, and a
     * failure undoes one step unless it is already 1.
     */
    private var pageNo = 1
    interface ChooseListener {
        /**
         * Called with true only when there is at least one row and all rows are chosen. Because
         * the method name differs, an activity implementing both fragments' ChooseListener
         * interfaces gets two separate callbacks.
         */
        fun onAllChoosedChanged2(allChoosed: Boolean)
    }

    //传给适配器的选择模式
    private var checkable = true
    /**
     * Taken from the host activity in onAttach and set back to null in onDetach.
     */
    private var listener: ChooseListener? = null

    /**
     * Rows from every loaded page, cleared only when page 1 comes back.
     */
    private var dataList: MutableList<MPlzListInfo>? = mutableListOf()
    private fun getChoosedList(): MutableList<MPlzListInfo> {
        val result = mutableListOf<MPlzListInfo>()
        if (dataList == null && dataList?.size!! <= 0) {
            return result
        }
        for (info in dataList!!) {
            if (info.isChoosed) {
                result.add(info)
            }
        }
        return result
    }

    /**
     * Stops at the first unchosen row. With no rows it returns false.
     */
    private fun isAllChoosed(): Boolean {
        dataList?.let {
            if (it.size > 0) {
                for (info in it) {
                    if (!info.isChoosed) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    private fun notifyChooseState() {
        listener?.onAllChoosedChanged2(isAllChoosed())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_house_shop
    }

    /**
     * Changes every row's flag and refreshes all adapter rows. The activity's all-chosen callback
     * is not fired here.
     */
    fun selectAll(selectAll: Boolean) {
        dataList?.let {
            for (info in it) {
                info?.isChoosed = selectAll
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows a toast and returns when nothing is chosen. Otherwise the messages are written to
     * MessageCache.pendingMessages before the event is posted, and then the activity is closed.
     */
    fun sendChoosed() {
        val choosedList = getChoosedList()
        if (choosedList.size == 0) {
            makeToast("请选择要发送的房源")
            return
        }
        val result = PublishDataMapper.toPlzMessageListSecond(choosedList)
        MessageCache.getInstance().pendingMessages = result
        EventBus.getDefault().post(Result<Int>(22))
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the activity does not implement this ChooseListener, and
        // gives null when the fragment has no activity.
        listener = activity as ChooseListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("param1")
    }

    override fun initPresenter() {
        buildComponent().injectHouseShop(this)
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Indexes dataList with the adapter's position, sets the flag, and then reports the recomputed
     * all-chosen state.
     */
    override fun onCheckChanged(itemView: View, position: Int, checked: Boolean) {
        val data = dataList?.get(position)
        data?.let {
            it.isChoosed = checked
        }
        notifyChooseState()
    }

    /**
     * On success, page 1 clears the list first and any page appends its rows; null rows add
     * nothing. The adapter always gets the whole accumulated list.
     */
    override fun onRentSeekPage(resp: PlzResp<PlzPageResp<MPlzListInfo>>?) {
        if (resp?.isSuccessful!!) {
            val data = resp.result
            var list: MutableList<MPlzListInfo>? = null
            data?.rows?.let {
                list = it
            }
            if (pageNo == 1) {
                dataList?.clear()
            }
            list?.let {
                dataList?.addAll(it)
            }
            adapter?.setItems(dataList)
        } else {
            // Example: if page 4 fails, pageNo returns to 3, so the next load-more requests page 4
            // again.
            if (pageNo > 1) pageNo -= 1
            makeToast(resp.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A transport error rolls back the page the same way as a failed reply.
     */
    override fun showError(msg: String?) {
        if (pageNo > 1) pageNo -= 1
        makeToast(msg)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    /**
     * Sets up the adapter before attaching it, then requests page 1 and installs the refresh
     * handlers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        cfgList = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        rv_shopRv.layoutManager = LinearLayoutManager(context)
        adapter = HouseShopAdapter(context)
        adapter?.setOnHouseCheckListener(this)
        adapter?.setOffset(1)
        adapter?.setCfgList(cfgList)
        adapter?.setSelectMode(checkable)
        rv_shopRv.adapter = adapter
        requestList()
        setRefreshListener()
    }

    /**
     * Each handler waits 500 ms before changing pageNo and requesting. It ends the refresh or
     * load-more animation right after sending, without waiting for the reply.
     */
    private fun setRefreshListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mSmartRefreshLayout.postDelayed({
                    pageNo += 1
                    requestList()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mSmartRefreshLayout.postDelayed({
                    pageNo = 1
                    requestList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }

    /**
     * Builds a request for 10 rows of page pageNo, with filter fields, the user's filter param and
     * the user id. The answer comes back through onRentSeekPage or showError.
     */
    private fun requestList() {
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo
        page["pageSize"] = 10
        page["orderByColumn"] = "syncDate"
        page["isAsc"] = "desc"

        val publish = HashMap<String, Any>()
        publish["orderByColumn"] = "id"
        publish["infoType"] = 1
        publish["source"] = 2
        publish["adType"] = 0
        val param = PublishDataMapper.getUserFilterParam()
        publish["param"] = param
        publish["userId"] = AppUtils.getUserId()

        presenter?.loadPlzList(page, publish)
    }

    companion object {
        /**
         * Puts param1 in the arguments under "param1", the key onCreate reads.
         */
        fun newInstance(param1: String): HouseShopFragment {
            val fragment = HouseShopFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }
}
