/*
 * Collects app-wide helpers that read and write login and city state in PreferenceHelper, build
 * request headers, and format prices, rents and areas from strings. The view setters map status or
 * tag codes to a TextView's text, visibility and color, and the remaining helpers load assets,
 * manage a compressed-video cache folder and check text patterns. Token, refresh token and user id
 * are stored under fixed preference keys; the save methods write them first and then hand the
 * stored user id to UserSession, so the getters and the session see the same values. Most money
 * helpers end in normitionNum, which trims zero decimals.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import app.cache.RegionCache
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.R
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.OpenedCity
import com.gardavia.module_base.bean.TokenInfo
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.TagInfo
import com.gardavia.module_base.bean.user.AreaResp
import com.gardavia.module_base.bean.user.OptionArea
import com.gardavia.module_base.bean.v2.UserInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * A stateless singleton: every stored value lives in PreferenceHelper, so results change only when
 * those preferences change.
 */
object AppUtils {

    fun getGroupId(): String {
        // Falls back to "301" when no group id has been stored; getRequestHeaders sends this value
        // as groupId.
        return PreferenceHelper.getInstance().getString("GROUP_ID", "301")
    }

    /**
     * 获取令牌
     */
    @JvmStatic
    fun getToken(): String {
        // Returns an empty string, not null, when no user is logged in, so callers test for
        // emptiness.
        return PreferenceHelper.getInstance().getString("token", "")

    }

    /**
     * Whether the text is a whole number written in digits, such as an id.
     */
    @JvmStatic
    fun isNumeric(text: String?): Boolean {
        // Accepts only ASCII '0'..'9', so signs, decimal points, spaces and other Unicode digits
        // all give false. Null and "" give false before the !! is reached.
        return !TextUtils.isEmpty(text) && text!!.all { it in '0'..'9' }
    }

    /**
     * Whether the region id is a street (a child region) in the cached region tree.
     */
    @JvmStatic
    fun isStreetRegion(regionId: String?): Boolean {
        // Rejects non-digit ids before the cache lookup, so RegionCache only ever receives a
        // purely numeric id.
        if (!isNumeric(regionId)) {
            return false
        }
        // True only when the parent lookup finds an entry whose streetInfo is set; an id missing
        // from the cache gives false.
        return RegionCache.findRegionParentById(regionId, true)?.streetInfo != null
    }

    @JvmStatic
    fun getRefreshToken(): String {
        // Same empty-string default as getToken.
        return PreferenceHelper.getInstance().getString("refresh_token", "")

    }

    /**
     * 保存用户信息
     */
    fun saveLoginInfo(loginInfo: LoginInfo?, password: String?) {
        // Sets the login flag and the tokens before UserSession.saveLogin runs, so the session
        // gets the token just written here.
        PreferenceHelper.getInstance().putBoolean("IS_LOGIN", true)
        PreferenceHelper.getInstance().putString("token", loginInfo?.access_token)
        PreferenceHelper.getInstance().putString("refresh_token", loginInfo?.refresh_token)
        PreferenceHelper.getInstance().setLogin(true)
        // A null or empty password leaves any earlier stored password in place instead of clearing
        // it.
        if (!TextUtils.isEmpty(password)) {
            PreferenceHelper.getInstance().putString("password", password)
        }
        // getUserId reads the stored "userId" key, which this method does not write, so the
        // session gets whatever user id was saved earlier.
        UserSession.getInstance().saveLogin(getUserId(), loginInfo?.access_token)
    }

    /**
     * 保存令牌
     */
    @JvmStatic
    fun saveToken(tokenInfo: TokenInfo) {
        // Unlike saveLoginInfo, this leaves the login flag alone and also stores the expiry as a
        // string under "tokenExpire".
        PreferenceHelper.getInstance().putString("token", tokenInfo.token)
        PreferenceHelper.getInstance().putString("refresh_token", tokenInfo.refresh_token)
        PreferenceHelper.getInstance().putString("tokenExpire", tokenInfo.expires_in)
        // Runs after the token is written, so UserSession and getToken hold the same token.
        UserSession.getInstance().saveLogin(getUserId(), tokenInfo.token)
    }

