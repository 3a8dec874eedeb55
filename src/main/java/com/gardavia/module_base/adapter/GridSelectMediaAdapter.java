/*
 * Repeats GridImageAdapter's add-cell counting, view types and delete handling for SelectMedia
 * items. It reuses that class's MediaCell and mediaPath, so the two grids share cell looks but
 * keep separate copies of the count and delete logic. There is no getter for the list: the list
 * passed to setMedias is edited in place, and the caller reads deletions from it.
 */
package com.gardavia.module_base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavia.module_base.bean.release.SelectMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Like {@link GridImageAdapter}, for SelectMedia items: an item that already has an uploaded url
 * shows that url, else its local file.
 */
public class GridSelectMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }

    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final Context context;
    private final OnAddClickListener addClickListener;
    private List<SelectMedia> medias = new ArrayList<>();
    private int maxSelectNum = 9;
    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;

    public GridSelectMediaAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        this.addClickListener = addClickListener;
    }

    public void setMedias(List<SelectMedia> list) {
        this.medias = list != null ? list : new ArrayList<>();
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == medias.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses GridImageAdapter's cell, so its look and square sizing come from there.
        return new GridImageAdapter.MediaCell(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridImageAdapter.MediaCell cell = (GridImageAdapter.MediaCell) holder;
        if (getItemViewType(position) == TYPE_ADD) {
            cell.showAdd();
            cell.itemView.setOnClickListener(v -> {
                if (addClickListener != null) {
                    addClickListener.onAddClick();
                }
            });
            return;
        }
        SelectMedia media = medias.get(position);
        // A non-empty url wins over every local path. Without one, the compressed, cut or plain
        // path is chosen as in GridImageAdapter.mediaPath, which accepts a SelectMedia where a
        // LocalMedia is expected.
        String source = !TextUtils.isEmpty(media.getUrl()) ? media.getUrl() : GridImageAdapter.mediaPath(media);
        cell.showMedia(context, source, media.getDuration());
        cell.delete.setOnClickListener(v -> {
            // The live position is used because rows shift after earlier deletes.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < medias.size()) {
                medias.remove(index);
                notifyItemRemoved(index);
                // With max 9, dropping from nine items to eight brings the add cell back at
                // position 8.
                if (medias.size() == maxSelectNum - 1) {
                    notifyItemInserted(medias.size()); // the grid was full: the add cell comes back
                }
                // Rebinds the shifted rows and the add cell so their positions stay in step.
                notifyItemRangeChanged(index, medias.size() + 1);
                if (deleteListener != null) {
                    // The listener gets the index the item had before removal.
                    deleteListener.onDelete(v, index);
                }
            }
        });
        cell.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time, not bind time.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
