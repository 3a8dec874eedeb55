/*
 * Shows the result page after a publish attempt and handles the follow-up actions. The three
 * fields hold the intent extras that the ARouter injector copies in. initView picks the success or
 * failure layout from the status. When a source and a shop id are both present, it also deletes
 * the stored draft for that source and loads the user's info, and onUserInfoLoaded then prompts
 * for real-name verification unless the loaded status is 2. The buttons wired in initData2 open
 * the promotion page for the source, publish again (clearing the draft and posting an event) or
 * close the page.
 */
package com.gardavia.module_release.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.db.helper.CapitalInfoHelper
import app.db.helper.CoopShopInfoHelper
import app.db.helper.JoinInfoHelper
import app.db.helper.PublishMallInfoHelper
import app.db.helper.PublishOfficeInfoHelper
import app.db.helper.PublisherInfoHelper
import app.db.helper.SkillInfoHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import app.modules.release.R
import app.presenter2.UserInfoPresenter
import app.promotion.view.UserInfoCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import kotlinx.android.synthetic.main.activity_publish_status.*

class PublishStatusActivity: BaseReleaseMvpActivity<UserInfoPresenter>(), UserInfoCallback {

    // The publish source key. It selects which draft helper clearDraft empties and which route
    // openPromotion opens. A null or empty value skips the draft cleanup, the user-info check and
    // the promotion jump.
    @JvmField
    var publisherFrom: String? = null
    //请求状态
    @JvmField
    var postPublisherStatus: String ?= null
    //商铺ID
    @JvmField
    var postShopId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_status
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.headerView)
    }

    override fun injectComponent() {
        buildComponent().injectPublishStatusActivity(this)
    }

    /**
     * 初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.icon_back_black, false, View.OnClickListener {
              finish()
        })
        // Only the exact string "PUBLISHER_STATUS_SUCCESS" counts as success. Null or any other
        // value shows the failure page. Only the success branch calls LiveEventBus.
        if(postPublisherStatus.equals("PUBLISHER_STATUS_SUCCESS")){
            setHeaderTitle("发布成功")
            LiveEventBus.get<Any>("POST_PUBLISHER_STATUS").post("POST_PUBLISH_SUCCESS")
            iv_publish_status.setImageResource(R.drawable.fabuchenggongtuzi)
            tv_publish_msg.text = "感谢您的发布，我们会尽快审核的"
            ll_publish_success.visibility = View.VISIBLE
            tv_publish_error.visibility = View.GONE
        }else {
            setHeaderTitle("发布失败")
            iv_publish_status.setImageResource(R.drawable.zhifushibaituzi)
            tv_publish_msg.text = "发布遇到问题，请尝试重新发布"
            tv_publish_error.visibility = View.VISIBLE
            ll_publish_success.visibility = View.GONE
        }
        // Cleanup and the user-info check run only when the source is non-empty and a shop id
        // arrived, whatever the status. For example, a failure page opened without a shop id skips
        // both.
        if(!TextUtils.isEmpty(publisherFrom) && postShopId != null){
            Log.i("TAG", "from:" + publisherFrom)
            clearDraft()
            requestStatus()
        }
    }

    override fun initData2() {
       // "Publish again" goes through finishPublish and the detail button opens the promotion
       // page. The failure text only closes the page and leaves drafts untouched.
       tv_publish_again.setOnClickListener { finishPublish() }
       tv_publish_detail.setOnClickListener { openPromotion() }
       tv_publish_error.setOnClickListener { finish() }
    }

    override fun onError(error: String?) {
        showShortToast(error)
    }

    // Empties the locally stored draft for the source in publisherFrom. The two rent sources have
    // no helper to clear, and a null or unlisted source does nothing. Calling it a second time
    // (initView, then finishPublish) just repeats deleteAll.
    private fun clearDraft(){
        publisherFrom?.let {
            when(it){
                "PUBLISHER_FROM_COOP_SHOP" -> {
                    //合作商铺
                    CoopShopInfoHelper.deleteAll()
                }
                "PUBLISHER_FROM_OFFICE" -> {
                    //合作办公室/众包办公区类型
                    PublishOfficeInfoHelper.deleteAll()
                }
                "PUBLISHER_FROM_COOP_CAPITAL" -> {
                    //合作庄家
                    CapitalInfoHelper.deleteAll()
                }
                "PUBLISHER_FROM_RENT_OFFICE" -> {
                    //寻租办公区
                }
                "PUBLISHER_FROM_COOP_SKILL" -> {
                    //合作技艺
                    SkillInfoHelper.deleteAll()
                }
                "PUBLISHER_FROM_RENT_SHOP" -> {
                    //寻租商铺
                }
                "PUBLISHER_FROM_JOIN" -> {
                    //招商加盟
                    JoinInfoHelper.deleteAll()
                }
                "PUBLISHER_FROM_MALL" -> {
                    //商场招租
                    PublishMallInfoHelper.deleteAll()
                }
                "PUBLISHER_FROM_SHOP" -> {
                    //我要开店
                    PublisherInfoHelper.deleteAll()
                }
            }
        }
    }

    private fun requestStatus(){
        // With a null presenter no request is made, so onUserInfoLoaded never runs and no
        // verification prompt appears.
        presenter?.loadUserInfo()
    }

    override fun onUserInfoLoaded(resp: PlzResp<UserInfo>?) {
        // Only a successful response reaches the verification check. A result with realNameStatus
        // 2 returns quietly, while a null result or any other status, say 0, shows the prompt. A
        // null or failed response instead toasts its message, which is null when resp itself is
        // null.
        if (resp != null && resp.isStatusSuccess) {
            if(resp.result == null || resp.result!!.realNameStatus != 2){
                showRealNameDialog()
            }
            return
        }
        showShortToast(resp?.message)
    }

    /**
     * 实名认证弹框
     */
    private fun showRealNameDialog(){
        // Builds a two-button prompt whose clicks all go to CertificationPromptListener.
        val dialog = CommonDialog(
            context, R.style.dialog,
            CertificationPromptListener()
        ).setNegativeButton("取消").setPositiveButton("立即前往").setTitle("提示")
            .setContent("您还未进行实名认证，是否立即认证？")
            .setSubmitTextColor(ContextCompat.getColor(context, R.color.baseColor))
            .setCancelTextColor(ContextCompat.getColor(context, R.color.primaryText))
        dialog.show()
    }

    // A nested rather than inner class, so it holds no reference to the activity. Confirming
    // routes to the certification page through ARouter, and either button then dismisses the
    // dialog.
    private class CertificationPromptListener : CommonDialog.OnCloseListener {
        override fun onClick(dialog: Dialog?, confirm: Boolean) {
            if (confirm){//实名认证
                ARouter.getInstance().build("/module_user/Personalcertification").navigation()
            }
            dialog?.dismiss()
        }
    }

    //直接跳转到详情
    private fun openPromotion(){
        // Taps that isFastClick reports as too quick are ignored, so the promotion page is not
        // opened twice.
        if(ViewUtils.isFastClick()){
            return
        }
        // Needs both a shop id and a non-empty source, and a source outside the listed keys opens
        // nothing. Both rent sources use openRentShopPromotion, while coop shop, office, mall and
        // shop use openShopRentPromotion, each passing its own key with the shop id.
        postShopId?.let {
            if(!TextUtils.isEmpty(publisherFrom)){
                when(publisherFrom){
                    "PUBLISHER_FROM_COOP_SHOP" -> {
                        //合作商铺
                        RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_COOP_SHOP", it)
                    }
                    "PUBLISHER_FROM_OFFICE" -> {
                        //合作办公室/众包办公区类型
                        RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_OFFICE", it)
                    }
                    "PUBLISHER_FROM_COOP_CAPITAL" -> {
                        //合作庄家
                        RouteNavigator.openCapitalPromotion("PUBLISHER_FROM_COOP_CAPITAL", it)
                    }
                    "PUBLISHER_FROM_RENT_OFFICE" -> {
                        //寻租办公区
                        RouteNavigator.openRentShopPromotion("PUBLISHER_FROM_RENT_OFFICE", it)
                    }
                    "PUBLISHER_FROM_COOP_SKILL" -> {
                        //合作技艺
                        RouteNavigator.openSkillPromotion("PUBLISHER_FROM_COOP_SKILL", it)
                    }
                    "PUBLISHER_FROM_RENT_SHOP" -> {
                        //寻租商铺
                        RouteNavigator.openRentShopPromotion("PUBLISHER_FROM_RENT_SHOP", it)
                    }
                    "PUBLISHER_FROM_JOIN" -> {
                        //招商加盟
                        RouteNavigator.openJoinPromotion("PUBLISHER_FROM_JOIN", it)
                    }
                    "PUBLISHER_FROM_MALL" -> {
                        //商场招租
                        RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_MALL", it)
                    }
                    "PUBLISHER_FROM_SHOP" -> {
                        //我要开店
                        RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_SHOP", it)
                    }
                }
            }
        }
    }

    //再次发布
    private fun finishPublish(){
        // Clears the draft for the source again, since initView already did so when a shop id was
        // present. This happens before LiveEventBus is called and the page closes.
        clearDraft()
         // Listeners on "POST_PUBLISHER_SUCCESS_AGAIN" receive "POST_AGAIN". This key differs from
         // the "POST_PUBLISHER_STATUS" event posted on success.
         LiveEventBus.get<Any>("POST_PUBLISHER_SUCCESS_AGAIN").post("POST_AGAIN")
        finish()
    }
}
