/*
 * Runs a registration screen that collects a phone number, verification code, password and city,
 * checks them locally, and sends them through the CityPresenter. At start, initView binds the
 * click handlers and asks for the list of opened cities. onOpenedCities stores that list for the
 * city picker, and the picker fills cityName and cityCode, which submitRegister needs. Getting a
 * code takes two round trips: sendVerifyCode asks whether the number is already registered, and
 * onRegisteredChecked asks for the code only if it is not. A successful registration reply in
 * onLoginInfo stores the token, posts an event, opens the login screen and closes this one.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.info.PickerDialogs
import app.constant.RouteParams
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.CityPresenter
import app.user.mvp.view.CityView
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.OpenedCity
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.CountDownTimerButton
import com.gardavia.module_user.base.BaseUserMvpActivity
import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseUserMvpActivity<CityPresenter>(), CityView {

    /**
     * Flipped by the check image, and submitRegister refuses to continue while it is false, so the
     * user must tick the box at least once.
     */
    private var agreeChecked = false
    private var phone: String? = null
    private var verifyCode: String? = null
    private var password: String? = null
    /**
     * Stays null until onOpenedCities succeeds, and the city picker does nothing while it is null.
     */
    private var openedCities: List<OpenedCity>? = null
    /**
     * The position the picker opens on, updated to the user's last pick.
     */
    private var cityIndex: Int = 0
    /**
     * Set only by the city picker, and submitRegister requires it to be non-empty.
     */
    private var cityName: String? = null
    private var cityCode: String? = null
    /**
     * true means the next toggle reveals the password and shows the open-eye icon.
     */
    private var passwordHidden = true
    /**
     * Always true, and passed to setLogin when registration succeeds.
     */
    private val autoLogin = true

    override fun initPresenter() {
        buildComponent().injectRegisterActivity(this)
    }

    override fun getLayoutId(): Int = LayoutRes2.registered

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("个人注册")
        bindClickListeners()
        // The list is requested up front so the picker has data, and taps on the city field before
        // the reply arrives are ignored.
        loadCities()
    }

    private fun bindClickListeners() {
        findViewById<TextView>(ViewIds.tv_user_agreement).setOnClickListener(UserAgreementClickListener)
        findViewById<TextView>(ViewIds.tv_private_agreement).setOnClickListener(PrivacyAgreementClickListener)
        findViewById<CountDownTimerButton>(ViewIds.btn_count_down).setOnClickListener { sendVerifyCode() }
        // Each tap flips agreeChecked and swaps the icon to match the new state.
        findViewById<ImageView>(ViewIds.iv_agreeCheck).setOnClickListener {
            agreeChecked = !agreeChecked
            val agreeView = findViewById<ImageView>(ViewIds.iv_agreeCheck)
            if (agreeChecked) {
                agreeView?.setImageResource(DrawableIds.ic_red_check)
            } else {
                agreeView?.setImageResource(DrawableIds.ic_red_uncheck)
            }
        }
        findViewById<TextView>(ViewIds.btn_RegistIn).setOnClickListener { submitRegister() }
        findViewById<TextView>(ViewIds.et_city).setOnClickListener { showCityPicker() }
    }

    private fun loadCities() {
        presenter?.loadOpenedCities()
    }

    private fun submitRegister() {
        phone = findViewById<EditText>(ViewIds.et_phone)?.text.toString()
        verifyCode = findViewById<EditText>(ViewIds.et_code)?.text.toString()
        password = findViewById<EditText>(ViewIds.et_password)?.text.toString()

        // The checks run in a fixed order: phone, code, city, empty password, password length,
        // letter-and-digit mix, agreement. The first one that fails shows a toast and stops the
        // submit.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("手机号码不能为空！")
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showShortToast("验证码不能为空！")
            return
        }
        if (TextUtils.isEmpty(cityName)) {
            showShortToast("注册城市不能为空！")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(ViewIds.et_password)?.text.toString())) {
            showShortToast("密码不能为空！")
            return
        }
        // For example, "abc12" has 5 characters and is rejected here, before the mix check runs.
        if ((findViewById<EditText>(ViewIds.et_password)?.text.toString()).length < 6) {
            showShortToast("密码长度不能低于6位")
            return
        }
        // The password must pass AppUtils.isAlphanumericMixed, and the toast tells the user it
        // must combine letters and digits.
        if (!AppUtils.isAlphanumericMixed((findViewById<EditText>(ViewIds.et_password)?.text.toString()))) {
            showShortToast("密码必须是字母和数字组合")
            return
        }
        if (!agreeChecked) {
            showShortToast("请先勾选铺立租用户使用协议")
            return
        }

        // The phone number fills both "mobile" and "nickeName", "shareMobile" is read from the
        // "share_phone" preference, and "cityCode" is set by the picker together with cityName.
        val variables = HashMap<String, Any>()
        verifyCode?.let { variables["verifyCode"] = it }
        phone?.let { variables["mobile"] = it }
        password?.let { variables["password"] = it }
        phone?.let { variables["nickeName"] = it }

        variables["shareMobile"] = PreferenceHelper.getInstance().getString("share_phone", "")
        cityCode?.let { variables["cityCode"] = it }
        // The reply arrives in onLoginInfo.
        presenter?.loginUser(variables)
    }

    /**
     * This does not send a code directly. It first calls checkRegistered, and onRegisteredChecked decides
     * whether the code request follows.
     */
    private fun sendVerifyCode() {
        // Repeated taps in quick succession are dropped, so a double tap does not start two
        // registration checks.
        if (ViewUtils.isFastClick()) return

        if (TextUtils.isEmpty(findViewById<EditText>(ViewIds.et_phone)?.text.toString())) {
            showShortToast("手机号码不能为空！")
            return
        }
        // Only the length is checked, so 10 characters are rejected while any 11 or more pass,
        // whatever they contain.
        if ((findViewById<EditText>(ViewIds.et_phone)?.text.toString()).length < 11) {
            showShortToast("手机号码格式不正确")
            return
        }

        val variables = HashMap<String, String>()
        variables["mobile"] = findViewById<EditText>(ViewIds.et_phone)?.text.toString()
        // No code is sent yet: onRegisteredChecked decides from the reply.
        presenter?.checkRegistered(variables)
    }

    override fun initData2() {
        // The eye icon toggles the password visibility.
        findViewById<ImageView>(ViewIds.ivIsShowPwd).setOnClickListener { togglePasswordVisible() }
    }

    private fun togglePasswordVisible() {
        if (passwordHidden) {
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod in the other branch masks it again.
            findViewById<EditText>(ViewIds.et_password)?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            findViewById<ImageView>(ViewIds.ivIsShowPwd).setImageResource(DrawableIds.ic_eye_open)
        } else {
            findViewById<EditText>(ViewIds.et_password)?.transformationMethod = PasswordTransformationMethod.getInstance()
            findViewById<ImageView>(ViewIds.ivIsShowPwd).setImageResource(DrawableIds.ic_eye_hide)
        }
        // The flag flips only after the new state is applied, so it always describes what the next
        // tap will do.
        passwordHidden = !passwordHidden
        // Asks the password field to redraw with its new transformation method.
        findViewById<EditText>(ViewIds.et_password)?.postInvalidate()
    }

    private fun showCityPicker() {
        // Returns without a dialog while the city list has not loaded.
        val list = openedCities ?: return
        PickerDialogs.showCityPicker(context, cityIndex, list, object : PickerDialogs.OnCitySelectListener {
            override fun onCitySelected(view: View?, which: Int, item: OpenedCity?) {
                // The index is stored even when the chosen item has no name, but the city fields
                // stay unchanged in that case.
                cityIndex = which
                var trimmedName = item?.name
                if (!trimmedName.isNullOrEmpty()) {
                    // Drop the "市" suffix from the city name
                    trimmedName = if (trimmedName.contains("市") || trimmedName.startsWith("市")) {
                        // Keeps only the text before the first "市", so "杭州市" splits into ["杭州",
                        // ""] and becomes "杭州".
                        trimmedName.split("市").toTypedArray()[0]
                    } else {
                        trimmedName
                    }
                    cityName = trimmedName
                    findViewById<TextView>(ViewIds.et_city)?.setText(cityName)
                    // The id is converted with toString. The item is not null here because its
                    // name was non-empty.
                    cityCode = item?.id.toString()
                }
            }
        })
    }

    // CityView callbacks

    override fun onRegisteredChecked(resp: PlzResp<String>?) {
        if (resp!!.isSuccessful) {
            val result = resp.result!!
            // "1" means the number is already registered and "2" means it is an agent account. Any
            // other result goes on to request the code.
            when (result) {
                "1" -> showShortToast("此手机号已注册，请直接登录")
                "2" -> showShortToast("此手机号为经纪人账号，请换个手机号注册")
                else -> {
                    val variables = HashMap<String, String>()
                    // The phone is read again from the field at reply time, so an edit made while
                    // waiting changes the number the code goes to.
                    variables["mobile"] = findViewById<EditText>(ViewIds.et_phone)?.text.toString()
                    presenter?.requestVerifyCode(variables)
                }
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onLoginInfo(resp: PlzResp<LoginInfo?>?) {
        if (resp!!.isSuccessful) {
            val loginInfo = resp.result
            // The access_token is stored as "token" and the login flag is set to autoLogin before
            // the "toMainActivity" event is posted to EventBus subscribers.
            PreferenceHelper.getInstance().putString("token", loginInfo?.access_token)
            PreferenceHelper.getInstance().setLogin(autoLogin)
            val bundle = Bundle()
            bundle.putString("flag", "toMainActivity")
            EventBus.getDefault().post(RouteParams(bundle))
            showShortToast("注册成功!")
            // Opens the login screen with "FROM_APP_LOGIN", then closes this screen so back does
            // not return to it.
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            finish()
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onVerifyCodeSent(resp: PlzResp<String>?) {
        if (resp!!.isSuccessful) {
            showShortToast("验证码发送成功!")
            // The countdown starts only after the server confirms, so a failed send leaves the
            // button ready to tap again.
            findViewById<CountDownTimerButton>(ViewIds.btn_count_down).startCountDown()
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onOpenedCities(resp: PlzListResp<OpenedCity?>?) {
        if (resp!!.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            openedCities = resp.result as List<OpenedCity>?
        } else {
            showShortToast(resp.message)
        }
    }

    override fun showError(message: String?) {
        // Errors reported by the presenter are shown as a short toast.
        showShortToast(message)
    }
}
