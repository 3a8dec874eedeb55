/*
 * Opens a chat conversation screen. initView asks for storage, camera, audio and phone-state
 * permissions, then checks the TIM IM session. If the user is not logged in, it logs in with the
 * stored TIM credentials and continues only on success; otherwise it goes straight on.
 * handleIntent then puts a ChatFragment, built from the Intent's extras, into the empty_view
 * container. chatInfo and customMessageData are set from those extras by the ARouter injector.
 */
package com.gardavia.plz.client.timsdk;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.util.AppUtils;

import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.hxBase.BaseActivity;
import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.timsdk.CustomMessageData;
import com.gardavia.plz.client.R;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * 聊天详情界面
 */
public class ChatActivity extends BaseFastActivity {

    private final static String LOG_TAG = ChatActivity.class.getSimpleName();
    /**
     * UI
     */
    private ChatFragment chatFragment;
    /**
     * Data
     */
    ChatInfo chatInfo;
    CustomMessageData customMessageData;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initData2() {

    }

    /**
     * requestPermissions
     */
    private void requestPermissions() {
        // All five permissions go in one request with code 3001 and the rationale_ask text. The
        // listener only logs grants and may open the settings dialog with code 3002.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermissions(getString(R.string.rationale_ask), 3001, perms, new BaseActivity.PermissionResultListener() {
            @Override
            public void onPermissionsGranted(List<String> granted) {
                Log.i("TAG", "hasPermission：" + granted.toString());
            }

            @Override
            public void onPermissionsResult(List<String> granted, List<String> denied, Boolean hasPermission) {
                if (hasPermission) {
                    showSettingsDialog(getString(R.string.rationale_ask_again), 3002);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.navigation_color)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        requestPermissions();

        // login status 1: logged in
        if (TIMManager.getInstance().getLoginUser() == null || TIMManager.getInstance().getLoginStatus() != 1) { //未登录，再次进行登录
            // Login is tried only when the stored id and signature are both non-empty. If either
            // is empty, nothing further happens and no chat fragment is added.
            String timUserId = AppUtils.getTimUserId();
            String timUserSign = AppUtils.getTimUserSign();
            if (!TextUtils.isEmpty(timUserId) && !TextUtils.isEmpty(timUserSign)) {
                TUIKit.login(timUserId, timUserSign, new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {
                        Log.i(LOG_TAG, "TUIKit errorCode = " + errCode + "errorInfo = " + errMsg);
                        // On a failed login the user sees only a toast, and no fragment is added.
                        showShortToast("连接服务器失败");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Log.i(LOG_TAG, "TUIKit onSuccess:");
                        // On this path the fragment is created only after login succeeds, because
                        // handleIntent runs from this callback.
                        UserSession.getInstance().setAgreed(true);
                        handleIntent(getIntent());
                    }
                });
            }
        } else {
            handleIntent(getIntent());
        }
    }

    /**
     * 发起会话
     */
    private void handleIntent(Intent intent) {
        Bundle mBundle = intent.getExtras();
        Log.i(LOG_TAG, "bundle: " + mBundle + " intent: " + intent);
        // A missing extras bundle or a null chatInfo ends in abortChat, whose body is empty, so
        // the container stays as it was.
        if (mBundle == null) {
            abortChat();
            return;
        }

        if (chatInfo == null) {
            abortChat();
            return;
        }
        // Each call builds a new fragment, and replace swaps out any fragment already in
        // empty_view. The whole extras bundle becomes the fragment's arguments.
        chatFragment = new ChatFragment();
        chatFragment.setArguments(mBundle);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, as can happen when the login callback arrives late.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();

    }

    private void abortChat() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(LOG_TAG, "onNewIntent");
        super.onNewIntent(intent);
        // A new Intent reuses handleIntent without repeating the login check. chatInfo is not
        // reassigned in this class, so its earlier value decides the null check.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        Log.i(LOG_TAG, "onResume");
        super.onResume();
    }
}