    @JvmStatic
    fun getUserId(): String {
        // Empty string when no id has been saved.
        return PreferenceHelper.getInstance().getString("userId", "")
    }

    @JvmStatic
    fun getPhone(): String {
        return PreferenceHelper.getInstance().getString("phone", "")
    }

    @JvmStatic
    fun getTimUserId(): String {
        return PreferenceHelper.getInstance().getString("TIM_USER_ID", "")
    }

    @JvmStatic
    fun getTimUserSign(): String {
        return PreferenceHelper.getInstance().getString("TIM_USER_SIGN", "")
    }

    /**
     * 获取当前城市adcode
     */
    @JvmStatic
    fun getCityAdCode(): String {
        // Defaults to "510100" until saveCityAdCode stores a chosen city.
        return PreferenceHelper.getInstance().getString("CITY_AD_CODE", "510100")
    }

    /**
     * Priority is hot, then pinned (置顶), then recommended (推荐). Any non-zero flag counts, and a
     * null info hides the tag.
     */
    fun setTagBadge(info: TagInfo?, tvTag: TextView) {
        // A non-zero tagHot wins even when the other flags are set, because the else branch is
        // taken first.
        if (info == null || info.tagHot == 0) {
            if (info != null && info.tagChoose != 0) {
                tvTag.setVisibility(View.VISIBLE)
                tvTag.setText("置顶")
            } else if (info != null && info.tagRecommend != 0) {
                tvTag.setVisibility(View.VISIBLE)
                tvTag.setText("推荐")
            }
            else {
                tvTag.setVisibility(View.GONE)
            }
        } else {
            tvTag.setVisibility(View.VISIBLE)
            tvTag.setText("热门")
        }
    }

