/*
 * Shows a horizontal strip of three images and, below it, one of three child fragments in a shared
 * container, switching by which image was tapped. The image position becomes tabIndex, and showTab
 * hides every known child and then shows or lazily adds the one for that index in a single
 * transaction. Children are found by tag in childFragmentManager before new ones are created, so
 * instances the manager already holds are reused. The three fields only cache those lookups; the
 * tags are what identify each child.
 */
package com.gardavia.plz.client.ui.fragment.home

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.plz.client.R
import com.gardavia.plz.client.ui.fragment.home.cooperation.CooperationInvest
import com.gardavia.plz.client.ui.fragment.home.cooperation.CooperationShop
import com.gardavia.plz.client.ui.fragment.home.cooperation.CooperationTechnology

class CooperationChildFragment : BaseFastFragment() {

    /**
     * The order of these drawables fixes the mapping from tapped position to child: position 0
     * opens CooperationShop, 1 CooperationInvest, 2 CooperationTechnology.
     */
    private var imageIds: MutableList<Int>? =null


    private var adapter: CooperationAdapter?=null
    private var shopFragment: CooperationShop?=null
    private var investFragment: CooperationInvest?=null
    private var technologyFragment: CooperationTechnology?=null
    private var tabIndex: Int = 0

    override fun getLayoutResId(): Int {
        return R.layout.cooperation
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(bundle: Bundle?) {

        imageIds= arrayListOf<Int>().apply{
            add(R.drawable.cooperation_woyoushangpu)
            add(R.drawable.cooperation_woyaotouzi1)
            add(R.drawable.cooperation_woyoujishu1)
        }
        // The adapter holds the same list, so changing imageIds order also changes which child
        // each image opens.
        adapter = CooperationAdapter(R.layout.adapter_cooperation, imageIds)
        // If the fragment has no view yet, the strip is left unconfigured, but the first tab is
        // still shown below.
        view?.findViewById<RecyclerView>(R.id.cooperation_Rv)?.run {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            // The qualified reference is needed because inside run the bare name adapter means the
            // RecyclerView's own property.
            adapter = this@CooperationChildFragment.adapter
        }
        // The click position is the item index, which is the value matched by showTab's when
        // branches.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.tabIndex = position
            showTab(this.tabIndex)
        }

        // Each call to initView starts again on the first child.
        this.tabIndex = 0
        showTab(this.tabIndex)
    }

  // Shows the fragment of the selected tab, creating it on first use
  private fun showTab(tab: Int) {
    val fm: FragmentManager = childFragmentManager
    val ft: FragmentTransaction = fm.beginTransaction()
    // Hiding everything first leaves only the chosen child visible once the transaction is
    // applied; a newly added child is visible by default.
    hideAllTabs(ft)
    when (tab) {
      0 -> {
        // The tag lookup runs before creating, so a child already held by the manager is shown
        // again instead of being added twice.
        shopFragment = fm.findFragmentByTag("CooperationShop") as CooperationShop?
        if (shopFragment == null) {
          shopFragment = CooperationShop.newInstance()
          ft.add(R.id.cooperation_fragmlayout, shopFragment!!, "CooperationShop")
        } else {
          ft.show(shopFragment!!)
        }
      }

      1 -> {
        investFragment = fm.findFragmentByTag("CooperationInvest") as CooperationInvest?
        if (investFragment == null) {
          investFragment = CooperationInvest.newInstance()
          ft.add(R.id.cooperation_fragmlayout, investFragment!!, "CooperationInvest")
        } else {
          ft.show(investFragment!!)
        }
      }

      2 -> {
        technologyFragment = fm.findFragmentByTag("CooperationTechnology") as CooperationTechnology?
        if (technologyFragment == null) {
          technologyFragment = CooperationTechnology.newInstance()
          ft.add(R.id.cooperation_fragmlayout, technologyFragment!!, "CooperationTechnology")
        } else {
          ft.show(technologyFragment!!)
        }
      }
    }
    // The hide, add and show steps are applied together when this transaction runs.
    ft.commit()
  }

  /**
   * Falls back to the tag lookup when a field is still null, so children that showTab has not yet
   * cached are hidden as well.
   */
  private fun hideAllTabs(ft: FragmentTransaction) {

    (shopFragment ?: childFragmentManager.findFragmentByTag("CooperationShop"))?.let { ft.hide(it) }
    (investFragment ?: childFragmentManager.findFragmentByTag("CooperationInvest"))?.let { ft.hide(it) }
    (technologyFragment ?: childFragmentManager.findFragmentByTag("CooperationTechnology"))?.let { ft.hide(it) }
  }
  override fun onDestroyView() {
    super.onDestroyView()
  }


    private class CooperationAdapter(layout: Int, data: MutableList<Int>?) :
            BaseQuickAdapter<Int, BaseViewHolder>(layout, data) {

        /**
         * Each item is a drawable resource id bound directly into the cell's image view.
         */
        override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.adapter_cooperation_image,item)
        }
    }
}
