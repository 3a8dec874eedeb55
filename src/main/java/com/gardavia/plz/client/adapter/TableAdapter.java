/*
 * Binds each TableBean to one item of the given layout, putting its table text into
 * adapter_table_tv and its image resource into adapter_table_img. The layout passed to the
 * constructor must contain both views.
 */
package com.gardavia.plz.client.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardavia.module_base.bean.TableBean;
import com.gardavia.plz.client.R;

import java.util.List;

public class TableAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {

    public TableAdapter(int layoutResId, @Nullable List<TableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TableBean bean) {
        helper.setText(R.id.adapter_table_tv, bean.getTable());
        helper.setImageResource(R.id.adapter_table_img, bean.getImage());
    }
}
