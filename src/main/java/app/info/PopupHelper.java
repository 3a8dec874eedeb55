/*
 * Builds and shows the app's popup windows from static methods, one method per popup. Each method
 * inflates its layout, runs CfgDataUtils.measureView on it, and wraps it in a CommonPopupWindow
 * with background level 0.9 and outside-touch dismissal. It then wires the views and shows the
 * popup centred or at the bottom of the activity content view, or as a dropdown under an anchor
 * view. Clicks go to the nested listener interfaces; where a callback receives the popup, the
 * caller decides when to dismiss it. The filter and rule-filter methods return the popup so the
 * caller can also close it.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.gardavia.module_base.adapter.AreaLeftAdapter;
import com.gardavia.module_base.adapter.AreaRightAdapter;
import com.gardavia.module_base.adapter.FilterChartAdapter;
import com.gardavia.module_base.adapter.FilterSortAdapter;
import com.gardavia.module_base.adapter.PopupAreaAdapter;
import com.gardavia.module_base.adapter.PopupAreaSelectAdapter;
import com.gardavia.module_base.adapter.RuleFilterLeftAdapter;
import com.gardavia.module_base.adapter.RuleFilterRightAdapter;
import com.gardavia.module_base.bean.FilterBean;
import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.widget.popup.CommonPopupWindow;

import app.res.IdRes;
import app.res.LayoutRes2;
import base.kit.app.StyleRes;
import app.util.CfgDataUtils;

import java.util.List;

/**
 * 弹窗构建工具类，统一放置各类 PopupWindow 的初始化逻辑与对应的 listener 接口。
 */
public class PopupHelper {

    /**
     * Shows a full-screen call sheet.
     */
    public static void showCallPhonePopup(AppCompatActivity context, String phone) {
        // The layout is inflated with a null parent, so its root layout params are ignored; the
        // popup's size comes only from setWidthAndHeight below.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_call_phone, null);
        CfgDataUtils.measureView(inflate);
        // MATCH_PARENT for both width and height makes this call sheet cover the whole window. The
        // click lambdas below capture this built popup, so it must be created before they are set.
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimUp)
                .create();
        TextView tvCancel = inflate.findViewById(IdRes.tvCancel);
        TextView tv_callPhone = inflate.findViewById(IdRes.tvCallPhone);
        tvCancel.setOnClickListener(v -> build.dismiss());
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // The Uri is "tel:" plus the raw string, for example phone "12345" gives tel:12345, and a
        // null phone gives "tel:null".
        tv_callPhone.setOnClickListener(v -> {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            context.startActivity(dialIntent);
            // The popup is dismissed after the dialer activity is started, so it is already closed
            // when the user comes back.
            build.dismiss();
        });
        // android.R.id.content is the activity's content frame. It serves here as the parent view
        // for showing the popup with Gravity.CENTER and no offset.
        build.showAtLocation(context.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * 弹窗点击监听
     */
    public interface PhotoSourceListener {
        /**
         * Both callbacks receive the popup because the album and camera rows do not close it; only
         * the cancel row dismisses it itself.
         */
        void onAlbumClick(View v, CommonPopupWindow bottomDialog);
        void onCameraClick(View v, CommonPopupWindow bottomDialog);
    }

    /**
     * Bottom sheet with full width and WRAP_CONTENT height, so it is exactly as tall as its album,
     * camera and cancel rows.
     */
    public static void showBottomDialog(AppCompatActivity context, PhotoSourceListener listener) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.layout_bottom_dialog, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimUp)
                .create();

        TextView tvAlbum = inflate.findViewById(IdRes.tv_album);
        TextView tvCamera = inflate.findViewById(IdRes.tv_camera);
        TextView tvCancel = inflate.findViewById(IdRes.tv_cancel);
        // An album or camera tap leaves the popup open. The listener must call dismiss on the
        // popup it is passed if the popup should close.
        tvAlbum.setOnClickListener(v -> listener.onAlbumClick(v, build));
        tvCamera.setOnClickListener(v -> listener.onCameraClick(v, build));
        tvCancel.setOnClickListener(v -> build.dismiss());
        build.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    // ─── 技能选择弹窗 ───

