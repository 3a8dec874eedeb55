/*
 * Shows one notification's title, formatted creation time and content under a header whose back
 * arrow closes the screen. The notice arrives in notifyMsg, which the ARouter autowired injector
 * fills from the intent extra. initView fills the three text views only when notifyMsg is
 * non-null, and otherwise leaves the layout's own contents. Views are looked up through
 * findCachedView, which keeps each found view in a map that is created on first use.
 */
package com.gardavia.plz.client.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util.DateUtils2
import app.ui.ids.ResourceIds
import app.presenter.DefaultBase
import com.gardavia.module_base.bean.v2.NotifyMsg
import com.gardavia.module_base.hxBase.BaseView
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpActivity

class MessageDetailActivity : BaseMainMvpActivity<DefaultBase>(), BaseView {

    /**
     * This stays null when the intent carries no MSG_INFO extra, because getParcelableExtra
     * returns null for a missing key.
     */
    @JvmField
    var notifyMsg: NotifyMsg? = null

    // 已查找过的视图缓存
    private var viewCache: HashMap<Int, View?>? = null

    override fun injectComponent() {
        buildActivityComponent().injectMessageDetailActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    // 标题栏左边图标显示及标题内容
    override fun initView(savedInstanceState: Bundle?) {
        this@MessageDetailActivity.setHeaderIcon(
            Constant.Position.LEFT,
            R.drawable.ic_back_black,
            false,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@MessageDetailActivity.finish()
                }
            })
        this@MessageDetailActivity.setHeaderTitle("消息详情")

        if(notifyMsg != null){
            findCachedView<TextView>(ResourceIds.tv_msg_title).text = notifyMsg!!.noticeTitle
            findCachedView<TextView>(ResourceIds.tv_msg_date).text = DateUtils2.formatTimestampToDateTime(notifyMsg!!.createTime)
            findCachedView<TextView>(ResourceIds.tv_msg_content).text = notifyMsg!!.noticeContent
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id that is not in the layout is searched for again
        // on every call.
        var found = viewCache!![id]
        if (found == null) {
            found = findViewById(id)
            viewCache!![id] = found
        }
        return found as T
    }
}
