/*
 * Shows and edits the signed-in user's profile: initView binds the views, builds two lists
 * (account rows and certification rows), loads the area tree and asks the presenter for user info,
 * whose answer arrives in onUserInfo and rebuilds both lists. The avatar changes in a chain:
 * gallery pick and crop, then onActivityResult, uploadAvatarFile, onFileUploaded, updateAvatarUrl
 * and finally onAvatarModified, with avatarUrl carried between the last steps. The address is
 * edited in a popup whose three-level picker fills selectedProvince, selectedCity and
 * selectedCounty, which submitLocation checks and sends to saveUserAddress. Event-bus results with
 * certain codes either reload the profile or patch the personal certification row in place.
 */
package com.gardavia.module_user.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.gardavia.module_base.bean.model.Certification
import com.gardavia.module_base.bean.user.OptionArea
import com.gardavia.module_base.bean.user.UserInformation
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import app.info.PickerDialogs
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import app.util.AppUtils
import app.util.CfgDataUtils
import app.util.ImageLoader
import com.gardavia.module_base.utils.engine.GlideEngine
import app.util.MediaFileUtils
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_user.R
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.presenter3.UserPresenter2
import app.user.mvp.view.ProfileView

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ProfileView so that each presenter call reports back through one of the on* callbacks
 * below, and View.OnClickListener so that bindViews can route portrait and city clicks to onClick.
 */
class PersonalCenterActivity : BaseUserMvpActivity<UserPresenter2>() , ProfileView, View.OnClickListener  {

    private var informationRecycler: RecyclerView? = null
    private var certificationRecycler: RecyclerView? = null

    private var certificationAdapter: CertificationAdapter? = null

    /**
     * Backing list shared with userInfoAdapter; it stays empty until onUserInfo fills it with
     * three rows: phone, WeChat, password.
     */
    private var userInformationList: MutableList<UserInformation>? = null
    /**
     * Backing list shared with certificationAdapter; after onUserInfo index 0 is the personal row
     * and index 1 the company row, and onEventBus overwrites index 0 in place.
     */
    private var certificationList: MutableList<Certification>? = null

    private var userInfoAdapter: UserInfoAdapter? = null

    private var hometownView: TextView? = null
    private var portraitView: ImageView? = null
    private var nicknameView: TextView? = null
    private var genderIcon: ImageView? = null
    private var genderView: TextView? = null
    private var cityView: TextView? = null

    private var locationPopup: CommonPopupWindow? = null

    /**
     * Province list as loaded by AppUtils.loadCityList; null or empty leaves the area picker
     * unusable.
     */
    private var provinceAreaList: List<OptionArea>? = null
    /**
     * Parallel to provinceAreaList: entry i holds the cities of province i.
     */
    private var cityAreaLists: ArrayList<ArrayList<OptionArea>> = ArrayList()
    /**
     * Entry [i][j] holds the counties of city j in province i, so the three structures must keep
     * matching indices for the picker.
     */
    private var countyAreaLists: ArrayList<ArrayList<ArrayList<OptionArea>>> = ArrayList()

    /**
     * Set by the area picker and read by submitLocation; these fields are never cleared, so a
     * choice outlives the popup that made it.
     */
    private var selectedProvince: OptionArea? = null
    private var selectedCity: OptionArea? = null
    private var selectedCounty: OptionArea? = null
    /**
     * Street text copied from the popup's input field just before submitLocation runs.
     */
    private var detailAddress: String? = null

    /**
     * The certification fields are rewritten on every onUserInfo call and only used to build the
     * certification rows.
     */
    private var realNameStatus=0
    private var personalCertStatus:String?=null
    private var personalCertPassed=false

    private var companyCertStatus:String?=null
    private var companyCertPassed=false

    private var userInfo:UserInfo?=null

    /**
     * Last picker result; it is handed back through selectionData so the gallery opens with that
     * image preselected.
     */
    private var selectedMedia: List<LocalMedia> = ArrayList()
    /**
     * Set in onFileUploaded and read in onAvatarModified to show the new image without reloading
     * the profile.
     */
    private var avatarUrl:String?=null
    /**
     * Null until onUserInfo runs, so the change-phone screen gets a null phone if its row is
     * tapped earlier.
     */
    private var mobile:String?=null

    override fun getLayoutId(): Int = R.layout.personal

