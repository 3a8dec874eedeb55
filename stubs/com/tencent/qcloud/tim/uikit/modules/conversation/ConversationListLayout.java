// Stand-in for TUIKit's ConversationListLayout: the list of conversations, one row each (title, last message,
// unread count).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final List<ConversationInfo> items = new ArrayList<>();

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new RowAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    void setItems(List<ConversationInfo> list) {
        items.clear();
        items.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row in this stub is two plain text lines, the title (or the id when there is no
            // title, plus the unread count when it is above zero) and the last message's summary,
            // with a grey background for pinned conversations; TUIKit's own rows also show an
            // avatar and the time of the last message.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(16);
            TextView last = new TextView(parent.getContext());
            last.setTextColor(Color.parseColor("#999999"));
            row.addView(title);
            row.addView(last);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ConversationInfo info = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            String title = info.getTitle() == null ? info.getId() : info.getTitle();
            if (info.getUnRead() > 0) {
                title = title + "  (" + info.getUnRead() + ")";
            }
            ((TextView) row.getChildAt(0)).setText(title);
            ((TextView) row.getChildAt(1)).setText(info.getLastMessage() == null ? "" : info.getLastMessage().getSummary());
            row.setBackgroundColor(info.isTop() ? Color.parseColor("#F2F2F2") : Color.WHITE);
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            });
            row.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
