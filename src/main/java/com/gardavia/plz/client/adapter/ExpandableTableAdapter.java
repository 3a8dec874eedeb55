/*
 * Feeds an ExpandableListView from two parallel lists: groups holds one TableBean per header row,
 * and children holds, at the same index, the TableBeans shown under that header. Group and child
 * rows are inflated once and then reused through holder objects kept in each view's tag. A tap on
 * a group row goes to expandGroup, which passes the position to the OnGroupExpandedListener given
 * through setOnGroupExpandedListener. The list's own onGroupExpanded callback forwards to that
 * same listener when one is set.
 */
package com.gardavia.plz.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavia.module_base.bean.TableBean;
import com.gardavia.plz.client.R;

import java.util.List;

public class ExpandableTableAdapter extends BaseExpandableListAdapter {
    /**
     * Index-aligned with children: children.get(i) holds the rows shown under groups.get(i).
     */
    private List<TableBean> groups;
    /**
     * Must hold at least as many inner lists as groups has entries, or getChildrenCount and
     * getChild throw IndexOutOfBoundsException.
     */
    private List<List<TableBean>> children;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnGroupExpandedListener is called.
     */
    private OnGroupExpandedListener listener;

    public ExpandableTableAdapter(Context context, List<TableBean> groups, List<List<TableBean>> children) {
        // The inflater is taken from the context once and reused for every row.
        inflater = LayoutInflater.from(context);

        this.groups = groups;
        this.children = children;
    }

    /**
     * Called from each group row's click listener and passes on only the group position.
     */
    private void expandGroup(int groupPosition, View groupView) {
        // 通知监听者
        listener.onGroupExpanded(groupPosition);
    }

    public void setOnGroupExpandedListener(OnGroupExpandedListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they shift when the data changes; hasStableIds returning
        // false matches this.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder saved in the
        // tag is reused, so findViewById runs only once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // 绑定数据
        TableBean bean = children.get(groupPosition).get(childPosition);
        holder.title.setText(bean.getTable());
        holder.description.setText(bean.getContent());
        // getImage must return a drawable resource id, because it goes straight to
        // setImageResource.
        holder.icon.setImageResource(bean.getImage());
        return convertView;
    }

    /**
     * Caches the child row's three views so rebinding a recycled row skips the lookups.
     */
    static class ChildViewHolder {
        private TextView title;
        private TextView description;
        private ImageView icon;

        public ChildViewHolder(View view) {
            icon = view.findViewById(R.id.img_child);
            title = view.findViewById(R.id.tv_child);
            description = view.findViewById(R.id.tv_child_desc);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The size of the inner list at the same index decides how many child rows the group
        // shows.
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The row handles taps itself through the listener set further down.
        convertView.setClickable(true);
        // 绑定数据
        holder.title.setText(groups.get(groupPosition).getTable());
        // The divider is hidden only on the final group (with three groups, index 2) and
        // explicitly made visible on all others, because a recycled row may still carry the hidden
        // state.
        holder.icon.setImageResource(groups.get(groupPosition).getImage());
        // 根据分组位置判断是否为最后一个分组
        if (groupPosition == groups.size() - 1) {
            // 最后一个分组隐藏分割线
            holder.divider.setVisibility(View.GONE);
        } else {
            // 其他分组显示分割线
            holder.divider.setVisibility(View.VISIBLE);
        }
        // 展开与收起图标转换
        if (isExpanded) {
            // The list passes isExpanded on every redraw, so the arrow swaps between the two
            // drawables as the group opens and closes.
            holder.arrow.setImageResource(R.drawable.item_group_top);
        } else {
            holder.arrow.setImageResource(R.drawable.item_group_right);
        }
        // 设置点击事件
        convertView.setOnClickListener(v -> expandGroup(groupPosition, v));

        // The click listener is replaced on each bind, so it always captures the position the row
        // currently shows.
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The list calls this after it expands a group; the base handling runs first, then the
        // listener if one is set.
        super.onGroupExpanded(groupPosition);
        if (listener != null) {
            listener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * Caches the group row's title, icon, expand arrow and divider views for reuse.
     */
    static class GroupViewHolder {
        private TextView title;
        private ImageView icon;
        private ImageView arrow;
        private View divider;

        public GroupViewHolder(View view) {
            title = view.findViewById(R.id.tv_group);
            icon = view.findViewById(R.id.img_group);
            arrow = view.findViewById(R.id.top_group);
            divider = view.findViewById(R.id.line);
        }
    }
}
