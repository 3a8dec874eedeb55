/*
 * Shows one image, fitted to the screen, in a zoomable PhotoView, taking the URL from the fragment
 * arguments that newInstance sets. onCreate copies the URL out of the arguments, and initView
 * needs that value already set before it wires up the view and starts the load. Tapping the photo
 * closes the host activity, and long presses are swallowed.
 */
package com.gardavia.module_base.photoview

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.gardavia.module_base.R
import com.gardavia.module_base.hxBase.BaseFastFragment
import app.util.ImageLoader

class PhotoViewFragment : BaseFastFragment() {
    private var url: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_photo_view
    override fun initView(bundle: Bundle?) {
        // With a null or empty URL, the view gets no listeners and no image load.
        if(TextUtils.isEmpty(url)){
            return
        }
        requireView().findViewById<PhotoView>(R.id.mPhotoView).scaleType=ImageView.ScaleType.FIT_CENTER
        // Consuming the long press stops it from reaching any other handler.
        requireView().findViewById<PhotoView>(R.id.mPhotoView).setOnLongClickListener(ConsumeLongClickListener)
        requireView().findViewById<PhotoView>(R.id.mPhotoView).setOnPhotoTapListener(object :OnPhotoTapListener{
            override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                // This finishes the whole host activity, not just this page of a pager.
                activity?.finish()
            }


        })
        ImageLoader.loadPlain(context, url, requireView().findViewById<PhotoView>(R.id.mPhotoView))

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.apply {
            url = getString(ARG_URL)
            val from = getString(ARG_FROM)
        }
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_FROM = "ARG_FROM"

        @JvmStatic
        fun newInstance(url: String?, from: String?): PhotoViewFragment {
            return PhotoViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_FROM, from)
                }
            }
        }
    }

}
