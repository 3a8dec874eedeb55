/*
 * Runs a QR scanning screen that sends login QR codes to the AccountPresenter. The ZXingView
 * reports results to this activity through its delegate. The camera and spotting start in onStart
 * and stop in onStop, and the view is released in onDestroy. A result containing "LoginQrCode" is
 * sent with scanLoginQrCode, and onQrLoginScanned either closes the screen or resumes scanning.
 * Any other result is shown as a toast and scanning resumes at once.
 */
package com.gardavia.module_user.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.AccountPresenter
import app.user.mvp.view.AccountView
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.TimUserSign
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.base.BaseUserMvpActivity

class ScanActivity : BaseUserMvpActivity<AccountPresenter>(), AccountView,
    QRCodeView.Delegate {

    override fun initPresenter() {
        buildComponent().injectScanActivity(this)
    }

    override fun getLayoutId(): Int = LayoutRes2.activity_scan

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Makes the status bar transparent and uses the header view as the title bar for padding.
        immersionBar.transparentStatusBar()
            .titleBar(ViewIds.headerView).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back, false, View.OnClickListener { finish() })
        setHeaderTitle("扫一扫")
        // Registers this activity so that scan results, camera errors and brightness changes
        // arrive in the callbacks below.
        findViewById<ZXingView>(ViewIds.zXingView).setDelegate(this)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.i(LOG_TAG, "result:$result")
        vibrateDevice()
        // Spotting restarts at once for results that are not login codes, while a login code waits
        // for the server reply before scanning resumes.
        if (result == null || !result.contains("LoginQrCode")) findViewById<ZXingView>(ViewIds.zXingView).startSpot()
        if (result != null) {
            if (result.contains("LoginQrCode")){
                val variables = HashMap<String, Any>()
                // The whole scanned string is sent as "uuid", not just a part of it.
                variables["uuid"] = result
                presenter?.scanLoginQrCode(variables)
            }else{
                showShortToast(result)
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        // A camera failure is only logged, and the user sees no message.
        Log.e(LOG_TAG, "打开相机出错")
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val zxingView = findViewById<ZXingView>(ViewIds.zXingView)
        val scanBoxView = zxingView.scanBoxView
        val tipText = scanBoxView.tipText
        // The dark-room hint is added to the tip text when it is dark and removed when it is
        // bright. The contains checks stop it from being added twice, so "X" becomes "X" plus the
        // hint and then "X" again.
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                scanBoxView.setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // The text is cut at the first occurrence of the hint, which drops the hint and
                // anything after it.
                scanBoxView.setTipText(tipText.substring(0, tipText.indexOf(ambientBrightnessTip)))
            }
        }
    }

    override fun onDestroy() {
        // The scanner view is released before the activity's own teardown.
        findViewById<ZXingView>(ViewIds.zXingView).onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so the camera runs only while the screen is visible.
        findViewById<ZXingView>(ViewIds.zXingView).startCamera()
        findViewById<ZXingView>(ViewIds.zXingView).startSpotAndShowRect()
    }

    override fun onStop() {
        findViewById<ZXingView>(ViewIds.zXingView).stopCamera()
        super.onStop()
    }

    /**
     * The empty callbacks below exist only to satisfy AccountView, and this screen acts on none of
     * them.
     */
    override fun onUserSign(resp: PlzResp<TimUserSign?>?) {
    }

    override fun onWeChatBound(resp: PlzResp<String>?) {
    }

    override fun onRegisteredChecked(resp: PlzResp<String>?) {
    }

    override fun onLoginInfo(resp: PlzResp<LoginInfo?>?) {

    }

    override fun onWeChatLoginInfo(resp: PlzResp<LoginInfo?>?) {
    }

    override fun onQrLoginScanned(resp: PlzResp<String>?) {
       // On success the screen closes. On failure the server message is shown and spotting resumes
       // so the user can scan again.
       if (resp!!.isSuccessful){
           showShortToast("扫码成功")
           finish()
       }else{
           showShortToast(resp.message)
           findViewById<ZXingView>(ViewIds.zXingView).startSpot()
       }
    }

    override fun onVerifyCodeSent(resp: PlzResp<String>?) {
    }

    override fun onLoginInfoRefresh(resp: PlzResp<LoginInfo?>?) {
    }

    override fun onQqBound(resp: PlzResp<String>?) {
    }

    override fun showToast(toast: String?) {
        super.showToast(toast)
        // A failed login-code request is reported here, and scanning resumes as after a refusal.
        findViewById<ZXingView>(ViewIds.zXingView).startSpot()
    }

    companion object {
        private const val LOG_TAG = "ScanActivity"
    }

    // 震动200毫秒
    private fun vibrateDevice() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 ms as feedback on each scan result, whether or not it is a login code.
        vibrator.vibrate(200)
    }
}
