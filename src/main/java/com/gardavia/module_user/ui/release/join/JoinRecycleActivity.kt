/*
 * Shows a recycle bin of join records for the current user, loaded page by page through
 * JoinPresenter with status 9, and lets the user restore or permanently delete them. Results come
 * back through the JoinView callbacks onJoinList, onRestored, onRecycled and onDeleted, and each
 * successful change resets pageNum to 1 and reloads. dataList holds every loaded row and backs the
 * adapter, the per-row check state and the select-all checkbox. A multi-select mode, toggled by
 * tv_more_oprea, shows the bottom bar used for batch restore.
 */
package com.gardavia.module_user.ui.release.join

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.AppUtils
import app.util.ViewUtils
import app.common.user.R
import app.presenter3.JoinPresenter
import app.user.mvp.view.JoinView

import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.bean.v2.JoinListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_user.adapter.JoinRecycleAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity

import kotlinx.android.synthetic.main.activity_join_recycle.*

import org.greenrobot.eventbus.EventBus

class JoinRecycleActivity : BaseUserMvpActivity<JoinPresenter>(), JoinView, JoinRecycleAdapter.OnJoinItemActionListener {
    private var adapter: JoinRecycleAdapter? = null

    /**
     * True while the adapter shows selection controls and rl_bottom_reset is visible; only the
     * tv_more_oprea listener flips it.
     */
    private var isMoreOpreaMode = false

    /**
     * Collects rows across pages and is cleared only when a page-1 response arrives; the adapter
     * receives this same list through setItems.
     */
    private var dataList: MutableList<JoinInfoV2?>? = ArrayList()

    /**
     * Scratch list of ids for a restore, cleared before each fill; requestRecover sends the list
     * itself under "brandIds".
     */
    private var mBrandIdsList = ArrayList<String>()


    override fun initPresenter() {
        buildComponent().injectJoinRecycleActivity(this)
    }

    override fun showError(msg: String?) {
        showShortToast(msg)
    }

    override fun getLayoutId(): Int = R.layout.activity_join_recycle

    override fun initView(savedInstanceState: Bundle?) {
        // Assigned before requestData runs so updateEmptyView has a view to toggle when the first
        // page returns.
        emptyLayout = findViewById<LinearLayout>(R.id.ll_empty_layout)
        setHeaderIcon(Position.LEFT, R.mipmap.ic_back_black, false) {
            finish()
        }
        setHeaderTitle("回收站")

        recycled_Rv.layoutManager = LinearLayoutManager(context)
        adapter = JoinRecycleAdapter(context)
        adapter?.setSelectMode(isMoreOpreaMode)
        adapter?.setListener(this)
        recycled_Rv.adapter = adapter
        // pageNum starts at 1, so the first response replaces dataList rather than appending to
        // it.
        requestData()
    }

    override fun initData2() {
        tv_more_oprea.setOnClickListener {
            if(isMoreOpreaMode){
                isMoreOpreaMode = false
                rl_bottom_reset.visibility = View.GONE
            }else{
                isMoreOpreaMode = true
                rl_bottom_reset.visibility = View.VISIBLE
            }
            // The adapter gets the new mode, then a full refresh redraws every row's selection
            // controls.
            adapter?.setSelectMode(isMoreOpreaMode)
            this.adapter?.notifyDataSetChanged()
        }
        all_checkBox.setOnClickListener {
            checkAllChoosed()
        }

        tv_reset.setOnClickListener {
            // Returns early when ViewUtils.isFastClick() reports true, so a rapid repeat tap sends
            // no second restore request.
            if (ViewUtils.isFastClick()) {
                return@setOnClickListener
            }
            mBrandIdsList.clear()
            // Example: with 3 loaded rows, 2 of them chosen and with ids, two ids are collected
            // and a restore is sent; with none chosen, only the toast appears.
            for (info in dataList!!) {
                if (info?.isChoosed!!) {
                    info.id?.let { mBrandIdsList.add(it) }
                }
            }
            if (mBrandIdsList.size > 0) {
                isReset = true
                requestRecover()
            } else {
                showShortToast("请至少选择一条数据")
                return@setOnClickListener
            }
        }
    }

