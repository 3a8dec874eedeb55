/*
 * Fragment for a brand's company background: HTML-formatted history text above a vertical list of
 * the brand's images. onCreate reads the MPlzInfo argument. initView creates the adapter over the
 * empty imageUrls list, and bindData then fills that same list with every media URL. Because the
 * list is shared, a tapped row's position is also the start index passed to the full-screen photo
 * viewer.
 */
package com.gardavia.module_home.ui.activity.jojn.fragment

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.IdRes
import app.res2.LayoutRes2
import app.util.AppUtils
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class JoinCompanyFragment : BaseFastFragment() {
//公司背景 fragment
    private var historyText: TextView ?=null
    private var imagesView: RecyclerView?=null

    /**
     * Shared by the adapter and the click handler, so list positions and viewer indexes line up.
     */
    private var imageUrls: MutableList<String>? = null   //品牌图片
    private var imageAdapter: CompanyImageAdapter? = null
    private var joinDetails: MPlzInfo? =null

    companion object Factory{
        private const val ARG_JOIN_DETAILS = "ARG_JOIN_DETAILS"

        fun newInstance(mDetails: MPlzInfo?): JoinCompanyFragment {
            return JoinCompanyFragment().also {
                val args = Bundle()
                //把参数传递给fgt
                args.putParcelable(ARG_JOIN_DETAILS, mDetails)
                it.arguments = args
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutRes2.companybackground

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        imageUrls = ArrayList()
        // The adapter is built over the same list object that bindData fills.
        imageAdapter = CompanyImageAdapter(LayoutRes2.adapter_companybackground, imageUrls)
        imagesView?.layoutManager = LinearLayoutManager(context)
        imagesView?.isNestedScrollingEnabled = false
        imagesView?.adapter = imageAdapter
        // Opens the full-screen viewer on the whole URL list, starting at the tapped position; the
        // cast holds because the list is created as an ArrayList.
        imageAdapter?.setOnItemClickListener(OnItemClickListener { _, _, position ->
            //启动全屏预览界面
            PhotoViewPagerActivity.start(context, imageUrls as ArrayList<String>, position,
                "FROM_ALL")
        })
        //数据赋值
        bindData()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            joinDetails = it.getParcelable(ARG_JOIN_DETAILS)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    private fun initViews() {
        historyText = rootView.findViewById(IdRes.companybackground_brand_history)
        imagesView = rootView.findViewById(IdRes.companybackground_brand_history_images)
    }

    /**
     * Loads each URL string into the row's RoundedImageView using the adapter's own context.
     */
    private class CompanyImageAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data){
        //设置数据
        override fun convert(holder: BaseViewHolder, item: String) {
            var img_bg:RoundedImageView = holder.itemView.findViewById(IdRes.adapter_companybackground_img)
            ImageLoader.loadPlain(context, item.toString(), img_bg)
        }

    }
    /**
     * Unlike JoinBrandFrament, every URL is listed whatever its mediaType. A null URL is stored as
     * "", so positions still match the source list.
     */
    private fun bindData() {
        joinDetails?.let {
            Log.i("TAG", "mJoinDetails:" + it.companyBackground)
            historyText?.text = AppUtils.toHtmlText(it.companyBackground)

            val picturImageUrls: List<MediaUrlModel>? = it.urls
            if (picturImageUrls != null) {
                if (!picturImageUrls.isNullOrEmpty() && picturImageUrls.size > 0) {
                    for (i in picturImageUrls.indices) {
                        val model = picturImageUrls[i]
                        imageUrls?.add(model.url ?: "")
                    }
                    imageUrls?.let {
                        Log.i("TAG", "imgsList:" + imageUrls)
                        // Sets the filled list on the adapter and then forces a full refresh of
                        // the rows.
                        imageAdapter?.setNewInstance(it)
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }

        }
    }
}
