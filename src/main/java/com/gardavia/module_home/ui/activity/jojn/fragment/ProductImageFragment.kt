/*
 * Shows a list of image URLs from the fragment arguments as a two-column grid. newInstance stores
 * the list under "product_images", onCreate reads it back into images, and initView hands that
 * same list to a private BaseQuickAdapter whose convert loads each URL into its row's ImageView
 * with a placeholder. The adapter is built from whatever images holds when initView runs, so the
 * arguments must already have been read into images by then.
 */
package com.gardavia.module_home.ui.activity.jojn.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.util.ImageLoader
import com.app.home.R
import com.app.home.R2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.hxBase.BaseFastFragment

class ProductImageFragment : BaseFastFragment() {

    @BindView(R2.id.ryv_product_images_list)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    private var images: ArrayList<String>? = null
    private var adapter: ImageAdapter? = null

    companion object Factory {

        /**
         * A null list is stored as is, so onCreate reads back null and the adapter starts with no
         * rows.
         */
        fun newInstance(products_images: ArrayList<String>?): ProductImageFragment {
            val fragment = ProductImageFragment()

            val bundle = Bundle()
            bundle.putStringArrayList("product_images", products_images)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.productimages
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = ImageAdapter(R.layout.adapter_productimages, images)
        // Two columns: five URLs fill rows of 2, 2 and 1. Nested scrolling is off, so the grid
        // does not take part in nested scrolling with an enclosing scroll container.
        mRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.adapter = adapter

        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (images != null) {
                    images = arguments?.getStringArrayList("product_images")
                }
            }

        })

        // Rebinds every row from the list the adapter currently holds.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without newInstance, and images then
        // stays null.
        if (arguments != null) {
            images = arguments?.getStringArrayList("product_images")
        }
    }

    /**
     * Binds one URL per row; the item layout must contain adapter_storepicture_img's counterpart
     * adapter_productimages_img as an ImageView, or the cast in convert throws.
     */
    private class ImageAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.itemView.findViewById<View>(R.id.adapter_productimages_img) as ImageView
            ImageLoader.loadWithPlaceholder(context, item, imageView)
        }

    }
}