    /**
     * Returns null when nothing has been cached; otherwise parses the stored JSON with the
     * application's Gson.
     */
    fun getUserInfo(): UserInfo? {
        var userInfo:UserInfo?=null
        val json = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "");
        if (!TextUtils.isEmpty(json)) {
            userInfo= AppApplication.getGson().fromJson(json, UserInfo::class.java)
        }
        return userInfo
    }

    fun getRequestHeaders(): HashMap<String, String> {
        // Builds a fresh map on each call, so callers may change it without affecting later
        // requests.
        var map = HashMap<String, String>()
        map["platformId"] = "301"
        // The token is read at call time, so headers built before a token refresh carry the old
        // token.
        map["YiShop-Token"] = getToken()
        map["groupId"] = getGroupId()
        return map
    }

    fun formatPrice (price : Double) : String{
        // Always prints two decimals, for example 3.5 becomes "3.50" and 100.0 becomes "100.00".
        val df = DecimalFormat("0.00")
        return df.format(price)
    }

    // 判断字符串长度是否为9
    @JvmStatic
    fun isNineChars(str: String?): Boolean {
        if (str == null) {
            return false
        }
        return str.length != 6 && str.length == 9
    }

    //用于处理输入的金额，使其符合金额输入的规范。通过修改 EditText 的内容来达到这一目的。
    @JvmStatic
    fun addMoneyInputWatcher(editText: EditText){
        // Applies all corrections in onTextChanged. Each setText fires the watcher again, but the
        // new text passes every check, so the recursion stops after one extra pass.
        editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                // A leading "0" followed by anything but "." is cut back to "0", for example "05"
                // becomes "0", so an amount cannot start with a redundant zero.
                if (s.toString().startsWith("0") && s.toString().trim { it <= ' ' }.length > 1
                    && s.toString().substring(1, 2) != ".") {
                    editText.setText(s.subSequence(0, 1))
                    editText.setSelection(1)
                    return
                }
                // A leading "." is replaced with "0." and anything typed after it is dropped, for
                // example ".5" becomes "0.".
                if (s.toString().startsWith(".")) {
                    editText.setText("0.")
                    editText.setSelection(2)
                    return
                }
                if (s.toString().contains(".")) {
                    // Counts the digits after the first dot; more than two are cut, for example
                    // "12.345" becomes "12.35"... no, it becomes "12.34", and the cursor moves to
                    // the end.
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        val truncated = s.toString().subSequence(
                            0,
                            s.toString().indexOf(".") + 2 + 1
                        )
                        editText.setText(truncated)
                        editText.setSelection(truncated.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    //根据给定的金额字符串和面积字符串，计算金额除以面积再除以30的值，并格式化为保留两位小数的字符串。金额为空时按 0 计算。
    fun calcDailyRent(money: String?, area: String?): String {
        // An empty money string skips the division, so the result is "0.00".
        var mRent = 0.0
        if (!TextUtils.isEmpty(money)) {
            //如果面积为空，则按照30日 计算
            if (TextUtils.isEmpty(area) || area!!.toDouble() == 0.0) {
                mRent = money!!.toDouble() / 30
            } else {
                // Example: money "3000" and area "100" give 3000 / 100 / 30 = 1.0, formatted as
                // "1.00".
                mRent = money!!.toDouble() / area!!.toDouble() / 30
            }
        }
        return formatPrice(mRent)
    }
    //对给定的数字字符串去除末尾的0后返回，如果字符串为空或 null，则返回 "0"。
    fun formatNumberOrZero(number: String?): String {
        // Inside this branch number is non-null, so the let always runs and toString returns
        // normitionNum's result, for example "5.00" becomes "5".
        return if (!TextUtils.isEmpty(number)) {
            number?.let { normitionNum(it) }.toString()
        } else {
            "0"
        }
    }


    fun getPackageName(): String {
        val context = AppApplication.getInstance()
        return context.packageName
    }

    /**
     * Reads this app's own package info; "" is returned only when the package manager cannot find
     * it.
     */
    fun getVersionName(): String {
        val context = AppApplication.getInstance()
        val manager = context.packageManager
        try {
            val info = manager.getPackageInfo(getPackageName(), 0)
            return info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 格式化的逻辑：
     * 如果价格大于1w 就把元换算成万
     */
    @JvmStatic
    fun formatMoneyWithUnit(price: String?):String{
        // A null or empty price is treated as "0", so the result is "0元".
        var rentVal = "0";
        var unit = "元"
        if (!TextUtils.isEmpty(price)){
            rentVal = price!!
        }

        // The switch is strict: exactly 10000 stays in 元, while "25000" is divided by 10000
        // through DecimalUtil.divide2 and labeled 万.
        if (rentVal.toDouble()>10000){
            rentVal = DecimalUtil.divide2(rentVal, "10000");
            unit = "万";
        }
        // normitionNum drops zero decimals, so a whole quotient shows without ".00".
        return normitionNum(rentVal) + unit
    }


    //根据给定的价格和面积，计算单位面积的每日租金（再除以30），并格式化返回租金金额字符串
    fun formatDailyRentPerArea( price: String?, area: String?): String {
        // Starts from "0", so an empty price gives "0".
        var rentVal = "0";
        if (!TextUtils.isEmpty(price)){
            rentVal = price!!.toString()
            //如果面积为空，则按照30日 计算
            if (TextUtils.isEmpty(area)) {
                // Without an area the price is only divided by 30.
                rentVal = DecimalUtil.divide2(price, "30")
            } else {
                // When area or price is zero, rentVal stays the raw price, undivided.
                if (area!!.toDouble() != 0.0 && price!!.toDouble() !=0.0) {
                    rentVal = DecimalUtil.divide2(price, area)
                    if (!TextUtils.isEmpty(rentVal)){
                        // The 30-day division runs only when the per-area result is non-empty, so
                        // its result is price / area / 30.
                        rentVal = DecimalUtil.divide2(rentVal, "30")
                    }
                }
            }
        }

        return normitionNum(rentVal)
    }
    //根据给定的价格和面积，计算单位面积租金，超过10000时换算成万元，返回租金金额字符串和单位。
    fun formatRentPerAreaWithUnit( price: String?, area: String?): String {
        // Same branches as formatDailyRentPerArea, except that with an area there is no 30-day
        // division and large results switch units.
        var rentVal = "0";
        var unit = "元"
        if (!TextUtils.isEmpty(price)){
            rentVal = price!!.toString()
            //如果面积为空，则按照30日 计算
            if (TextUtils.isEmpty(area)) {
                rentVal = DecimalUtil.divide2(price, "30")
            } else {
                // A zero area or price leaves rentVal as the raw price with unit 元.
                if (area!!.toDouble() == 0.0 || price!!.toDouble() ==0.0) {
                } else {
                    rentVal = DecimalUtil.divide2(price, area)
                    // Only the per-area quotient is checked against 10000; the no-area branch
                    // always keeps 元.
                    if (!TextUtils.isEmpty(rentVal) && rentVal.toDouble() >10000){
                        rentVal = DecimalUtil.divide2(rentVal, "10000")
                        unit = "万元"
                    }
                }
            }
        }

        return normitionNum(rentVal) + unit
    }
    /**
     * 计算单位面积的金额
     */
    fun divideByArea(price: String?, area: String?): String{
        // Same division rules as formatRentPerAreaWithUnit, but returns DecimalUtil's text
        // unchanged, with no unit and no zero trimming.
        var rentVal = "0";
        if (!TextUtils.isEmpty(price)){
            rentVal = price!!.toString()
            //如果面积为空，则按照30日 计算
            if (TextUtils.isEmpty(area)) {
                rentVal = DecimalUtil.divide2(price, "30")
            } else {
                if (area!!.toDouble() == 0.0 || price!!.toDouble() ==0.0) {
                } else {
                    rentVal = DecimalUtil.divide2(price, area)
                }
            }
        }
        return  rentVal
    }

    //根据经营状态值返回相应的字符串
    fun getOperatingStatus(opreated: Int): String {
        // Only 1 is in business (经营中); every other value, including 0 and negatives, shows idle
        // (闲置中).
        return if (opreated == 1) "经营中" else "闲置中"
    }

    //根据给定的TextView和额外费用值，设置TextView的文本内容
    fun setTransferFeeText(extraFee: Int, tvExtraFee: TextView?) {
        // 1 means accepted and 2 means not accepted; any other code shows negotiable (面议). A null
        // view makes this a no-op.
        when (extraFee) {
            1 -> {
                tvExtraFee?.setText("转让费：接受")
            }
            2 -> {
                tvExtraFee?.setText("转让费：不接受")
            }
            else -> {
                tvExtraFee?.setText("转让费：面议")
            }

        }
    }
    //根据给定的TextView和转让费用值，设置TextView的文本内容。
    fun setTransferFeeShortText(extraFee: Int, tvExtraFee: TextView?) {
        // Same code mapping as setTransferFeeText, without the transfer-fee label.
        when (extraFee) {
            1 -> {
                tvExtraFee?.setText("接受")
            }
            2 -> {
                tvExtraFee?.setText("不接受")
            }
            else -> {
                tvExtraFee?.setText("面议")
            }

        }
    }
//根据传进来的状态值设置 TextView 对应的显示状态。
    fun setAuditStatus(context: Context?,status: Int,view:TextView?){
        // Codes 1 to 3 show pending, passed or rejected, each with its own color; any other code
        // hides the view.
        when(status){
            1 -> {
                view?.visibility =View.VISIBLE
                view?.text = "审核中"
                // With a null context the text still changes, but the view keeps its previous
                // color.
                if (context != null) {
                    view?.setTextColor(ContextCompat.getColor(context, R.color.color_F18A2E))
                }
            }
            2 -> {
                view?.visibility =View.VISIBLE
                view?.text = "已通过"
                if (context != null) {
                    view?.setTextColor(ContextCompat.getColor(context, R.color.color_3581E7))
                }
            }
            3 -> {
                view?.visibility =View.VISIBLE
                view?.text = "未通过"
                if (context != null) {
                    view?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                }
            }
            else -> {
                view?.visibility = View.GONE
            }

        }
    }

    /**
     * 1 推荐，2 置顶，3 热门，openImpression 为 1 时显示
     */
    fun setTagLabel(type: Int, openImpression: Int, tvTag: TextView?) {

        // Each known type shows its label only when openImpression is exactly 1; otherwise, and
        // for unknown types, the tag is hidden.
        when (type) {
            1 -> {
                if (openImpression == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("推荐")
                } else {
                    tvTag?.setVisibility(View.GONE)
                }

            }
            2 -> {
                if (openImpression == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("置顶")
                } else {
                    tvTag?.setVisibility(View.GONE)
                }
            }
            3 -> {
                if (openImpression == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("热门")
                } else {
                    tvTag?.setVisibility(View.GONE)
                }
            }

            else -> {
                tvTag?.setVisibility(View.GONE)
            }
        }

    }

    /**
     * 1：推荐，2：热门，3：精选，4：置顶，0、9：隐藏
     */
    @JvmStatic
    fun showTagLabel(type: Int, tvTag: TextView?) {

        // There is no else branch, so types other than 0 to 4 and 9 leave the view's text and
        // visibility as they were.
        when (type) {
            1 -> {
                tvTag?.setVisibility(View.VISIBLE)
                tvTag?.setText("推荐")
            }
            2 -> {
                tvTag?.setVisibility(View.VISIBLE)
                tvTag?.setText("热门")
            }
            3 -> {
                tvTag?.setVisibility(View.VISIBLE)
                tvTag?.setText("精选")
            }

            4 -> {
                tvTag?.setVisibility(View.VISIBLE)
                tvTag?.setText("置顶")
            }
            0,9-> {
                tvTag?.setVisibility(View.GONE)
            }
        }

    }

    /**
     * 0：推荐，1：置顶 > 热门，2：热门，其他：置顶 > 热门 > 推荐
     */
    fun setTagBadgeByType(type: Int, info: TagInfo?, tvTag: TextView?){
        // Flags are compared with == 1, unlike setTagBadge, which accepts any non-zero value. A
        // null info makes every comparison false, so the tag is hidden.
        when (type) {
            0 -> {
                if (info?.tagRecommend == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("推荐")
                }    else {
                    tvTag?.setVisibility(View.GONE)
                }

            }

            1 -> {
                if (info?.tagChoose == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("置顶")
                }  else if (info?.tagHot == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("热门")
                }
                else {
                    tvTag?.setVisibility(View.GONE)
                }
            }

            2 -> {
                if (info?.tagHot == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("热门")
                }
                else {
                    tvTag?.setVisibility(View.GONE)
                }
            }

            else -> {
                // Default case: pinned beats hot, and hot beats recommended.
                if (info?.tagChoose == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("置顶")
                }  else if (info?.tagHot == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("热门")
                }
                else if (info?.tagRecommend == 1) {
                    tvTag?.setVisibility(View.VISIBLE)
                    tvTag?.setText("推荐")
                }
                else {
                    tvTag?.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 保存当前选择城市的adcode
     */
    fun saveCityAdCode(adcode: String?) {
        // Read back by getCityAdCode; storing null is passed straight to PreferenceHelper.
        PreferenceHelper.getInstance().putString("CITY_AD_CODE", adcode)
    }

    /**
     * 转化URL
     */
    fun appendWatermarkStyle(url: String): String? {
        // Keeps everything before the first "?" and replaces any query with the style parameter,
        // for example "a.jpg?w=1" becomes "a.jpg?x-oss-process=style/watermark_style".
        val split = url.split("?")
        if (split != null && split.size > 0) {
            return split[0] + "?x-oss-process=style/watermark_style"
        }
        return null
    }

    /**
     * 去掉URL中的参数部分
     */
    fun removeUrlParams(url: String): String? {
        // Kotlin's split returns the whole string as one element when there is no "?", so a URL
        // without parameters comes back unchanged.
        val split = url.split("?")
        if (split.size > 0) {
            return split[0]
        }
        return null
    }

    /**
     * @desc 检查输入字符串中所有字符是数字
     */
    @JvmStatic
    fun isAllDigits(str: String?): Boolean {
        // 定义正则表达式
        val regex = "[0-9]+"
        // 定义Pattern对象
        val pattern = Pattern.compile(regex)
        // Pattern对象的matcher()方法获得匹配器Matcher对象
        val matcher = pattern.matcher(str)
        // Matcher类的matches()方法判断整个字符串是否和正则表达式匹配
        return matcher.matches()
    }

    /**
     * 判断字符串中是否包含汉字
     */
    fun containsChinese(checkTitle: String?): Boolean {
        // Matches the basic CJK Unified Ideographs range. find() succeeds on the first such
        // character anywhere, so "abc中" is true.
        val matcher = Pattern.compile("[\u4e00-\u9fa5]").matcher(checkTitle)
        return matcher.find()
    }


    /**
     * Maps facility label ids to drawables; any unlisted id falls back to the passenger-elevator
     * icon.
     */
    fun getFacilityIcon(label: LabelValue): Int {
        return when (label.id) {
            449 -> (R.drawable.ic_passenger_elevator)
            450 -> (R.drawable.ic_freight_elevator)
            451 -> (R.drawable.ic_central)
            452 -> (R.drawable.ic_parking_spot)
            453 -> (R.drawable.ic_natural_gas)
            454 -> (R.drawable.ic_wifi)
            455 -> (R.drawable.ic_escalator)
            456 -> (R.drawable.ic_sail_upstream)
            457 -> (R.drawable.ic_downriver)
            458 -> (R.drawable.ic_eject_smoke)
            459 -> (R.drawable.ic_pollution_discharge)
            460 -> (R.drawable.ic_coal)
            461 -> (R.drawable.ic_380v)
            462 -> (R.drawable.ic_can_open_flame)
            463 -> (R.drawable.ic_outside)
            464 -> (R.drawable.ic_heating)
            else -> R.drawable.ic_passenger_elevator
        }
    }
    /**
     * Shares ids 461 to 464 with getFacilityIcon and uses the same fallback icon.
     */
    fun getMatingIcon(label: LabelValue): Int {
        return when (label.id) {
            417 -> (R.drawable.ic_mating_phone)
            418 -> (R.drawable.ic_mating_jiaju)
            419 -> (R.drawable.ic_mating_water)
            420 -> (R.drawable.ic_mating_electric)
            421 -> (R.drawable.ic_mating_broadband)
            422 -> (R.drawable.ic_mating_tv)
            423 -> (R.drawable.ic_mating_safety)
            424 -> (R.drawable.ic_mating_park)
            425 -> (R.drawable.ic_mating_restaurant)
            426 -> (R.drawable.ic_mating_heating)
            427 -> (R.drawable.ic_mating_air_conditioning)
            428 -> (R.drawable.ic_mating_elevator)
            461 -> (R.drawable.ic_380v)
            462 -> (R.drawable.ic_can_open_flame)
            463 -> (R.drawable.ic_outside)
            464 -> (R.drawable.ic_heating)
            else -> R.drawable.ic_passenger_elevator
        }
    }

    //用于 fastjson 解析泛型类型 AreaResp
    class AreaTypeReference internal constructor() : TypeReference<AreaResp?>()

    //assets 文件夹中获取和处理 JSON 数据，并将其转换为一个列表对象
    fun loadCityList(context: Context): List<OptionArea>? {
        /**
         * Reads the whole asset in 4096-byte chunks, decodes it as UTF-8 and then parses it with
         * fastjson.
         */
        var inputStream: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        try {
            inputStream = context.resources.assets.open("city_list.json")
            outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }
            val jsonBytes = outputStream.toByteArray()
            var jsonText = String(jsonBytes, Charsets.UTF_8)
            // The anonymous TypeReference subclass keeps the generic AreaResp type, so fastjson
            // can build the typed response.
            var baseResp = JSON.parseObject(jsonText, AreaTypeReference())
            if (baseResp != null){
                Log.i("TAG","baseResp："+baseResp)
                var cities = baseResp.data
                Log.i("TAG","getCities:"+cities)
                return cities
            }
            // A null parse result, like any exception above, turns into null instead of an error.
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Runs on every path, including the early returns, so both streams are closed.
            try {
                if (inputStream != null) inputStream.close()
                if (outputStream != null) outputStream.close()
            } catch (e: IOException) {
                Log.e("TAG", "getCities failed:", e)
            }
        }
    }

    // 新建压缩视频存放路径
    fun createCompressVideoPath(): String {
        val cacheDir = FileUtils.getCompressCacheDir()
        // The millisecond timestamp makes names mostly unique. On a clash a counter is appended,
        // for example "compress_video_1700.mp4" then "compress_video_17001.mp4".
        val fileName = "compress_video_${System.currentTimeMillis()}"
        var compressFile = File(cacheDir, "$fileName.mp4")
        var index = 0

        while (compressFile.exists()) {
            compressFile = File(cacheDir, "$fileName${++index}.mp4")
        }

        // Only returns a path; no file is created, so two calls before either writes can return
        // the same path.
        return compressFile.absolutePath
    }

    // 清除压缩视频缓存文件
    fun clearCompressCache() {
        val cacheDir = File(FileUtils.getCompressCacheDir())
        if (cacheDir.exists()) {
            val files = cacheDir.listFiles()
            if (files?.isNotEmpty() == true) {
                files.forEach {
                    // Deletes plain files only, so subfolders and their contents remain, and
                    // failed deletes are ignored.
                    if (it.isFile) {
                        it.delete()
                    }
                }
            }
        }
    }

    fun findCityById(targetId: String?, cities: List<OpenedCity>?): OpenedCity? {
        //根据城市id在城市列表中找到对应的城市
        if (targetId != null && !cities.isNullOrEmpty()) {
            for (city in cities) {
                // Compares the id's string form with targetId and returns the first match; a null
                // id or an empty list gives null.
                if (city.id.toString() == targetId) {
                    return city
                }
            }
        }
        return null
    }

    fun dialPhone(phone: String?, context: Context) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        val dialIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )
        context.startActivity(dialIntent)
    }

    //保留前三位和后四位，中间四位数字变成****号
    fun maskPhone(phone: String): String {
        return if (!TextUtils.isEmpty(phone))
            // The pattern is not anchored, so any run of 11 digits is masked, for example
            // "12345678901" becomes "123****8901"; shorter numbers are returned unchanged.
            phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2") else phone
    }

    /**
     * 处理HTML格式文本
     */
    fun toHtmlText(text: String?): CharSequence {
        // Null becomes an empty CharSequence, not the text "null".
        if (text == null) {
            return "";
        }
        // From API 24 (N) the flag-taking overload is used, with compact mode and line breaks
        // after headings; older releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text,
                Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)
        } else {
            return Html.fromHtml(text)
        }
    }

    /**
     * 四舍五入两位小数
     */
    fun formatTwoDecimals(value: Double): String {
        // Locale.US forces a "." separator so BigDecimal can parse the text; %.2f rounds half-up,
        // for example 2.5 gives "2.50".
        val doubleString = String.format(Locale.US, "%.2f", value)
        val decimal = BigDecimal(doubleString)
        return decimal.toString()
    }


    /**
     * 判断是否是数字和字母的混合
     */
    fun isAlphanumericMixed(name: String): Boolean {
        // Both a digit and a letter are needed, and the regex also limits input to ASCII letters
        // and digits: "abc123" is true, "abc" is false, and "ab_1" is false.
        var hasNum = false
        var hasChar = false
        for (i in 0 until name.length) {
            val currentCharacter = name[i]
            if (Character.isDigit(currentCharacter)) { //判断字符是否为数字
                hasNum = true
            } else if (Character.isLetter(currentCharacter)) { //判断字符是否为字母
                hasChar = true
            }
        }
        val regex = "^[a-zA-Z0-9]+$"
        return hasNum && hasChar && name.matches(regex.toRegex())
    }

    /**
     * 向上取整保留两位小数
     */
    fun formatUpTwoDecimals(value: Double): String {
        // BigDecimal.valueOf uses the double's shortest decimal form, and UP rounds away from
        // zero: 1.231 becomes 1.24 and -1.231 becomes -1.24.
        var rounded = BigDecimal.valueOf(value).setScale(2, RoundingMode.UP).toDouble()
        var digit = Math.round(rounded) - rounded
        if (digit == 0.0) {
            return rounded.toString()
        }
        // Going back through Double drops a trailing zero, so 1.20 is returned as "1.2".
        return rounded.toString()
    }

    /**
     * 获取面积输入整数数字
     */
    @JvmStatic
    fun formatIntegerString(areaVal: String?): String{
        if (areaVal == null){
            return "0"
        }
        // "###" prints no decimals and no grouping, and DecimalFormat's default HALF_EVEN rounding
        // gives "12.5" as "12" and "13.5" as "14".
        var df = DecimalFormat("###")
        return df.format(areaVal.toDouble())
    }

    /**
     * 对数字进行格式化消除末尾0
     */
    private fun normitionNum(areaVal: String): String {
        var areaVal = areaVal
        // Strings without a "." pass through unchanged, so "1200" stays "1200".
        if (areaVal.contains(".")) {
            val split = areaVal.split(".")
            if (split != null && split.size > 1) {
                // An all-zero fraction is dropped, for example "5.00" becomes "5". Any other
                // fraction is rounded up to two places, for example "12.345" becomes "12.35" and
                // "12.30" becomes "12.3".
                if (split[1] == "0" || split[1] == "00" || split[1].toDouble() == 0.0) {
                    areaVal = split[0]
                } else {
                    areaVal = formatUpTwoDecimals(areaVal.toDouble())
                }
            }
        }
        return areaVal
    }

    /**
     * 格式化金额，超过10000时换算成万，不拼接单位
     */
    fun formatMoneyNoUnit(price: String?):String{
        // Same threshold as formatMoneyWithUnit, without a unit, so callers cannot tell from the
        // text whether it was divided.
        var rentVal = "0";
        if (!TextUtils.isEmpty(price)){
            rentVal = price!!
        }

        if (rentVal.toDouble()>10000){
            rentVal = DecimalUtil.divide2(rentVal, "10000");
        }
        return normitionNum(rentVal)
    }

    /**
     * 格式化金额，超过10000时换算成万元，并拼接上单位
     */
    fun formatMoneyWanYuan(price: String?):String{
        var rentVal = "0";
        var unit = "元"
        if (!TextUtils.isEmpty(price)){
            rentVal = price!!
        }

        // Same as formatMoneyWithUnit, but labels the large case 万元 instead of 万.
        if (rentVal.toDouble()>10000){
            rentVal = DecimalUtil.divide2(rentVal, "10000");
            unit = "万元";
        }
        return normitionNum(rentVal) + unit
    }

    // 为给定的字符串加上 "plz" 前缀
    fun addPlzPrefix(s: String?): String {
        // String concatenation turns a null argument into "plznull".
        return "plz" + s
    }
}
