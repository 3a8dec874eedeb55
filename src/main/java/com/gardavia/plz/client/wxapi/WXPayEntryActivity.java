/*
 * Receives WeChat payment results through the SDK handler and turns them into user feedback and
 * EventBus events. A successful pay response shows a success toast and, if it carries a known
 * extData tag, posts a Result whose code separates recharge payments from promotion payments. A
 * failed response shows a short toast and logs the error. Only pay responses finish the activity.
 */
package com.gardavia.plz.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.wxapi.IWXAPIManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信支付回调界面
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";


    public static final String ACTION_WX_PAY_RESULT = "action_wx_pay_result";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Because this activity subscribes to Result, its
        // own onEventBus also logs the codes it posts.
        EventBus.getDefault().register(this);

        IWXAPIManager.getInstance().getIwxapi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result s) {
        Log.i("TAG", "WXEntryActivity onEventBus：" + s.getCode());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A result delivered to an already running instance is both stored and dispatched to the
        // SDK, so onResp runs for it too.
        IWXAPIManager.getInstance().getIwxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Zero is the SDK success code. Any other value, including a user cancel, takes the
            // failure branch.
            if (baseResp.errCode == 0) {
                ToastUtils.showToast("支付成功");
                if (baseResp instanceof PayResp) {
                    PayResp payResp = (PayResp) baseResp;
                    // A switch on a String needs a non-null extData. A tag other than the two
                    // listed posts nothing.
                    switch (payResp.extData) {
                        case "EXTRA_RECHARGE_PAY": {
                            // Recharge payments post code 20 and promotion payments post 26, for
                            // subscribers elsewhere to react to.
                            EventBus.getDefault().post(new Result<>(20));
                            break;
                        }
                        case "EXTRA_PROMOTION_PAY": {
                            EventBus.getDefault().post(new Result<>(26));
                            break;
                        }
                    }
                }

            } else {
                Toast.makeText(this, "未完成支付", Toast.LENGTH_SHORT).show();

                Log.i("TAG", "errrCode:" +  baseResp.errCode + "errStr:"+baseResp.errStr);
            }
            // Responses of any other type skip this call, so the activity stays open.
            finish();
        }
    }


}
