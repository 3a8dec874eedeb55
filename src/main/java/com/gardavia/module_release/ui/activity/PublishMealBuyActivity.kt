/*
 * Lets the user choose a promo package from a three-column grid and pay for it with pay type 1 or
 * 2. initView registers the pay callback, sets up the grid adapter and asks the presenter for the
 * goods list, which onGoodsPageLoaded then shows in the grid. The pay button opens a confirm
 * dialog. Confirming runs createOrder, which sends a sign request; the matching sign callback
 * hands the result to PayManager. onPaySuccess, or an event with code 26, opens the payment status
 * page and finishes. payType and selectedGoods carry the user's choice from selection through to
 * these success paths.
 */
package com.gardavia.module_release.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.PaySignV2
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import app.util.AppUtils
import app.util.PayManager
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_base.wxapi.WxPayResult
import com.gardavia.module_release.R
import com.gardavia.module_release.adapter.PublishMealAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import app.promotion.view.PaySignGoodsCallback
import app.presenter2.PayPresenter

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

class PublishMealBuyActivity : BaseReleaseMvpActivity<PayPresenter>(), PaySignGoodsCallback, PayManager.PayCallback {

    /**
     * Stateless listener that only navigates to the package description route; as an object, one
     * instance is shared by every click.
     */
    object DescClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val postcard = ARouter.getInstance().build("/module_release/publishMealDesc")
            postcard.navigation()
        }
    }

    /**
     * Type 1 sends requestPaySign and pays through payWithWechat; type 2 sends requestPaySignAgain
     * and pays with the returned body. Starts at 1, matching the first icon state.
     */
    private var payType: Int = 1
    private var payHelper: PayManager? = null
    private var adapter: PublishMealAdapter? = null
    private var goodsList: MutableList<PromoGoods> = mutableListOf()
    /**
     * Filled by createOrder and read after payment for the amount shown on the status page; stays
     * null if no order was started, so no status page opens.
     */
    private var selectedGoods: PromoGoods? = null

    /**
     * The choice is read from the adapter at confirm time, not from the select callback, so
     * whatever the adapter holds then is what gets ordered.
     */
    private fun createOrder() {
        selectedGoods = adapter?.getChoosedGoods()
        if (selectedGoods == null) {
            showShortToast("请选择套餐")
            return
        }

        val paramMap: MutableMap<String, Any?> = HashMap()
        // goodsId and payAmt are added only when non-null, so the request can go out without them.
        selectedGoods?.goodsId?.let { paramMap["goodsId"] = it }
        paramMap["payType"] = payType
        selectedGoods?.goodsPrice?.let { paramMap["payAmt"] = it }
        paramMap["appType"] = "3"
        paramMap["source"] = 2
        if (payType == 1) {
            // The cast fits the presenter's HashMap<String, Any> parameter; no null values were
            // put in the map.
            presenter?.requestPaySign(paramMap as HashMap<String, Any>)
        } else {
            presenter?.requestPaySignAgain(paramMap as HashMap<String, Any>)
        }
    }

    override fun injectComponent() {
        buildComponent().injectPublishMealBuyActivity(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_publish_num_buy

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(R.id.headerView, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registering the callback is what routes the results of payHelper's payments to
        // onPaySuccess and onPayFailed.
        payHelper = PayManager.getInstance(this)
        payHelper?.setPayCallback(this)

        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        setHeaderTitle("发帖无忧套餐")

        val recyclerView = findViewById<RecyclerView>(R.id.combo_recyclerView)
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            adapter = PublishMealAdapter(context)
            recyclerView.adapter = adapter
            adapter?.setOnMealSelectListener(object : PublishMealAdapter.OnMealSelectListener {
                @SuppressLint("SetTextI18n")
                override fun onMealSelect(view: View, position: Int, goods: PromoGoods) {
                    // The adapter is told which position to mark, then the pay button text is
                    // rewritten with the chosen goods' formatted price.
                    adapter?.refresh(position)
                    findViewById<TextView>(R.id.tv_payment).text = "确认支付：¥${AppUtils.formatNumberOrZero(goods.goodsPrice)}"
                }
            })

        // Draws the check icons for the default payType before any click happens.
        updatePayTypeCheck()
        requestGoodsList()
    }

    /**
     * Requests only the first page of 10 goods, sorted by days descending and filtered to status 1
     * and goodsType 6; no further pages are loaded.
     */
    private fun requestGoodsList() {
        val paramsMap = HashMap<String, Any?>()
        paramsMap["pageSize"] = 10
        paramsMap["pageNum"] = 1
        paramsMap["orderByColumn"] = "days"
        paramsMap["isAsc"] = "desc"

        val filterParams: MutableMap<String?, Any?> = HashMap()
        filterParams.put("status", 1)
        filterParams.put("goodsType", 6)
        presenter?.loadPromoGoods(paramsMap as HashMap<String, Any>, filterParams as HashMap<String, Any>)
    }

    override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
        if (resp?.isSuccessful!!) {
            val promoList: MutableList<PromoGoods>? = resp.result?.rows
            if (promoList != null) {
                // Rows are appended, not replaced, and the whole accumulated list is passed to the
                // adapter.
                goodsList?.addAll(promoList)
                adapter?.setItems(goodsList)
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun initData2() {
        // The description link, both pay-type rows and the pay button are wired here rather than
        // in initView.
        findViewById<TextView>(R.id.tv_combo_go).setOnClickListener(DescClickListener)

        findViewById<LinearLayout>(R.id.ll_wx_pay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                payType = 1
                updatePayTypeCheck()
            }
        })
        findViewById<LinearLayout>(R.id.ll_alipay_pay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                payType = 2
                updatePayTypeCheck()
            }
        })

        findViewById<TextView>(R.id.tv_payment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPurchaseDialog()
            }
        })
    }

    /**
     * Keeps exactly one check icon set for payType 1 or 2; any other value leaves both icons as
     * they were.
     */
    private fun updatePayTypeCheck() {
        when (payType) {
            1 -> {
                findViewById<ImageView>(R.id.iv_wx_check).setImageResource(R.drawable.check)
                findViewById<ImageView>(R.id.iv_alipay_check).setImageResource(R.drawable.uncheck)
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_wx_check).setImageResource(R.drawable.uncheck)
                findViewById<ImageView>(R.id.iv_alipay_check).setImageResource(R.drawable.check)
            }
        }
    }

    private fun showPurchaseDialog() {
        CommonDialog(context, R.style.dialog,
            object : CommonDialog.OnCloseListener {
                // The dialog is dismissed whichever button is pressed; only confirm creates an
                // order.
                override fun onClick(dialog: Dialog?, confirm: Boolean) {
                    if (confirm) {
                        createOrder()
                    }
                    dialog?.dismiss()
                }
            })
            .setNegativeButton("取消")
            .setPositiveButton("确定")
            .setTitle("示例应用提示")
            .setContent("请点击[确认]，购买套餐")
            .setSubmitTextColor(ContextCompat.getColor(context, R.color.baseColor))
            .setCancelTextColor(ContextCompat.getColor(context, R.color.primaryText))
            .show()
    }

    override fun onPaySuccess() {
        showShortToast("支付成功")
        // Posts a Result with code 25 for EventBus subscribers before opening the status page with
        // the selected price.
        EventBus.getDefault().post(Result<Any?>(25))
        selectedGoods?.goodsPrice?.run {
            openPaymentStatus(this)
        }
        finish()
    }

    override fun onPayFailed() {
        showShortToast("支付失败")
    }

    private fun openPaymentStatus(totalMoney: String) {
        val money = AppUtils.formatNumberOrZero(totalMoney)
        val postcard = ARouter.getInstance().build("/module_release/paymentStatus")
        postcard.withString("PAYMENT_MONEY", money)
        postcard.navigation()
    }

    /**
     * Copies the sign fields into a WxPayResult tagged with a fixed extra, then starts
     * payWithWechat; a null result does nothing.
     */
    override fun onPaySignLoaded(resp: PlzResp<PaySignV2>?) {
        if (resp?.isSuccessful!!) {
            val paySign: PaySignV2? = resp.result
            paySign?.run {
                val wxResult = WxPayResult()
                wxResult.appid = appid
                wxResult.partnerid = partnerid
                wxResult.prepayid = prepayid
                wxResult.timestamp = timestamp
                wxResult.noncestr = noncestr
                wxResult.packageX = packageX
                wxResult.sign = sign
                wxResult.extra = "EXTRA_PROMOTION_PAY"
                Log.i("TAG", "wxPayResult:${wxResult}")
                payHelper?.payWithWechat(wxResult)
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * Only the body field of the sign response is used; when it is null, no payment starts.
     */
    override fun onPaySignAltLoaded(resp: PlzResp<PaySignV2>?) {
        if (resp?.isSuccessful!!) {
            val payOrder: PaySignV2? = resp.result
            payOrder?.run {
                body?.run {
                    payHelper?.pay(this)
                }
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * An event with code 26 takes the same exit as onPaySuccess but shows no toast and posts no
     * code 25 event.
     */
    override fun onActionEvent(event: Result<*>?) {
        if (event?.code == 26) {
            selectedGoods?.goodsPrice?.run {
                openPaymentStatus(this)
            }
            finish()
        }
    }

    override fun onError(error: String?) {
        showShortToast(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pay helper that initView obtained and registered this activity with.
        payHelper?.release()
    }
}
