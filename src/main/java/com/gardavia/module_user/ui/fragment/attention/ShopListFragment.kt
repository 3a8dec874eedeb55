/*
 * Shows one page of the user's followed listings for a single category and lets the user unfollow
 * them. initView turns the route given to newInstance into infoType, plus cooperationType for
 * cooperation routes. It then picks the adapter's view type and label config, wires item clicks to
 * that category's detail screen, and requests the first page through MerchantPresenter. Results
 * come back in onMallPage, which fills the adapter and switches between the list and the empty
 * view. Unfollowing goes through a confirmation dialog and updateMerchant, and a successful
 * onStringResult posts an EventBus event and reloads from page 1.
 */
package com.gardavia.module_user.ui.fragment.attention

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.CfgDataCache
import app.util.RouteNavigator
import app.util.ViewUtils
import app.modules.user.R
import app.presenter3.MerchantPresenter
import app.user.mvp.view.MallListView
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.adapter.MyAttentionAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import kotlinx.android.synthetic.main.fragment_shop_list.*
import org.greenrobot.eventbus.EventBus

class ShopListFragment : BaseUserMvpFragment<MerchantPresenter>(), MallListView {
    /**
     * Route number read from the arguments in onCreate; mapRouteToInfoType turns it into infoType
     * before anything else reads infoType.
     */
    private var routeType: Int = 0
    private var infoType: Int = 1
    /**
     * Sent to the server and used to choose the view type only when infoType is 6.
     */
    private var cooperationType: Int = 1
    private var filteredList = ArrayList<MPlzInfo>()
    /**
     * 1-based page index; page 1 is the one that resets filteredList in onMallPage.
     */
    private var pageNum = 1
    private val pageSize = 10
    private var adapter: MyAttentionAdapter?= null
    private var cfgList: List<CfgData>? = null

    companion object Factory {
        /**
         * Stores the route under param1, which onCreate reads back into routeType, and the title
         * under param2.
         */
        fun newInstance(route: Int, title: String) = ShopListFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", route)
                putString("param2", title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            routeType = it.getInt("param1")
            it.getString("param2")
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_shop_list
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Shop labels are the fallback, because loadCfgByType replaces cfgList for most types but
        // leaves it alone for infoType 5 and cooperationType 3; for example, route 2 gets view
        // type 3 with these labels.
        cfgList = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")

         // Must run before loadCfgByType and loadAttentionList, both of which branch on infoType.
         mapRouteToInfoType()

        mAttentionListRv.layoutManager = LinearLayoutManager(context)
        adapter = MyAttentionAdapter(context)
        mAttentionListRv.adapter = adapter

        // Runs after the adapter is created because its setViewType calls go through the nullable
        // adapter and would do nothing before; setCfgList follows so the adapter gets the
        // type-specific list.
        loadCfgByType()
        adapter?.setCfgList(cfgList)

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<MPlzInfo> {
            override fun onItemClick(view: View, position: Int, item: MPlzInfo?) {
                // Routes by the fragment's category; for example, route 3 maps to infoType 4 and
                // opens renting details.
                when (infoType) {
                    1 -> {
                        RouteNavigator.openShopNewDetails(item?.id,false)
                    }

                    2 -> {
                        RouteNavigator.openInvestmentDetails(item?.id, false)
                    }

                    3 -> {
                        RouteNavigator.openOfficeDetails(item?.id, false)
                    }

                    4 -> {
                        // Renting details also need seekType, so a null item opens nothing here,
                        // while the other branches pass a null id on.
                        item?.let { RouteNavigator.openRentingDetails(it.id, it.seekType, false) }
                    }

                    5 -> {
                        RouteNavigator.openMerchantsJoinDetails(item?.id, item?.title, false)
                    }

                    6 -> {
                        // Chooses by the item's own cooperationType rather than the fragment's;
                        // any value other than 1 or 2, including null, opens the funds screen.
                        when (item?.cooperationType) {
                            1 -> {
                                RouteNavigator.openBusinessShop(item?.id, false)

                            }

                            2 -> {
                                RouteNavigator.openBusinessTechnology(item?.id,false)
                            }

                            else -> {
                                RouteNavigator.openBusinessFunds(item?.id, false)
                            }
                        }
                    }

                    else -> {
                        RouteNavigator.openShopNewDetails(item?.id, false)
                    }
                }
            }
        })

        adapter?.setClickListener(object:MyAttentionAdapter.OnItemClickListener2{
            override fun onItemClick(view: View, position: Int, item: MPlzInfo?) {
                // A null item opens no dialog, since cancelAttention reads the item's id and
                // title.
                item ?: return

                showCancelDialog(item)
            }
        })

        loadAttentionList()
    }

    /**
     * Maps the route passed to newInstance to infoType. Route 3 maps to 4 and route 4 maps to 3.
     * Routes 5 to 7 share infoType 6 and differ only by cooperationType 1, 2 or 3. Any route
     * outside 0 to 7 keeps the defaults, infoType 1 and cooperationType 1.
     */
    private fun mapRouteToInfoType() {
        when (routeType) {
            0 -> infoType = 1 // 我的商铺
            1 -> infoType = 2 // 我的商场
            2 -> infoType = 5 // 我的加盟
            3 -> infoType = 4
            4 -> infoType = 3 // 我的写字楼配对
            5 -> {
                infoType = 6 // 合作
                cooperationType = 1 // 商铺合作
            }

            6 -> {
                infoType = 6
                cooperationType = 2 // 技术合作
            }

            7 -> {
                infoType = 6
                cooperationType = 3 // 资金合作
            }
        }
    }

