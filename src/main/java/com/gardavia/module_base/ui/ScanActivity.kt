/*
 * Runs a QR scanning screen around zXingView, which reports back through this activity's
 * QRCodeView.Delegate callbacks. The camera is held only between onStart and onStop. Each decoded
 * result is logged, signalled by a 200 ms vibration and shown as a toast, and then spotting
 * restarts so scanning continues. Brightness callbacks add or remove a dark-environment suffix on
 * the scan box tip.
 */
package com.gardavia.module_base.ui

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import com.gardavia.module_base.R
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import kotlinx.android.synthetic.main.activity_scan.*

class ScanActivity : BaseFastActivity(),QRCodeView.Delegate{
    override fun getLayoutId() = R.layout.activity_scan



    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.transparentStatusBar().titleBar(R.id.headerView).init()
    }


    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT,R.drawable.ic_back,false,View.OnClickListener { finish() })
        setHeaderTitle("扫一扫")

        // Without this registration none of the callbacks below are reached.
        zXingView.setDelegate(this)
    }

    private fun vibrate() {
        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.i(ScanActivity.TAG, "result:$result")
        vibrate()

        showToast(result)
        // Restarts spotting so another code can be read without leaving the screen.
        zXingView.startSpot()

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果

        var tipText =zXingView.getScanBoxView().getTipText();
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops repeated dark reports from appending the suffix twice.
            if (!tipText.contains(ambientBrightnessTip)) {
                zXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts at the first suffix, so "Align code" plus the suffix becomes "Align code"
                // again; any text after the suffix is dropped too.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        Log.e(ScanActivity.TAG, "打开相机出错")
    }

    override fun onDestroy() {
        zXingView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        zXingView.startCamera()

        // Runs after startCamera each time the activity becomes visible again.
        zXingView.startSpotAndShowRect()

    }

    override fun onStop() {
        zXingView.stopCamera()

        super.onStop()
    }
    companion object {
        private val TAG = "ScanActivity"
    }

}
