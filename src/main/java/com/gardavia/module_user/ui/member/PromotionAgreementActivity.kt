/*
 * Displays a static agreement page that closes when either the header back icon or the gotit image
 * is tapped.
 */
package com.gardavia.module_user.ui.member

import android.view.View
import android.widget.ImageView
import app.module.user.R
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant

class PromotionAgreementActivity : BaseFastActivity(), View.OnClickListener {
    private var gotItView: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.promotionagreement
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        gotItView = findViewById(R.id.gotit)
        gotItView?.setOnClickListener(this)
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black,false) {
            finish()
        }
        setHeaderTitle("示例商铺推广协议")
    }

    /**
     * Only gotItView has this activity as its click listener, so no other id reaches this when.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.gotit -> {
                finish()
            }

        }
    }
}
