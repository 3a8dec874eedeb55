/*
 * Displays one tab of cooperation media as a three-column grid. newInstance packs the tab index
 * and the shared list into arguments, and onCreate unpacks them before the view exists. initView
 * then filters the list by file extension for this tab and hands the result to CoopPhotosAdapter.
 */
package com.gardavia.module_home.ui.activity.cooperation.fragment

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import app.res2.ColorRes
import app.res2.LayoutRes2

import com.gardavia.module_base.adapter.CoopPhotosAdapter
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.hxBase.BaseFastFragment

import kotlinx.android.synthetic.main.fragment_technology_photos.*

class CoopPhotosFragment : BaseFastFragment(){

    private var mediaType: Int? = 0
    private var mediaList: ArrayList<MediaUrlModel>? = null

    private var adapter: CoopPhotosAdapter? = null

    private var filteredList = mutableListOf<MediaUrlModel>()


    companion object {
        fun newInstance(mediaType: Int, title: String?, list: ArrayList<MediaUrlModel>?): CoopPhotosFragment {
            val fragment = CoopPhotosFragment()
            val args = Bundle()
            args.putInt("ARG_INDEX",mediaType)
            args.putString("param1",title)
            // Stored as a Parcelable list, so MediaUrlModel must implement Parcelable; a null list
            // stays null in onCreate.
            args.putParcelableArrayList("param2",list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutRes2.fragment_technology_photos
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(ColorRes.light_graya)
            .navigationBarColor(ColorRes.navigation_color)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        photos_Rv.layoutManager = GridLayoutManager(context,3)
        adapter = CoopPhotosAdapter(context)
        photos_Rv.adapter = adapter

        // Tab 0 shows only .mp4 videos, other tabs show everything else
        mediaList?.let {
            if (it.size > 0){
                // Cleared so repeated initView calls do not duplicate entries.
                filteredList.clear()
                it.forEach {
                    // Filtering goes by the .mp4 suffix, not by MediaUrlModel.mediaType. For
                    // [v.mp4, a.jpg], tab 0 keeps v.mp4 and tab 1 keeps a.jpg, and a null url
                    // throws here.
                    if ((mediaType == 0) && it.url!!.endsWith(".mp4")) {
                        filteredList.add(it)
                    }
                    if (!(mediaType == 0) && !it.url!!.endsWith(".mp4")){
                        filteredList.add(it)
                    }
                }
                adapter?.addItems(filteredList)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read in onCreate, which runs before initView, so mediaType and mediaList are set by
            // the time filtering happens.
            mediaType = it.getInt("ARG_INDEX")
            it.getString("param1")
            mediaList = it.getParcelableArrayList<MediaUrlModel>("param2")

        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
