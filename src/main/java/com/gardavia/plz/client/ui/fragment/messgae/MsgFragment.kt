/*
 * Shows a one-column list in msg_rv that holds five identical fixed strings. Each row inflates
 * rv_item_msg_layout through the nested MsgAdapter. initView builds the list and the adapter and
 * attaches both to the RecyclerView, with no loading, paging or click handling.
 */
package com.gardavia.plz.client.ui.fragment.messgae

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.plz.client.R

class MsgFragment : BaseFastFragment() {
    private var mockData: MutableList<String>? = null
    private var adapter: MsgAdapter? = null

    override fun initImmersionBar() {
        super.initImmersionBar()

        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The list is built fresh on every initView call, so it always starts with exactly five
        // entries.
        mockData = mutableListOf()
        mockData?.add("test")
        mockData?.add("test")
        mockData?.add("test")
        mockData?.add("test")
        mockData?.add("test")
        adapter = MsgAdapter(R.layout.rv_item_msg_layout, mockData)
        // A GridLayoutManager with span count 1 lays rows out as a single vertical column.
        view?.findViewById<RecyclerView>(R.id.msg_rv)?.layoutManager = GridLayoutManager(context, 1)
        view?.findViewById<RecyclerView>(R.id.msg_rv)?.adapter = adapter
    }

    override fun getLayoutResId() = R.layout.fragment_msg

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class MsgAdapter(layoutResId: Int, data: MutableList<String>?)
        : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        /**
         * Rows are bound with no per-item data, so every row shows the layout as inflated.
         */
        override fun convert(holder: BaseViewHolder, item: String) {

        }
    }
}
