/*
 * Shows the signed-in user's published listings as six fixed category rows, each with a count of
 * entries, and opens the management screen for a row when it is tapped. initView sets up the
 * header and list, then asks the injected presenter for counts by user id. The presenter answers
 * through onReleaseCount, which rebuilds the shared items list, or loads zero-count defaults and
 * shows a toast on failure. A real-name verification tip is shown above the list unless the stored
 * user info reports verification status 2.
 */
package com.gardavia.module_user.ui.release

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.MyReleaseCount
import com.gardavia.module_base.bean.user.ReleaseCount
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import app.util.AppUtils
import com.gardavia.module_user.R
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.presenter3.ReleaseCountPresenter
import app.user.mvp.view.ReleaseView

import kotlinx.android.synthetic.main.myrelease.*

/**
 * 我的发布
 */
class ReleaseManageActivity : BaseUserMvpActivity<ReleaseCountPresenter>(),ReleaseView {

    // Assigned in initViews from myrelease_rv, so it stays null until initView runs.
    private var recyclerView: RecyclerView?=null
    private var adapter: MyReleaseAdapter?=null

    // Backing list handed to the adapter's constructor and cleared and refilled by
    // loadDefaultItems and onReleaseCount. Row order here must match the positions handled in
    // ReleaseItemClickListener.
    private var items: MutableList<MyReleaseCount>?=null

    override fun initPresenter() {
        // Injection must happen before requestReleaseCount uses presenter, or the safe call there
        // skips the request.
        buildComponent().injectReleaseManageActivity(this)
    }

