/*
 * Runs one instant-messaging conversation inside a TUIKit ChatLayout. initView reads the
 * conversation partner and an optional listing card from the fragment arguments, then sets up the
 * title, back button and layout. On a first open that carries a card, it sends the card as a
 * custom message and reports the consultation through StringPresenter.submit. The layout helper
 * calls back into onReportClick, onSendCamera and onSendHouseClick, and those handlers reuse the
 * same chatInfo and customMessageData.
 */
package com.gardavia.plz.client.timsdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.timsdk.ChatLayoutHelper;
import com.gardavia.module_base.timsdk.CustomMessageData;
import com.gardavia.plz.client.R;
import com.gardavia.plz.client.di.BaseMainMvpFragment;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

import app.user.presenter.StringPresenter;
import app.user.view.StringView;
import app.util.RouteNavigator;

/**
 * 聊天界面：chatInfo 指定聊天对象；带 customMessageData 打开时先把房源卡片发给对方，并记录这次咨询
 */
public class ChatFragment extends BaseMainMvpFragment<StringPresenter> implements StringView, ChatLayoutHelper.ChatActionListener {

    /**
     * Stays null when initView returns early for lack of chatInfo.
     */
    private ChatLayout chatLayout;
    private ChatInfo chatInfo;
    /**
     * Null unless the arguments carried a CustomMessageData under "customMessageData".
     */
    private CustomMessageData customMessageData;

    @Override
    protected void injectComponent() {
        buildFragmentComponent().injectChat(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.chat_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            chatInfo = (ChatInfo) args.getSerializable("chatInfo");
            // The value is read as a plain Object and kept only if it is a CustomMessageData, so a
            // missing key or a value of another type leaves customMessageData null instead of
            // throwing.
            Object card = args.get("customMessageData");
            if (card instanceof CustomMessageData) {
                customMessageData = (CustomMessageData) card;
            }
        }
        // With no chatInfo there is no partner to chat with, so the title, back button and chat
        // layout are all left unconfigured.
        if (chatInfo == null) {
            return;
        }
        TextView title = rootView.findViewById(R.id.chat_title);
        // An empty or null chat name falls back to the partner id, so the title is never blank
        // while an id is present.
        title.setText(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        rootView.findViewById(R.id.chat_back).setOnClickListener(v -> requireActivity().finish());

        chatLayout = rootView.findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeLayout(chatLayout);
        helper.setListener(this);

        // 从房源详情进入：发送房源卡片
        if (customMessageData != null && savedInstanceState == null) {
            sendHouseCard();
            saveChatInfo();
        }
    }

    private void sendHouseCard() {
        // Gson serialises the whole card object, and that JSON text becomes the payload of a
        // TUIKit custom message.
        String data = new Gson().toJson(customMessageData);
        chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(data), false);
    }

    private void saveChatInfo() {
        // The record links the partner (toUserId) to the listing id and its category, all taken
        // from the card sent above.
        HashMap<String, Object> map = new HashMap<>();
        map.put("toUserId", chatInfo.getId());
        map.put("infoId", customMessageData.id);
        map.put("category", customMessageData.category);
        // If the presenter was not injected, the record is skipped silently and the card has still
        // been sent.
        if (presenter != null) {
            presenter.submit(map);
        }
    }

    @Override
    public void showResult(PlzResp<String> resp) {
        // The result is only logged; neither success nor failure is shown to the user.
        Log.i("TAG", "saveImChatInfo: " + (resp == null ? null : resp.message));
    }

    @Override
    public void showError(String msg) {
        Log.i("TAG", "saveImChatInfo error: " + msg);
    }

    @Override
    public void onReportClick() {
        RouteNavigator.openReport(chatInfo.getId(), "REPORT_FROM_CHAT", chatInfo.getId());
    }

    @Override
    public void onSendCamera() {
        ToastUtil.toastShortMessage("暂不支持发送图片");
    }

    @Override
    public void onSendHouseClick() {
        // The card can only be resent when the fragment was opened with one; otherwise the user
        // gets a toast.
        if (customMessageData != null) {
            sendHouseCard();
        } else {
            ToastUtil.toastShortMessage("没有可发送的房源");
        }
    }
}
