// Stand-in for TUIKit's InputLayout (as the app's own TUIKit build has it): a text box with a send button,
// plus the app's custom actions (report, send a listing, camera) under a "+" button. The text box and the button
// have ids of their own (stubs/res: chat_input, chat_send).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.gardavia.plz.client.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a "+" button, a text box and a send button in one row. Item ids 0, 1 and 2 of the "+" popup
 * call report, send-listing and camera on a copy of the listeners. Send trims the text, skips it
 * when blank, sends it unretried and then clears the box.
 */
public class InputLayout extends LinearLayout {

    public interface OnCustomMessageListener {
        void onReportClick();

        void onSendHouseClick();

        void onSendCamera();
    }

    private final List<OnCustomMessageListener> customListeners = new ArrayList<>();
    private final EditText inputText;
    private final Button sendButton;

    public InputLayout(Context context, ChatLayout chatLayout) {
        super(context);
        setOrientation(HORIZONTAL);
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(context, v);
            menu.getMenu().add(0, 0, 0, "举报");
            menu.getMenu().add(0, 1, 1, "发送房源");
            menu.getMenu().add(0, 2, 2, "拍照");
            menu.setOnMenuItemClickListener(item -> {
                for (OnCustomMessageListener l : new ArrayList<>(customListeners)) {
                    if (item.getItemId() == 0) {
                        l.onReportClick();
                    } else if (item.getItemId() == 1) {
                        l.onSendHouseClick();
                    } else {
                        l.onSendCamera();
                    }
                }
                return true;
            });
            menu.show();
        });
        inputText = new EditText(context);
        inputText.setId(R.id.chat_input);
        inputText.setHint("输入消息");
        sendButton = new Button(context);
        sendButton.setId(R.id.chat_send);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
                inputText.setText("");
            }
        });
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnCustomMessageListener(OnCustomMessageListener listener) {
        customListeners.add(listener);
    }

    public EditText getInputText() {
        return inputText;
    }

    public Button getSendButton() {
        return sendButton;
    }
}
