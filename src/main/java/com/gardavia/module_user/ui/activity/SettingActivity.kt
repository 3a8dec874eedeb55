/*
 * Runs the settings screen: a list of fixed rows, logout, and an in-app update check. For a
 * logged-in user, initView asks the presenter for the password status, and onSetting builds the
 * list when the answer arrives; otherwise the list is built at once. The "check update" row asks
 * the presenter for version data. onAppVersion stores the download URL and, when the server
 * version differs from the installed one, shows a dialog. Confirming it runs storage permission,
 * then install permission on API 26+, then AppUpdateService; the permission and settings callbacks
 * re-enter that chain at downloadApk.
 */
package com.gardavia.module_user.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.TableBean
import com.gardavia.module_base.bean.config.AppVersion
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.service.AppUpdateService
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import com.gardavia.module_base.widget.dialog.VersionDialog
import com.gardavia.module_user.R
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.user.mvp.view.AppVersionView
import app.presenter3.AppVersionPresenter
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager

import java.io.File
import java.util.ArrayList
import java.util.HashMap

class SettingActivity : BaseUserMvpActivity<AppVersionPresenter>(), View.OnClickListener, AppVersionView {

    private var recyclerView: RecyclerView? = null
    private var logoutLayout: RelativeLayout? = null

    /**
     * Backs the adapter. The click listener maps a tapped position back to a row through this same
     * list, so the adapter must be given this instance.
     */
    private var tableList: MutableList<TableBean>? = null
    private var adapter: SettingAdapter? = null
    /**
     * Stays null until a successful version response; downloadApk passes whatever is here to
     * AppUpdateService.
     */
    private var apkUrl:String? = null
    /**
     * Fixed target file for the download, at the root of external storage.
     */
    private val apkPath: String = Environment.getExternalStorageDirectory().absolutePath + File.separator + "example_app.apk"
    /**
     * Label for row 8. Rows copy this value when setupTableList builds them, so a later change
     * only shows after the list is rebuilt.
     */
    private var passwordStatus = "未设置"

    override fun initPresenter() {
        buildComponent().injectSettingActivity(this)
    }


    override fun initData2() {
    }

