/*
 * Starts Alipay and WeChat payments from a shared singleton that holds the most recent activity.
 * pay runs the blocking Alipay call on a new thread and posts its result map as message 1001 to a
 * Handler, which maps the status to a toast and a PayCallback call. payWithWechat builds a PayReq
 * on a new thread and sends it through the shared IWXAPI. The outcome of that WeChat request is
 * not reported back through this class.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.gardavia.module_base.bean.alipay.PayResult;
import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.wxapi.IWXAPIManager;
import com.gardavia.module_base.wxapi.WxPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class PayManager {
    private static PayManager instance;
    private Activity activity;
    private PayCallback callback;

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * instance. Results posted from the worker thread are therefore handled on that thread, which
     * should be the UI thread for toasts.
     */
    private Handler handler = new Handler(){

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1001://支付宝
                    PayResult alipayResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay","Pay:"+alipayResult.getResult());
                    String resultStatus = alipayResult.getResultStatus();
                    // A result of "8000" shows a toast but fires neither callback method, so the
                    // caller gets no success or failure notice for it.
                    if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
                        ToastUtils.showSingletonToast("支付成功");
                        if (callback != null) callback.onPaySuccess();
                    }else if (TextUtils.equals(resultStatus, "8000")) {// 判断resultStatus 为“8000”则代表支付结果确认中
                        ToastUtils.showSingletonToast("支付结果确认中");
                    } else {// 其他值判断为支付失败
                        ToastUtils.showSingletonToast("支付失败");
                        if (callback != null) callback.onPayFailed();
                    }
                    break;
            }
        }
    };

    private PayManager(){}

    public static PayManager getInstance(Activity activity){
        if (instance == null){
            instance = new PayManager();
        }
        // Each call rebinds the activity on the shared instance, so doPay always uses the activity
        // passed most recently.
        instance.activity = activity;
        return instance;
    }

    private void doPay(String orderInfo){
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = 1001;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public void setPayCallback(PayCallback callback){
        this.callback = callback;
    }

    public void release(){
        // Removing pending messages stops a result that arrives after release from reaching the
        // callback. The next getInstance call then builds a new object.
        handler.removeCallbacksAndMessages(null);
        if (instance != null)
            instance = null;
        if (activity != null){
            activity = null;
        }
    }

    public void pay(String orderInfo){

        Runnable payRunnable = ()->{
            doPay(orderInfo);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void payWithWechat(WxPayResult result){
        // A null result returns without any toast or callback.
        if (result == null) return;
        Runnable payRunnable = () -> {
            PayReq request = new PayReq();

            request.appId = result.getAppid();
            request.partnerId = result.getPartnerid();
            request.prepayId = result.getPrepayid();
            request.packageValue = result.getPackageX();
            request.nonceStr = result.getNoncestr();
            request.timeStamp = result.getTimestamp();
            request.sign = result.getSign();
            request.extData = result.getExtra();
            IWXAPI api = IWXAPIManager.getInstance().getIwxapi();
            api.sendReq(request);
        };
        Thread payWithWechatThread = new Thread(payRunnable);
        payWithWechatThread.start();

    }

    public interface PayCallback{
        void onPaySuccess();
        void onPayFailed();
    }
}
