/*
 * Shows a static description page for the package, with a back icon that finishes the activity, a
 * header title and a text body. initData2 is empty; all setup happens in initView.
 */
package com.gardavia.module_release.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.R

class PublishMealBuyDescActivity : BaseFastActivity(){

    override fun getLayoutId(): Int = R.layout.activity_publish_buynum_desc

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(R.id.headerView, true)
    }

    override fun initData2() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        setHeaderTitle("发帖无忧")
        // The body text comes from a string resource and is set once; nothing here updates it
        // later.
        findViewById<TextView>(R.id.tvPosterDesc).text = getString(R.string.publish_poster_desc)
    }
}
