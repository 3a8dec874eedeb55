/*
 * Shows the status of a running promotion and lets the user renew it. initView picks the labels
 * and header title from promotionIndex, then asks the injected PromoStatusPresenter for the status
 * when promotionInfo is set, and onPromoStatusLoaded fills in the title and view count. Tapping
 * the renew text routes by promotionIndex to one of three helpers. Each helper picks an ARouter
 * path from publisherFrom and forwards publisherFrom and promotionInfo to it. The three public
 * fields hold the Intent extras that the matching injector copies in.
 */
package com.gardavia.module_release.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.R
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import app.promotion.view.PromoStatusCallback
import app.presenter2.PromoStatusPresenter

/**
 * As the presenter's PromoStatusCallback, this activity receives results through
 * onPromoStatusLoaded and failures through onError.
 */
class PromoBuyRenewActivity : BaseReleaseMvpActivity<PromoStatusPresenter>(), PromoStatusCallback {

    @JvmField
    var publisherFrom: String? = null

    /**
     * 1 selects the recommended promotion and 2 the list-top one; any other value, including the
     * default 0, means hot promotion.
     */
    @JvmField
    var promotionIndex = 0

    @JvmField
    var promotionInfo: PromotionInfo? = null


    /**
     * Hands this activity to the release module's component for injection; presenter is later read
     * with ?., so a null presenter only skips the request.
     */
    override fun injectComponent() {
        buildComponent().injectPromoBuyRenewActivity(this)
    }

