// Stand-in for TUIKit's MessageLayout: the list of a chat's messages; text as text, custom ones through the
// draw listener, each with the avatar on the sender's side.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends MessageLayoutUI {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> items = new ArrayList<>();

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setMessages(List<MessageInfo> messages) {
        items.clear();
        items.addAll(messages);
        getAdapter().notifyDataSetChanged();
        if (!items.isEmpty()) {
            scrollToPosition(items.size() - 1);
        }
    }

    private static class Bubble extends FrameLayout implements ICustomMessageViewGroup {
        Bubble(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageInfo info = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            float density = getResources().getDisplayMetrics().density;
            ImageView avatar = new ImageView(getContext());
            if (avatarRes != 0) {
                avatar.setImageResource(avatarRes);
            }
            // Only avatarSize[0] is read and used as both width and height in dp, or 45 when no
            // size is set (45 × density 2.0 = 90 px), unlike TUIKit, whose setAvatarSize takes a
            // width and a height.
            int size = (int) ((avatarSize != null ? avatarSize[0] : 45) * density);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            avatar.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info));
            Bubble bubble = new Bubble(getContext());
            bubble.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
            bubble.setOnLongClickListener(v -> {
                onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                return true;
            });
            if (info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                    && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(bubble, info);
            } else {
                TextView text = new TextView(getContext());
                text.setTextColor(Color.parseColor("#333333"));
                text.setText(info.getSummary());
                bubble.addMessageContentView(text);
            }
            if (info.isSelf()) {
                row.addView(bubble);
                row.addView(avatar);
            } else {
                row.addView(avatar);
                row.addView(bubble);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
