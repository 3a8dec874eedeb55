/*
 * Lets the user pick a payment channel and pay the recharge amount passed in from
 * RechargeChannelActivity. Tapping the payment button sends an order request to the
 * PaySignPresenter. The signed response arrives in onPaySign or onPaySign2 and is handed to
 * PayManager, which reports back through onPaySuccess or onPayFailed. payType links the channel
 * rows, their check icons and the request branch. payHelper is registered in initView and released
 * in onDestroy.
 */
package com.gardavia.module_user.ui.member

import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.PayManager
import app.util.ViewUtils
import app.module.user.R
import app.presenter3.PaySignPresenter
import app.user.mvp.view.PaySignView
import com.gardavia.module_base.bean.v2.PaySignV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.wxapi.WxPayResult
import com.gardavia.module_user.base.BaseUserMvpActivity
import org.greenrobot.eventbus.EventBus

class RechargePayActivity : BaseUserMvpActivity<PaySignPresenter>(), PaySignView,
    PayManager.PayCallback {
    override fun initPresenter() {
        buildComponent().injectRechargePayActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_pay
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * 1 selects the ll_wx_pay row and createPayOrder; 2 selects ll_alipay_pay and loadPaySign.
     */
    private var payType = 1
    private var payHelper: PayManager? = null

    override fun initView(savedInstanceState: android.os.Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black,false) { finish() }
        setHeaderTitle("支付")
        payHelper = PayManager.getInstance(this)
        payHelper?.setPayCallback(this)
        // Called once here so the default payType 1 shows its check before any tap.
        updateChannelChecks()
    }

    override fun initData2() {
        findViewById<LinearLayout>(R.id.ll_wx_pay).setOnClickListener {
            payType = 1
            updateChannelChecks()
        }
        findViewById<LinearLayout>(R.id.ll_alipay_pay).setOnClickListener {
            payType = 2
            updateChannelChecks()
        }
        findViewById<TextView>(R.id.tv_recharge_payment).setOnClickListener {
            // Taps that isFastClick flags are dropped, so a double tap does not send two order
            // requests.
            if (ViewUtils.isFastClick()) return@setOnClickListener
            requestPay()
        }
    }

    private fun requestPay() {
        val params = HashMap<String, Any>()
        params["goodsId"] = "1"
        params["payType"] = payType
        // payAmt is left out when amount is null, e.g. when the activity was opened without the
        // RECHARGE_MONEY extra.
        amount?.let {
            params["payAmt"] = it
        }
        params["source"] = 2
        params["appType"] = "3"
        if (payType==1) {
            presenter?.createPayOrder(params)
        } else {
            presenter?.loadPaySign(params)
        }
    }

    private fun updateChannelChecks() {
        // Any value other than 1 shows the second channel as checked.
        if (payType == 1) {
            findViewById<ImageView>(R.id.iv_wx_check).setImageResource(R.drawable.check)
            findViewById<ImageView>(R.id.iv_alipay_check).setImageResource(R.drawable.uncheck)
        } else {
            findViewById<ImageView>(R.id.iv_wx_check).setImageResource(R.drawable.uncheck)
            findViewById<ImageView>(R.id.iv_alipay_check).setImageResource(R.drawable.check)
        }
    }

    override fun onPaySign(resp: PlzResp<PaySignV2>?) {
        if (resp?.isSuccessful!!) {
            // A successful response with no result ends here without a toast or a pay call.
            resp.result?.let { payV2 ->
                // 构造 WxPayResult 对象
                val wxPayResult = WxPayResult().apply {
                    appid = payV2.appid
                    partnerid = payV2.partnerid
                    prepayid = payV2.prepayid
                    timestamp = payV2.timestamp
                    noncestr = payV2.noncestr
                    packageX = payV2.packageX
                    sign = payV2.sign
                    // Marks this payment as a recharge on the WxPayResult handed to PayManager.
                    extra = "EXTRA_RECHARGE_PAY"
                }
                Log.i("TAG", "wxPayResult prepared")

                // 调用微信支付
                payHelper?.payWithWechat(wxPayResult)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onPaySign2(resp: PlzResp<PaySignV2>?) {
        if (resp?.isSuccessful!!) {
            // Only the body of the signed response is passed to PayManager.pay; a missing body
            // does nothing.
            resp.result?.body?.let { body ->
                payHelper?.pay(body)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        payHelper?.release()
    }

    override fun onPaySuccess() {
        showShortToast("支付成功")
        // Posts a Result built with 19 on the default EventBus, so subscribers to it can react to
        // the finished payment.
        EventBus.getDefault().post(Result<Any>(19))
    }

    override fun onPayFailed() {
        showShortToast("支付失败")
    }

    @JvmField
    var amount :String?=null
}
