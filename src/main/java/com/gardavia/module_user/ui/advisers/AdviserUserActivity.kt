/*
 * Shows an adviser profile screen with a header, a report count read from preferences, and user
 * details fetched through the injected presenter. initView asks the presenter for user info, and
 * the answer comes back through onUserInfo, which caches the UserInfo and fills the avatar,
 * nickname, gender and city views. The cached user gates the publish button and supplies the
 * nickname sent to the rename screen. shopId and shopTitle are forwarded to the publish and
 * reports screens, and an action event with code 28 loads the user info again.
 */
package com.gardavia.module_user.ui.advisers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.RouteNavigator
import com.gardavia.module_user.R
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.presenter3.UserPresenter
import app.user.mvp.view.UserInfoView
import de.hdodenhof.circleimageview.CircleImageView

class AdviserUserActivity : BaseUserMvpActivity<UserPresenter>(), UserInfoView {

    /**
     * Holds the SHOP_ID intent extra; stays null when the extra is absent and is passed on as
     * null.
     */
    @JvmField var shopId: String? = null
    @JvmField var shopTitle: String? = null
    /**
     * Null until a successful onUserInfo; while null, the publish tap does nothing and the rename
     * screen receives a null nickname.
     */
    private var userInfo: UserInfo? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("招商顾问")

        // The count is stored as a string with default "0", so with nothing saved the label reads
        // 0条.
        val reportCountStr = PreferenceHelper.getInstance().getString("REPORT_COUNT", "0")
        findViewById<TextView>(R.id.tv_investment_report).text = "${reportCountStr}条"

        // Relies on initPresenter having injected the presenter; if presenter is null, the safe
        // call skips the request and the screen stays blank.
        loadUserInfo()
    }

    override fun initData2() {
        findViewById<CircleImageView>(R.id.civ_header).setOnClickListener { /* NO-OP */ }

        findViewById<TextView>(R.id.tv_publish_dynamic).setOnClickListener {
            val user = userInfo ?: return@setOnClickListener
            RouteNavigator.openShopMallNews(
                shopId,
                shopTitle,
                "FROM_ADVISER",
                user
            )
        }

        findViewById<RelativeLayout>(R.id.rl_nick).setOnClickListener {
            ARouter.getInstance()
                .build("/module_user/updateNickname")
                .withString("UPDATE_NICKNAME", userInfo?.userName)
                .navigation()
        }

        findViewById<RelativeLayout>(R.id.rl_report).setOnClickListener {
            ARouter.getInstance()
                .build("/module_user/MyReports")
                .withString("SHOP_ID", shopId)
                .navigation()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_investment_advisers

    override fun initPresenter() {
        buildComponent().injectAdviserUserActivity(this)
    }

    private fun loadUserInfo() {
        presenter?.loadUserInfo()
    }

    override fun onUserInfo(payload: PlzResp<UserInfo>?) {
        // A successful response replaces the cached user; otherwise the response message is shown
        // as a toast.
        if (payload?.isSuccessful!!) {
            userInfo = payload.result
            userInfo?.let { user ->
                ImageLoader.loadAvatar(context, user.avatar, findViewById<CircleImageView>(R.id.civ_header))
                findViewById<TextView>(R.id.tv_nickname).text = user.userName

                // Only sex 1 maps to 男; any other value, such as 2, or a missing address gives 女.
                val gender = if (user.userAddress?.sex == 1) "男" else "女"
                findViewById<TextView>(R.id.tv_gender).text = gender

                findViewById<TextView>(R.id.tv_city).text = user.userAddress?.cityName
            }
        } else {
            showShortToast(payload.message)
        }
    }

    override fun showError(error: String?) {
        showShortToast(error)
    }

    override fun onActionEvent(event: Result<*>?) {
        event?.let {
            // Event code 28 reloads the user info
            if (it.code == 28) {
                loadUserInfo()
            }
        }
    }
}