    override fun showError(msg: String?) {
        showShortToast(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.setting
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first: setupTableList attaches its adapter through recyclerView, and with a
        // null view the safe calls would silently show nothing.
        initViews()
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("设置")

        val session = UserSession.getInstance()
        // For a logged-in user the list stays empty until onSetting answers, whether that answer
        // succeeds or fails.
        if (session.isLoggedIn) {
            loadPasswordStatus()
        } else {
            setupTableList()
        }
    }

    private fun loadPasswordStatus() {
        presenter?.checkPasswordSet()
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.setting_rv)
        logoutLayout = findViewById(R.id.rl_login_out)
        logoutLayout?.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_login_out -> {
                logout()
            }
        }
    }

    /**
     * The local session is cleared and the DROP_LOGOUT event is posted before the login screen
     * opens; the Tencent and TIM sessions are then closed, and this screen finishes without
     * waiting for their callbacks.
     */
    private fun logout() {
        UserSession.getInstance().clearLogin()
        com.jeremyliao.liveeventbus.LiveEventBus.get<String>("DROP_LOGOUT").post("DROP_LOGOUT")
        RouteNavigator.openLogin("FROM_LOGOUT")
        //TIM登出
        AppApplication.getTencent().logout(this)
        TIMManager.getInstance().logout(TimLogoutCallback())
        finish()
    }

    /**
     * TIM登出
     */
    class TimLogoutCallback : TIMCallBack {
        /**
         * Only logged: by now the local logout has already happened, so a failure here is never
         * shown to the user.
         */
        override fun onError(code: Int, msg: String) {
            Log.i("TAG", "TimLogout onError:" + code + "msg:" + msg)
        }

        override fun onSuccess() {
            Log.i("TAG", "TimLogout onSuccess:")
        }
    }

    /**
     * Builds eight fixed rows. The third constructor argument (1–8) is the index the click handler
     * switches on, so actions follow rows even if the order changes. Row 8 takes passwordStatus as
     * it is at the moment of the call.
     */
    private fun setupTableList() {
        tableList = ArrayList()
        tableList?.add(TableBean("意见反馈", R.drawable.item_group_right, 1, null, true))
        tableList?.add(TableBean("检查更新", R.drawable.item_group_right, 2, null, true))
        tableList?.add(TableBean("示例用户使用协议", R.drawable.item_group_right, 3, null, true))
        tableList?.add(TableBean("隐私政策", R.drawable.item_group_right, 4, null, true))
        tableList?.add(TableBean("第三方SDK列表", R.drawable.item_group_right, 5, null, true))
        tableList?.add(TableBean("注销账号", R.drawable.item_group_right, 6, "账号将永久注销，无法恢复", true))
        tableList?.add(TableBean("当前版本", R.drawable.item_group_right, 7, "" + AppUtils.getVersionName(), false))
        tableList?.add(TableBean("账号密码", R.drawable.item_group_right, 8, passwordStatus, true))

        adapter = SettingAdapter(R.layout.adapter_settingadapter, tableList)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.adapter = adapter
        // Position → tableList row → index. A null list yields a null index, which falls into the
        // empty else branch.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val index = tableList?.get(position)?.index
            when (index) {
                1 -> {
                    //意见反馈
                    ARouter.getInstance().build("/module_user/Feedback").navigation()
                }
                2 -> {
                    //检查更新
                    checkVersion()
                }
                3 -> {
                    //用户使用协议
                    RouteNavigator.openUserAgreement(1)
                }
                4 -> {
                    //隐私政策
                    RouteNavigator.openUserAgreement(2)
                }
                5 -> {
                    // Row 5 (third-party SDK list) opens the same agreement screen with argument
                    // 5.
                    RouteNavigator.openUserAgreement(5)
                }
                6 -> {
                    // Opens the account-deletion screen only; nothing is cleared here.
                    ARouter.getInstance().build("/module_user/Logout").navigation()
                }
                // Row 7 shows the version as its annotation, has no arrow, and does nothing on
                // tap.
                7 -> {
                    //当前版本
                }
                8 -> {
                    ARouter.getInstance().build("/module_user/setPassword").navigation()
                }
                else -> {

                }
            }

        }
    }

    /**
     * Binds each row's title, arrow image and optional annotation text.
     */
    private class SettingAdapter(layoutResId: Int, data: MutableList<TableBean>?) :
        BaseQuickAdapter<TableBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: TableBean) {
            helper.setText(R.id.adapter_settingadapter_title, item.table)
            helper.setImageResource(R.id.adapter_settingadapter_image, item.image)
            val right: ImageView = helper.itemView.findViewById(R.id.adapter_settingadapter_image)
            val annotation = helper.itemView.findViewById<TextView>(R.id.adapter_settingadapter_annotation)
            // Only rows 6, 7 and 8 carry content; rows with null content leave the annotation view
            // untouched.
            if (item.content != null) {
                annotation.text = item.content
            }
            // Only row 7 is built with showRight false, so it is the only row whose arrow is GONE.
            if (item.showRight) {
                right.visibility = View.VISIBLE
            } else {
                right.visibility = View.GONE
            }
        }
    }

    private fun checkVersion() {
        val params = HashMap<String, Any>()
        // The answer arrives asynchronously in onAppVersion.
        params["appFlag"] = 3
        presenter?.requestAppVersion(params)
    }

    private fun showVersionDialog(appVersion: AppVersion) {
        val forceUpdate: String? = appVersion.forceUpdate
        val versionNo: String? = appVersion.versionNo
        val currentVersion = AppUtils.getVersionName()
        // Returns silently, with no toast, if either version string is empty.
        if (TextUtils.isEmpty(versionNo) || TextUtils.isEmpty(currentVersion)) {
            return
        }
        // Plain string equality, not ordering. Server "2.1.0" against installed "2.1.0" gives the
        // up-to-date toast, while server "2.0.9" against installed "2.1.0" still offers the
        // dialog.
        if (versionNo == currentVersion) {
            // 当前已是最新版本
            showShortToast("当前已是最新版本！")
        } else {
            val versionDialog =
                VersionDialog(context, R.style.dialog, object : VersionDialog.OnVersionDialogListener {
                    // Confirming starts the permission chain; the dialog is dismissed on either
                    // choice.
                    override fun onVersionClick(dialog: Dialog, confirmed: Boolean) {
                        // 点击确认
                        if (confirmed) {
                            checkStoragePermission()
                        }
                        dialog.dismiss()
                    }
                })
            versionDialog.setTitle("发现新版本V" + appVersion.versionNo);
            versionDialog.setContent("" + appVersion.updateContent)
            // 强制更新
            if ("1" == forceUpdate) {
                versionDialog.setIsCancelable(false);
                versionDialog.setCanceledOutside(false);
            } else {
                versionDialog.setIsCancelable(true);
                versionDialog.setCanceledOutside(true);
            }
            versionDialog.show();
            // Resized after show(). On a 1080 px wide screen the dialog becomes (1080 × 0.8) = 864
            // px wide, centred.
            val window = versionDialog.window
            val wl = window?.attributes
            wl?.width = (ViewUtils.getScreenWidth(context) * 0.8).toInt()
            wl?.gravity = Gravity.CENTER
            window?.attributes = wl
        }
    }

    private fun checkStoragePermission() {
        // If the permission is already granted, the download starts directly.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When the rationale flag is true, only a toast pointing to app settings is shown and
            // no request is made. Otherwise the request's answer arrives in
            // onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showShortToast("请到设置-应用管理中开启此应用的读写权限")
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE_STORAGE_CODE
                )
            }
        } else {
            downloadApk()
        }
    }

    private fun downloadApk() {
        // From API 26 the app also needs permission to install packages. Without it, the settings
        // screen opens, and onActivityResult re-enters here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 判断是否具有安装权限
            val haveInstallPermission = packageManager.canRequestPackageInstalls()
            if (haveInstallPermission) {
                AppUpdateService.start(this, apkPath, apkUrl);
            } else {
                openUnknownSourcesSettings()
            }
        } else {
            AppUpdateService.start(this, apkPath, apkUrl);
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    // 跳转到到允许安装应用的设置界面
    private fun openUnknownSourcesSettings() {
        // The package URI opens the toggle for this app directly rather than the general list.
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_CODE_UNKNOWN_APP -> {
                Log.e("TAG", "REQUEST_CODE_UNKNOWN_APP:" + resultCode)
                // The decision uses canRequestPackageInstalls, not resultCode. If the user returns
                // without enabling the toggle, the flow simply stops.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()) {
                    downloadApk()
                }
            }
            else -> {

            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission was requested, so only the first result is checked. A denial or an
        // empty result (request cancelled) does nothing.
        if (requestCode == REQUEST_CODE_STORAGE_CODE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            downloadApk()
        }
    }

    override fun onAppVersion(appVersionResp: PlzResp<AppVersion>?) {
        // apkUrl is stored before the dialog opens, because the download later reads it. A null
        // result on success shows nothing.
        if (appVersionResp?.isSuccessful!!) {
            appVersionResp.result?.let {
                apkUrl = it.downloadUrl
                showVersionDialog(it)
            }

        } else {
            showShortToast(appVersionResp.message)
        }
    }

    override fun onSetting(userSettingResp: PlzResp<String>?) {
        if (userSettingResp?.isSuccessful!!) {
            // Only "1" counts as set; null or any other value is shown as not set.
            if (userSettingResp.result != null && userSettingResp.result == "1") {
                passwordStatus = "已设置"
            } else {
                passwordStatus = "未设置"
            }
            setupTableList()
        } else {
            // The list is still built on failure, with passwordStatus left at its current value,
            // so the screen is not left empty.
            setupTableList()
            showShortToast(userSettingResp.message)
        }
    }

    companion object {
        /**
         * These codes keep the permission callback and the settings callback apart, so the two
         * values must differ.
         */
        const val REQUEST_CODE_STORAGE_CODE = 1002
        const val REQUEST_CODE_UNKNOWN_APP = 2001
    }
}
