/*
 * Collects a recharge amount and forwards it to the /module_user/RechargePay route as the
 * RECHARGE_MONEY extra, which RechargePayActivity's injector reads into its amount field. The
 * agreement text opens the /module_user/PromotionAgreement route through onClick.
 */
package com.gardavia.module_user.ui.member

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.module.user.R
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant

class RechargeChannelActivity : BaseFastActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.rechagechannel
    }

    override fun initData2() {
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        // initViews must run before the listener below is attached, otherwise rechargeButton is
        // still null and the safe call skips it.
        initViews()
        //设置headerView
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("充值通道")

        rechargeButton?.setOnClickListener {
            submitRecharge()
        }

    }
    private fun submitRecharge() {
        val editText = findViewById<EditText>(R.id.textView2);
        amount = editText.text.toString()
        // Only an empty field is rejected; any other text is forwarded unchanged as the amount.
        if (TextUtils.isEmpty(amount)) {
            showShortToast("请输入充值金额")
            return
        }

        val postcard = ARouter.getInstance().build("/module_user/RechargePay")
        postcard.withString("RECHARGE_MONEY", amount)
        postcard.navigation()
    }

    private var agreementView: TextView? = null
    private var rechargeButton: ImageView? = null
    private var amount:String?=null

    private fun initViews() {
        agreementView = findViewById(R.id.tv_agreement)
        rechargeButton = findViewById(R.id.imageView15)
        agreementView?.setOnClickListener(this)
    }

    /**
     * Only tv_agreement is registered with this listener, in initViews.
     */
    override fun onClick(v: View?) {
        if(v?.id == R.id.tv_agreement){
            ARouter.getInstance().build("/module_user/PromotionAgreement").navigation()
        }
    }
}
