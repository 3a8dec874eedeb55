/*
 * A custom toolbar view that inflates a fixed layout with a left icon, left text, title, a
 * rightToLeft icon, a right icon and right text, and configures it from XML attributes. Each
 * constructor stores the context and calls init, which reads the attributes into fields and then
 * calls initView to inflate the layout, look up the child views, wire their clicks and apply the
 * stored values. Clicks on the five clickable children all arrive at onClick, which dispatches by
 * view id to one of five optional listener interfaces. The public setters update the stored field
 * and the matching child view, so they work only after construction has created the children.
 */
package com.gardavia.module_base.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.res.IdRes;
import app.res.LayoutRes2;
import app.module.base.StyleableRes;
import app.util.ViewUtils;

public class HxToolbar extends FrameLayout implements View.OnClickListener {

    /**
     * Each listener interface matches one clickable child, and a listener left null means clicks
     * on that child do nothing.
     */
    public interface OnToolbarLeftClickListener {
        void onLeftClick(View view);
    }

    public interface OnToolbarLeftTextClickListener {
        void onLeftTextClick(View view);
    }

    public interface OnToolbarRightClickListener {
        void onRightClick(View view);
    }

    public interface OnToolbarRightTextClickListener {
        void onRightTextClick(View view);
    }

    public interface OnToolbarRightToLeftClickListener {
        void onRightToLeftClick(View view);
    }

    private Context mContext;

    private View mContentView;


    /**
     * -1 means no image, and initView hides the matching icon for that value.
     */
    private int mLeftRes;
    private String mLeftText;
    private int mLeftTextColor;

    /**
     * Text sizes are stored in pixels and are always applied with one pixel added.
     */
    private float mLeftTextSize;

    /**
     * The rightToLeft and right icon ids follow the same -1 rule as mLeftRes.
     */
    private int mRightToLeftRes;
    private int mRightRes;
    private String mRightText;
    private int mRightTextColor;

    private float mRightTextSize;


    private String mTitleText;
    private int mTitleTextColor;
    private float mTitleTextSize;



    private AppCompatImageView ivLeft;
    private AppCompatImageView ivRight;

    private TextView tvLeftTxt;
    private TextView tvRightTxt;
    private TextView tvTitleTxt;

    private AppCompatImageView ivRightToleft;

    private LinearLayout llLeft;
    private LinearLayout llRight;


    private OnToolbarLeftClickListener onToolbarLeftClickListener;
    private OnToolbarLeftTextClickListener onToolbarLeftTextClickListener;
    private OnToolbarRightClickListener onToolbarRightClickListener;
    private OnToolbarRightTextClickListener onToolbarRightTextClickListener;
    private OnToolbarRightToLeftClickListener onToolbarRightToLeftClickListener;