    private var isReset = false
    private fun requestRecover() {
        val params = HashMap<String,Any>()
        params["brandIds"] = mBrandIdsList
        presenter?.restoreJoinBrands(params)
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked is already the new
     * value that gets copied onto every row.
     */
    private fun checkAllChoosed() {
        for (info in dataList!!) {
            info?.isChoosed = all_checkBox.isChecked
        }
        this.adapter?.notifyDataSetChanged()
    }

    private var emptyLayout: LinearLayout? = null

    /**
     * On success, Result(16) is posted only when isReset was set, and then the list is reloaded
     * from page 1.
     */
    override fun onRestored(t: PlzResp<*>?) {
        if (t?.isSuccessful!!) {
            if (isReset) {
                isReset = false
                EventBus.getDefault().post(Result<Any>(16))
            }
            // Resetting to page 1 makes onJoinList clear dataList instead of appending rows that
            // are already shown.
            pageNum = 1
            requestData()
        } else
            showShortToast(t.message)
    }

    override fun onRecycled(t: PlzResp<*>?) {
        if (t?.isSuccessful!!) {
            pageNum=1
            requestData()
        } else
            showShortToast(t.message)
    }

    override fun onDeleted(t: PlzResp<*>?) {
        if (t?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum=1
            requestData()
        } else
            showShortToast(t.message)
    }

    private var pageNum = 1
    private var pageSize = 10
    /**
     * Paging goes in queryParams and the user and status filter go in varParams; both are passed
     * to loadJoinList.
     */
    private fun requestData() {
        val queryParams = HashMap<String, Any>()
        queryParams["pageSize"] = pageSize
        queryParams["pageNum"] = pageNum
        val varParams = HashMap<String, Any>()
        varParams["userId"] = AppUtils.getUserId()
        varParams["status"] = 9
        presenter?.loadJoinList(queryParams, varParams)
    }

    override fun onJoinList(t: PlzResp<JoinListResp>?) {
        var list: List<JoinInfoV2?>? = null
        if (t?.isSuccessful!!) {
            list = t.result?.rows
            // Example with pageSize 10: page 1 returns 10 rows, so page 2 is requested; page 2
            // returns 4 rows, which are appended to make 14, and loading stops.
            if (pageNum == 1)
                dataList?.clear()

            if (list != null)
                dataList?.addAll(list)

            this.adapter?.setItems(dataList)
            updateEmptyView()
            // Set only after the rows are stored, so it reflects the merged list; it is false when
            // the list is empty.
            all_checkBox.isChecked = isAllItemChoosed(dataList)
            // A full page may have more rows behind it: the next page is asked for and appended.
            if (list?.size == pageSize) { pageNum += 1; requestData() }
        } else {
            showShortToast(t.message)
        }
    }

    private fun updateEmptyView() {
        // Reads the adapter's itemCount after setItems, not dataList, to decide which view is
        // visible.
        if (this.adapter?.itemCount == 0) {
            this.emptyLayout?.visibility = View.VISIBLE
        } else {
            this.emptyLayout?.visibility = View.GONE
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun onCheckChanged(view: View, pos: Int, isCheck: Boolean) {
        // pos indexes dataList directly, which relies on the adapter's rows being in the same
        // order as the list it was handed.
        dataList?.get(pos)?.isChoosed = isCheck
        val allCheckBox = all_checkBox
        allCheckBox.isChecked = isAllItemChoosed(dataList)
    }

    override fun onDelete(view: View, pos: Int, info: JoinInfoV2?) {
        // Only a confirmed dialog sends deleteJoinBrands with the single brandId; the dialog is
        // dismissed whether or not the user confirms.
        CommonDialog(context, R.style.dialog, object : CommonDialog.OnCloseListener{
            override fun onClick(dialog: Dialog?, confirm: Boolean) {
                if (confirm) {
                    mBrandIdsList.clear()
                    info?.id?.let { mBrandIdsList.add(it) }
                    val params = HashMap<String, Any>()
                    info?.id?.let { params["brandId"] = it }
                    presenter?.deleteJoinBrands(params)
                }
                dialog?.dismiss()
            }
        }).setNegativeButton("取消")
                .setPositiveButton("确定")
                .setTitle("删除后不可恢复，确定删除？")
                .setSubmitTextColor(ContextCompat.getColor(context, R.color.baseColor))
                .setCancelTextColor(ContextCompat.getColor(context, R.color.primaryText))
                .show()
    }

    override fun onReset(view: View, position: Int, info: JoinInfoV2?) {
        mBrandIdsList.clear()
        info?.id?.let { mBrandIdsList.add(it) }
        // Both the single-item restore and the batch restore from tv_reset set this flag.
        // onRestored reads it, clears it and then posts Result(16).
        isReset = true
        requestRecover()
    }

    /**
     * Returns false for a null or empty list and stops at the first unchosen row; for example,
     * [chosen, unchosen] gives false.
     */
    private fun isAllItemChoosed(list: MutableList<JoinInfoV2?>?): Boolean {
        if (list != null && list.size > 0) {
            list.forEach {
                if (!it?.isChoosed!!) {
                    return false
                }
            }
            return true
        } else
            return false
    }

}
