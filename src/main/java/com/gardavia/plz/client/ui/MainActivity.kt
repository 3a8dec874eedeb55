/*
 * Main screen with five bottom tabs whose fragments are created lazily, then shown or hidden. The
 * parallel arrays tabIds, titleIds and tabTitles, together with fragments, are indexed by tab
 * position 0 to 4. switchTab keeps one fragment visible and recolours the tab bar. The unread
 * watcher registered in initView feeds showUnread until onDestroy removes it. initView also asks
 * AppVersionPresenter for the latest version, and onAppVersion may show an update dialog. The
 * selected index survives recreation through onSaveInstanceState.
 */
package com.gardavia.plz.client.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.ids.home.view.AppVersionCallback
import app.user.presenter.AppVersionPresenter
import app.util.AppUtils
import com.gardavia.module_base.bean.config.AppVersion
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.service.AppUpdateService
import com.gardavia.module_base.widget.dialog.VersionDialog
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpActivity
import com.gardavia.plz.client.ui.fragment.HomeFragment
import com.gardavia.plz.client.ui.fragment.MallFragment
import com.gardavia.plz.client.ui.fragment.MessageFragment
import com.gardavia.plz.client.ui.fragment.PersonFragment
import com.gardavia.plz.client.ui.fragment.ReleaseFragment
import com.gardavia.plz.client.widget.bottomtablaout.BottomTab
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import java.io.File

/**
 * 主界面：底部五个标签 首页 0、商场 1、发布 2、消息 3、我的 4；启动时检查新版本，消息标签显示未读数
 */
class MainActivity : BaseMainMvpActivity<AppVersionPresenter>(), AppVersionCallback,
    PersonFragment.TabSwitcher {

    private val tabIds = intArrayOf(
        R.id.ll_tab_home, R.id.ll_tab_mall, R.id.ll_tab_publish,
        R.id.ll_tab_msg, R.id.ll_tab_mine
    )
    private val titleIds = intArrayOf(
        R.id.tv_home_tab, R.id.tv_mall_tab, R.id.tv_publish_tab,
        R.id.tv_msg_tab, R.id.tv_mine_tab
    )
    private val tabTitles = arrayOf("首页", "商场", "发布", "消息", "我的")
    /**
     * Slots are filled either from fragments the manager restored by tag or by createTabFragment
     * on first visit.
     */
    private val fragments = arrayOfNulls<Fragment>(5)
    /**
     * Starting at -1 makes sure the first switchTab call is never skipped as "already selected".
     */
    private var currentIndex = -1

    /**
     * Kept in a field so that onDestroy can remove the very same instance it registered.
     */
    private val unreadWatcher = ConversationManagerKit.MessageUnreadWatcher { count -> showUnread(count) }

    override fun injectComponent() {
        buildActivityComponent().injectMainActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        for (i in tabIds.indices) {
            val tab = findViewById<BottomTab>(tabIds[i])
            tab.index = i
            tab.setTitle(tabTitles[i])
            tab.setOnClickListener { v -> switchTab((v as BottomTab).index) }
            // After recreation the fragment manager has already restored the tab fragments;
            // finding them by tag reuses them instead of adding duplicates.
            fragments[i] = supportFragmentManager.findFragmentByTag(TAB_TAG + i)
        }
        // A restored index (for example 3 for the message tab) is reapplied. A fresh start uses 0.
        switchTab(savedInstanceState?.getInt(KEY_TAB_INDEX, 0) ?: 0)
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher)
        checkAppVersion()
    }

    private fun createTabFragment(index: Int): Fragment {
        return when (index) {
            0 -> HomeFragment()
            1 -> MallFragment()
            2 -> ReleaseFragment()
            // Any index other than 0 to 3 falls through to PersonFragment; switchTab only passes 4
            // here.
            3 -> MessageFragment.newInstance(0)
            else -> PersonFragment()
        }
    }

    override fun switchTab(index: Int) {
        // A repeat tap on the current tab or an index outside 0 to 4 does nothing.
        if (index == currentIndex || index < 0 || index >= tabIds.size) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Other tabs are hidden, not removed, so their views and state survive switching.
        for (i in fragments.indices) {
            if (i != index) {
                fragments[i]?.let { transaction.hide(it) }
            }
        }
        val fragment = fragments[index]
        if (fragment == null) {
            val created = createTabFragment(index)
            fragments[index] = created
            // The tag TAB_TAG + index, e.g. "main_tab_2", is what initView looks up after
            // recreation.
            transaction.add(R.id.fragment_container, created, TAB_TAG + index)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
        // Updated only after the commit, so the guard above compares against the tab that is
        // really shown.
        currentIndex = index
        for (i in tabIds.indices) {
            findViewById<BottomTab>(tabIds[i]).setSelect(i == index)
            // The selected title is drawn red (#E11712), all others dark grey (#333333).
            findViewById<TextView>(titleIds[i]).setTextColor(
                if (i == index) Color.parseColor("#E11712") else Color.parseColor("#333333")
            )
        }
    }

    private fun showUnread(count: Int) {
        // Returns quietly if the layout has no badge view.
        val badge = findViewById<TextView>(R.id.view_msg_badge) ?: return
        if (count > 0) {
            // Counts above 99 are capped: 150 shows as "99+", 5 shows as "5", and 0 or less hides
            // the badge.
            badge.text = if (count > 99) "99+" else count.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }

    private fun checkAppVersion() {
        val params = HashMap<String?, Any?>()
        params["appFlag"] = 3
        presenter?.checkAppVersion(params)
    }

    override fun onAppVersion(resp: PlzResp<AppVersion?>?) {
        if (resp == null || !resp.isSuccessful) {
            return
        }
        val appVersion = resp.result ?: return
        val versionNo = appVersion.versionNo
        val currentVersion = AppUtils.getVersionName()
        // The check is plain string inequality, so any non-empty versionNo that differs from the
        // installed version name, such as "2.1.0" against "2.0.9", leads to the dialog.
        if (TextUtils.isEmpty(versionNo) || TextUtils.isEmpty(currentVersion) || versionNo == currentVersion) {
            return
        }
        val versionDialog = VersionDialog(this, R.style.dialog, object : VersionDialog.OnVersionDialogListener {
            override fun onVersionClick(dialog: Dialog, confirmed: Boolean) {
                if (confirmed) {
                    // The APK is downloaded as example_app.apk at the root of external storage,
                    // then handed to AppUpdateService together with the download URL.
                    val apkPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "example_app.apk"
                    AppUpdateService.start(this@MainActivity, apkPath, appVersion.downloadUrl)
                }
                // The dialog is dismissed after either choice.
                dialog.dismiss()
            }
        })
        versionDialog.setTitle("发现新版本V" + appVersion.versionNo)
        versionDialog.setContent("" + appVersion.updateContent)
        // When forceUpdate is "1", neither the back key nor a tap outside closes the dialog.
        val force = "1" == appVersion.forceUpdate
        versionDialog.setIsCancelable(!force)
        versionDialog.setCanceledOutside(!force)
        versionDialog.show()
    }

    /**
     * Version check errors are ignored, so startup continues with no dialog.
     */
    override fun showError(msg: String?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves currentIndex, which initView reads back under the same key.
        outState.putInt(KEY_TAB_INDEX, currentIndex)
    }

    override fun onDestroy() {
        // The watcher is removed before super.onDestroy so the conversation manager no longer
        // calls into this destroyed activity.
        ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher)
        super.onDestroy()
    }

    companion object {
        private const val TAB_TAG = "main_tab_"
        private const val KEY_TAB_INDEX = "TAB_INDEX"
    }
}
