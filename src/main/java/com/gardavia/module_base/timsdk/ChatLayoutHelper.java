/*
 * Customizes a chat screen's message list and input bar, and draws listing cards from custom chat
 * messages. customizeLayout sets the avatar look, installs CustomMessageDrawer, wraps the message
 * layout's existing item-click listener, and passes input-bar button events to the
 * ChatActionListener given to setListener. CustomMessageDrawer decodes a custom element's bytes as
 * JSON into CustomMessageData, inflates one card layout, and fills in the title, cover, tag,
 * address, rent and area. A tap on the card opens a detail screen chosen by category.
 * CustomInputFragment adds two buttons, and each one sends an empty-JSON custom message through
 * the chat layout.
 */
package com.gardavia.module_base.timsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gardavia.module_base.R;
import com.gardavia.module_base.application.AppApplication;
import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.RouteNavigator;
import com.gardavia.module_base.widget.roundimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 聊天页面自定义布局辅助类
 */
public class ChatLayoutHelper {

    /**
     * A null value makes the three input-bar callbacks do nothing. It is read at each click, so
     * setListener may be called before or after customizeLayout.
     */
    private ChatActionListener listener;

    public ChatLayoutHelper(Context context) {

    }

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the given layout in place. The long-press handler forwards to whatever item-click
     * listener the message layout held at the moment of this call.
     */
    public void customizeLayout(ChatLayout layout) {
        MessageLayoutUI messageLayoutUI = layout.getMessageLayout();
        messageLayoutUI.setAvatar(R.drawable.default_head);
        messageLayoutUI.setAvatarRadius(80);
        messageLayoutUI.setAvatarSize(new int[]{45, 45});
        // 自定义的消息显示逻辑
        messageLayoutUI.setOnCustomMessageDrawListener(new CustomMessageDrawer());

        // Captured before it is replaced, so long presses keep their earlier behaviour and the
        // toast is shown after it.
        MessageLayout.OnItemClickListener originalListener = messageLayoutUI.getOnItemClickListener();
        messageLayoutUI.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                originalListener.onMessageLongClick(view, position, messageInfo);
                ToastUtil.toastShortMessage("demo中自定义长按item");
            }