    /**
     * Presenter errors show only as a toast, and the screen stays open.
     */
    override fun onError(message: String?) {
        showToast(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_promo_buy_renew_new
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        // For example, promotionIndex 2 shows the list-top texts and the 置顶推广 title, while an
        // index of 5 falls into else just as 0 does.
        when (promotionIndex) {
            1 -> {
                findViewById<TextView>(R.id.tvShopPromoStatus).text = "首页推荐展示中"
                findViewById<TextView>(R.id.tvPromoType).text = "精准推荐"
                setHeaderTitle("推荐推广")
            }

            2 -> {
                findViewById<TextView>(R.id.tvShopPromoStatus).text = "列表置顶推广中"
                findViewById<TextView>(R.id.tvPromoType).text = "列表置顶"
                setHeaderTitle("置顶推广")
            }

            else -> {
                findViewById<TextView>(R.id.tvShopPromoStatus).text = "热门推广展示中"
                findViewById<TextView>(R.id.tvPromoType).text = "热门推广"
                setHeaderTitle("热门推广")
            }
        }
        // Runs after the labels are set; it does nothing when promotionInfo is null.
        requestPromoStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The renew text is the only caller of renewPromotion; each route opens another screen without
     * finishing this one.
     */
    override fun initData2() {
        findViewById<TextView>(R.id.tvRenewGo).setOnClickListener {
            //续推
            renewPromotion()
        }
    }

    private fun renewPromotion() {
        // With a null publisherFrom a tap does nothing. Otherwise promotionIndex picks the helper
        // the same way initView picked the labels, so 0 or any unknown index goes to
        // routeShopRent.
        when {
            publisherFrom != null -> {
                when (promotionIndex) {
                    1 -> {
                        //推荐推广
                        routeRecommend()
                    }

                    2 -> {
                        //特色推广
                        routeFeatured()
                    }

                    else -> { //热门推广
                        routeShopRent()
                    }
                }
            }
        }
    }

    private fun requestPromoStatus() {
        promotionInfo?.let {
            // infoId is added only when the id is non-null, while infoType is always added, so the
            // presenter may receive a map holding only infoType.
            val params = HashMap<String, Any>()
            promotionInfo?.id?.let { params["infoId"] = it }
            promotionInfo?.let { params["infoType"] = it.infoType }
            presenter?.loadPromoStatus(params)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPromoStatus(status: NewPromoStatus) {
        findViewById<TextView>(R.id.tvPromoTitle).text = promotionInfo?.title
        // milleTimes is followed by the 人 unit, so 1200 is shown as 1200人.
        findViewById<TextView>(R.id.tvPromoShowNums).text = "${status.milleTimes}人"
    }

    override fun onPromoStatusLoaded(resp: PlzResp<NewPromoStatus>?) {
        // A null resp makes the !! throw; on success a null result is ignored, and on failure the
        // response message is shown as a toast.
        if (resp?.isSuccessful!!) {
            val status = resp.result
            status?.let {
                showPromoStatus(status)
            }
        } else {
            showToast(resp.message)
        }
    }


    private fun routeShopRent() {
        // The RENT_SHOP/RENT_OFFICE branch and else both open /module_release/shopRentHot with
        // publisherFrom, and the capital branch passes the same literal it matched, so only
        // PUBLISHER_FROM_JOIN reaches a different path.
        publisherFrom ?: return
        when (publisherFrom) {
            "PUBLISHER_FROM_JOIN" -> {
                //合作加盟热门推广
                ARouter.getInstance().build("/module_release/joinHotsPromotion")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            "PUBLISHER_FROM_COOP_CAPITAL" -> {
                //合作资金热门推广
                ARouter.getInstance().build("/module_release/shopRentHot")
                    .withString("PUBLISHER_FROM", "PUBLISHER_FROM_COOP_CAPITAL")
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            "PUBLISHER_FROM_RENT_SHOP", "PUBLISHER_FROM_RENT_OFFICE" -> {
                //新版租店热门推广
                ARouter.getInstance().build("/module_release/shopRentHot")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            else -> {
                //新版租店热门推广
                ARouter.getInstance().build("/module_release/shopRentHot")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
        }
    }

    private fun routeRecommend() {
        // This helper has no null guard of its own, but renewPromotion calls it only with
        // publisherFrom set. Four publisher groups map to four distinct paths; for example,
        // PUBLISHER_FROM_RENT_OFFICE opens /module_release/rentShopRecommendPromotion and an
        // unlisted value opens /module_release/shopRentSettingPromotion.
        when (publisherFrom) {
            "PUBLISHER_FROM_JOIN" -> {
                //合作加盟推荐推广
                ARouter.getInstance().build("/module_release/shopRentSettingPromotionNew")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            "PUBLISHER_FROM_COOP_CAPITAL" -> {
                //合作资金推荐推广
                ARouter.getInstance().build("/module_release/capitalRecommendPromotion")
                    .withString("PUBLISHER_FROM", "PUBLISHER_FROM_COOP_CAPITAL")
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            "PUBLISHER_FROM_RENT_SHOP", "PUBLISHER_FROM_RENT_OFFICE" -> {
                //新版租店推荐推广
                ARouter.getInstance().build("/module_release/rentShopRecommendPromotion")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            else -> {
                //租店推荐推广
                ARouter.getInstance().build("/module_release/shopRentSettingPromotion")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
        }
    }

    /**
     * The branches match routeRecommend but use featured paths; for example, PUBLISHER_FROM_JOIN
     * opens /module_release/shopRentFeaturedNew and an unlisted value opens
     * /module_release/shopRentFeatured, each still carrying publisherFrom and promotionInfo.
     */
    private fun routeFeatured() {
        //租店特色推广
        when (publisherFrom) {
            "PUBLISHER_FROM_JOIN" -> {
                //合作加盟特色推广
                ARouter.getInstance().build("/module_release/shopRentFeaturedNew")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            "PUBLISHER_FROM_COOP_CAPITAL" -> {
                //合作资金特色推广
                ARouter.getInstance().build("/module_release/capitalFeaturePromotion")
                    .withString("PUBLISHER_FROM", "PUBLISHER_FROM_COOP_CAPITAL")
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            "PUBLISHER_FROM_RENT_OFFICE", "PUBLISHER_FROM_RENT_SHOP" -> {
                //新版租店推广特色
                ARouter.getInstance().build("/module_release/rentShopFeaturedPromotion")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
            else -> {
                //租店推广特色
                ARouter.getInstance().build("/module_release/shopRentFeatured")
                    .withString("PUBLISHER_FROM", publisherFrom)
                    .withParcelable("PROMOTION_INFO", promotionInfo)
                    .navigation()
            }
        }
    }
}
