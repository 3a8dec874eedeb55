/*
 * Shows a payment-success screen with a back icon in the header, a message with the paid amount
 * when paymentMoney is set, and a status text that closes the screen when tapped.
 */
package com.gardavia.module_release.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.R

class PaymentStatusActivity : BaseFastActivity() {

    @JvmField
    var paymentMoney: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_status
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.icon_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("支付成功")
        // With no amount the message view keeps its layout text; with "25.00" it reads
        // 你已成功支付了25.00元.
        paymentMoney?.let {
            findViewById<TextView>(R.id.tv_payment_msg).text = "你已成功支付了${paymentMoney}元"
        }
    }

    override fun initData2() {
        findViewById<TextView>(R.id.tv_payment_status).setOnClickListener {
            finish()
        }
    }
}
