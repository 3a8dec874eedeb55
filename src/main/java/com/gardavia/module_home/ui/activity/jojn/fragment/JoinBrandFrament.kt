/*
 * Fragment that shows a franchise brand's details from an MPlzInfo passed in its arguments.
 * onCreate reads that object into joinDetails. initView then finds the views, loads the industry
 * config list and calls bindData and bindVideo, in that order, because both write into the view
 * fields and bindData's industry lookup needs the config list. Tapping the picture areas sorts the
 * media URLs by type into a BrandPicture and routes it to BrandPicturesActivity. The pause, resume
 * and destroy callbacks are forwarded to Jzvd's static player controls.
 */
package com.gardavia.module_home.ui.activity.jojn.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.cache.CfgDataCache
import app.res2.IdRes
import app.res2.LayoutRes2
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.BrandPicture
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.module_base.widget.ExpandTextView

class JoinBrandFrament : BaseFastFragment() {

    /**
     * Null when no argument was given; bindData and openBrandPictures then do nothing, and
     * bindVideo hides the player.
     */
    private var joinDetails: MPlzInfo? = null
    /**
     * Used only to turn a numeric industryId into a display name when industryName is empty.
     */
    private var industryConfigs: List<CfgData>? = null
    private var ovalLayout: RelativeLayout? = null
    private var detailsLayout: RelativeLayout? = null
    private var videoPlayer: JzvdStd? = null

    private var logoImage: ImageView? = null
    private var circleImage: ImageView? = null
    private var titleText: TextView? = null
    private var imagesNumberText: TextView? = null
    private var investmentText: TextView? = null
    private var franchiseFeeText: TextView? = null
    private var industryText: TextView? = null
    private var acreageText: TextView? = null
    private var cityText: TextView? = null
    private var shopsNumberText: TextView? = null
    private var managementText: TextView? = null


    private var advantageText: ExpandTextView? = null
    private var serviceContentText: ExpandTextView? = null
    private var siteRequirementText: ExpandTextView? = null


    companion object Factory{
        private const val ARG_JOIN_DETAILS = "ARG_JOIN_DETAILS"

        /**
         * Stores the details as a Parcelable under ARG_JOIN_DETAILS; a null value is accepted and
         * gives a fragment with nothing bound.
         */
        fun newInstance(mDetails: MPlzInfo?):  JoinBrandFrament {
            return  JoinBrandFrament().also {
                val args = Bundle()
                args.putParcelable(ARG_JOIN_DETAILS, mDetails)
                it.arguments = args
            }
        }

    }


