/*
 * Shows promotion duration packages as a single-choice list, each with a main price, an optional
 * struck-through second price and a discount tag. setVipPricing picks whether the main price comes
 * from the VIP or the regular goods price. It does not redraw on its own, so it must be set before
 * items are bound or be followed by a refresh. A tap clears every item's chosen flag, marks the
 * tapped one, redraws and reports it to the listener.
 */
package com.gardavia.module_release.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.AppUtils
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.PromoGoods
import java.text.DecimalFormat

class PromotionDurationAdapter(context: Context) :
    BaseRecyclerAdapter<PromoGoods, PromotionDurationAdapter.PrDViewHolder>(context) {

    private var listener: OnDurationClickListener? = null
    /**
     * This pattern is used only to log the rate: 8.0 formats as "8" and 7.5 as "7.5".
     */
    private val priceFormat = DecimalFormat("#.#")
    /**
     * False by default, so the regular goods price is shown until setVipPricing(true) is called.
     */
    private var vipPricing = false

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PrDViewHolder, position: Int) {
        val b = getItem(position)
        holder?.nameView?.text = b?.getGoodsName()
        if (vipPricing) {
            holder?.priceView?.text = "¥" + AppUtils.formatMoneyNoUnit(b?.getVipPrice())
        } else {
            holder?.priceView?.text = "¥" + AppUtils.formatMoneyNoUnit(b?.getGoodsPrice())
        }

        // The sale price goes in the second price view with a strike-through. Setting flags to
        // STRIKE_THRU_TEXT_FLAG alone replaces any other paint flags. With no sale price the text
        // is blanked.
        if (b?.getSalePrice() != null) {
            holder?.discountPriceView?.text =
                "¥" + AppUtils.formatMoneyNoUnit(b.getSalePrice())
            holder?.discountPriceView?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder?.discountPriceView?.text = ""
        }

        val goodsPrice = b?.getGoodsPrice()?.toDouble()
        val salePrice = b?.getSalePrice()?.toDouble()
        // The rate is the goods price divided by the sale price, times ten: 80 and 100 give 8.0.
        // It stays null when there is no sale price.
        val rate = if (salePrice != null) goodsPrice?.div(salePrice)?.times(10) else null
        Log.i("TAG","rate:$rate")
        // The tag text comes straight from getDiscount; the prices only choose its background.
        holder?.discountTagView?.text = b?.getDiscount()
        // Equal prices, including both null, get the border style. A zero rate, which needs a zero
        // goods price, gets it too. Every other case gets the base-colour style, including a goods
        // price with no sale price.
        if (goodsPrice == salePrice) {
            holder?.discountTagView?.setBackgroundResource(Drawables.tv_border_color_round_bg)
        } else if (rate == 0.0) {
            holder?.discountTagView?.setBackgroundResource(Drawables.tv_border_color_round_bg)
        } else {
            Log.i("TAG","format:${rate?.let { priceFormat.format(it) }}")
            holder?.discountTagView?.setBackgroundResource(Drawables.tv_basecolor_round_bg)
        }

        if (b?.isChoosed()!!) {
            holder?.layoutView?.setBackgroundResource(Drawables.ll_duration_item_select_bg)
        } else {
            holder?.layoutView?.setBackgroundResource(Drawables.ll_duration_item_bg)
        }
        // Clearing all flags first leaves exactly the tapped item chosen, and a repeat tap on the
        // chosen item keeps it chosen.
        holder?.layoutView?.setOnClickListener { view ->
            items.forEach {
                it?.setChoosed(false)
            }
            b.setChoosed(true)
            notifyDataSetChanged()
            listener?.onDurationClick(view, position, b)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PrDViewHolder {
        val view = mInflater.inflate(LayoutIds.rv_item_promotion_duration_layout, parent, false)
        return PrDViewHolder(view)
    }


    fun setListener(listener: OnDurationClickListener?) {
        this.listener = listener
    }

    fun setVipPricing(vipPricing: Boolean) {
        this.vipPricing = vipPricing
    }

    class PrDViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(ViewIds.tv_rec_name)
        var priceView: TextView = itemView.findViewById(ViewIds.tv_price)
        var discountPriceView: TextView = itemView.findViewById(ViewIds.tv_discount_price)
        var discountTagView: TextView = itemView.findViewById(ViewIds.tv_is_discount)
        var layoutView: LinearLayout = itemView.findViewById(ViewIds.ll_item_layout)

    }

    interface OnDurationClickListener {
        fun onDurationClick(view: View?, position: Int, result: PromoGoods?)
    }

}
