/*
 * Shows a list of image URLs from the fragment arguments as a single-column list and opens a
 * full-screen pager on tap. newInstance stores the list under "periphery_images", onCreate reads
 * it back into images, and initView builds a private BaseQuickAdapter over that same list, whose
 * convert loads each URL into its row's ImageView with a placeholder. A tapped row passes the
 * whole list and its position to PhotoViewPagerActivity, so the pager opens at the tapped image.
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
import com.gardavia.module_base.photoview.PhotoViewPagerActivity

class StorePictureFragment : BaseFastFragment() {
    @BindView(R2.id.ryv_store_images_list)
    @JvmField
    var mRecyclerView: RecyclerView? = null
    private var images: ArrayList<String>? = null
    private var adapter: ImageAdapter? = null

    companion object Factory {
        /**
         * The key written here must match the one onCreate reads; a null list leaves the adapter
         * with no rows.
         */
        fun newInstance(images: ArrayList<String>?) : StorePictureFragment {
            val fragment = StorePictureFragment()

            val bundle = Bundle()
            bundle.putStringArrayList("periphery_images", images)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.storepicture
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = ImageAdapter(R.layout.adapter_storepicture, images)
        // One column, so each image gets a full-width row; nested scrolling is off so the list
        // does not take part in nested scrolling with an enclosing container.
        mRecyclerView?.layoutManager = GridLayoutManager(context, 1)
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.adapter = adapter

        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // With no list there is nothing to page through, so the tap is ignored; otherwise
                // position 2 opens the pager on the third URL.
                if (images != null) {
                    PhotoViewPagerActivity.start(context, images, position, "FROM_ALL")
                }
            }

        })

        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments images stays null and the list shows nothing.
        if (arguments != null) {
            images = arguments?.getStringArrayList("periphery_images")
        }
    }

    /**
     * The item layout must contain adapter_storepicture_img as an ImageView, or the cast in
     * convert throws.
     */
    private class ImageAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.itemView.findViewById<View>(R.id.adapter_storepicture_img) as ImageView
            ImageLoader.loadWithPlaceholder(context, item, imageView)
        }
    }
}
