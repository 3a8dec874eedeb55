/*
 * Lets a user permanently close their account: tapping the logout text opens a confirmation
 * dialog, and only a confirmed choice asks the presenter to do so. The presenter's reply arrives
 * in onStringResult, which shows the server message and closes the screen on success.
 */
package com.gardavia.module_user.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.core.user.R
import app.presenter3.LogoutPresenter
import app.user.mvp.view.ResultView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_user.base.BaseUserMvpActivity

class LogoutActivity : BaseUserMvpActivity<LogoutPresenter>(),ResultView {
    /**
     * Set in bindViews, which initView calls before the header is configured.
     */
    private var tvLogout: TextView? = null


    private fun bindViews() {
        val tvMsg = findViewById<TextView>(R.id.logout_dropout)
        val llTv = findViewById<LinearLayout>(R.id.logout_layout_tv)
        tvLogout = findViewById(R.id.tv_logout)
        tvLogout?.setOnClickListener {
            showLogoutDialog()
        }
    }

    /**
     * Single entry point for the account-closing request; it is called only from the confirmed
     * dialog.
     */
    private fun doLogout(){
        //注销账号
       presenter?.logout()
    }

    /**
     * The dialog is dismissed whether or not the user confirms; cancelling sends nothing.
     */
    private fun showLogoutDialog() {
        CommonDialog(context, R.style.dialog, object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog?, submit: Boolean) {
                if (submit) {
                    doLogout()
                }
                dialog?.dismiss()
            }
        }).setTitle("注销账号确认")
                .setPositiveButton("确定").setNegativeButton("取消")
                .setSubmitTextColor(resources.getColor(R.color.orange))
                .setCancelTextColor(resources.getColor(R.color.orange))
                .setContent("注销后，您的账号将无法恢复，账号中的资产和权益将视为自动放弃，确认要注销吗？")
                .show()
    }

    override fun onStringResult(resp: PlzResp<String>?) {
        // The server message is shown in both cases; only success closes the screen, so after a
        // failure the user can try again.
        if(resp?.isSuccessful!!){
            showShortToast(resp.message)
            //注销账号成功
            this.finish()
        }else{
            showShortToast(resp.message)
        }
    }
    override fun initPresenter() {
        // Supplies the presenter that doLogout calls.
        buildComponent().injectLogoutActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.logout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {

        bindViews()

        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("注销账号")


    }



}