    public HxToolbar(@NonNull Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public HxToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public HxToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Any attribute that has no value falls back to the default given in its get call below.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.HxToolbar);
        mLeftText = styledAttributes.getString(StyleableRes.HxToolbar_leftText);
        // 0x0F000000 is the fallback colour for the left, title and right text when no colour
        // attribute is set.
        mLeftTextColor = styledAttributes.getColor(StyleableRes.HxToolbar_leftTextColor, 0x0F000000);
        // The default sizes go through ViewUtils.sp2px: 14 for the side texts and 18 for the
        // title, converted to the pixel unit that initView applies.
        mLeftTextSize = styledAttributes.getDimension(StyleableRes.HxToolbar_leftTextSize, ViewUtils.sp2px(context, 14.0F));
        // A missing icon attribute yields -1, which initView reads as having no icon.
        mLeftRes = styledAttributes.getResourceId(StyleableRes.HxToolbar_leftRes, -1);
        mRightToLeftRes = styledAttributes.getResourceId(StyleableRes.HxToolbar_rightToLeftRes, -1);
        mRightRes = styledAttributes.getResourceId(StyleableRes.HxToolbar_rightRes, -1);
        mTitleText = styledAttributes.getString(StyleableRes.HxToolbar_titleText);
        mTitleTextColor = styledAttributes.getColor(StyleableRes.HxToolbar_titleTextColor, 0x0F000000);
        mTitleTextSize = styledAttributes.getDimension(StyleableRes.HxToolbar_titleTextSize, ViewUtils.sp2px(context, 18.0F));
        mRightText = styledAttributes.getString(StyleableRes.HxToolbar_rightText);
        mRightTextColor = styledAttributes.getColor(StyleableRes.HxToolbar_rightTextColor, 0x0F000000);
        mRightTextSize = styledAttributes.getDimension(StyleableRes.HxToolbar_rightTextSize, ViewUtils.sp2px(context, 14.0F));
        // The array is recycled before initView runs, because initView uses only the values
        // already copied into fields.
        styledAttributes.recycle();
        // This must run after every field is read, because it pushes those fields into the child
        // views.
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added as this FrameLayout's child.
        mContentView = LayoutInflater.from(mContext).inflate(LayoutRes2.include_hx_black_toolbar, null);
        addView(mContentView);
        llLeft = mContentView.findViewById(IdRes.ll_toolbar_left);
        ivLeft = mContentView.findViewById(IdRes.iv_toolbar_left);
        tvLeftTxt = mContentView.findViewById(IdRes.tv_toolbar_left);
        tvTitleTxt = mContentView.findViewById(IdRes.tv_toolbar_title);
        ivRightToleft = mContentView.findViewById(IdRes.iv_right_toLeft);
        llRight = mContentView.findViewById(IdRes.ll_toolbar_right);
        tvRightTxt = mContentView.findViewById(IdRes.tv_toolbar_right);
        ivRight = mContentView.findViewById(IdRes.iv_toolbar_right);
        // Only the two icons, the two side texts and the rightToLeft icon get this as their click
        // listener, so only they reach onClick.
        ivLeft.setOnClickListener(this);
        tvLeftTxt.setOnClickListener(this);
        ivRightToleft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvRightTxt.setOnClickListener(this);
        // A null or empty title leaves the title view's existing text unchanged, and the title
        // view is never hidden.
        if (!TextUtils.isEmpty(mTitleText)) {
            tvTitleTxt.setText(mTitleText);
        }
        tvTitleTxt.setTextColor(mTitleTextColor);
        // The size is set in pixels plus one, so a stored 40px is drawn at 41px; the setters add
        // the same one pixel, so XML and code sizes match.
        tvTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize + 1);
        // Each optional child is shown only when it has content: an icon when its id is not -1, a
        // text when it is non-empty. Otherwise it is set to GONE and takes no space.
        if (mLeftRes != -1) {
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(mLeftRes);
        } else {
            ivLeft.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mLeftText)) {
            tvLeftTxt.setVisibility(VISIBLE);
            tvLeftTxt.setText(mLeftText);
        } else {
            tvLeftTxt.setVisibility(GONE);
        }
        tvLeftTxt.setTextColor(mLeftTextColor);
        tvLeftTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize + 1);


        if (mRightToLeftRes != -1) {
            ivRightToleft.setVisibility(VISIBLE);
            ivRightToleft.setImageResource(mRightToLeftRes);
        } else {
            ivRightToleft.setVisibility(GONE);
        }
        if (mRightRes != -1) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(mRightRes);
        } else {
            ivRight.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mRightText)) {
            tvRightTxt.setVisibility(VISIBLE);
            tvRightTxt.setText(mRightText);
        } else {
            tvRightTxt.setVisibility(GONE);
        }
        tvRightTxt.setTextColor(mRightTextColor);
        tvRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize + 1);
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the clicked child's id. An id outside this chain, or a null
        // listener, leads to no call.
        if (v.getId() == (IdRes.iv_toolbar_left)) {
            if (onToolbarLeftClickListener != null) {
                onToolbarLeftClickListener.onLeftClick(v);
            }
        } else if (v.getId() == (IdRes.iv_right_toLeft)) {
            if (onToolbarRightToLeftClickListener != null) {
                onToolbarRightToLeftClickListener.onRightToLeftClick(v);
            }
        } else if (v.getId() == (IdRes.iv_toolbar_right)) {
            if (onToolbarRightClickListener != null) {
                onToolbarRightClickListener.onRightClick(v);
            }
        } else if (v.getId() == (IdRes.tv_toolbar_left)) {
            if (onToolbarLeftTextClickListener != null) {
                onToolbarLeftTextClickListener.onLeftTextClick(v);
            }
        } else if (v.getId() == (IdRes.tv_toolbar_right)) {
            if (onToolbarRightTextClickListener != null) {
                onToolbarRightTextClickListener.onRightTextClick(v);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * Only the image changes, and the visibility chosen in initView is kept. An icon hidden there
     * because its id was -1 stays hidden, and the text setters behave the same way for texts
     * hidden there.
     */
    public void setLeftRes(int res) {
        this.mLeftRes = res;
        this.ivLeft.setImageResource(mLeftRes);
    }

    public void setLeftText(String leftText) {
        this.mLeftText = leftText;
        tvLeftTxt.setText(leftText);
    }

    public void setLeftTextColor(int leftTextColor) {
        this.mLeftTextColor = leftTextColor;
        this.tvLeftTxt.setTextColor(leftTextColor);
    }

    /**
     * The size is taken in pixels, like the XML attribute, and one pixel is added as in initView.
     */
    public void setLeftTextSize(float leftTextSize) {
        this.mLeftTextSize = leftTextSize;
        this.tvLeftTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize + 1);
    }

    /**
     * Passing null removes the listener, because onClick checks for null before each call.
     */
    public void setOnToolbarLeftClickListener(OnToolbarLeftClickListener onToolbarLeftClickListener) {
        this.onToolbarLeftClickListener = onToolbarLeftClickListener;
    }

    public void setOnToolbarLeftTextClickListener(OnToolbarLeftTextClickListener onToolbarLeftTextClickListener) {
        this.onToolbarLeftTextClickListener = onToolbarLeftTextClickListener;
    }

    public void setOnToolbarRightClickListener(OnToolbarRightClickListener onToolbarRightClickListener) {
        this.onToolbarRightClickListener = onToolbarRightClickListener;
    }

    public void setOnToolbarRightTextClickListener(OnToolbarRightTextClickListener onToolbarRightTextClickListener) {
        this.onToolbarRightTextClickListener = onToolbarRightTextClickListener;
    }

    public void setOnToolbarRightToLeftClickListener(OnToolbarRightToLeftClickListener onToolbarRightToLeftClickListener) {
        this.onToolbarRightToLeftClickListener = onToolbarRightToLeftClickListener;
    }

    public void setRightRes(int res) {
        this.mRightRes = res;
        this.ivRight.setImageResource(mRightRes);
    }

    public void setRightText(String rightText) {
        this.mRightText = rightText;
        tvRightTxt.setText(rightText);
    }

    public void setRightTextColor(int rightTextColor) {
        this.mRightTextColor = rightTextColor;
        tvRightTxt.setTextColor(rightTextColor);
    }

    public void setRightTextSize(float rightTextSize) {
        this.mRightTextSize = rightTextSize;
        this.tvRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize + 1);
    }

    public void setRightToLeftRes(int res) {
        this.mRightToLeftRes = res;
        this.ivRightToleft.setImageResource(mRightToLeftRes);
    }

    /**
     * Unlike initView, this applies an empty or null string too, replacing the title text.
     */
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        tvTitleTxt.setText(mTitleText);
    }

    public void setTitleTextColor(int titleTextColor) {
        this.mTitleTextColor = titleTextColor;
        this.tvTitleTxt.setTextColor(titleTextColor);
    }

    public void setTitleTextSize(float titleTextSize) {
        this.mTitleTextSize = titleTextSize;
        this.tvTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize + 1);
    }
}
