/*
 * Runs the payment screen for a promotion order: the user picks one of three payment rows and
 * submits, and the order is sent through one of three presenter requests. promoPayInfo, orderMoney
 * and promotionType are set from intent extras by the companion injector class. initView registers
 * the activity as PayManager's callback and asks the presenter for user info, which fills the
 * balance label. Sign responses go on to PayManager, and a text response ends the flow directly.
 * Each finishing path opens the payment status screen when orderMoney is set and then finishes,
 * and onDestroy releases PayManager.
 */
package com.gardavia.module_release.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter

import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.StringRes
import app.res3.ViewIds
import app.util.AppUtils
import app.util.PayManager
import app.util.ViewUtils
import app.promotion.view.PaySignUserCallback
import app.presenter2.PayPresenter2

import com.gardavia.module_base.bean.v2.PaySignV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoPayInfo
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_base.wxapi.WxPayResult
import com.gardavia.module_release.di.BaseReleaseMvpActivity

import org.greenrobot.eventbus.EventBus

/**
 * 发布支付
 */
class PromotionPaymentActivity : BaseReleaseMvpActivity<PayPresenter2>(), PaySignUserCallback, PayManager.PayCallback {
    /**
     * Obtained in initView with this activity as its PayCallback. It starts the WeChat or
     * body-based payment and is released in onDestroy.
     */
    private var payPresenter: PayManager? = null
    /**
     * Set by onUserInfoLoaded. Only its balance is read, for the balance row label.
     */
    private var userInfo: UserInfo? = null

    /**
     * 支付类型
     */
    private var payType = 4

    @JvmField
    var promotionType: String? = null

    /**
     * Supplies every order field in submitPayment. When it is null, tapping pay sends no request.
     */
    @JvmField
    var promoPayInfo: PromoPayInfo? = null

    /**
     * Passed as PAYMENT_MONEY to the status screen. When it is null, the finishing paths close
     * this screen without opening that one.
     */
    @JvmField
    var orderMoney: String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_payment_confirm
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun injectComponent() {
        buildComponent().injectPromotionPaymentActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back icon closes the screen without sending anything.
        setHeaderIcon(Position.LEFT, Drawables.icon_back_black, false) { view -> finish() }
        setHeaderTitle("支付")
        // getInstance takes this activity, and setPayCallback routes onPaySuccess and onPayFailed
        // back here.
        payPresenter = PayManager.getInstance(this)
        if (payPresenter != null) {
            payPresenter!!.setPayCallback(this)
        }
        // Draws the icons for the initial payType of 4, so the balance row starts out checked.
        updatePayCheckIcons()
        if (promotionType != null) {
            when (promotionType) {
                "promotion_feature" -> {
                }
                "promotion_recommend" -> {
                }
                "promotion_hots" -> {
                }
            }
        }
        // Despite its name, this only triggers loadUserInfo; the result arrives in
        // onUserInfoLoaded.
        hideLoading2()
    }

    override fun initData2() {
        findViewById<View>(ViewIds.tv_payment).setOnClickListener { view: View? ->
            if (ViewUtils.isFastClick()) {
                // Ignores the tap whenever ViewUtils.isFastClick returns true, so a quick second
                // tap does not submit again.
                return@setOnClickListener
            }
            submitPayment()
        }
        // The three rows only change payType and redraw the icons. Nothing is sent until
        // tv_payment is tapped.
        findViewById<View>(ViewIds.ll_wx_pay).setOnClickListener { view: View? ->
            payType = 1
            updatePayCheckIcons()
        }
        findViewById<View>(ViewIds.ll_alipay_pay).setOnClickListener { view: View? ->
            payType = 2
            updatePayCheckIcons()
        }
        findViewById<View>(ViewIds.ll_balance_pay).setOnClickListener { view: View? ->
            payType = 4
            updatePayCheckIcons()
        }
    }

    override fun onActionEvent(event: Result<*>?) {
        if (event != null) {
            when (event.code) {
                // Event code 26 ends the flow the same way a successful text response does. It
                // opens the status screen when orderMoney is set and finishes in either case.
                26 -> {
                    if (orderMoney != null) {
                        openPaymentStatus(orderMoney!!)
                    }
                    finish()
                }
            }
        }
    }

    private fun hideLoading2() {
        presenter?.loadUserInfo()
    }

    private fun submitPayment() {
        if (promoPayInfo == null) {
            return
        }
        //构建请求参数
        val paymentMap: MutableMap<String, Any?> = HashMap()
        // Optional fields are put only when non-null, so the map leaves those keys out. orderNum
        // and infoType are put even when null.
        if (promoPayInfo != null
            && promoPayInfo!!.goodsId != null
        ) {
            paymentMap["goodsId"] = promoPayInfo!!.goodsId
        }
        paymentMap["payType"] = payType
        if (promoPayInfo != null
            && promoPayInfo!!.price != null
        ) {
            paymentMap["price"] = promoPayInfo!!.price
            paymentMap["payAmt"] = promoPayInfo!!.price
        }
        if (promoPayInfo != null) {
            paymentMap["orderNum"] = promoPayInfo!!.orderNum
        }
        if (promoPayInfo != null) {
            paymentMap["infoType"] = promoPayInfo!!.infoType
        }
        if (promoPayInfo != null
            && promoPayInfo!!.infoId != null
        ) {
            paymentMap["infoId"] = promoPayInfo!!.infoId
        }
        if (promoPayInfo != null
            && promoPayInfo!!.adBeginDate != null
        ) {
            paymentMap["adBeginDate"] = promoPayInfo!!.adBeginDate
        }
        if (promoPayInfo != null
            && promoPayInfo!!.adEndDate != null
        ) {
            paymentMap["adEndDate"] = promoPayInfo!!.adEndDate
        }
        // source and appType are fixed values sent with every request.
        paymentMap["source"] = 2
        paymentMap["appType"] = "3"
        // A missing or empty cityCodeList is replaced with a one-element list holding
        // AppUtils.getCityAdCode(). A list of two codes is sent unchanged.
        if (promoPayInfo?.cityCodeList == null || promoPayInfo?.cityCodeList?.size!! <= 0) {
            val codes: MutableList<String> = ArrayList()
            codes.add(AppUtils.getCityAdCode())
            paymentMap["cityCodes"] = codes
        } else {
            paymentMap["cityCodes"] = promoPayInfo!!.cityCodeList
        }
        Log.i("TAG", "paymentMap:$paymentMap")
        // 1 calls requestPaySignAndNotify, 2 calls requestPaySign, and any other value, including
        // the default 4, calls requestPayResult. The casts hold because the map was created as a
        // HashMap.
        when (payType) {
            1 -> presenter?.requestPaySignAndNotify((paymentMap as HashMap<String, Any>))
            2 -> presenter?.requestPaySign((paymentMap as HashMap<String, Any>))
            else -> presenter?.requestPayResult((paymentMap as HashMap<String, Any>))
        }
    }

