/*
 * Shows a single mall report read-only: the ARouter-injected MallReport fills a disabled text box
 * plus the client name and phone labels. A button opens the MyReports route without closing this
 * screen.
 */
package com.gardavia.module_user.ui.advisers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.app.user.R
import com.gardavia.module_base.bean.v2.MallReport
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant

class ReportDetailsActivity : BaseFastActivity() {

    /**
     * Injected from the REPORT_MALL_INFO extra; when null, every field keeps its layout default
     * and stays editable.
     */
    @Autowired(name = "REPORT_MALL_INFO")
    @JvmField var report: MallReport? = null

    override fun getLayoutId(): Int = R.layout.activity_report

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(
            Constant.Position.LEFT,
            R.drawable.ic_back_black,
            false,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        setHeaderTitle("报备")

        report?.let {
            findViewById<EditText>(R.id.et_report_content).setEnabled(false)
            // The empty-string prefix turns a null reportBusiness into the text null instead of
            // failing.
            findViewById<EditText>(R.id.et_report_content).setText("" + it.reportBusiness)
            findViewById<TextView>(R.id.tv_name).setText("姓名："+it.clientName)
            findViewById<TextView>(R.id.tv_phone).setText("电话："+it.clientTelno)
        }

        findViewById<View>(R.id.tv_yiBaoBei).setOnClickListener(MyReportsClickListener)
    }

    /**
     * Holds no state, so a single object serves as the listener.
     */
    internal object MyReportsClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/module_user/MyReports").navigation()
        }
    }
}
