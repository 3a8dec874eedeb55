/*
 * Builds a six-group publishing menu in an ExpandableListView, sends taps on groups and their
 * children to the matching publish screens, and shows or hides a real-name authentication notice.
 * initView runs the setup in order: initHeaderViews finds the list and renders the notice,
 * initMenuData fills the parallel group and child lists, the adapter is attached, and then the
 * listeners and the LiveEventBus observer are registered. The notice visibility is driven from two
 * places: showUserInfo (the UserInfoView callback for a load started in onSupportVisible or on
 * event code 11) and onEventReceived with event code 28. Groups 2 and 5 expand through flags kept
 * in the fragment rather than through the list's own state.
 */
package com.gardavia.plz.client.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import app.ui.ids.ResourceIds
import app.user.view.UserInfoView
import app.user.presenter.UserInfoPresenter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.TableBean
import com.gardavia.module_base.bean.release.PublisherRentInfo
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.l.StringUtils
import com.gardavia.module_base.widget.ThumbnailView
import com.gardavia.plz.client.R
import com.gardavia.plz.client.adapter.ExpandableTableAdapter
import com.gardavia.plz.client.adapter.OnGroupExpandedListener
import com.gardavia.plz.client.di.BaseMainMvpFragment

class ReleaseFragment : BaseMainMvpFragment<UserInfoPresenter>(), UserInfoView {

    /**
     * Assigned in initHeaderViews; until then every safe call on it does nothing.
     */
    private var expandableListView: ExpandableListView? = null
    /**
     * Parallel to childItems by index: group N's children are childItems[N], or null when the
     * group has none.
     */
    private var topItems: MutableList<TableBean>? = null
    private var childItems: MutableList<MutableList<TableBean>?>? = null
    private var adapter: ExpandableTableAdapter? = null
    private var publisherRentInfo: PublisherRentInfo? = null
    private var userInfo: UserInfo? = null
    // Whether the next tap on group 2 / group 5 should expand it (true) or collapse it (false)
    private var groupTwoExpanded = true
    private var groupFiveExpanded = true

    override fun getLayoutResId(): Int = R.layout.release

