/*
 * Shows the user's balance screen. On setup it asks the presenter for user info, and onUserInfo
 * writes the balance into two text views. It also keeps the UserInfo so that the record screens
 * opened from here get the balance as a route extra. Three clickable areas route through ARouter
 * to the recharge record, consume record and recharge channel screens.
 */
package com.gardavia.module_user.ui.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.AppUtils
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.WalletPresenter
import app.user.mvp.view.WalletView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.ConsumeRecord
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RechargeRecord
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.base.BaseUserMvpActivity

/**
 * 我的余额
 */
class WalletActivity : BaseUserMvpActivity<WalletPresenter>(), WalletView {
    /**
     * Null until a successful onUserInfo. The click handlers read it at click time, so a tap made
     * before the reply arrives sends a null Balance extra.
     */
    private var userInfo: UserInfo? = null
    override fun getLayoutId() = LayoutRes2.activity_wallet

    override fun initPresenter() {
        buildComponent().injectWalletActivity(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onUserInfo(resp: PlzResp<UserInfo>?) {
        when {
            // A failed response shows its message as a toast and leaves the stored info and the
            // text views unchanged.
            resp?.isSuccessful!! -> {
                userInfo = resp.result
                if (userInfo != null) {
                    // Both views show the same formatted balance; the second puts a label in front
                    // of it.
                    findViewById<TextView>(ViewIds.tv_balance).text =
                        AppUtils.formatNumberOrZero(userInfo?.balance)
                    findViewById<TextView>(ViewIds.tv_prompt_money).text =
                        "推广币（元）" + AppUtils.formatNumberOrZero(userInfo?.balance)
                }
            }
            else -> showShortToast(resp.message)
        }
    }

    override fun showError(errorMsg: String?) {
        showShortToast(errorMsg)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initTransparentImmersionBar(ViewIds.headerView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back, false, View.OnClickListener { finish() })
        setHeaderTitle("我的余额")
        // Runs once per view setup, and nothing else in the activity reloads the balance, so the
        // figure shown stays as it was when the screen opened.
        loadBalance()
    }

    private fun loadBalance() {
        presenter?.loadUserInfo()
    }

    /**
     * A shared listener with no state: every tap builds a fresh route and navigates with no
     * extras.
     */
    object RechargeChannelClick : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance()
                .build("/module_user/Rechagechannel")
                .navigation()
        }
    }

    override fun initData2() {
        // 充值记录
        findViewById<LinearLayout>(ViewIds.ll_pay_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val route = ARouter.getInstance().build("/module_user/RechargeRecord")
                // Only this route carries state "1"; the consume-record route sends just the
                // balance.
                route.withString("state", "1")
                route.withString("Balance", userInfo?.balance)
                route.navigation()
            }
        })
        // 消费记录
        findViewById<LinearLayout>(ViewIds.ll_recharge_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val route = ARouter.getInstance().build("/module_user/ConsumeRecord")
                route.withString("Balance", userInfo?.balance)
                route.navigation()
            }
        })

        // 充值渠道
        findViewById<TextView>(ViewIds.tv_promotion).setOnClickListener(RechargeChannelClick)
    }

    override fun onRechargeRecords(resp: PlzResp<PlzPageResp<RechargeRecord>>?) {

    }

    override fun onConsumeRecords(resp: PlzResp<PlzPageResp<ConsumeRecord>>?) {}
}
