/*
 * Receives WeChat SDK callbacks: onCreate and onActivityResult pass intents to the SDK handler,
 * which calls onReq or onResp. A login (auth) response starts a chain of HTTP calls. Its code is
 * exchanged for an access token, error 40029 leads to a token refresh, and either token then
 * fetches the user profile, which is sent as an app-local broadcast. Any other response type shows
 * a toast chosen by its error code. Every onResp ends with finish, and all three calls build their
 * URL from the wxApi root.
 */
package com.gardavia.plz.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.net.ApiManager;
import app.net.callback.ResultCallback;

import com.alibaba.fastjson.JSON;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.wxapi.IWXAPIManager;
import com.gardavia.module_base.wxapi.RefreshToken;
import com.gardavia.module_base.wxapi.WXAccessTokenEntity;
import com.gardavia.module_base.wxapi.WXBaseRespEntity;
import com.gardavia.module_base.wxapi.WXUserInfo;
import com.gardavia.plz.client.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final int TIMELINE_SUPPORTED_VERSION = 553779201;
    /** The setting that points WeChat's OAuth calls elsewhere (the start and tests: the backend stand-in). */
    public static final String WX_API_PROPERTY = "gardavia.wx.apiUrl";

    /**
     * Reads the system property on each call and falls back to the public WeChat API root. The
     * value must end with a slash, because paths are appended without one.
     */
    private static String wxApi() {
        return System.getProperty(WX_API_PROPERTY, "https://api.weixin.qq.com/");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the SDK parse the result intent and call back onReq or onResp on this activity.
        IWXAPIManager.getInstance().getIwxapi().handleIntent(data, WXEntryActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry);
        // Paired with the unregister in onDestroy, so EventBus does not keep a finished activity.
        EventBus.getDefault().register(this);

        // The launching intent is handled at once, so onResp can finish the activity before the
        // user ever sees the entry layout.
        IWXAPIManager.getInstance().getIwxapi().handleIntent(getIntent(), this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result result) {
        Log.i("TAG", "WXEntryActivity onEventBus：" + result.getCode());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces what getIntent returns. The new intent is not passed to the SDK here.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("TAG", "onReq:"+baseReq.getType());
        // Every branch only breaks, so requests from WeChat are logged and otherwise ignored.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("TAG","baseResp:" + baseResp.errCode);

        if(baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            // The SDK response is serialized to JSON and parsed back into the shared entity type,
            // which is then used to read its auth code.
            WXBaseRespEntity wxBaseRespEntity = JSON.parseObject(JSON.toJSONString(baseResp), com.gardavia.module_base.wxapi.WXBaseRespEntity.class);
            Log.i("TAG","exEntityCode received");
            String url = wxApi() + "sns/oauth2/access_token";
            String appid = "YOUR_WX_APP_ID";
            String secret = "YOUR_WX_APP_SECRET";
            String grant_type = "authorization_code";
            String code = wxBaseRespEntity.getCode();

            url = url + "?appid=" + appid +
                    "&secret=" + secret +
                    "&code="+code +
                    "&grant_type=" + grant_type;
            ApiManager.request(
                    ApiManager.getService()
                            .fetchWeChatAccessToken(url)
                    , new ResultCallback<WXAccessTokenEntity>() {
                        @Override
                        public void onSuccess(WXAccessTokenEntity data) {
                            // A null body is ignored. Errcode 0 continues to the profile request,
                            // 40029 goes to the refresh path, and any other code is only logged.
                            if(data != null){
                                if(data.getErrcode()==0){
                                    //获取成功
                                    getUserInfo(data.getAccess_token(),data.getOpenid());
                                }else if(data.getErrcode()==40029){
                                    //refresh_token 拿新的
                                    refreshAccessToken(data.getRefresh_token());
                                }else{
                                    Log.i("TAG","获取失败");
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {

                            // Request failures reach the user as a toast carrying the error text.
                            ToastUtils.showToast(error);
                        }
                    });


        }else {
            Log.i("TAG","shareErr:" + baseResp.errCode);
            String result = "";

            // ERR_UNSUPPORT and ERR_COMM map to empty text, so the toast still appears but shows
            // nothing. Unknown codes fall through to the default text.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "发送成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "用户取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "发送拒绝";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    result = "";
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = "";
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    result = "发送失败";

                    break;
                default:
                    result = "发送返回";
                    break;
            }
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        }
        // In the auth branch this runs right after the token request is issued, before its
        // callback arrives. The chain therefore continues after finishing has begun.
        finish();
    }


    /**
     * Requests the profile for the given token and openid. On a non-null result it broadcasts the
     * profile under action "action.weixin.login" with the extra key "WXUserInfo". Failures are
     * only logged.
     */
    private void getUserInfo(String access_token,String openId){

        String userInfo_url = wxApi() + "sns/userinfo?access_token=" + access_token + "&openid=" + openId;

        ApiManager.request(
                ApiManager.getService()
                        .fetchWeChatUserInfo(userInfo_url)
                , new ResultCallback<WXUserInfo>() {
                    @Override
                    public void onSuccess(WXUserInfo data) {
                        if(data != null){
                            Intent intent=new Intent();
                            intent.setAction("action.weixin.login");
                            // Limiting the broadcast to this app's package keeps the profile from
                            // reaching receivers in other apps.
                            intent.setPackage(getPackageName());
                            intent.putExtra("WXUserInfo",data);
                            sendBroadcast(intent);
                            finish();

                        }
                    }

                    @Override
                    public void onError(String message) {

                        Log.i("TAG","getUserInfo:"+message);
                    }
                });
    }

    /**
     * 刷新
     */
    private void refreshAccessToken(String refresh_token){
        // Uses the refresh_token grant with the app id. A successful reply feeds the same
        // getUserInfo step as a first-time token.
        String refresh_url = wxApi() + "sns/oauth2/refresh_token?appid=YOUR_WX_APP_ID&grant_type=refresh_token&refresh_token=" + refresh_token;
        ApiManager.request(
                ApiManager.getService()
                        .fetchRefreshToken(refresh_url)
                , new ResultCallback<RefreshToken>() {
                    @Override
                    public void onSuccess(RefreshToken data) {

                        if(data.getErrcode() == 0){

                            getUserInfo(data.getAccess_token(),data.getOpenid());
                        }else{
                            Log.i("TAG","获取失败");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Log.i("TAG","refreshAccessToken:获取失败"+message);
                    }
                });

    }



}
