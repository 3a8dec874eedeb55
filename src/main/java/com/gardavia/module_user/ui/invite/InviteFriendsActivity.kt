/*
 * Shows an invite-friends screen with a title bar, a friend list, a rules image that opens a
 * centred popup and a share button. initView binds the views through initViews, gets a
 * ShareManager with this activity as its listener, builds the list adapter and decodes the logo.
 * The share click reads logoBitmap when tapped, so it does nothing until initView has decoded it.
 * onDestroy releases the ShareManager that initView obtained.
 */
package com.gardavia.module_user.ui.invite

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.BitmapUtils
import app.util.ShareManager
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_user.bean.InviteFriends

class InviteFriendsActivity : BaseFastActivity(), ShareManager.ShareListener {

    private var backLayout: RelativeLayout? = null
    private var titleView: TextView? = null
    private var shareView: TextView? = null
    private var rulesView: ImageView? = null
    private var friendsList: RecyclerView? = null

    /**
     * The adapter and friends hold the same list object, so items added to friends are the items
     * the adapter shows.
     */
    private var adapter: FriendsAdapter? = null
    private var friends: MutableList<InviteFriends>? = null
    private var shareHelper: ShareManager? = null
    private var logoBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return LayoutRes2.invitefriends
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(ViewIds.rl_top_bar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        shareHelper = ShareManager.getInstance(this, this)
        titleView?.text = "邀请好友"
        friends = ArrayList()
        // The adapter is built over the friends list, which is then handed back through
        // setNewInstance below.
        adapter = FriendsAdapter(LayoutRes2.adapter_invitefriends, friends)
        friendsList?.layoutManager = LinearLayoutManager(this)
        friendsList?.isNestedScrollingEnabled = false
        friendsList?.adapter = adapter
        friends?.add(InviteFriends("1", "2", "3"))
        adapter?.setNewInstance(friends)
        adapter?.notifyDataSetChanged()
        // Decodes the client logo resource and scales it to 150 by 150 for the share call.
        logoBitmap = BitmapUtils.resizeBitmap(
                BitmapFactory.decodeResource(resources, DrawableIds.ic_client_logo), 150, 150)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips the release if initView never created the helper.
        shareHelper?.release()
    }

    private fun initViews() {
        backLayout = findViewById(ViewIds.rl_back)
        val backImageView = findViewById<ImageView>(ViewIds.tv_toolbar_return)
        titleView = findViewById(ViewIds.tv_center_title)
        shareView = findViewById(ViewIds.tv_right_share)
        rulesView = findViewById(ViewIds.hd_rules)
        friendsList = findViewById(ViewIds.inviterfriends_recyclerview)
        rulesView?.setOnClickListener { showPopupWindow() }
        backLayout?.setOnClickListener { finish() }
        shareView?.setOnClickListener {
            // Sharing is skipped while the logo is null, so a tap before or without a decoded logo
            // does nothing.
            if (logoBitmap != null) {
                shareHelper?.shareWebpageToWeChat("https://www.pgyer.com/APP_ID",
                        "示例应用", logoBitmap, "示例应用", 0)
            }
        }
    }

    /**
     * 居中弹出窗口，显示期间调暗页面背景
     */
    private fun showPopupWindow() {
        // Builds the popup on each click, so repeated clicks each create a new window.
        val popupWindow = PopupWindow()
        val contentView = LayoutInflater.from(this@InviteFriendsActivity).inflate(LayoutRes2.invitefriends_popupwindow, null, false)
        val close = contentView.findViewById<ImageView>(ViewIds.fx_frok)
        popupWindow.contentView = contentView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Anchored on the decor view at the screen centre and moved 248 pixels down.
        popupWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 248)
        close.setOnClickListener { popupWindow.dismiss() }
        // The dismiss listener reuses this same attributes object to restore alpha 1 and clear the
        // dim flag. Without it the activity window would stay at alpha 0.5 after the popup closes.
        val lp = window.attributes
        lp.alpha = 0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
        popupWindow.setOnDismissListener {
            lp.alpha = 1f
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        }
    }

    /**
     * The share result callbacks are empty, so success, cancel and error all leave the screen
     * unchanged.
     */
    override fun onCancel() {
    }

    override fun onError(errorMessage: String?) {
    }

    override fun onComplete(response: Any?) {
    }

    /**
     * Each row inflates the given layout and binds no item fields.
     */
    private inner class FriendsAdapter(layoutResId: Int, data: MutableList<InviteFriends>?) : BaseQuickAdapter<InviteFriends, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: InviteFriends) {
            // 列表项暂无需要绑定的数据
        }
    }

}
