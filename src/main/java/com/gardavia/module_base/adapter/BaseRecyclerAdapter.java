/*
 * Holds the item list, context, inflater and an optional click listener. Holder creation and
 * binding each pass through a chain of overridable hooks, so a subclass may override any one name
 * in the chain. Creating a holder throws unless createItemViewHolder or onCreateItemViewHolder is
 * overridden. Binding does nothing by default. The inflater is filled from the first parent when
 * the adapter was built without a context.
 */
package com.gardavia.module_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses create their holder in
 * createItemViewHolder (or onCreateItemViewHolder) and bind a row in bindItem (or
 * bindItemViewHolder / onBindItemViewHolder). A click on a row goes to the ItemClickListener
 * with the row's position and item, unless the subclass sets its own click on the row.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public interface ItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * setItems replaces this list rather than copying it, and addItems appends to whatever list is
     * held, so that list must be mutable.
     */
    protected List<T> items = new ArrayList<>();
    private ItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = context == null ? null : LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> list) {
        // The given list object is kept as is, so changes made to it elsewhere show after the next
        // refresh; null becomes an empty list.
        items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Negative or out-of-range positions return null instead of throwing; for example,
        // position 3 on a three-item list gives null.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An adapter built with a null context takes its context and inflater from the first
        // parent it creates a row for.
        if (mInflater == null) {
            mContext = parent.getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is captured at bind time, so a click reports the row's position as of its
        // last bind; getItem returns null if the list has since shrunk below it.
        final int pos = position;
        // Set before bindItem, so a subclass that sets its own listener on itemView replaces this
        // one.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        });
        bindItem(holder, position);
    }

    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("createItemViewHolder is not overridden");
    }

    public void bindItem(VH holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(VH holder, int position) {
    }
}
