/*
 * Shows a single text editor for a company background, prefilled from companyBackground. On save
 * it posts the entered text on "PUBLISH_COMPANY_BACKGROUND" and closes. That key matches the
 * intent extra read by the Autowired injector.
 */
package com.gardavia.module_release.ui.activity.join

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_release.R

/*------------------------------------------------------------------------------
 * @Description: 公司背景编辑页
 *----------------------------------------------------------------------------*/
class JoinCompanyBackgroundActivity : BaseFastActivity() {

    /** 公司背景 **/
    @JvmField
    var companyBackground: String ?= null

    override fun getLayoutId(): Int {
        return R.layout.activity_join_company_background
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * companyBackground has to be injected before this runs for the prefill to appear.
     */
    override fun initView(savedInstanceState: Bundle?) {

        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false) { _ ->
            finish()
        }
        setHeaderTitle("公司背景")

        // The editor is prefilled only when a non-empty value was passed in.
        if (!TextUtils.isEmpty(companyBackground)) {
            val etCompanyBackground = findViewById<EditText>(R.id.et_company_background)
            etCompanyBackground.setText(companyBackground)
        }

        findViewById<TextView>(R.id.tv_company_background_save).setOnClickListener(View.OnClickListener {

            // The field is overwritten with the current text before it is checked.
            companyBackground = findViewById<EditText>(R.id.et_company_background).text.toString()

            // Empty text shows a toast and keeps the page open. Nothing is posted in that case.
            if (TextUtils.isEmpty(companyBackground)) {
                showShortToast("请输入品牌历程")
                return@OnClickListener
            }

            // Text that is not empty is posted on the same key, then the page closes.
            LiveEventBus
                .get<String>("PUBLISH_COMPANY_BACKGROUND")
                .post(companyBackground)

            finish()

        })

    }
}