            // Unlike long press, this does not call the captured listener. A message with an empty
            // sender does nothing.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // 点击用户头像
                if(!TextUtils.isEmpty(messageInfo.getFromUser())) {
                    RouteNavigator.openBrokeUser(messageInfo.getFromUser(), "1");
                }
            }
        });

        // 输入栏自定义按钮的回调
        InputLayout inputLayout = layout.getInputLayout();

        // Each callback checks listener when the click happens rather than when it is registered.
        inputLayout.addOnCustomMessageListener(new InputLayout.OnCustomMessageListener() {
            @Override
            public void onReportClick() {
                if (listener != null) {
                    listener.onReportClick();
                }
            }

            @Override
            public void onSendHouseClick() {
                if (listener != null) {
                    listener.onSendHouseClick();
                }
            }

            @Override
            public void onSendCamera() {
                if (listener != null) {
                    listener.onSendCamera();
                }
            }
        });
    }

    /**
     * Holds no state, so one instance can draw every message in the list.
     */
    public static class CustomMessageDrawer implements IOnCustomMessageDrawListener {

        @SuppressLint("SetTextI18n")
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 只处理自定义消息（元素类型 2）
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // Non-custom messages leave parent untouched, so they keep the default rendering.
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String jsonCustomMessageData = new String(customElem.getData());
            Gson gson = new Gson();
            CustomMessageData data = gson.fromJson(jsonCustomMessageData, CustomMessageData.class);
            // Gson returns null for empty JSON text, and that case draws nothing. Malformed JSON
            // throws before this point instead.
            if (null != data){
                Log.i("TAG", "customMessageData:" + data.toString());
            }else {
                return;
            }

            LayoutInflater from;
            View customView = null;
            // Both branches inflate the same card, so every category gets a card, including 9, 10
            // and unknown values. The category only changes the rent text and where a tap goes.
            switch (data.category){
                case CustomMessageData.CATEGORY_SHOP:
                    // 商铺
                case CustomMessageData.CATEGORY_MALL:
                    // 购物中心
                case CustomMessageData.CATEGORY_JOIN:
                    // 招商加盟
                case CustomMessageData.CATEGORY_COOR_SHOP:
                    // 合作商铺
                case CustomMessageData.CATEGORY_COOR_CAPITAL:
                    // 合作资金
                case CustomMessageData.CATEGORY_COOR_SKILL:
                    // 合作技术
                case CustomMessageData.CATEGORY_OFFICE:
                    // 写字楼
                    from = LayoutInflater.from(AppApplication.getContext());
                    // Inflated with no root and then attached through addMessageContentView, so
                    // the parent holder owns its layout params.
                    customView = from.inflate(R.layout.custom_house_chat_message, null, false);
                    parent.addMessageContentView(customView);
                    break;
                default:
                    from = LayoutInflater.from(AppApplication.getContext());
                    customView = from.inflate(R.layout.custom_house_chat_message, null, false);
                    parent.addMessageContentView(customView);
                    break;
            }

            if (customView == null){
                return;
            }

            LinearLayout llMsgRootLayout = (LinearLayout)customView.findViewById(R.id.llMsgRootLayout);
            TextView chat_house_tv = (TextView)customView.findViewById(R.id.tv_msg_title);
            RoundedImageView riv_msgCover = (RoundedImageView)customView.findViewById(R.id.riv_msgCover);
            ImageView iv_video = (ImageView)customView.findViewById(R.id.iv_video);
            TextView tv_tip = (TextView)customView.findViewById(R.id.tv_tip);
            TextView tv_msg_address = (TextView)customView.findViewById(R.id.tv_msg_address);
            TextView tv_rent = (TextView)customView.findViewById(R.id.tv_rent);
            TextView tv_area = (TextView)customView.findViewById(R.id.tv_area);

            // 标题中可附带id：标题&id
            if (data.title.contains("&")){
                String[] strings = data.title.split("&");
                if (strings.length > 1 && strings[1] != null && !strings[1].equals("")){
                    data.setId(strings[1]);
                    data.setTitle(strings[0]);
                }
            }
            chat_house_tv.setText(data.title);


            // 封面
            if (!TextUtils.isEmpty(data.cover)){
                // An empty cover loads nothing and leaves the image as inflated.
                ImageLoader.loadDefaultRounded(AppApplication.getContext(), data.cover, riv_msgCover);
            }
            // Only a value of 1 shows the video badge. Every other value, including the default 0,
            // hides it.
            if (data.coverStyle == 1){
                iv_video.setVisibility(View.VISIBLE);
            }else {
                iv_video.setVisibility(View.GONE);
            }

            // "人气"标签
            AppUtils.showTagLabel(data.popularType, tv_tip);

            // 地址
            if (!TextUtils.isEmpty(data.address)){
                // An empty address leaves the inflated text in place, because each draw inflates a
                // new view.
                tv_msg_address.setText(data.address);
            }

            // 租金
            switch (data.category) {
                // Categories 1, 2 and 8 get the "/月起" suffix. Every other category shows only the
                // formatted amount.
                case CustomMessageData.CATEGORY_SHOP:
                    // 商铺
                case CustomMessageData.CATEGORY_MALL:
                    // 购物中心
                case CustomMessageData.CATEGORY_OFFICE:
                    // 写字楼
                    // 有起租
                    tv_rent.setText(AppUtils.formatMoneyWithUnit(String.valueOf(data.rent)) + "/月起");
                    break;
                default:
                    // 无起租
                    tv_rent.setText(""+ AppUtils.formatMoneyWithUnit(String.valueOf(data.rent)));
                    break;
            }

            // 面积
            if (!TextUtils.isEmpty(data.area)){
                    // The area is formatted as an integer string and the ㎡ unit is appended. An
                    // empty area leaves the view as inflated.
                    tv_area.setText(AppUtils.formatIntegerString(data.area) + "㎡");
            }

            // The lambda reads data when the tap happens, so it uses the id taken from the title
            // split. Categories with no case here, such as 4 or unknown values, make the tap do
            // nothing. The two rent-seek categories open the same screen, passing 1 for shops and
            // 2 for offices.
            llMsgRootLayout.setOnClickListener(view -> {
                switch (data.category){
                    case CustomMessageData.CATEGORY_SHOP:
                        // 商铺
                        RouteNavigator.openShopNewDetails(data.id, false);
                        break;
                    case CustomMessageData.CATEGORY_MALL:
                        // 购物中心
                        RouteNavigator.openInvestmentDetails(data.id, false);
                        break;
                    case CustomMessageData.CATEGORY_JOIN:
                        // 招商加盟
                        RouteNavigator.openMerchantsJoinDetails(data.id, data.title, false);
                        break;
                    case CustomMessageData.CATEGORY_COOR_SHOP:
                        // 合作商铺
                        RouteNavigator.openBusinessShop(data.id, false);
                        break;
                    case CustomMessageData.CATEGORY_COOR_CAPITAL:
                        // 合作资金
                        RouteNavigator.openBusinessFunds(data.id, false);
                        break;
                    case CustomMessageData.CATEGORY_COOR_SKILL:
                        // 合作技术
                        RouteNavigator.openBusinessTechnology(data.id, false);
                        break;
                    case CustomMessageData.CATEGORY_OFFICE:
                        // 写字楼
                        RouteNavigator.openOfficeDetails(data.id, false);
                        break;
                    case CustomMessageData.CATEGORY_RENT_SEEK_SHOP:
                        // 求租商铺
                        RouteNavigator.openRentingDetails(data.id, 1, false);
                        break;
                    case CustomMessageData.CATEGORY_RENT_SEEK_OFFICE:
                        // 求租写字楼
                        RouteNavigator.openRentingDetails(data.id, 2, false);
                        break;
                }
            });
        }
    }

    /**
     * Receives the input-bar button events forwarded by customizeLayout.
     */
    public interface ChatActionListener {
        void onReportClick();
        void onSendCamera();
        void onSendHouseClick();
    }


    /**
     * 自定义的Input输入栏，实现发送自定义消息
     */
    public static class CustomInputFragment extends BaseInputFragment {

        /**
         * Inflates the custom input panel and connects its two buttons to the send methods.
         */
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button sendMsgBtn1 = view.findViewById(R.id.test_send_message_btn1);
            sendMsgBtn1.setOnClickListener((v) -> sendTestMessage1(v));

            Button sendMsgBtn2 = view.findViewById(R.id.test_send_message_btn2);
            sendMsgBtn2.setOnClickListener((v) -> sendTestMessage2(v));
            return view;
        }

        /**
         * The toast always appears. The send happens only when the fragment has a chat layout.
         * Gson turns the fieldless CustomTestMessage into "{}", which is wrapped as a custom
         * message and sent.
         */
        private void sendTestMessage1(View v) {
            ToastUtil.toastShortMessage("自定义的按钮1");
            if (getChatLayout() != null) {
                Gson gson = new Gson();
                CustomTestMessage customTestMessage = new CustomTestMessage();
                String customMessageStr = gson.toJson(customTestMessage);
                MessageInfo customMessage = MessageInfoUtil.buildCustomMessage(customMessageStr);
                getChatLayout().sendMessage(customMessage, false);
            }
        }

        /**
         * Same flow as sendTestMessage1; only the toast text differs.
         */
        private void sendTestMessage2(View v) {
            ToastUtil.toastShortMessage("自定义的按钮2");
            if (getChatLayout() != null) {
                Gson gson = new Gson();
                CustomTestMessage customTestMessage = new CustomTestMessage();
                String customMessageStr = gson.toJson(customTestMessage);
                MessageInfo customMessage = MessageInfoUtil.buildCustomMessage(customMessageStr);
                getChatLayout().sendMessage(customMessage, false);
            }
        }
    }
}