    override fun injectComponent() {
        buildFragmentComponent().injectRelease(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(R.color.white)
            .navigationBarColor(R.color.navigation_color)
            .titleBar(R.id.headerView)
            .statusBarDarkFont(true)
            .init()
    }

    override fun showError(s: String?) {
        makeToast(s)
    }

    /**
     * initHeaderViews must run before setAdapter, because it assigns expandableListView.
     * initMenuData must run before the adapter is built, or the adapter gets null lists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHeaderViews()
        setHeaderTitle("发布", Position.CENTER)
        setHeaderItem(Position.RIGHT, "我的发布", R.color.baseColor, 0, false, object : View.OnClickListener {
            override fun onClick(view: View?) {
                openReleaseManage()
            }
        })
        // Placeholder until the LiveEventBus observer below delivers a posted value.
        publisherRentInfo = PublisherRentInfo()
        initMenuData()
        adapter = ExpandableTableAdapter(context, topItems, childItems)
        expandableListView?.setAdapter(adapter)
        adapter?.setOnGroupExpandedListener(object : OnGroupExpandedListener {
            override fun onGroupExpanded(groupPosition: Int) {
                // Login gate for all groups: a logged-out tap opens login and returns, so groups 2
                // and 5 never expand.
                if (!UserSession.getInstance().isLoggedIn()) {
                    RouteNavigator.openLogin("FROM_APP_LOGIN")
                    return
                }

                when (groupPosition) {
                    0 -> {
                        RouteNavigator.openPublisherShopRent("ADD", null)
                    }
                    1 -> {
                        RouteNavigator.openPublishOffice("ADD", null)
                    }
                    // Only groups 2 and 5 have children. The flag alternates the action: the first
                    // tap expands and sets it false, the second collapses and sets it back to
                    // true. The flags change only here.
                    2 -> {
                        if (groupTwoExpanded) {
                            expandableListView?.expandGroup(groupPosition)
                            groupTwoExpanded = false
                        } else {
                            expandableListView?.collapseGroup(groupPosition)
                            groupTwoExpanded = true
                        }
                    }
                    3 -> {
                        RouteNavigator.openPublishMall("ADD", null)
                    }
                    4 -> {
                        RouteNavigator.openPublishJoin("ADD", null)
                    }
                    5 -> {
                        if (groupFiveExpanded) {
                            expandableListView?.expandGroup(groupPosition)
                            groupFiveExpanded = false
                        } else {
                            expandableListView?.collapseGroup(groupPosition)
                            groupFiveExpanded = true
                        }
                    }
                }
            }
        })
        // Child positions follow the list order in initMenuData, for example group 5, child 2 is
        // the third entry of hezuochildItems. Returning false leaves the click unconsumed for the
        // list's default handling.
        expandableListView?.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(
                parent: ExpandableListView,
                v: View,
                groupPosition: Int,
                childPosition: Int,
                id: Long
            ): Boolean {
                when (groupPosition) {
                    2 -> {
                        when (childPosition) {
                            0 -> {
                                RouteNavigator.openRentShop("ADD", null)
                            }
                            1 -> {
                                RouteNavigator.openRentOffice("ADD", null)
                            }
                        }
                    }
                    5 -> {
                        when (childPosition) {
                            0 -> {
                                RouteNavigator.openPublishCoopShop("ADD", null)
                            }
                            1 -> {
                                RouteNavigator.openPublishCoopCapital("ADD", null)
                            }
                            2 -> {
                                RouteNavigator.openPublishCoopSkill("ADD", null)
                            }
                        }
                    }
                }
                return false
            }
        })
        // Tapping the notice text opens the personal certification route through ARouter.
        requireView().findViewById<TextView>(ResourceIds.tvAuthResult).setOnClickListener {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/module_user/Personalcertification")
                .navigation()
        }
        observePublisherRentInfo()
    }

    /**
     * Tied to this fragment's lifecycle. Each posted PublisherRentInfo replaces the field, and
     * here it is only logged.
     */
    private fun observePublisherRentInfo() {
        com.jeremyliao.liveeventbus.LiveEventBus.get("PUBLISH_RENTSHOP_INFO", PublisherRentInfo::class.java)
            .observe(this, Observer { publisherRentInfo ->
                this@ReleaseFragment.publisherRentInfo = publisherRentInfo
                Log.i("TAG", "mPublishRentShopInfo:" + this@ReleaseFragment.publisherRentInfo?.title)
            })
    }

    /**
     * resp must be non-null, because the !! throws otherwise. On success, IS_VIP is true when
     * vipInfo is non-empty. The notice stays visible unless realNameStatus is exactly 2: null or 1
     * leaves it shown, and 2 hides it. A successful response with a null result changes nothing. A
     * failed one shows its message as a toast.
     */
    override fun showUserInfo(resp: PlzResp<UserInfo>?) {
        if (resp!!.isSuccessful) {
            userInfo = resp.result
            if (userInfo != null) {
                if (!StringUtils.isNullOrEmpty(userInfo!!.vipInfo)) {
                    PreferenceHelper.getInstance().putBoolean("IS_VIP", true);
                } else {
                    PreferenceHelper.getInstance().putBoolean("IS_VIP", false);
                }
                if (userInfo != null) {
                    if (userInfo?.realNameStatus == null || userInfo?.realNameStatus != 2) {
                        requireView().findViewById<LinearLayout>(ResourceIds.llIsAuthName).visibility = View.VISIBLE;
                    } else {
                        requireView().findViewById<LinearLayout>(ResourceIds.llIsAuthName).visibility = View.GONE;
                    }
                } else {
                    requireView().findViewById<LinearLayout>(ResourceIds.llIsAuthName).visibility = View.VISIBLE;
                }
            }
        } else {
            makeToast(resp.message)
        }
    }

    /**
     * Code 11 reloads user info, which re-runs showUserInfo's checks. Code 28 sets the notice
     * directly: data 1 hides it and any other value shows it. All other codes are ignored.
     */
    override fun onEventReceived(result: Result<*>?) {
        if (result?.code == 11) {
            loadUserInfo()
        } else if (result?.code == 28) {
            if (result?.data == 1) {
                requireView().findViewById<LinearLayout>(ResourceIds.llIsAuthName).visibility = View.GONE;
            } else {
                requireView().findViewById<LinearLayout>(ResourceIds.llIsAuthName).visibility = View.VISIBLE;
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the host activity, not this fragment, from the default EventBus on every
        // stop.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(activity)
    }

    private fun loadUserInfo() {
        // Does nothing while presenter is null.
        presenter?.loadUserInfo()
    }

    /**
     * Refreshes each time the fragment becomes visible, but only when logged in. Logged-out users
     * keep whatever notice state is already shown.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (UserSession.getInstance().isLoggedIn) {
            loadUserInfo();
        }
    }

    /**
     * Of the views looked up here, only the list is kept. showAuthNotice uses requireView(), so
     * this must run after the fragment's view exists.
     */
    private fun initHeaderViews() {
        val headerLeftView: ThumbnailView? = rootView.findViewById(R.id.iv_header_left);
        val headerTitleView: TextView? = rootView.findViewById(R.id.tv_header_title);

        val headerRightTextLayout: LinearLayout? = rootView.findViewById(R.id.ll_header_text_right);
        val headerRightView: ImageView? = rootView.findViewById(R.id.iv_header_right)
        val leftTextRightView: TextView? = rootView.findViewById(R.id.tv_left_text_right)
        expandableListView = rootView.findViewById(R.id.release_expandablelv);
        showAuthNotice()
    }

    /**
     * The third TableBean argument matches each item's position. Index 2 and 5 must stay the
     * groups with children, because the when branches in both listeners switch on these same
     * positions. Adding or reordering a group means updating both listeners.
     */
    private fun initMenuData() {
        topItems = ArrayList()
        childItems = ArrayList()
        topItems?.add(TableBean("商铺出租", R.drawable.ic_shangpuchuzu, 0, ""))
        topItems?.add(TableBean("写字楼", R.drawable.open, 1, ""))
        topItems?.add(TableBean("求租信息", R.drawable.rent, 2, ""))
        topItems?.add(TableBean("商场招商", R.drawable.ic_shangchangzhaoshang, 3, ""))
        topItems?.add(TableBean("品牌推广", R.drawable.ic_zhaoshangjiam, 4, ""))
        topItems?.add(TableBean("创业合作", R.drawable.transfer, 5, ""))


        var zushangpuchildItems = ArrayList<TableBean>()
        zushangpuchildItems.add(TableBean("求租商铺", R.drawable.qiuzushagnpu, 0, "快速租铺·快速找铺"))
        zushangpuchildItems.add(TableBean("求租写字楼", R.drawable.qiuzuxiezilou, 1, "海量铺源·一对一服务"))


        var hezuochildItems = ArrayList<TableBean>()
        hezuochildItems.add(TableBean("我有商铺", R.drawable.woyousahgnpu, 0, "真诚合作·共创未来"))
        hezuochildItems.add(TableBean("我要投资", R.drawable.cooperation_woyaotouzi, 1, "投资赚钱好项目"))
        hezuochildItems.add(TableBean("我有技术", R.drawable.cooperation_woyoujishu, 2, "全面技术支持"))

        // The null placeholders keep childItems indexes aligned with topItems: six entries,
        // non-null only at 2 and 5.
        childItems?.add(null)
        childItems?.add(null)
        childItems?.add(zushangpuchildItems)
        childItems?.add(null)
        childItems?.add(null)
        childItems?.add(hezuochildItems)
    }


    private fun openReleaseManage() {
        // The fast-click check comes first, so a rapid double tap cannot open login or the manage
        // screen twice.
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN");
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_user/releaseManage")
            .navigation()
    }


    /**
     * Renders the notice as HTML with an ImageGetter that ignores the source and returns the
     * warning drawable for any img tag. API 24 and above use the overload that takes mode flags,
     * and older levels use the two-argument form.
     */
    private fun showAuthNotice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 如果 API level 是大于等于 24(Android 7.0) 时
            requireView().findViewById<TextView>(ResourceIds.tvAuthResult).text = Html.fromHtml(
                "<p style=\"line-height:100%\"><img src=\"ic_auth_warning\"" +
                        "<font size=\"3\" color=\"red\"> 您还没有进行实名</font>" +
                        "<font size=\"3\" color=\"red\">认证</font>" +
                        "<font size=\"3\">，认证通过后，您发布的信息将会展示在星河平台</font></p>",
                Html.FROM_HTML_MODE_COMPACT,
                Html.ImageGetter { source ->
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_auth_warning)
                    // Bounds are required because a Drawable with empty bounds draws nothing. The
                    // intrinsic size keeps the icon at its natural dimensions.
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
                    drawable
                },
                null
            )
        } else {// API level 是小于24(Android 7.0) 时
            requireView().findViewById<TextView>(ResourceIds.tvAuthResult).text = Html.fromHtml(
                "<p style=\"line-height:100%\"><img src=\"ic_auth_warning\"" +
                        "<font size=\"3\" color=\"red\"> 您还没有进行实名</font>" +
                        "<font size=\"3\" color=\"red\">认证</font>" +
                        "<font size=\"3\">，认证通过后，您发布的信息将会展示在星河平台</font></p>",
                Html.ImageGetter { source ->
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_auth_warning)
                    // Below API 24 the top edge is placed at -5 rather than 0, so the drawable's
                    // bounds are 5 pixels taller than its intrinsic height.
                    drawable?.setBounds(0, -5, drawable.intrinsicWidth, drawable.intrinsicHeight);
                    drawable
                },
                null
            )
        }
    }

}