    override fun getLayoutId(): Int = R.layout.myrelease

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.headerView)

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first: it assigns recyclerView, and the safe calls below would do nothing on a
        // null view.
        initViews()
        setHeaderIcon(Constant.Position.LEFT,R.drawable.ic_back_black,false){
            finish()
        }
        setHeaderTitle("我的发布")
        items= mutableListOf()
        // The non-null assertion holds because items is assigned on the previous line.
        adapter= MyReleaseAdapter(R.layout.adapter_myrelease, items!!)
        recyclerView?.layoutManager=
            LinearLayoutManager(this@ReleaseManageActivity)
        // Turns off nested scrolling, so the list does not scroll on its own inside a scrolling
        // parent.
        recyclerView?.isNestedScrollingEnabled=false
        recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(ReleaseItemClickListener)
        // The list starts empty. Rows appear only after the presenter calls onReleaseCount back.
        requestReleaseCount()
    }

    // Maps the tapped row position to a route, which depends on the fixed row order. Positions 0
    // and 2 open the same BusinessManage screen, with PARAM_TYPE 1 and 2. For example, tapping the
    // third row, position 2, opens BusinessManage with PARAM_TYPE 2. Positions outside 0..5 do
    // nothing.
    private object ReleaseItemClickListener : OnItemClickListener{
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (position) {
                0 -> {
                    ARouter.getInstance().build("/module_user/BusinessManage").withInt("PARAM_TYPE",1).navigation()
                }
                1 -> {
                    ARouter.getInstance().build("/module_user/shopManage").navigation()
                }
                2 -> {
                    ARouter.getInstance().build("/module_user/BusinessManage").withInt("PARAM_TYPE",2).navigation()
                }
                3-> {
                    ARouter.getInstance().build("/module_user/Rent").navigation()
                }
                4-> {
                    ARouter.getInstance().build("/module_user/Merchants").navigation()
                }
                5-> {
                    ARouter.getInstance().build("/module_user/cooperationManage").navigation()
                }
            }
        }
    }

    private fun initViews() {
        recyclerView=findViewById(R.id.myrelease_rv)
        setAuthTipText()
        // Shows the tip both when there is no stored user info and for any status other than 2.
        // For example, status 1 keeps it visible.
        val userInfo= AppUtils.getUserInfo()
        if (userInfo != null) {
            if(userInfo.realNameStatus==2){
                llIsAuthName.visibility= View.GONE
            }else{
                llIsAuthName.visibility= View.VISIBLE
            }
        }else {
            llIsAuthName.visibility= View.VISIBLE
        }
        // The whole tip text is clickable and opens the real-name verification page.
        tvAuthResult.setOnClickListener(PersonalAuthClickListener)
    }

    private object PersonalAuthClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            //跳转到实名认证页面
            ARouter.getInstance().build("/module_user/Personalcertification").navigation()
        }
    }

    // Fallback used when the count request is not successful: the same six rows with every count
    // set to 0.
    private fun loadDefaultItems() {
        items?.clear()
        items?.add(MyReleaseCount(R.drawable.ic_office_manage,"商铺信息管理","商铺信息在线编辑，数据实时查看",
            "0条",R.drawable.ic_arrow, 0))
        items?.add(MyReleaseCount(R.drawable.myrelease1,"商场信息管理","商场信息在线编辑，数据实时查看",
            "0条",R.drawable.ic_arrow, 0))
        items?.add(MyReleaseCount(R.drawable.myrelease3,"写字楼信息管理","写字楼信息在线编辑，数据实时查看",
            "0条",R.drawable.ic_arrow, 0))
        items?.add(MyReleaseCount(R.drawable.myrelease2,"求租信息管理","求租信息在线编辑，数据实时查看",
            "0条",R.drawable.ic_arrow, 0))
        items?.add(MyReleaseCount(R.drawable.myrelease4,"招商加盟信息管理","招商加盟信息在线编辑，数据实时查看",
            "0条",R.drawable.ic_arrow, 0))
        items?.add(MyReleaseCount(R.drawable.myrelease5,"创业合作信息管理","创业合作信息在线编辑，数据实时查看",
            "0条",R.drawable.ic_arrow, 0))
        Log.i("TAG", "mDatas:"+ items)
        items?.let {
            // setList receives the same list object the adapter was built with.
            adapter?.setList(it)
        }
    }

    private fun requestReleaseCount(){
        // The request carries a single key, userId, taken from AppUtils at call time.
        val params= hashMapOf<String,Any>()
        params["userId"]= AppUtils.getUserId()
        presenter?.loadReleaseCount(params)
    }

    /**
     * 设置认证提示文字
     */
    private fun setAuthTipText(){
        // API 24 and above use the fromHtml overload that takes a mode flag, and older versions
        // use the two-argument overload. Both pass ImgGetter to resolve the img tag and null for
        // the tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvAuthResult.text = Html.fromHtml("<p style=\"line-height:100%\"><img src=\"ic_auth_warning\"" +
                    "<font size=\"3\" color=\"red\"> 您还没有进行实名</font>" +
                    "<font size=\"3\" color=\"red\">认证</font>" +
                    "<font size=\"3\">，认证通过后，您发布的信息将会展示在易居通平台</font></p>",
                Html.FROM_HTML_MODE_COMPACT,ImgGetter(),null)
        }else{
            tvAuthResult.text = Html.fromHtml("<p style=\"line-height:100%\"><img src=\"ic_auth_warning\"" +
                    "<font size=\"3\" color=\"red\"> 您还没有进行实名</font>" +
                    "<font size=\"3\" color=\"red\">认证</font>" +
                    "<font size=\"3\">，认证通过后，您发布的信息将会展示在易居通平台</font></p>",
                ImgGetter(),null)
        }
    }

    // Binds one MyReleaseCount to a row: the icon, title, message and arrow come from the item,
    // and the quantity text is built from item.count.
    class MyReleaseAdapter(layoutResId: Int, data: MutableList<MyReleaseCount>): BaseQuickAdapter<MyReleaseCount, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: MyReleaseCount) {
            helper.setImageResource(R.id.adapter_myrelease_image,item.image)
            helper.setText(R.id.adapter_myrelease_title,item.title)
            helper.setText(R.id.adapter_myrelease_message,item.message)
            // The quantity label comes from the numeric count plus the 条 suffix. For example, a
            // count of 3 shows 3条.
            helper.setText(R.id.adapter_myrelease_quantity,item.count.toString()+"条")
            helper.setImageResource(R.id.adapter_myrelease_arrow,item.arrow)
        }

    }


    // Inner so it can reach the activity's context.
    private inner class ImgGetter: Html.ImageGetter{
        /**
         * Ignores source and always returns the ic_auth_warning drawable. It returns null if
         * ContextCompat cannot load it.
         */
        override fun getDrawable(source: String?): Drawable? {
            val drawable= ContextCompat.getDrawable(context, R.drawable.ic_auth_warning)
            if (drawable != null) {
                // 低版本下图标上移 5 像素
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Bounds are set to the intrinsic size so the icon has a nonzero area when
                    // drawn inline in the text.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    drawable.setBounds(0, -5, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
            }
            return drawable
        }
    }

    override fun onReleaseCount(resp: PlzResp<ReleaseCount>?) {
        // Only the success branch reads result. A successful response with a null result leaves
        // the current rows unchanged.
        if(resp?.isSuccessful!!){
            resp.result?.let {
                // These server fields are not assigned to rows by name. The first row, 商铺, gets
                // countStore, and the second row, 商场, gets countShop, so swapping them changes
                // which row shows which number.
                var count_shop=it.countShop
                var count_seek=it.countSeekRent
                var count_store=it.countStore
                var count_office=it.countOffice
                var count_brand=it.countBrand
                var count_business=it.countBusiness

                items?.clear()
                items?.add(MyReleaseCount(R.drawable.ic_office_manage,"商铺信息管理","商铺信息在线编辑，数据实时查看",
                    "0条",R.drawable.ic_arrow, count_store))
                items?.add(MyReleaseCount(R.drawable.myrelease1,"商场信息管理","商场信息在线编辑，数据实时查看",
                    "0条",R.drawable.ic_arrow, count_shop))
                items?.add(MyReleaseCount(R.drawable.myrelease3,"写字楼信息管理","写字楼信息在线编辑，数据实时查看",
                    "0条",R.drawable.ic_arrow, count_office))
                items?.add(MyReleaseCount(R.drawable.myrelease2,"求租信息管理","求租信息在线编辑，数据实时查看",
                    "0条",R.drawable.ic_arrow, count_seek))
                items?.add(MyReleaseCount(R.drawable.myrelease4,"招商加盟信息管理","招商加盟信息在线编辑，数据实时查看",
                    "0条",R.drawable.ic_arrow, count_brand))
                items?.add(MyReleaseCount(R.drawable.myrelease5,"创业合作信息管理","创业合作信息在线编辑，数据实时查看",
                    "0条",R.drawable.ic_arrow, count_business))
                Log.i("TAG", "mDatas:"+ items)
                items?.let {
                    adapter?.setList(it)
                }
            }
        }else{
            // On failure the list is reset to zero counts before the server message is shown as a
            // short toast.
            loadDefaultItems()
            showShortToast(resp.message)
        }
    }
}
