/*
 * getItemCount and getItemViewType place one add cell after the media items, but only while their
 * count is under maxSelectNum. Add and media rows use the same MediaCell, which showAdd or
 * showMedia restyles on each bind. A delete removes the item from the held list in place. It then
 * notifies the removal, the add cell's return when the grid stops being full, and the shifted
 * range, and finally calls the delete listener. setMedias sends no change notification itself.
 */
package com.gardavia.module_base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures or videos with a delete mark on each, followed by an add cell while
 * fewer than maxSelectNum are picked. The list given to setMedias is the one the grid edits.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Defaults to nine; with nine items the add cell is not shown.
     */
    private int maxSelectNum = 9;
    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;

    public GridImageAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        this.addClickListener = addClickListener;
    }

    public void setMedias(List<LocalMedia> list) {
        this.medias = list != null ? list : new ArrayList<>();
    }

    public List<LocalMedia> getMedias() {
        return medias;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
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

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxSelectNum 9, four items give five rows, the last being the add cell, and nine
        // items give nine rows with no add cell.
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == medias.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One holder type serves both row kinds; the look is set at bind time by showAdd or
        // showMedia.
        return new MediaCell(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaCell cell = (MediaCell) holder;
        // The add cell's delete mark is hidden by showAdd, so a listener left on it from a
        // recycled media row cannot be tapped.
        if (getItemViewType(position) == TYPE_ADD) {
            cell.showAdd();
            cell.itemView.setOnClickListener(v -> {
                if (addClickListener != null) {
                    addClickListener.onAddClick();
                }
            });
            return;
        }
        LocalMedia media = medias.get(position);
        // The duration label appears as mm:ss only when positive, so items with zero duration get
        // an empty label.
        cell.showMedia(context, mediaPath(media), media.getDuration());
        cell.delete.setOnClickListener(v -> {
            // The live adapter position is read at tap time, so a row that an earlier delete has
            // moved removes the right item.
            int index = holder.getAdapterPosition();
            // Checking index against the size keeps a tap on a stale row from removing past the
            // end.
            if (index != RecyclerView.NO_POSITION && index < medias.size()) {
                medias.remove(index);
                notifyItemRemoved(index);
                // With max 9, deleting from nine items leaves eight, which equals max minus one,
                // so a row is inserted at position 8 for the add cell.
                if (medias.size() == maxSelectNum - 1) {
                    notifyItemInserted(medias.size()); // the grid was full: the add cell comes back
                }
                // Rebinds from the removed index through the add cell, so each shifted row gets
                // its new position and the add cell stays last.
                notifyItemRangeChanged(index, medias.size() + 1);
                if (deleteListener != null) {
                    deleteListener.onDelete(v, index);
                }
            }
        });
        cell.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The compressed file if there is one, else the cropped one, else the original path.
     */
    static String mediaPath(LocalMedia media) {
        // Unlike MediaFileUtils.getPath, this does not look at androidQToPath or realPath.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /**
     * A square cell: the picture, a delete mark at its top right and a video's duration, or a "+"
     * for adding.
     */
    static class MediaCell extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView label;

        /**
         * Builds the cell in code: a square frame with 4dp margins holding the full-size picture,
         * the label at bottom left and a 20dp delete mark at top right. They are added in that
         * order, so the mark draws on top.
         */
        MediaCell(Context context) {
            super(new SquareFrame(context));
            float density = context.getResources().getDisplayMetrics().density;
            int margin = (int) (4 * density);
            FrameLayout frame = (FrameLayout) itemView;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            frame.setLayoutParams(params);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            label = new TextView(context);
            label.setTextColor(Color.WHITE);
            frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_delete);
            int size = (int) (20 * density);
            frame.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        /**
         * showAdd and showMedia each set colour, size, gravity and delete visibility in full,
         * because a recycled holder may switch between add and media rows.
         */
        void showAdd() {
            image.setImageDrawable(null);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            label.setText("+");
            label.setTextColor(Color.parseColor("#999999"));
            label.setTextSize(28);
            ((FrameLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.CENTER;
            delete.setVisibility(View.GONE);
        }

        void showMedia(Context context, Object source, long durationMillis) {
            image.setBackgroundColor(Color.TRANSPARENT);
            // The Glide request is tied to the adapter's context; the source is a local path here,
            // or a url when called from GridSelectMediaAdapter.
            Glide.with(context).load(source).centerCrop().into(image);
            label.setTextColor(Color.WHITE);
            label.setTextSize(12);
            ((FrameLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.START;
            label.setText(durationMillis > 0 ? formatDuration(durationMillis) : "");
            delete.setVisibility(View.VISIBLE);
        }

        private static String formatDuration(long millis) {
            // Whole seconds only, and minutes do not roll into hours, so 3725000 ms shows as
            // 62:05.
            long seconds = millis / 1000;
            return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }

    /** A frame as tall as it is wide. */
    static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the frame as tall as it is wide,
            // which keeps every cell square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
