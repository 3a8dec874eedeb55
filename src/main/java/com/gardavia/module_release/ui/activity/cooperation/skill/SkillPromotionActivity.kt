/*
 * Shows a skill cooperation post and its three promotion slots (recommend, choose, hot). On setup
 * the activity sizes the app bar to 16:9, sends two presenter requests keyed by publisherReleaseId
 * and creates one list adapter per slot. Results come back through two callbacks. onCoopInfoLoaded
 * fills the banner and text fields and derives promotionInfo. onPromoStatusLoaded fills each
 * slot's list and its button. The slot click handlers later read promotionInfo and publisherFrom,
 * so a slot tapped before cooperation details arrive passes a null promotionInfo.
 */
package com.gardavia.module_release.ui.activity.cooperation.skill

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ViewUtils
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.presenter2.CoopPromoPresenter
import app.promotion.view.CoopPromoCallback

import com.google.android.material.appbar.AppBarLayout
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.adapter.NewPromotionTagAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.stx.xhb.androidx.XBanner

@SuppressLint("SetTextI18n")
class SkillPromotionActivity : BaseReleaseMvpActivity<CoopPromoPresenter>(), CoopPromoCallback,
    CommonPopupWindow.ViewInterface {
  @JvmField var publisherFrom: String? = null
  @JvmField
  var publisherReleaseId: String? = null

  /**
   * One adapter per promotion slot; each is created in setupRecyclerViews but attached to its list
   * only once that slot has entries.
   */
  private var recommendAdapter: NewPromotionTagAdapter? = null

  private var chooseAdapter: NewPromotionTagAdapter? = null

  private var hotAdapter: NewPromotionTagAdapter? = null
  private var coopInfo: CoopInfoV2? = null
  /**
   * Built from coopInfo in onCoopInfoLoaded and passed to every routing call in the slot click
   * handlers.
   */
  private var promotionInfo: PromotionInfo? = null

  /**
   * Makes the app bar full screen width with a 16:9 height, e.g. a 1080 px wide screen gives 1080
   * * 9 / 16 = 607.5, truncated to 607 px.
   */
  private fun adjustAppBarHeight() {
    val appBar = findViewById<AppBarLayout>(ViewIds.appBar)
    val layoutParams: ViewGroup.LayoutParams = appBar.getLayoutParams()
    layoutParams.width = ViewUtils.getScreenWidth(context)
    layoutParams.height = (layoutParams.width * 9f / 16f).toInt()
    findViewById<AppBarLayout>(ViewIds.appBar).setLayoutParams(layoutParams)
  }

  /**
   * A slot counts as bought when its list is non-null and non-empty; the label then reads
   * "purchased" (已购买), otherwise "go set up" (去设置).
   */
  private fun updateTagButtons(status: NewPromoStatus) {
    if (status.tagRecommend != null && status.tagRecommend!!.size > 0) {
      val view = findViewById<TextView>(ViewIds.tv_go_setting)
      view.text = "已购买"
    } else {
      val view = findViewById<TextView>(ViewIds.tv_go_setting)
      view.text = "去设置"
    }
    if (status.tagChoose != null && status.tagChoose!!.size > 0) {
      val view = findViewById<TextView>(ViewIds.tv_go_setting1)
      view.text = "已购买"
    } else {
      val view = findViewById<TextView>(ViewIds.tv_go_setting1)
      view.text = "去设置"
    }
    if (status.tagHot != null && status.tagHot!!.size > 0) {
      val view = findViewById<TextView>(ViewIds.tv_go_setting2)
      view.text = "已购买"
    } else {
      val view = findViewById<TextView>(ViewIds.tv_go_setting2)
      view.text = "去设置"
    }
    // The click handlers capture this status object, and each reload replaces them; a bought slot
    // opens the renew page with slot number 1, 2 or 3, and an unbought one opens that slot's own
    // purchase page.
    findViewById<LinearLayout>(ViewIds.tv_promotion_name).setOnClickListener {
      if (status.tagRecommend != null && status.tagRecommend!!.size > 0) {
        RouteNavigator.openPromoRecommendRenew(publisherFrom, 1, promotionInfo)
      } else {
        RouteNavigator.openMallPromoRecommend(publisherFrom, promotionInfo)
      }
    }

    findViewById<LinearLayout>(ViewIds.tv_promotion_name1).setOnClickListener {
      if (status.tagChoose != null && status.tagChoose!!.size > 0) {
        RouteNavigator.openPromoRecommendRenew(publisherFrom, 2, promotionInfo)
      } else {
        RouteNavigator.openMallPromoTop(publisherFrom, promotionInfo)
      }
    }
    findViewById<LinearLayout>(ViewIds.tv_promotion_name2).setOnClickListener {
      if (status.tagHot != null && status.tagHot!!.size > 0) {
        RouteNavigator.openPromoRecommendRenew(publisherFrom, 3, promotionInfo)
      } else {
        RouteNavigator.openMallPromoHots(publisherFrom, promotionInfo)
      }
    }
  }

  /**
   * Backing list for the banner; onCoopInfoLoaded refills it in place and setupBanner binds it.
   */
  private val mediaUrls: MutableList<MediaUrlModel> = ArrayList()

  private fun setupBanner() {
    val banner = findViewById<XBanner>(ViewIds.mSkill_Banner)
    banner.setBannerData(mediaUrls)
    // Auto-play is enabled only with two or more images, so a single image stays still.
    banner.setAutoPlayAble(mediaUrls.size > 1)
    banner.loadImage { _, o, view, _ ->
      val model = o as MediaUrlModel
      ImageLoader.loadPlain(context, model.xBannerUrl, view as ImageView)
    }
    // A tap opens the full-screen viewer over every image's url, starting at the tapped position;
    // the banner thumbnails use xBannerUrl instead.
    banner.setOnItemClickListener { _, _, _, position ->
      val list = ArrayList<String>()
      for (model in mediaUrls) {
        list.add(model.url!!)
      }
      PhotoViewPagerActivity.start(context!!, list, position, "FROM_SHOP")
    }
  }

  private fun setupRecyclerViews() {
    val recommendRecycler = findViewById<RecyclerView>(ViewIds.reommend_recycler)
    recommendRecycler.layoutManager = LinearLayoutManager(context)
    // Nested scrolling is turned off on all three lists so they do not run their own nested scroll
    // inside the surrounding layout.
    findViewById<RecyclerView>(ViewIds.reommend_recycler).isNestedScrollingEnabled = false
    val chooseRecycler = findViewById<RecyclerView>(ViewIds.choose_recycler)
    chooseRecycler.layoutManager = LinearLayoutManager(context)
    findViewById<RecyclerView>(ViewIds.choose_recycler).isNestedScrollingEnabled = false
    val hotRecycler = findViewById<RecyclerView>(ViewIds.hot_recycler)
    hotRecycler.layoutManager = LinearLayoutManager(context)
    findViewById<RecyclerView>(ViewIds.hot_recycler).isNestedScrollingEnabled = false
    recommendAdapter = NewPromotionTagAdapter(context)
    chooseAdapter = NewPromotionTagAdapter(context)
    hotAdapter = NewPromotionTagAdapter(context)
  }

  /**
   * The release id goes out as businessId here, but as infoId with infoType 6 in requestCoopInfo;
   * the header map stays empty.
   */
  private fun requestPromotionStatus() {
    val params = HashMap<String, Any>()
    publisherReleaseId?.let { params.put("businessId", it) }
    val header = HashMap<String, Any>()

    presenter?.loadCoopInfo(params, header)
  }

  /**
   * Calls loadPromoStatus, so this is the request that refreshes the three slots; it runs from
   * initView, on every onStart and after the matching action events.
   */
  private fun requestCoopInfo() {
    val params = HashMap<String, Any>()
    publisherReleaseId?.let { params["infoId"] = it }
    params["infoType"] = 6
    presenter?.loadPromoStatus(params)
  }

  override fun getLayoutId(): Int {
    return LayoutIds.activity_skill_promotion
  }

  override fun initImmersionBar() {
    super.initImmersionBar()
    initHeaderImmersionBar()
  }

  override fun initView(bundle: Bundle?) {
    setHeaderIcon(Position.LEFT, Drawables.icon_back_black, false) {
      finish()
    }
    setHeaderTitle("")
    adjustAppBarHeight()
    CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")
    requestPromotionStatus()
    requestCoopInfo()
    setupRecyclerViews()
  }

  override fun onActionEvent(event: Result<*>?) {
    super.onActionEvent(event)
    // Because && binds tighter than ||, this reads as: the event is non-null and its code is 26,
    // 25 or 266; any of those re-requests slot status.
    if (event != null && event.code == 26 ||
        event != null && event.code == 25 ||
        event != null && event.code == 266) {
      requestCoopInfo()
    }
  }

  /**
   * Re-queries slot status each time the activity becomes visible again, e.g. after returning from
   * a purchase or renew page.
   */
  override fun onStart() {
    super.onStart()
    requestCoopInfo()
  }

  override fun onPromoStatusLoaded(resp: PlzResp<NewPromoStatus>?) {
    if (resp?.isSuccessful!!) {
      resp.result?.let { result ->
        if (result.tagRecommend != null && result.tagRecommend!!.size > 0) {
          val list: MutableList<NewPromoStatus.bean> = ArrayList()
          for (bean in result.tagRecommend!!) {
            // The response-level milleTimes and clickTimes are copied onto every bean so each row
            // carries them; the beans are changed in place.
            bean.milleTimes = result.milleTimes
            bean.clickTimes = result.clickTimes
            list.add(bean)
          }
          recommendAdapter?.setItems(list)
          val view = findViewById<RecyclerView>(ViewIds.reommend_recycler)
          view.adapter = recommendAdapter
        } else {
          // An empty or missing slot detaches the adapter, so the list shows no rows.
          findViewById<RecyclerView>(ViewIds.reommend_recycler).adapter = null
        }
        if (result.tagChoose != null && result.tagChoose!!.size > 0) {
          val list: MutableList<NewPromoStatus.bean> = ArrayList()
          for (bean in result.tagChoose!!) {
            bean.milleTimes = result.milleTimes
            bean.clickTimes = result.clickTimes
            list.add(bean)
          }
          chooseAdapter?.setItems(list)
          val view = findViewById<RecyclerView>(ViewIds.choose_recycler)
          view.adapter = chooseAdapter
        } else {
          findViewById<RecyclerView>(ViewIds.choose_recycler).adapter = null
        }
        if (result.tagHot != null && result.tagHot!!.size > 0) {
          val list: MutableList<NewPromoStatus.bean> = ArrayList()
          for (bean in result.tagHot!!) {
            bean.milleTimes = result.milleTimes
            bean.clickTimes = result.clickTimes
            list.add(bean)
          }
          hotAdapter?.setItems(list)
          val view = findViewById<RecyclerView>(ViewIds.hot_recycler)
          view.adapter = hotAdapter
        } else {
          findViewById<RecyclerView>(ViewIds.hot_recycler).adapter = null
        }
        // Labels and click targets are refreshed after the lists, from the same result.
        updateTagButtons(result)
      }
    } else {
      // On failure the server message is shown as a toast and the slots keep their previous state.
      showShortToast(resp.message)
    }
  }

  override fun initData2() {
    // The "all info" link opens the business technology page for this release id.
    findViewById<TextView>(ViewIds.tv_allInfo).setOnClickListener {
      RouteNavigator.openBusinessTechnology(publisherReleaseId, true)
    }
  }

  /**
   * The popup needs no child view setup here.
   */
  override fun getChildView(view: View?, `val`: Int) {}
  override fun injectComponent() {
    buildComponent().injectSkillPromotionActivity(this)
  }

  override fun onCoopInfoLoaded(resp: PlzResp<CoopInfoV2>?) {
    if (resp?.isSuccessful!!) {
      // coopInfo takes the result even when it is null, but promotionInfo and the views change
      // only for a non-null result.
      coopInfo = resp.result
      if (coopInfo != null) {
        promotionInfo = PublishDataMapper.toPromotionFromCoopSkill(coopInfo!!)
        // The banner is rebuilt only when the media list has entries; an empty list leaves the
        // previous images showing.
        coopInfo?.list.takeIf {
          !it.isNullOrEmpty()
        }?.let {
          mediaUrls.clear()
          it.forEach { model -> mediaUrls.add(model) }
          setupBanner()
        }
        val titleView = findViewById<TextView>(ViewIds.tv_skill_title)
        titleView.text = coopInfo?.title
        val capitalView = findViewById<TextView>(ViewIds.tv_skill_capital)
        capitalView.text = "资金需求：" + AppUtils.formatMoneyWithUnit(coopInfo?.fundDemand)
        val divideIntoView = findViewById<TextView>(ViewIds.tv_skill_divideInto)
        divideIntoView.text = "合伙分成：" + coopInfo?.cooperationShare
        val technologyNameList = coopInfo?.technologyNameList
        // Skill names are joined with commas: ["A","B"] builds "A,B," and the last comma is
        // removed, giving "A,B". With no names the skill line keeps its previous text.
        if (technologyNameList != null && technologyNameList.size > 0) {
          val builder = StringBuilder()
          for (skill in technologyNameList) {
            builder.append(skill.techName).append(",")
          }
          // Drop the trailing separator
          if (builder.lastIndexOf(",") != -1) {
            builder.deleteCharAt(builder.lastIndexOf(","))
          }
          val skillView = findViewById<TextView>(ViewIds.tv_skill_skill)
          skillView.text = "专业技能：$builder"
        }
        val issueTimeView = findViewById<TextView>(ViewIds.tv_issueTime)
        issueTimeView.text =
            "发布时间：" +
                coopInfo
                    ?.createdTime
                    ?.let { DateUtils2.formatTimestamp(it.toLong(), "yyyy-MM-dd HH:mm") }
      }
    } else {
      // A failed response leaves the banner and the text fields unchanged.
      showShortToast(resp.message)
    }
  }
}