    /**
     * The nickname click only navigates once userInfo has loaded; before that the tap does
     * nothing.
     */
    override fun initData2() {

        val userName:TextView=findViewById(R.id.personal_nickname)

        userName.setOnClickListener {

            if (userInfo!=null){
                ARouter.getInstance().build("/module_user/updateNickname")
                    .withString("UPDATE_NICKNAME",userInfo?.userName)
                    .navigation()
            }
        }
    }

    /**
     * Both 29 and 1004 trigger a full profile reload; a null event has a null code and is ignored.
     */
    override fun onActionEvent(event: Result<*>?) {
        if (event?.code == 29 || event?.code == 1004) {
            refreshUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBus(result: Result<*>?) {

        // Code 11 reloads the profile, while code 28 only patches the personal certification row
        // locally; every other code goes on to the base, which hands it to onActionEvent.
        if (result?.code == 11){
            presenter?.loadUserInfo()
        }else if (result?.code == 28){
            // data 1 turns row 0 into status 2 and data 2 into status 3; any other data, including
            // the null that onAvatarModified posts with code 28, leaves the row as it is, but the
            // adapter is still notified.
            if (result?.data==1){
                certificationList?.set(0,Certification("个人认证","已认证",2,R.drawable.person_allow,true))
            }else if (result?.data==2){
                certificationList?.set(0,Certification("个人认证","未通过",3,R.drawable.person_allow,false))
            }
            certificationAdapter?.notifyDataSetChanged()
        } else super.onEventBus(result)
    }
    /**
     * bindViews must run first, because both recycler setups read the RecyclerView fields it
     * assigns; refreshUserInfo only starts the load, and the lists stay empty until onUserInfo
     * answers.
     */
    override fun initView(savedInstanceState: Bundle?) {

        bindViews()

        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back, false,  View.OnClickListener {
            this.finish()
        })
        setHeaderTitle("个人信息")

        initInformationRecycler()

        initCertificationRecycler()

        loadAreaData()

        refreshUserInfo()

        // The hometown listener is a single shared object, so it keeps no reference to this
        // activity.
        hometownView?.setOnClickListener(HometownClickListener)
    }

    /**
     * A GridLayoutManager with one span lays the rows out as a single column, and nested scrolling
     * is turned off so the list scrolls with the page.
     */
    private fun initInformationRecycler() {
        userInformationList = ArrayList()
        userInfoAdapter= UserInfoAdapter(R.layout.adapter_user,userInformationList)
        informationRecycler?.layoutManager = GridLayoutManager(this, 1)
        informationRecycler?.isNestedScrollingEnabled = false
        informationRecycler?.adapter = userInfoAdapter
        userInfoAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Positions match the order in which onUserInfo adds the rows: 0 phone, 1 WeChat,
                // 2 password.
                when (position) {
                    0 -> {
                        ARouter.getInstance().build("/module_user/Changephone")
                            .withString("phone",mobile)
                            .navigation()
                    }

                    1 -> {
                        ARouter.getInstance().build("/module_user/BindWeChat")
                            .navigation()
                    }

                    2 -> {
                        ARouter.getInstance().build("/module_user/Forgetpassword")
                            .navigation()
                    }
                }
            }

        })

    }
    /**
     * Tapping a row with status 1 only shows a toast; any other status opens the personal screen
     * (position 0) or the company screen (position 1).
     */
    private fun initCertificationRecycler(){
        certificationList = ArrayList()
        certificationAdapter= CertificationAdapter(R.layout.adapter_creti,certificationList)
        certificationRecycler?.layoutManager = GridLayoutManager(this, 1)
        certificationRecycler?.isNestedScrollingEnabled = false
        certificationRecycler?.adapter = certificationAdapter
        certificationAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (certificationList != null) {
                    if (certificationList?.size!! >0){
                        // The row status is the raw realNameStatus or companyRealNameStatus copied
                        // in onUserInfo, or the value written by onEventBus.
                        if (certificationList?.get(position)?.status == 1){
                            showShortToast("你的认证正在审核中，请耐心等待！")
                        }else{
                            when(position){
                                0->{
                                    ARouter.getInstance().build("/module_user/Personalcertification").navigation()
                                }
                                1->{
                                    ARouter.getInstance().build("/module_user/Enterprisecertification").navigation()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initPresenter() {
        buildComponent().injectPersonalCenterActivity(this)
    }

    override fun showError(msg: String?) {
       showShortToast(msg)
    }

    /**
     * Rebuilds both lists from scratch: each is cleared and then refilled, so repeated loads such
     * as after onAddressSaved or event code 11 never duplicate rows.
     */
    override fun onUserInfo(resp: PlzResp<UserInfo?>?) {
        if (resp?.isSuccessful!!){
            userInfo = resp?.result

            if (userInfo!=null){
            ImageLoader.loadAvatar(context, userInfo?.avatar, portraitView)

            nicknameView?.setText(userInfo?.userName)

            mobile=userInfo?.mobile

            // Only sex 1 selects the first icon and label; 0, 2 or a null address all fall into
            // the else branch.
            val sex = userInfo?.userAddress?.sex
            if (sex !=null && sex ==1){
                genderIcon?.setImageResource(R.drawable.boy)
                genderView?.text="男"
            }else{
                genderIcon?.setImageResource(R.drawable.girl)
                genderView?.text="女"
            }

            val cityName = userInfo?.userAddress?.cityName
            // The city label is only overwritten when the server returns a non-empty name, so
            // otherwise it keeps whatever text it had.
            if (!TextUtils.isEmpty(cityName)) {
                findViewById<TextView>(R.id.city_info).text = userInfo?.userAddress?.cityName
            }

            userInformationList?.clear()
            // The phone row shows the mobile number itself as its main text.
            userInformationList?.add(UserInformation(R.drawable.personal_phone, mobile,"手机换绑",R.drawable.person_allow))
            val isBindWeiXin=userInfo?.isBindWeiXin
            // Only isBindWeiXin equal to 1 counts as bound; null or any other value shows the
            // unbound label.
            if (isBindWeiXin !=null && isBindWeiXin==1){
                userInformationList?.add(UserInformation(R.drawable.personal_weixin,"微信","已绑定",R.drawable.person_allow))
            }else{
                userInformationList?.add(UserInformation(R.drawable.personal_weixin,"微信","未绑定",R.drawable.person_allow))
            }
            userInformationList?.add(UserInformation(R.drawable.personal_pas,"修改密码","去修改",R.drawable.person_allow))
            // userInformationList is passed to the adapter again as its data, and then the adapter
            // is told to redraw.
            userInfoAdapter?.setNewInstance(userInformationList)
            userInfoAdapter?.notifyDataSetChanged()

            certificationList?.clear()

            // Maps the status to a label and a flag: 1 gives the under-review label with false, 2
            // and 3 give true, and anything else gives the default label with false. The raw
            // number is kept in the row, so for example 3 reaches CertificationAdapter as status 3
            // and picks its highlighted style.
            realNameStatus= userInfo?.realNameStatus!!
                when(realNameStatus){
                1 ->{
                    personalCertStatus = "审核中"
                    personalCertPassed=false
                }
                2 ->{
                    personalCertStatus = "已认证"
                    personalCertPassed=true
                }
                3 ->{
                    personalCertStatus = "未通过"
                    personalCertPassed=true
                }
                else->{
                    personalCertStatus = "未认证"
                    personalCertPassed=false
                }
            }
            certificationList?.add(Certification("个人认证",personalCertStatus,realNameStatus, R.drawable.person_allow,personalCertPassed))

            // The company row uses the same mapping as the personal row and sits at index 1.
            val companyRealNameStatus=  userInfo?.companyRealNameStatus

                when (companyRealNameStatus) {
                    1 -> {
                        companyCertStatus = "审核中"
                        companyCertPassed=false
                    }
                    2 -> {
                        companyCertStatus = "已认证"
                        companyCertPassed=true
                    }
                    3 -> {
                        companyCertStatus = "未通过"
                        companyCertPassed=true
                    }
                    else -> {
                        companyCertStatus = "未认证"
                        companyCertPassed=false
                    }
                }
                certificationList?.add(Certification("企业认证",companyCertStatus,companyRealNameStatus!!,R.drawable.person_allow,companyCertPassed))
            certificationAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * On success it shows the saved toast; the portrait is redrawn from avatarUrl, the URL stored
     * by onFileUploaded, rather than by reloading the profile.
     */
    override fun onAvatarModified(resp: PlzResp<String?>?) {
        if (resp?.isSuccessful!!){
            showShortToast("修改成功")
            if (avatarUrl!=null){
                // Posts code 28 with no data; if onEventBus receives it, the code matches but
                // neither data branch does, so the certification list is only redrawn.
                EventBus.getDefault().post(Result<Any>(28))
                ImageLoader.loadAvatar(context, avatarUrl, portraitView)
            }
        }else{
            showShortToast(resp?.message)
        }
    }

    override fun onFileUploaded(resp: PlzResp<String?>?) {
        if (resp?.isSuccessful!!){
            val imageUrl = resp?.result
            if (imageUrl!=null){
                // avatarUrl must be stored before updateAvatarUrl runs, because onAvatarModified
                // reads it to show the new image once the profile update succeeds. The flow is
                // gallery pick, then upload, then this URL, then the avatar field update.
                avatarUrl=imageUrl
                Log.i("TAG","avatarUrl:$avatarUrl")
                updateAvatarUrl(avatarUrl)
            }
        }else{
            showShortToast(resp?.message)
        }
    }

    /**
     * On success the profile is reloaded so the city label shows the saved address.
     */
    override fun onAddressSaved(resp: PlzResp<String?>?) {
        if (resp?.isSuccessful!!){
            showShortToast("修改成功")

            refreshUserInfo()

        }else{
            showShortToast(resp?.message)
        }
    }

    /**
     * Only the portrait and city views are registered with this listener in bindViews.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.city_info) {
            showLocationPopup()
        } else if (v.id == R.id.personal_portrait) {
            openPictureSelector()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CHOOSE_REQUEST is the request code passed to forResult in openPictureSelector.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data)
            var imagePath: String? = null
            // The loop keeps the path of the last item; with maxSelectNum(1) there is at most one.
            for (media in selectedMedia) {
                imagePath = MediaFileUtils.getPath(media)
            }
            // A null or empty path means no upload starts.
            if (!TextUtils.isEmpty(imagePath)) {
                val file = File(imagePath)
                uploadAvatarFile(file)
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * If avatar is null, an empty map is still sent to modifyAvatar.
     */
    private fun updateAvatarUrl(avatar: String?){
        val map= HashMap<String,String>()

        if (avatar!=null){
            map["avatar"] = avatar
        }
        presenter?.modifyAvatar(map)
    }

    /**
     * A file that no longer exists is skipped without any message to the user. Otherwise the image
     * goes as a multipart part named "file", together with a plain-text fileType field, and the
     * presenter's answer comes back in onFileUploaded.
     */
    private fun uploadAvatarFile(file:File){
        if (file.exists()){
            val paramMap: MutableMap<String, RequestBody> = HashMap()
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val filename = file.name
            val part =
                MultipartBody.Part.createFormData("file", filename, requestBody)
            val fileType = RequestBody.create(MediaType.parse("text/plain"), "3")
            paramMap["fileType"] = fileType
            presenter?.uploadFile(paramMap,part)
        }
    }

    private fun refreshUserInfo() {
        presenter?.loadUserInfo()
    }

    /**
     * Portrait and city clicks are routed through this activity's onClick; the hometown click gets
     * its own listener in initView.
     */
    private fun bindViews() {
        informationRecycler=findViewById(R.id.personal_information)
        certificationRecycler = findViewById(R.id.personal_certification)

        hometownView = findViewById(R.id.personal_hometown)
        portraitView=findViewById(R.id.personal_portrait)
        nicknameView=findViewById(R.id.personal_nickname)
        genderIcon = findViewById(R.id.iv_gender)
        genderView = findViewById(R.id.tv_gender)
        val linearLayout: LinearLayout = findViewById(R.id.personal_linearlayout)
        cityView=findViewById(R.id.city_info)

        portraitView?.setOnClickListener(this)
        cityView?.setOnClickListener(this)
    }

    /**
     * Flattens the province tree into the two parallel lists. For example, a province with two
     * cities holding 3 and 4 counties adds one list of 2 cities to cityAreaLists and [[3
     * counties], [4 counties]] to countyAreaLists. Nothing is cleared first, so a second call
     * would append a second copy.
     */
    private fun loadAreaData() {
        provinceAreaList = AppUtils.loadCityList(this)

        if (provinceAreaList != null) {
            if (provinceAreaList!!.size > 0) {
                for (province in provinceAreaList!!) {
                    //市列表
                    val cityList: MutableList<OptionArea>? = ArrayList(province.list)
                    val cityAreaList = ArrayList<OptionArea>()
                    cityAreaList.addAll(cityList!!)
                    //区列表
                    val countyAreaList = ArrayList<ArrayList<OptionArea>>()
                    // A province with a null city list still gets an empty county entry, so the
                    // indices stay in step with cityAreaLists.
                    if (province.list != null) {
                        for (city in province.list) {
                            val countyList: MutableList<OptionArea> = ArrayList(city.list)
                            countyAreaList.add(ArrayList(countyList))
                        }
                    }
                    cityAreaLists.add(cityAreaList)
                    countyAreaLists.add(countyAreaList)
                }
            }
        }
    }

    /**
     * With no area data the click does nothing; otherwise one picker chooses all three levels and
     * writes both the selection fields and the three popup labels passed in.
     */
    private fun showAreaPicker(provinceView: TextView, cityView: TextView,countyView: TextView) {

        if (provinceAreaList != null) {
            if (provinceAreaList!!.size > 0) {
                PickerDialogs.showAreaPicker(
                    context, findViewById<NestedScrollView>(R.id.scroll_View),
                    provinceAreaList, cityAreaLists, countyAreaLists,
                    object : PickerDialogs.OnAreaSelectListener {
                        override fun onAreaSelected(
                            view: View?,
                            position: Int,
                            province: OptionArea?,
                            city: OptionArea?,
                            county: OptionArea?
                        ) {
                            selectedProvince = province
                            selectedCity = city
                            selectedCounty = county
                            provinceView.text=selectedProvince?.name
                            cityView.text=selectedCity?.name
                            countyView.text=selectedCounty?.name
                        }
                    }

                )
            }
        }
    }

    /**
     * Inflates a new layout and popup on every call, sized to 80% of the screen width and 60% of
     * the screen height; on a 1080 by 2340 screen that is 864 by 1404 pixels. The new labels start
     * from the layout's own text, while the selection fields keep any earlier choice.
     */
    private fun showLocationPopup(){

         val layout = LayoutInflater.from(context).inflate(R.layout.include_change_location, null)

            CfgDataUtils.measureView(layout)

            locationPopup = CommonPopupWindow.Builder(context)
                .setView(layout)
                .setWidthAndHeight(
                    (ScreenUtils.getScreenWidth(context) * 0.8).toInt(),
                    (ScreenUtils.getScreenHeight(context)* 0.6).toInt()
                )
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.popupCenter)
                .create()

            val provinceSelectLayout = layout.findViewById<LinearLayout>(R.id.ll_province_select)
            val provinceTextView = layout.findViewById<TextView>(R.id.tv_province)
            val citySelectLayout = layout.findViewById<LinearLayout>(R.id.ll_city_select)
            val cityTextView = layout.findViewById<TextView>(R.id.tv_city)
            val countySelectLayout = layout.findViewById<LinearLayout>(R.id.ll_county_select)
            val countyTextView = layout.findViewById<TextView>(R.id.tv_county)
            val streetAddress = layout.findViewById<EditText>(R.id.et_street)
            val saveCancel = layout.findViewById<TextView>(R.id.tv_save_cancel)
            val savePost = layout.findViewById<TextView>(R.id.tv_save_location)


            // All three selector rows open the same picker, since it chooses the province, city
            // and county together.
            provinceSelectLayout.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    showAreaPicker(provinceTextView,cityTextView,countyTextView)
                }
            })

        citySelectLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                showAreaPicker(provinceTextView,cityTextView,countyTextView)
            }
        })

        countySelectLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                showAreaPicker(provinceTextView,cityTextView,countyTextView)
            }
        })

            // The street text is copied first because submitLocation reads detailAddress; the
            // popup is dismissed after submitLocation returns, whether or not its checks passed.
            savePost.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {

                    detailAddress= streetAddress.text.toString()

                  submitLocation()

                    if (locationPopup!=null){
                        locationPopup!!.dismiss()
                    }
                }
            })

            // Cancel only closes the popup; the selection fields keep their values.
            saveCancel.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    if (locationPopup!=null){
                        locationPopup!!.dismiss()
                    }
                }
            })

            // The popup is centred over the activity's content view.
            locationPopup?.showAtLocation(findViewById<View>(android.R.id.content), Gravity.CENTER, 0,0)

    }

    /**
     * Checks run in order province, city, county, street address; the first missing one shows its
     * toast and stops, so nothing is sent. Once all four pass, the names and ids go in one map to
     * saveUserAddress, whose answer arrives in onAddressSaved.
     */
    private fun submitLocation(){
        if (selectedProvince == null){
            showShortToast("请选择省份")
            return
        }

        if (selectedCity == null){
            showShortToast( "请选择城市")
            return
        }

        if (selectedCounty == null){
            showShortToast("请选择区域")
            return
        }
        if (TextUtils.isEmpty(detailAddress)){
            showShortToast("请输入详细地址")
            return
        }

        val map=HashMap<String, Any>()

        selectedProvince?.name?.let { map.put("provinceName", it) }

        selectedProvince?.let { map.put("provinceId", it.id) }

        selectedCity?.name?.let { map.put("cityName", it) }

        selectedCity?.let { map.put("cityId", it.id) }

        // The county's name and id are sent under the countryName and countryId keys.
        selectedCounty?.name?.let { map.put("countryName", it) }

        selectedCounty?.let { map.put("countryId", it.id) }

        detailAddress?.let { map.put("address", it) }
        Log.i("TAG","mapLocation:$map")

        presenter?.saveUserAddress(map)
    }


    /**
     * Opens the gallery with the camera offered for one image, cropped 1:1 and compressed. Because
     * of forResult, the selection comes back through onActivityResult with
     * PictureConfig.CHOOSE_REQUEST.
     */
    private fun openPictureSelector(){
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createEngine())
            .theme(R.style.picture_default_style)
            .isPageStrategy(true)
            .setPictureStyle(MediaFileUtils.getPictureStyle(this))
            .setPictureCropStyle(MediaFileUtils.getCropStyle(this))
            .setPictureWindowAnimationStyle(MediaFileUtils.getWindowAnimationStyle())
            .setRecyclerAnimationMode(-1)
            .isWithVideoImage(true)
            .isMaxSelectEnabledMask(false)
            .maxSelectNum(1)
            .minSelectNum(1)   //最小选的数量
            .maxVideoSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .selectionMode(1)  //单选模式
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isCamera(true)
            .isZoomAnim(true)
            .isCompress(true)    //压缩
            .compressQuality(80)      // 当是一次选一张的时候，压缩后的照片质量
            .synOrAsy(true)         //当是一次选一张的时候，同步或是异步
            .withAspectRatio(1,1)  //裁剪的宽高比
            .isGif(true)            //是否显示 Gif 文件
            .freeStyleCropEnabled(true)                  //自由裁剪
            .isOpenClickSound(false)
            .selectionData(selectedMedia)
            .cutOutQuality(80)   //方法是当是一次选一张的时候，裁剪后的照片质量
            .minimumCompressSize(100)   //能小于多少kb不压缩
            .isEnableCrop(true)                  //是否裁剪
            .showCropFrame(false)
            .showCropGrid(false)
            .isDragFrame(true)            //裁剪框是否可拖拽，裁剪框是否可以拖动
            .circleDimmedLayer(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Binds each UserInformation field to one view in the row: two texts, a leading icon and a
     * trailing icon.
     */
    private class UserInfoAdapter(layoutResId: Int, data: MutableList<UserInformation>?)
        : BaseQuickAdapter<UserInformation,BaseViewHolder>(layoutResId,data) {
        override fun convert(helper: BaseViewHolder, item: UserInformation) {

            helper.setText(R.id.adapter_user_message,item.msg)
            helper.setText(R.id.adapter_user_in_message,item.in_msg)
            helper.setImageResource(R.id.adapter_user_image,item.image)
            helper.setImageResource(R.id.adapter_user_allow,item.allow)
        }

    }


    /**
     * Status 3 gets the tv_already_auth_color text on the tv_already_certs_auth_bg background;
     * every other status gets white text on tv_not_already_certs_auth, so a reused row view never
     * keeps its old style.
     */
    private class CertificationAdapter(layoutResId: Int, data: MutableList<Certification>?)
        : BaseQuickAdapter<Certification,BaseViewHolder>(layoutResId,data) {
        override fun convert(helper: BaseViewHolder, item: Certification) {

            helper.setText(R.id.adapter_creti_message,item.msg)
            helper.setText(R.id.adapter_creti_in_message,item.in_msg)

            if (item.status == 3){
                helper.setTextColor(
                    R.id.adapter_creti_in_message,
                    ContextCompat.getColor(context, R.color.tv_already_auth_color)
                )
                helper.setBackgroundResource(
                    R.id.adapter_creti_in_message,
                    R.drawable.tv_already_certs_auth_bg
                )
            }else{
                helper.setTextColor(
                    R.id.adapter_creti_in_message,
                    ContextCompat.getColor(context, R.color.white)
                )
                helper.setBackgroundResource(
                    R.id.adapter_creti_in_message,
                    R.drawable.tv_not_already_certs_auth
                )

            }
            helper.setImageResource(R.id.adapter_creti_allow,item.allow)
        }

    }

   /**
    * A single stateless object that only opens the hometown route, so one instance serves every
    * click.
    */
   private  object HometownClickListener :View.OnClickListener{
        override fun onClick(view: View?) {
            ARouter.getInstance().build("/module_user/Hometown").navigation()
        }
    }

}
