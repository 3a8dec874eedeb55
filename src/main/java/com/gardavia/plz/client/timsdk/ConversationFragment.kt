/*
 * Shows the TIM conversation list. When the SDK has no logged-in user with status 1 and a stored
 * user ID and signature are present, it first logs in through TUIKit. The list's click handlers,
 * the pin and delete popup actions and pull-to-refresh are wired up only once
 * initConversationLayout runs, and the initialized flag lets onSupportVisible refresh the list
 * only from then on. A long press relabels the shared action list for the pressed conversation and
 * shows it in a popup that dismisses itself after ten seconds. Tapping a row runs that action's
 * listener with the conversation and its position.
 */
package com.gardavia.plz.client.timsdk

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import app.ui.ids.ResourceIds
import app.util.AppUtils
import app.util.RouteNavigator
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.plz.client.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil

class ConversationFragment : BaseFastFragment() {
    private var conversationLayout: ConversationLayout? = null
    private var popMenuListView: ListView? = null

    private var popDialogAdapter: PopDialogAdapter? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Set true only in initConversationLayout. While it is false, becoming visible does no
     * refresh, since the layout has not yet had initDefault.
     */
    private var initialized = false
    /**
     * Built by buildPopMenuActions and reused for every popup. Entries are relabeled in place, so
     * their names reflect the last conversation shown.
     */
    private val popMenuActions: MutableList<PopMenuAction> = ArrayList<PopMenuAction>()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ConversationFragment.
         */
        fun newInstance(param1: String, param2: String): ConversationFragment {
            return ConversationFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_conversation
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        conversationLayout = rootView.findViewById(R.id.conversation_layout)
        if (TIMManager.getInstance().getLoginUser() != null && TIMManager.getInstance()
                .getLoginStatus() == 1
        ) {
            initConversationLayout();
        } else {
            // Falls back to the stored credentials. If either is empty, no login is tried and the
            // list stays uninitialized.
            val userID = AppUtils.getTimUserId()
            val userSig = AppUtils.getTimUserSign()
            if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(userSig)) {
                TUIKit.login(userID, userSig, object : IUIKitCallBack {
                    // On login failure only a log and a toast follow, and initialized stays false.
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        Log.i("TAG", "TUIKit errorCode = " + errCode + "errorInfo = " + errMsg)
                        makeToast("连接服务器失败");
                    }

                    override fun onSuccess(data: Any?) {
                        Log.i("TAG", "TUIKit onSuccess:");
                        UserSession.getInstance().setAgreed(true);
                        initConversationLayout();
                    }

                });
            }
        }

    }

    private fun initConversationLayout() {
        conversationLayout?.initDefault();
        // Set right after initDefault, so any later refresh works on an initialized layout.
        initialized = true
        conversationLayout?.getConversationList()?.setOnItemClickListener { _, _, conversation ->
            RouteNavigator.openChatFromConversation(conversation)
        }
        conversationLayout?.getConversationList()
            ?.setOnItemLongClickListener { view, position, conversation ->
                showPopMenuAt(view, position, conversation)
            }
        // The actions exist only from this point on; before that, showPopMenu returns early on the
        // empty list.
        buildPopMenuActions()
        initRefreshLayout();
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (initialized) {
            refreshConversation();
        }
    }

    private fun refreshConversation() {
        if (conversationLayout != null) {
            conversationLayout?.onRefreshConversation();
        }
    }

    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(ResourceIds.mConversationRefreshLayout)
            .setEnableLoadMore(false);
        requireView().findViewById<SmartRefreshLayout>(ResourceIds.mConversationRefreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The refresh runs 500 ms after the pull, and finishRefresh then ends the
                    // spinner, so the indicator stays up for that delay.
                    requireView().findViewById<SmartRefreshLayout>(ResourceIds.mConversationRefreshLayout)
                        .postDelayed(object : Runnable {
                            override fun run() {
                                refreshConversation();
                                refreshLayout.finishRefresh();
                            }
                        }, 500);
                }
            });
    }

    /**
     * The order sets the menu rows: index 0 is pin and index 1 is delete, matching the row index
     * used in showPopMenu. Clearing before addAll keeps repeated calls from doubling the list.
     */
    private fun buildPopMenuActions() {
        val items: MutableList<PopMenuAction> = ArrayList()

        var action = PopMenuAction()
        action.setActionName(resources.getString(R.string.chat_top))
        action.setActionClickListener(object : PopActionClickListener {
            override fun onActionClick(position: Int, data: Any?) {
                // The cast holds because showPopMenu always passes the pressed ConversationInfo as
                // data.
                conversationLayout?.setConversationTop(
                    position,
                    data as ConversationInfo
                )
            }
        })
        items.add(action)
        action = PopMenuAction()
        action.setActionClickListener(object : PopActionClickListener {
            override fun onActionClick(position: Int, data: Any?) {
                conversationLayout?.deleteConversation(
                    position,
                    data as ConversationInfo
                )
            }
        })
        action.setActionName(resources.getString(R.string.chat_delete))
        items.add(action)
        popMenuActions.clear()
        popMenuActions.addAll(items)
    }

    private fun showPopMenu(position: Int, conversation: ConversationInfo, x: Float, y: Float) {
        if (popMenuActions.size == 0) {
            return
        }

        // Each long press inflates a new view, list and adapter, and the popupWindow field then
        // points at the newest window.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_menu_layout, null)
        popMenuListView = contentView.findViewById(R.id.pop_menu_list)
        popMenuListView?.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                index: Int,
                id: Long
            ) {
                // The row index equals the list index because the adapter's data source is
                // popMenuActions itself.
                val action = popMenuActions[index]
                if (action.actionClickListener != null) {
                    // position is the conversation's list position captured at the long press, not
                    // the menu row.
                    action.actionClickListener.onActionClick(position, conversation)
                }
                popupWindow?.dismiss()
            }

        }
        val size = popMenuActions.size
        // Toggles the pin label by its current text: for a pinned conversation chat_top becomes
        // quit_chat_top, and for an unpinned one it goes back. Only the name changes; the listener
        // stays the same.
        for (i in 0 until size) {
            val action1 = popMenuActions[i]
            if (conversation.isTop) {
                if (action1.actionName == resources.getString(R.string.chat_top)) {
                    action1.setActionName(resources.getString(R.string.quit_chat_top))
                }
            } else {
                if (action1.actionName == resources.getString(R.string.quit_chat_top)) {
                    action1.setActionName(resources.getString(R.string.chat_top))
                }
            }
        }
        popDialogAdapter = PopDialogAdapter()
        popMenuListView?.adapter = popDialogAdapter
        popDialogAdapter?.setDataSource(popMenuActions)
        // Coordinates are truncated to whole pixels, so 12.7 becomes 12.
        popupWindow = PopWindowUtil.popupWindow(contentView, rootView, x.toInt(), y.toInt())

        // close the menu on its own after ten seconds
        val shownWindow = popupWindow
        rootView.postDelayed(object : Runnable {
            override fun run() {
                shownWindow?.dismiss()
            }
        }, 10000)
    }


    private fun showPopMenuAt(view: View, position: Int, conversation: ConversationInfo) {
        // Anchors at the row's left x and its vertical middle. For example, a row at y 300 with
        // height 121 gives 300 + 60 = 360, since height / 2 is integer division done before the
        // float add.
        showPopMenu(position, conversation, view.x, view.y + view.height / 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