    private fun loadAttentionList() {
        // Requests pageSize rows of page pageNum, ordered by id descending.
        val options = HashMap<String, Any>()
        options["pageSize"] = pageSize
        options["pageNum"] = pageNum
        options["orderByColumn"] = "id"
        options["isAsc"] = "desc"

        val followMap = HashMap<String, Any>()
        followMap["infoType"] = infoType
        // cooperationType is sent only for the cooperation category; for example, route 6 gives
        // {infoType=6, cooperationType=2}, while route 0 gives {infoType=1}.
        if (infoType==6){
            followMap["cooperationType"] = cooperationType
        }

        Log.i("TAG", "followMap:$followMap")

        presenter?.loadMerchantPage(options, followMap)
    }

    override fun initPresenter() {
        // Fills the presenter used by loadAttentionList and cancelAttention; until it is injected,
        // those calls are skipped by the safe call.
        buildComponent().injectShopList(this)
    }

    override fun onMallPage(info: PlzResp<PlzPageResp<MPlzInfo>>?) {
        if (info?.isSuccessful!!) {
            val list = info.result?.rows
            // A first page starts the collected list over.
            if (pageNum == 1) {
                filteredList.clear()
            }

            if (infoType == 6 && cooperationType == 1) {
                if (list != null) {
                    list.forEach {
                        if (it?.cooperationType == 1){
                            filteredList.add(it)
                        }
                    }
                    adapter?.setItems(list)
                }
            } else if (infoType == 6 && cooperationType == 2) {
                if (list != null) {
                    list.forEach {
                        if (it?.cooperationType == 2)
                            filteredList.add(it)
                    }
                    adapter?.setItems(list)
                }
            } else if (infoType == 6 && cooperationType == 3) {
                if (list != null) {
                    list.forEach {
                        if (it?.cooperationType == 3)
                            filteredList.add(it)
                    }
                    adapter?.setItems(list)
                }
            } else {
                adapter?.setItems(list)
            }

            // Called after setItems so the item count it checks is the new page's.
            updateEmptyView()
        } else {
            makeToast(info.message)
        }
    }

    private fun updateEmptyView() {
        // A null adapter falls into the else branch and shows the list view.
        if (adapter != null && adapter!!.getItemCount() == 0) {
            ll_empty.visibility = View.VISIBLE
            mAttentionListRv.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            mAttentionListRv.visibility = View.VISIBLE
        }
    }

    private  fun cancelAttention(value: MPlzInfo) {
        val option = java.util.HashMap<String, Any>()
        // Uses the current infoType, so the unfollow request names the same category the list was
        // loaded with.
        option["infoType"] = infoType
        // infoId and infoTitle are left out of the request when the item has no id or title.
        value.id?.let { option["infoId"] = it }
        value.title?.let { option["infoTitle"] = it }
        option["source"] = 2

        presenter?.updateMerchant(option)
    }

    override fun onStringResult(info: PlzResp<String>?) {
        if (info?.isSuccessful!!) {
            // EventBus subscribers learn of the change; pageNum goes back to 1 so the reload
            // replaces the list instead of adding to it.
            EventBus.getDefault().post(Result<Any>(12))
            pageNum = 1
            loadAttentionList()
        } else {
            makeToast(info.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadCfgByType() {
        // Each category sets its own view type; infoType 5 hands the adapter an industry list
        // instead of changing cfgList.
        when (infoType) {
            1 -> {
                cfgList = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
                adapter?.setViewType(1)
            }

            2 -> {
                cfgList = CfgDataCache.getCfgDataList("cfg.bz.mall.label")
                adapter?.setViewType(2)
            }

            3 -> {
                cfgList = CfgDataCache.getCfgDataList("cfg.bz.office.matching")
                adapter?.setViewType(7)
            }

            4 -> {
                cfgList = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
                adapter?.setViewType(8)
            }

            5 -> {
                val mDBIndustryList = CfgDataCache.getCfgDataList("cfg.bz.join.industry")
                adapter?.setViewType(3)
                adapter?.setIndustryList(mDBIndustryList)
            }

            6 -> {
               when(cooperationType){
                   1-> {
                       cfgList =
                           CfgDataCache.getCfgDataList("cfg.bz.coorshop.label")
                       adapter?.setViewType(4)
                   }
                   2-> {
                       cfgList =
                           CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")
                       adapter?.setViewType(5)
                   }

                   else ->{
                       adapter?.setViewType(6)
                   }
               }
            }
        }
    }

    private fun showCancelDialog(value:MPlzInfo){
        // The listeners capture value, so the confirm button unfollows exactly the tapped item,
        // while close and cancel only dismiss.
        val dialog = Dialog(context, R.style.dialog)
        dialog.setContentView(R.layout.dialog_cancel_attention)

        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close_dialog)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = dialog.findViewById<TextView>(R.id.tv_sure)

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvSure.setOnClickListener {
            cancelAttention(value)
            dialog.dismiss()
        }

        dialog.show()

        // Window attributes are changed after show() so the dialog's window already exists when
        // they are applied.
        val window = dialog.window
        val wm = activity?.windowManager
        val display = wm?.defaultDisplay
        val params = window?.attributes // 获取对话框当前的参数值
        // For example, a 1080 px wide screen gives an 864 px dialog.
        params?.width = (ViewUtils.getScreenWidth(context) * 0.8).toInt() // 获取当前屏幕的0.8宽度
        params?.gravity = Gravity.CENTER

        window?.attributes = params
    }
}