    /**
     * 更新支付选中图标
     */
    private fun updatePayCheckIcons() {
        // Each case sets all three icons so that exactly one shows check. Any other payType leaves
        // the icons as they were.
        when (payType) {
            1 -> {
                findViewById<ImageView>(ViewIds.iv_wx_check).setImageResource(Drawables.check)
                findViewById<ImageView>(ViewIds.iv_alipay_check).setImageResource(Drawables.uncheck)
                findViewById<ImageView>(ViewIds.iv_balance_check).setImageResource(Drawables.uncheck)
            }
            2 -> {
                findViewById<ImageView>(ViewIds.iv_wx_check).setImageResource(Drawables.uncheck)
                findViewById<ImageView>(ViewIds.iv_alipay_check).setImageResource(Drawables.check)
                findViewById<ImageView>(ViewIds.iv_balance_check).setImageResource(Drawables.uncheck)
            }
            4 -> {
                findViewById<ImageView>(ViewIds.iv_wx_check).setImageResource(Drawables.uncheck)
                findViewById<ImageView>(ViewIds.iv_alipay_check).setImageResource(Drawables.uncheck)
                findViewById<ImageView>(ViewIds.iv_balance_check).setImageResource(Drawables.check)
            }
        }
    }

    override fun onUserInfoLoaded(resp: PlzResp<UserInfo?>?) {
        // On success it stores the user and formats the balance into StringRes.balance_pay.
        // Otherwise it toasts the server message.
        if (resp?.isSuccessful!!) {
            userInfo = resp.result
            if (userInfo != null) {
                findViewById<TextView>(ViewIds.tv_balance_pay).setText(getString(StringRes.balance_pay, userInfo?.balance))
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onTextLoaded(resp: PlzResp<String?>?) {
        if (resp?.isSuccessful!!) {
            showShortToast(resp.result)
            // Posts Result 266 on the default EventBus before opening the status screen and
            // finishing.
            EventBus.getDefault().post(Result<Any?>(266))
            if (orderMoney != null) {
                openPaymentStatus(orderMoney!!)
            }
            finish()
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onPaySignLoaded(resp: PlzResp<PaySignV2?>?) {
        if (resp?.isSuccessful!!) {
            val paySignResult = resp.result
            if (paySignResult != null) {
                // Copies each signing field one to one into WxPayResult. The fixed extra value
                // "EXTRA_PROMOTION_PAY" travels with it into payWithWechat.
                val wxPayResult = WxPayResult()
                wxPayResult.appid = paySignResult.appid
                wxPayResult.partnerid = paySignResult.partnerid
                wxPayResult.prepayid = paySignResult.prepayid
                wxPayResult.timestamp = paySignResult.timestamp
                wxPayResult.noncestr = paySignResult.noncestr
                wxPayResult.packageX = paySignResult.packageX
                wxPayResult.sign = paySignResult.sign
                wxPayResult.extra = "EXTRA_PROMOTION_PAY"
                Log.i("TAG", "wxPayResult:$wxPayResult")
                if (payPresenter != null) {
                    payPresenter!!.payWithWechat(wxPayResult)
                }
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onPaySignAltLoaded(resp: PlzResp<PaySignV2?>?) {
        if (resp?.isSuccessful!!) {
            val paySignResult = resp.result
            if (paySignResult != null) {
                // Only body is used. If body is null or PayManager is missing, nothing happens and
                // no message is shown.
                if (paySignResult.body != null
                    && payPresenter != null
                ) {
                    payPresenter!!.pay(paySignResult.body)
                }
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onError(msg: String?) {
        showShortToast(msg)
    }

    override fun onPaySuccess() {
        showShortToast("支付成功")
        // Posts Result 25 and calls ActivityStack.finishLast before opening the status screen and
        // finishing this activity.
        EventBus.getDefault().post(Result<Any?>(25))
        ActivityStack.getInstance().finishLast()
        if (orderMoney != null) {
            openPaymentStatus(orderMoney!!)
        }
        finish()
    }

    override fun onPayFailed() {
        // A failure only shows a toast. The screen stays open, so the user can submit again or
        // switch method.
        showShortToast("支付失败")
    }

    private fun openPaymentStatus(paymentMoney: String) {
        // Opens the status screen by route path, carrying the amount under the PAYMENT_MONEY key.
        ARouter.getInstance().build("/module_release/paymentStatus")
            .withString("PAYMENT_MONEY", paymentMoney)
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (payPresenter != null) {
            // Releases the PayManager obtained in initView.
            payPresenter!!.release()
        }
    }
}
