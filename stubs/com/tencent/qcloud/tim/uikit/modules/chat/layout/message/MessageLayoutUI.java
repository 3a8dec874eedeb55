// Stand-in for TUIKit's MessageLayoutUI: the message list's look (avatar) and its click and draw hooks.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageLayoutUI extends RecyclerView {
    protected int avatarRes;
    protected int avatarRadius;
    protected int[] avatarSize;
    protected IOnCustomMessageDrawListener onCustomMessageDrawListener;
    protected MessageLayout.OnItemClickListener onItemClickListener = new MessageLayout.OnItemClickListener() {
        @Override
        public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        }

        @Override
        public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        }
    };

    public MessageLayoutUI(Context context) {
        super(context);
    }

    public void setAvatar(int resId) {
        avatarRes = resId;
    }

    /**
     * The radius is stored, but MessageLayout's rows never read it, so avatars are not rounded
     * here, unlike in TUIKit.
     */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    public MessageLayout.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
