/*
 * Shows a paged, checkable list of listings loaded through the injected presenter, and lets the
 * user send the chosen ones as messages. initView builds the adapter and asks for page 1.
 * Pull-to-refresh and load-more change the shared pageNo before each request, and replies arrive
 * in onRentSeekPage or showError. Checkbox changes come back through onCheckChanged, which updates
 * the item and tells the host activity whether every row is now chosen. sendChoosed turns the
 * chosen rows into messages, stores them in MessageCache, posts an EventBus event and closes the
 * activity.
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

import kotlinx.android.synthetic.main.fragment_house_office.*

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 写字楼
 */
class HouseOfficeFragment : BaseUserMvpFragment<PlzListPresenter>(), RentSeekView, HouseShopAdapter.OnHouseCheckListener {
    /**
     * Created in initView, so it stays null until the view has been set up; every use goes through
     * ?. for that reason.
     */
    private var adapter: HouseShopAdapter? = null
    //当前列表的数据
    private var dataList: MutableList<MPlzListInfo>? = mutableListOf()

    /**
     * Loaded from CfgDataCache in initView and handed to the adapter unchanged.
     */
    private var cfgList: MutableList<CfgData>? = null
    /**
     * 1-based page number read by requestList. A refresh sets it to 1, a load-more adds 1, and a
     * failed request takes it back by 1, so a retried load-more asks for the same page again.
     */
    private var pageNo = 1

    //选中数据的监听接口
    interface ChooseListener {
        /**
         * Receives true only when the list is non-empty and every row is chosen.
         */
        fun onAllChoosedChanged(allChoosed: Boolean)
    }

    //传给适配器的选择模式
    private var checkable = true
    /**
     * Set in onAttach from the host activity and cleared in onDetach, so no callbacks reach a
     * detached activity.
     */
    private var listener: ChooseListener? = null
    /**
     * Collects the rows whose isChoosed flag is set, in list order. A null or empty list gives an
     * empty result.
     */
    private fun getChoosedList(): MutableList<MPlzListInfo> {
        val result = mutableListOf<MPlzListInfo>()
        dataList?.let {
            if (it.size > 0) {
                for (info in it) {
                    if (info.isChoosed) {
                        result.add(info)
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns at the first unchosen row. An empty list counts as not all chosen, so a list with 0
     * rows reports false.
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
        listener?.onAllChoosedChanged(isAllChoosed())
    }

    /**
     * Sends a request for 10 rows of page pageNo, with the filter fields, the user's filter param
     * and the user id. The reply comes later, through onRentSeekPage or showError.
     */
    private fun requestList() {
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo
        page["pageSize"] = 10
        page["orderByColumn"] = "syncDate"
        page["isAsc"] = "desc"

        val publish = HashMap<String, Any>()
        publish["orderByColumn"] = "id"
        publish["infoType"] = 3
        publish["source"] = 2
        publish["adType"] = 0
        val param = PublishDataMapper.getUserFilterParam()
        publish["param"] = param
        publish["userId"] = AppUtils.getUserId()
        presenter?.loadPlzList(page, publish)
    }

    /**
     * Sets every row's flag and redraws the whole adapter. It does not call notifyChooseState, so
     * the host activity is not told about the change.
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
     * Does nothing at all when the list is empty. When rows exist but none is chosen, it shows a
     * toast and stays open. Otherwise the chosen rows go into MessageCache.cachedMessages before
     * the event is posted, and then the activity finishes.
     */
    fun sendChoosed() {
        dataList?.let {
            if (it.size > 0) {
                val choosedList = getChoosedList()
                if (choosedList.size == 0) {
                    makeToast("请选择要发送的房源")
                    return
                }
                val result = PublishDataMapper.toPlzMessageListSecond(choosedList)
                MessageCache.getInstance().cachedMessages = result
                EventBus.getDefault().post(Result<Int>(24))
                activity?.finish()
            }
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_house_office
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement ChooseListener.
     * It yields null when there is no activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as ChooseListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("param1")
    }


    override fun initPresenter() {
        buildComponent().injectHouseOffice(this)
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * position is used directly as an index into dataList. The flag is updated before the
     * all-chosen state is recomputed.
     */
    override fun onCheckChanged(itemView: View, position: Int, checked: Boolean) {
        val data = dataList?.get(position)
        data?.let {
            it.isChoosed = checked
        }
        notifyChooseState()
    }

    /**
     * Page 1 replaces the list, and later pages are appended. If rows is null, nothing is added,
     * but the list is still passed to the adapter.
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
            // Example: a failed request for page 3 leaves pageNo at 2, so the next load-more asks
            // for page 3 again. Page 1 is never lowered.
            if (pageNo > 1) {
                pageNo -= 1
            }
            makeToast(resp.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Applies the same page rollback as a failed reply, then shows the error text.
     */
    override fun showError(msg: String?) {
        if (pageNo > 1) {
            pageNo -= 1
        }
        makeToast(msg)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    /**
     * The adapter is fully configured before it is attached. Only then does the first request for
     * page 1 go out and the refresh handlers get installed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        cfgList = CfgDataCache.getCfgDataList("cfg.bz.office.matching")
        rv_officeRv.layoutManager = LinearLayoutManager(context)
        adapter = HouseShopAdapter(context)
        adapter?.setOnHouseCheckListener(this)
        adapter?.setOffset(2)
        adapter?.setSelectMode(checkable)
        adapter?.setCfgList(cfgList)
        rv_officeRv.adapter = adapter
        requestList()
        setRefreshListener()
    }

    /**
     * Both handlers wait 500 ms, change pageNo, then request. The finish calls run as soon as the
     * request is sent, not when its reply arrives.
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

    companion object {
        /**
         * Stores param1 under the key "param1", which onCreate reads back from the arguments.
         */
        fun newInstance(param1: String): HouseOfficeFragment {
            val fragment = HouseOfficeFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }
}