    override fun getLayoutResId(): Int = LayoutRes2.branddetails

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        joinDetails?.let {
            val imgUrl = it.brandPicture
            // The same brand picture is loaded twice: with a transform argument of 25 into the
            // logo, and with default settings into the circle image.
            ImageLoader.loadWithTransform(context, imgUrl, 25, logoImage)
            ImageLoader.loadDefault(context, imgUrl, circleImage)
            if (it.urls != null)
            // The if guards only this line, and the count leaves out one entry. For example, 5
            // URLs show "4张", and an empty list gives -1, which is coerced to 0.
            imagesNumberText?.text = "${((it.urls?.size ?: 0) - 1).coerceAtLeast(0)}张"
            titleText?.text = it.title
            investmentText?.text = AppUtils.formatMoneyWanYuan(it.investment)
            franchiseFeeText?.text = AppUtils.formatMoneyWanYuan(it.franchiseFee)
            // A non-empty industryName wins; otherwise an all-digit industryId is looked up among
            // the config entries by id.
            if (!TextUtils.isEmpty(it.industryName)) {
                industryText?.text = it.industryName
            } else if (!TextUtils.isEmpty(it.industryId)) {
                if (AppUtils.isAllDigits(it.industryId)) {
                    var cfgData: CfgData? = null
                    var tempCfgData: CfgData
                    if (industryConfigs != null ) {
                        if ((industryConfigs?.size ?: 0)> 0) {
                            // Every entry is scanned and the last one with a matching id is kept;
                            // with no match, cfgData stays null and the text is set to null.
                            for (i in industryConfigs!!.indices) {
                                tempCfgData = industryConfigs!!.get(i)
                                if (tempCfgData.id == it.industryId!!.toLong()) {
                                    cfgData = tempCfgData
                                }
                            }
                        }
                    }
                    industryText?.text = cfgData?.name
                }
            }

            acreageText?.text = "${AppUtils.formatIntegerString(it.area)}m²"
            // The city comes from the user session address, not from the brand details.
            cityText?.text = UserSession.getInstance().address
            shopsNumberText?.text = "${it.shopNumber}家"
            val labelValues = it.managements
            // Joins every management value with commas and then drops the final comma. For
            // example, values A and B build "A,B," and end up as "A,B". A null or empty list
            // leaves the text unchanged.
            if (!labelValues.isNullOrEmpty() && labelValues.size > 0) {
                val builder = StringBuilder()
                for (labelValue in labelValues) {
                    builder.append(labelValue.value).append(",")
                }

                if (builder.lastIndexOf(",") != -1) {
                    builder.deleteCharAt(builder.lastIndexOf(","))
                }
                managementText?.text = builder.toString()
            }

            var advantage = AppUtils.toHtmlText(it.projectAdvantages)
            var serviceContent = AppUtils.toHtmlText(it.serviceContent)
            var siteRequirement = AppUtils.toHtmlText(it.siteRequirement)

            // Each expandable text view gets the screen width before its line limit and text are
            // set. Note that requireActivity throws if the fragment is not attached.
            this.activity?.let { it1 -> ViewUtils.getScreenWidth(it1) }?.let { it2 ->
                advantageText?.initWidth(
                    it2
                )
            }
            serviceContentText?.initWidth(ViewUtils.getScreenWidth(requireActivity()))
            siteRequirementText?.initWidth(ViewUtils.getScreenWidth(context))

            advantageText?.setMaxLines(2)
            serviceContentText?.setMaxLines(2)
            siteRequirementText?.setMaxLines(2)
            // String templates pass each converted value in its string form as the collapsed text.
            advantageText?.setCloseText("$advantage")
            serviceContentText?.setCloseText("$serviceContent")
            siteRequirementText?.setCloseText("$siteRequirement")

        }
    }
    /**
     * The player and its title bar are shown only when brandVideo is non-empty. The brand picture
     * is then loaded through Glide as the poster, and both views are hidden otherwise.
     */
    private fun  bindVideo () {
        val mDetails = joinDetails
        val playerTitle = requireView().findViewById<RelativeLayout>(IdRes.rl_video_title)
        if (!TextUtils.isEmpty(mDetails?.brandVideo)) {
            playerTitle.visibility = View.VISIBLE
            videoPlayer?.visibility = View.VISIBLE
            videoPlayer?.setUp(mDetails?.brandVideo, mDetails?.title, Jzvd.SCREEN_NORMAL)
            Glide.with(this)
                .load(mDetails?.brandPicture)
                .into(videoPlayer?.posterImageView!!)
        } else {
            playerTitle.visibility = View.GONE
            videoPlayer?.visibility = View.GONE
        }
    }

    private fun initViews() {
        // Every view field is assigned here, so this must run before bindData and bindVideo, which
        // write into these views.
        logoImage = rootView.findViewById(IdRes.branddetails_logo)
        investmentText = rootView.findViewById(IdRes.branddetails_price_t)
        franchiseFeeText = rootView.findViewById(IdRes.branddetails_price_j)
        industryText = rootView.findViewById(IdRes.branddetails_industry)
        acreageText = rootView.findViewById(IdRes.branddetails_acreage)
        cityText = rootView.findViewById(IdRes.branddetails_city)
        shopsNumberText = rootView.findViewById(IdRes.branddetails_shops_num)
        managementText = rootView.findViewById(IdRes.branddetails_management)
        var linearLayout: LinearLayout = rootView.findViewById(IdRes.branddetails_linearlayout)
        advantageText = rootView.findViewById(IdRes.expandAdvantageTextView)
        serviceContentText = rootView.findViewById(IdRes.branddetails_ExpandableTextView2)
        siteRequirementText = rootView.findViewById(IdRes.branddetails_ExpandableTextView3)
        circleImage = rootView.findViewById(IdRes.branddetails_Circle)
        titleText = rootView.findViewById(IdRes.branddetails_Title)
        imagesNumberText = rootView.findViewById(IdRes.branddetails_images_number)
        detailsLayout = rootView.findViewById(IdRes.branddetails_RelativeLayout)
        ovalLayout = rootView.findViewById(IdRes.branddetails_oval_RelativeLayout)
        videoPlayer = rootView.findViewById(IdRes.player)
        setClickListeners()
    }
    /**
     * Both the oval area and the details area open the same picture gallery.
     */
    private fun setClickListeners() {
        ovalLayout?.setOnClickListener {
            openBrandPictures()
        }
        detailsLayout?.setOnClickListener{
            openBrandPictures()
        }
    }

    // 在 Fragment 中执行跳转方法
    private fun openBrandPictures() {
        if (joinDetails != null) {
            val brandPicture = BrandPicture()
            val picturImageUrls: List<MediaUrlModel>? = joinDetails!!.urls
            if (picturImageUrls != null && picturImageUrls.isNotEmpty() && picturImageUrls.size > 0) {
                val productUrlList = ArrayList<String?>()
                val storeUrlList = ArrayList<String?>()
                var model: MediaUrlModel
                for (i in picturImageUrls.indices) {
                    model = picturImageUrls[i]
                    val mediaType = model.mediaType
                    if (mediaType == 2) {
                        productUrlList.add(model.url)
                    } else if (mediaType == 3) {
                        storeUrlList.add(model.url)
                    }
                }
                brandPicture.productUrls = productUrlList as ArrayList<String>
                brandPicture.storeUrls = storeUrlList as ArrayList<String>
                // The path and the "brand_picture" key must match the @Route on
                // BrandPicturesActivity and the key its injector reads.
                val routeBuilder: Postcard = ARouter.getInstance().build("/module/Brandpicture")

                routeBuilder
                    .withParcelable("brand_picture", brandPicture)
                    .navigation()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        // Loaded before bindData so the industry id lookup has data.
        industryConfigs = CfgDataCache.getCfgDataList("cfg.bz.join.industry")
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        bindData()
        bindVideo()
    }

    /**
     * Arguments are read here, before initView runs, so joinDetails is ready for binding.
     */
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

    /**
     * Releases every Jzvd player when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    /**
     * Pauses Jzvd playback with the fragment, and onResume below resumes it.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }
}
