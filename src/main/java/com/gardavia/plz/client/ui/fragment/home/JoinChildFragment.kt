/*
 * Lists merchant entries page by page in a one-column grid, with an empty-state view and load-more
 * but no pull-to-refresh. requestMerchants sends the current pageNo and fixed filters to the
 * presenter, and the answer comes back through onMerchantsLoaded. That callback puts recommended
 * rows (tagRecommend 1) ahead of ordinary rows (0), then replaces the list on page 1 or appends to
 * it on later pages. Becoming visible calls refresh, which resets to page 1, and load-more raises
 * pageNo before asking again. A failed answer steps pageNo back, and taps open the detail route
 * for that entry.
 */
package com.gardavia.plz.client.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.user.presenter.RecommendPresenter
import app.user.view.CooperationView
import app.util.AppUtils
import app.util.RouteNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RecommendTagResp
import com.gardavia.module_home.adapter.JoinAdapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class JoinChildFragment : BaseMainMvpFragment<RecommendPresenter>(), CooperationView ,
  OnItemClickListener {

  /**
   * Shown only while the adapter exists and holds no items.
   */
  private var emptyLayout: LinearLayout? = null
  private var industries: List<CfgData>? = null
  private var adapter: JoinAdapter? = null
  /**
   * The same list instance backs the adapter, so onItemClick can index it by adapter position.
   */
  private val merchants: MutableList<MPlzListInfo> = ArrayList()
  /**
   * One-based page number sent with every request.
   */
  private var pageNo = 1
  /**
   * Overwritten from the response's data total on each successful answer and compared with pageNo
   * when load-more finishes.
   */
  private var totalCount = 1


  private fun updateEmptyView() {
    if (adapter != null && adapter!!.itemCount == 0) emptyLayout?.visibility = View.VISIBLE
    else emptyLayout?.visibility = View.GONE
  }

  private fun requestMerchants() {
    val data: HashMap<String, Any> = HashMap()
    data["pageNo"] = pageNo
    data["pageSize"] = 10

    val query: HashMap<String, Any> = HashMap()
    // The same city ad code fills both area and city filters.
    query["adAreaCode"] = AppUtils.getCityAdCode()
    query["cityCode"] = AppUtils.getCityAdCode()
    query["infoType"] = 5
    query["source"] = 2
    query["adType"] = 2

    presenter?.loadRecommendTags(HashMap(data), HashMap(query))
  }


  private fun initRefreshLayout() {
    val joinRefreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.mJoinRefreshLayout)
    // Only load-more is enabled; returning to page 1 goes through refresh.
    joinRefreshLayout.setEnableRefresh(false)
    joinRefreshLayout.setOnLoadMoreListener(object :OnLoadMoreListener{
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After a 500 ms delay, the page is advanced and requested.
        joinRefreshLayout.postDelayed({
          pageNo++
          requestMerchants()
          // The spinner is finished right after the request is sent, without waiting for the
          // answer; for example, with totalCount 3, moving from page 2 to 3 marks no more data.
          if (pageNo >= totalCount) refreshLayout.finishLoadMoreWithNoMoreData()
          else refreshLayout.finishLoadMore()
        }, 500)
      }
    })
  }

  companion object {
    fun newFragment(): JoinChildFragment {
      val fragment: JoinChildFragment =
        JoinChildFragment()
      val args = Bundle()
      fragment.arguments = args
      return fragment
    }
  }


  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // Positions match merchants because the adapter was given this same list.
    val merchantsInfo: MPlzListInfo? = merchants[position]
    RouteNavigator.openMerchantsJoinDetails(
      merchantsInfo?.id.toString(),
      merchantsInfo?.title,
      false
    )
  }

  override fun initImmersionBar() {
    super.initImmersionBar()
    initStatusBar()
  }

  override fun onMerchantsLoaded(
    resp: PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>>?
  ) {
    if (resp?.isSuccessful!!) {
      val result = resp?.result
      totalCount = result?.data?.total!!
      val recommends: List<MPlzListInfo>? = result?.recommendTag?.rows
      val others: List<MPlzListInfo>? = result?.data?.rows

      val all: MutableList<MPlzListInfo> =
        ArrayList<MPlzListInfo>()
      // For example, 2 recommended and 10 other rows give 12 entries, recommended first, each
      // flagged through its tagInfo when present.
      if (recommends != null && recommends.size > 0) {
        for (recommend in recommends) {
          recommend?.tagInfo?.tagRecommend = 1
        }
        all.addAll(recommends)
      }
      if (others != null) {
        for (other in others) {
          other?.tagInfo?.tagRecommend = 0
        }
        all.addAll(others)
      }
      // Page 1 replaces earlier entries; any later page appends after them.
      if (pageNo == 1) {
        merchants.clear()
        merchants.addAll(all)
      } else merchants.addAll(all)
      adapter?.setList(merchants)
      adapter?.notifyDataSetChanged()
      updateEmptyView()
    } else {
      // Stepping back makes the next load-more ask for the same page again; page 1 is never
      // lowered.
      if (pageNo > 1) pageNo--
      makeToast(resp?.message)
    }
  }

  override fun initView(bundle: Bundle?) {
    emptyLayout = rootView.findViewById(R.id.ll_empty_layout)
    // The cast gives the adapter the nullable element type it takes while keeping the same list.
    adapter = JoinAdapter((merchants as MutableList<MPlzListInfo?>?))//初始化适配器
    adapter?.setTagType(0)
    view?.findViewById<RecyclerView>(R.id.merchants_rv)?.run {
      layoutManager = GridLayoutManager(context,1)
      isNestedScrollingEnabled = false
    }
    adapter?.setOnItemClickListener(this) //添加点击事件
    view?.findViewById<RecyclerView>(R.id.merchants_rv)?.adapter = adapter
    initRefreshLayout()

    // Industry options come from the config cache and are passed to the adapter only when present.
    val list = CfgDataCache.getCfgDataList("cfg.bz.join.industry")
    industries = list
    if (list != null) {
      adapter?.setIndustryList(list)
    }
  }

  override fun injectComponent() {
    // Injection supplies the presenter that requestMerchants calls.
    buildFragmentComponent().injectJoinChild(this)
  }

  override fun getLayoutResId(): Int {
    return R.layout.homemerchants
  }

  fun refresh(hasLoaded: Boolean) {
    // Clearing the no-more-data state lets load-more work again after a reset; the request itself
    // is sent only when hasLoaded is true.
    pageNo = 1
    view?.findViewById<SmartRefreshLayout>(R.id.mJoinRefreshLayout)?.setNoMoreData(false)
    if(hasLoaded) requestMerchants()
  }

  /**
   * Fetches each time the fragment becomes visible, starting again from the first page.
   */
  override fun onSupportVisible() {
    super.onSupportVisible()
    // Fetches only when the fragment reports it is actually visible after the base call.
    if(isSupportVisible()){
      refresh(true)
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