    public interface SkillSelectListener {
        void onConfirm(View v, List<RegionInfo> selectedList);
    }

    /**
     * The height is set to the screen width in pixels, so the panel is as tall as the screen is
     * wide, for example 1080 px tall on a 1080 px wide screen.
     */
    public static void showSkillSelectPopup(AppCompatActivity context, List<RegionInfo> list, SkillSelectListener listener) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_skill_select_up, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context))
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimUp)
                .create();

        RecyclerView rvSkill = inflate.findViewById(IdRes.skill_recyclerView);
        RecyclerView rvChoose = inflate.findViewById(IdRes.choosed_recyclerView);
        TextView tvSave = inflate.findViewById(IdRes.tv_saved);

        rvSkill.setLayoutManager(new LinearLayoutManager(context));
        PopupAreaAdapter skillAdapter = new PopupAreaAdapter(context);
        rvSkill.setAdapter(skillAdapter);

        // The second list is a horizontal strip that shows the regions currently selected in the
        // vertical list above it.
        rvChoose.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        PopupAreaSelectAdapter chooseAdapter = new PopupAreaSelectAdapter(context);
        rvChoose.setAdapter(chooseAdapter);

        // A null list leaves the main list empty. The strip is then seeded from whatever the skill
        // adapter reports as selected, and a null report leaves the strip empty.
        if (list != null) skillAdapter.setItems(list);
        if (skillAdapter.getSelectedRegions() != null) {
            chooseAdapter.setItems(skillAdapter.getSelectedRegions());
        }

        // Each tap in the main list re-reads the whole selection and replaces the strip's
        // contents, instead of adding one chip. The cast gives the lambda its listener type.
        skillAdapter.setOnItemClickListener((PopupAreaAdapter.PopupAreaClickListener) (v, region, pos) -> chooseAdapter.setItems(skillAdapter.getSelectedRegions()));

        chooseAdapter.setOnItemClickListener((PopupAreaSelectAdapter.SelectedAreaRemoveListener) (v, pos, clickedItem) -> {
            // Removing a chip clears isChoosed on every item in the source list whose id equals
            // the chip's id. It then drops the chip from the adapter's selection and redraws the
            // main list. When the source list is null, the tap does nothing.
            if (list != null) {
                for (RegionInfo regionInfo : list) {
                    if (clickedItem.getId() == regionInfo.getId()) {
                        regionInfo.setIsChoosed(false);
                    }
                }
                skillAdapter.removeSelected(clickedItem);
                skillAdapter.notifyDataSetChanged();
            }
        });

        // Save passes the adapter's current selection to the listener and then dismisses. Closing
        // by an outside touch reports nothing.
        tvSave.setOnClickListener(v -> {
            listener.onConfirm(v, skillAdapter.getSelectedRegions());
            build.dismiss();
        });

        build.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    // ─── 区域选择弹窗（左+右双列） ───

    public interface AreaSelectListener {
        void onAreaConfirm(View v, RegionInfo area, RegionInfo street);
    }

    /**
     * The height is again the screen width in pixels. The left column lists regions and the right
     * column lists the children of the region chosen on the left.
     */
    public static void showAreaPopup(AppCompatActivity context, List<RegionInfo> list, AreaSelectListener listener) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_bottom_area_up, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context))
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimUp)
                .create();

        TextView tv_cancel = inflate.findViewById(IdRes.tv_area_cancel);
        TextView tv_save = inflate.findViewById(IdRes.tv_area_submit);
        RecyclerView rvLeft = inflate.findViewById(IdRes.area_left_rv);
        RecyclerView rvRight = inflate.findViewById(IdRes.area_right_rv);

        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        AreaLeftAdapter leftAdapter = new AreaLeftAdapter(context);
        rvLeft.setAdapter(leftAdapter);

        rvRight.setLayoutManager(new LinearLayoutManager(context));
        AreaRightAdapter rightAdapter = new AreaRightAdapter(context);
        rvRight.setAdapter(rightAdapter);

        // With a non-empty list, the right column starts with the children of the left adapter's
        // chosen region if it has one, and otherwise with the first region's children. A null or
        // empty list leaves both columns empty.
        if (list != null && list.size() > 0) {
            leftAdapter.setItems(list);
            if (leftAdapter.getChosenRegion() != null) {
                rightAdapter.setItems(leftAdapter.getChosenRegion().getList());
            } else if (list.get(0).getList() != null) {
                rightAdapter.setItems(list.get(0).getList());
            }
        }

        // Tapping a left region swaps the right column to that region's children. A region with a
        // null child list leaves the previous children showing.
        leftAdapter.setListener((v, position, bean) -> {
            List<RegionInfo> childList = bean.getList();
            if (childList != null) {
                rightAdapter.setItems(childList);
            }
        });

        tv_cancel.setOnClickListener(v -> build.dismiss());
        // Save needs both a chosen area on the left and a chosen street on the right. If either is
        // missing, a toast is shown and the popup stays open.
        tv_save.setOnClickListener(v -> {
            RegionInfo leftRegion = leftAdapter.getChosenRegion();
            if (leftRegion == null) {
                ToastUtils.showToast("请先选择区域");
                return;
            }
            RegionInfo rightRegion = rightAdapter.getChosenRegion();
            if (rightRegion == null) {
                ToastUtils.showToast("请先选择街道");
                return;
            }
            // The listener gets both chosen regions before the popup is dismissed.
            listener.onAreaConfirm(v, leftRegion, rightRegion);
            if (build != null) build.dismiss();
        });

        build.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    // ─── 筛选弹出窗 ───

    public interface FilterListener {
        void onItemClick(View v, int position, FilterBean bean);
        /**
         * Every dismissal of a filter popup passes true, whatever caused it.
         */
        void onDismiss(boolean dismiss);
    }

    /**
     * The height is 60% of the screen height truncated to an int, for example 1152 px on a 1920 px
     * screen. The popup drops down under filterLayout and is returned so the caller can close it.
     */
    public static CommonPopupWindow showChartFilterPopup(Context context, List<FilterBean> list, View filterLayout, FilterListener listener) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_filter_price, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(context) * 0.6))
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimDown)
                .create();

        RecyclerView filterRv = inflate.findViewById(IdRes.filter_Rv);
        filterRv.setLayoutManager(new LinearLayoutManager(context));
        FilterChartAdapter adapter = new FilterChartAdapter(context);
        filterRv.setAdapter(adapter);
        if (list != null) adapter.setItems(list);
        // Picking an item reports it and then dismisses, which fires the dismiss listener set
        // below. A pick therefore yields onItemClick followed by onDismiss(true).
        adapter.setListener((v, pos, item) -> {
            listener.onItemClick(v, pos, item);
            if (build != null) build.dismiss();
        });
        // This fires on every dismissal, whether by an item pick or an outside touch, so onDismiss
        // alone also covers closing without a choice.
        build.setOnDismissListener(() -> listener.onDismiss(true));
        build.showAsDropDown(filterLayout);
        return build;
    }

    /**
     * 排序筛选弹窗，高度为屏幕高度的 30%
     */
    public static CommonPopupWindow showSortFilterPopup(Context context, List<FilterBean> list, View filterLayout, FilterListener listener) {
        // Same flow as showChartFilterPopup, but with FilterSortAdapter and 30% height, for
        // example 576 px on a 1920 px screen. It reuses the same popup_filter_price layout.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_filter_price, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(context) * 0.3))
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimDown)
                .create();
        RecyclerView filterRv = inflate.findViewById(IdRes.filter_Rv);
        filterRv.setLayoutManager(new LinearLayoutManager(context));
        FilterSortAdapter adapter = new FilterSortAdapter(context);
        filterRv.setAdapter(adapter);
        if (list != null) adapter.setItems(list);
        // FilterSortAdapter registers through setClickListener, not setListener. The behaviour is
        // the same: report the item, then dismiss, which triggers onDismiss(true).
        adapter.setClickListener((v, pos, item) -> {
            listener.onItemClick(v, pos, item);
            if (build != null) build.dismiss();
        });
        build.setOnDismissListener(() -> listener.onDismiss(true));
        build.showAsDropDown(filterLayout);
        return build;
    }

    /**
     * 排序筛选弹窗，高度为屏幕高度的 60%
     */
    public static CommonPopupWindow showSortFilterFullPopup(Context context, List<FilterBean> list, View filterLayout, FilterListener listener) {
        // Differs from showSortFilterPopup only in height: 60% of the screen, for example 1152 px
        // on a 1920 px screen, instead of 30%.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_filter_price, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(context) * 0.6))
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimDown)
                .create();
        RecyclerView filterRv = inflate.findViewById(IdRes.filter_Rv);
        filterRv.setLayoutManager(new LinearLayoutManager(context));
        FilterSortAdapter adapter = new FilterSortAdapter(context);
        filterRv.setAdapter(adapter);
        if (list != null) adapter.setItems(list);
        adapter.setClickListener((v, pos, item) -> {
            listener.onItemClick(v, pos, item);
            if (build != null) build.dismiss();
        });
        build.setOnDismissListener(() -> listener.onDismiss(true));
        build.showAsDropDown(filterLayout);
        return build;
    }

    // ─── 导航选择弹窗 ───

    public interface NavClickListener {
        /**
         * Neither callback is followed by a dismiss here, so each receives the popup and decides
         * whether to close it.
         */
        void onBaiduNavClick(View v, CommonPopupWindow popupWindow);
        void onAmapNavClick(View v, CommonPopupWindow popupWindow);
    }

    public static void showNavPopup(AppCompatActivity context, NavClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_nav_layout, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimUp)
                .create();

        // No cancel view is wired in this popup; it closes on an outside touch or when a listener
        // dismisses the popup it is passed.
        TextView tvBaiduNav = inflate.findViewById(IdRes.tv_baidu_nav);
        TextView tvGaodeNav = inflate.findViewById(IdRes.tv_amap_nav);
        tvBaiduNav.setOnClickListener(v -> listener.onBaiduNavClick(v, build));
        tvGaodeNav.setOnClickListener(v -> listener.onAmapNavClick(v, build));

        build.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    // ─── 推广操作弹窗 ───

    public interface PromotionClickListener {
        /**
         * As in the navigation popup, none of these taps dismiss by themselves; the listener
         * closes the popup it is passed if it should close.
         */
        void onTopClick(View v, CommonPopupWindow popupWindow);

        void onRecommendClick(View v, CommonPopupWindow popupWindow);

        void onHotsClick(View v, CommonPopupWindow popupWindow);
    }

    public static void showPromotionPopup(AppCompatActivity context, PromotionClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_promotion_up, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimUp)
                .create();

        // Each of the three rows forwards to its own callback together with the popup.
        TextView tvRecommend = inflate.findViewById(IdRes.tv_promo_recommend);
        TextView tvUp = inflate.findViewById(IdRes.tv_promo_top);
        TextView tvHots = inflate.findViewById(IdRes.tv_promo_hots);
        tvRecommend.setOnClickListener(v -> listener.onRecommendClick(v, build));
        tvUp.setOnClickListener(v -> listener.onTopClick(v, build));
        tvHots.setOnClickListener(v -> listener.onHotsClick(v, build));

        build.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    // ─── 多层级规则筛选弹窗 ───

    public interface RuleFilterListener {
        /**
         * Receives either a left item whose sort is not 6, or any item picked from the right
         * column.
         */
        void onItemClick(View v, int position, FilterBean bean);
    }

    /**
     * The categories are fetched from PublishDataMapper each time the popup opens. size() is
     * called on the result directly, so the mapper must return a non-null list.
     */
    public static CommonPopupWindow showRuleFilterPopup(Context context, View anchorView, RuleFilterListener listener) {
        List<FilterBean> categoryFilters = PublishDataMapper.getCategoryFilters();
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_out_rule_filter, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimDown)
                .create();

        RecyclerView rvLeft = inflate.findViewById(IdRes.left_Rv);
        RecyclerView rvRight = inflate.findViewById(IdRes.right_Rv);

        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        RuleFilterLeftAdapter leftAdapter = new RuleFilterLeftAdapter(context);
        rvLeft.setAdapter(leftAdapter);

        rvRight.setLayoutManager(new LinearLayoutManager(context));
        RuleFilterRightAdapter rightAdapter = new RuleFilterRightAdapter(context);
        rvRight.setAdapter(rightAdapter);

        // sort 为 6 的项在右侧列表展开其子项，其余项直接回调并关闭
        leftAdapter.setOnItemClickListener((RuleFilterLeftAdapter.LeftFilterClickListener) (v, pos, bean) -> {
            // Only a left item with sort 6 expands into the right column. Any other value, for
            // example sort 2, is reported at once and closes the popup. An expanding item with
            // null children leaves the right column unchanged.
            if (bean.sort != 6) {
                listener.onItemClick(v, pos, bean);
                build.dismiss();
            } else {
                List<FilterBean> childList = bean.childList;
                if (childList != null) {
                    rightAdapter.setItems(childList);
                }
            }
        });
        // Any pick in the right column is reported and closes the popup.
        rightAdapter.setOnItemClickListener((RuleFilterRightAdapter.RightFilterClickListener) (v, pos, bean) -> {
            if (listener != null) listener.onItemClick(v, pos, bean);
            build.dismiss();
        });

        // The listeners are attached before the items are set. When the list is not empty, the
        // right column starts with the first category's children if that category and its child
        // list are non-null.
        if (categoryFilters.size() > 0) {
            leftAdapter.setItems(categoryFilters);
            if (categoryFilters.get(0) != null && categoryFilters.get(0).childList != null) {
                rightAdapter.setItems(categoryFilters.get(0).childList);
            }
        }
        // Shown as a dropdown under anchorView and returned so the caller can dismiss it; no
        // dismiss listener is set on this popup.
        build.showAsDropDown(anchorView);
        return build;
    }

    // ─── 分享弹窗 ───

    public interface ShareClickListener {
        /**
         * Each share target receives the popup and decides whether to close it; only the cancel
         * text dismisses by itself.
         */
        void onQqClick(View v, CommonPopupWindow popup);
        void onFriendsClick(View v, CommonPopupWindow popup);
        void onWeChatClick(View v, CommonPopupWindow popup);
    }

    public static void showSharePopup(AppCompatActivity context, ShareClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.popup_share_up, null);
        CfgDataUtils.measureView(inflate);
        CommonPopupWindow build = new CommonPopupWindow.Builder(context)
                .setView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(StyleRes.AnimUp)
                .create();

        LinearLayout wxLayout = inflate.findViewById(IdRes.ll_share_wx);
        LinearLayout friendsLayout = inflate.findViewById(IdRes.ll_share_friends);
        LinearLayout qqLayout = inflate.findViewById(IdRes.ll_share_qq);
        TextView shareCancel = inflate.findViewById(IdRes.tvShareCancel);

        // WeChat and friends use lambdas while QQ and cancel use anonymous classes below; both
        // forms only forward the click.
        wxLayout.setOnClickListener(v -> listener.onWeChatClick(v, build));
        friendsLayout.setOnClickListener(v -> listener.onFriendsClick(v, build));
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQqClick(v, build);
            }
        });
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                build.dismiss();
            }
        });

        // Bottom-anchored on the activity content view with no offset, like the other bottom
        // sheets here.
        build.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
}
