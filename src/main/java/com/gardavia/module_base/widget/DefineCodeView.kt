package com.gardavia.module_base.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import app.res.DrawableIds
import app.res.StyleableIds

/**
 * 输入验证码
 */
class DefineCodeView : LinearLayout, TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {
    private lateinit var mContext: Context
    /**
     * 输入的位数
     */
    private var mCount: Int = 0
    /** * 输入完成后的回调 */
    private var mCallBack: ((code: String) -> Unit)? = null
    /**
     * EditText的大小（正方形）
     */
    private var mEditWidth: Int = 0
    /**
     * 字体大小
     */
    private var mSize: Int = 0
    /**
     * 字体颜色
     */
    private var mTextColor: Int = 0
    /**
     * 当前焦点ID
     */
    private var mFocusId = -1

    /**
     * 获取当前类名
     * @return String
     */
    private val tag: String by lazy { javaClass.simpleName }

    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initFromAttributes(context, attr)
    }

    /**
     * 回退移动焦点
     * @param focusIndex Int
     */
    private fun backFocus(focusIndex: Int) {
        // The last box gets its own rule: clear its digit if it has one, otherwise clear the
        // previous box and move focus there.
        if (focusIndex == (mCount - 1)) {
            val editCurrent = getChildAt(focusIndex) as EditText
            if (editCurrent.text.isNotEmpty()) {
                editCurrent.setText("")
            } else {
                val editPrevious = getChildAt(focusIndex - 1) as EditText
                editPrevious.setText("")
                editPrevious.requestFocus()
            }
        } else {
            // Scans back to the nearest filled box, clears it and focuses it. If no box has taken
            // focus yet, mFocusId is -1 and this loop runs zero times.
            for (index in focusIndex downTo 0) {
                val editBefore = getChildAt(index) as EditText
                if (editBefore.text.isNotEmpty()) {
                    editBefore.setText("")
                    editBefore.requestFocus()
                    break
                }
            }
        }
    }

    /**
     * 返回输入的结果
     */
    private fun backResult() {
        // Each box holds at most one digit, so the result has up to mCount characters, in box
        // order.
        val stringBuffer = StringBuffer()
        //循环遍历获取到输入的字符串
        for (index in 0 until mCount) {
            stringBuffer.append((getChildAt(index) as EditText).text)
        }
        mCallBack?.invoke(stringBuffer.toString())
    }

    /**
     * 焦点跳转
     */
    private fun focus() {
        // Focuses the first empty box and records it as current. Only when every box is filled
        // does the last box take focus and the callback fire.
        val size = childCount
        for (index in 0 until size) {
            (getChildAt(index) as EditText).also { currentView ->
                if (currentView.text.isEmpty()) {
                    mFocusId = currentView.id
                    currentView.requestFocus()
                    return
                }
                currentView.clearFocus()
            }
        }
        (getChildAt(size - 1) as EditText).also { editText ->
            if (editText.text.isNotEmpty()) {
                editText.requestFocus()
                backResult()
            }
        }
    }

    /**
     * 初始化EditText，根据传入的控件属性配置
     * @param editText EditText
     * @param index Int
     */
    private fun initEdit(editText: EditText, index: Int) {
        LayoutParams(mEditWidth, mEditWidth).also {
            it.layoutDirection = View.LAYOUT_DIRECTION_LTR
            it.rightMargin = 15
            it.topMargin = 15
            it.bottomMargin = 15
            it.gravity = Gravity.CENTER
            editText.layoutParams = it
        }
        editText.gravity = Gravity.CENTER
        // Each child's id equals its index. onFocusChange and backFocus rely on this when they
        // call getChildAt(id).
        editText.id = index
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize.toFloat())
        editText.setTextColor(mTextColor)
        editText.setBackgroundResource(DrawableIds.selector_et_code_bg)
        editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Only digits are accepted, and the length filter keeps one character per box.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789")
        editText.maxEms = 1
        editText.maxLines = 1
        editText.filters = arrayOf(InputFilter.LengthFilter(1))
        editText.setPadding(0, 0, 0, 0)
        editText.setOnKeyListener(this)
        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = this
    }

    /**
     * 初始化控件属性
     * @param context Context
     * @param attrs AttributeSet?
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        mContext = context
        context.obtainStyledAttributes(attrs, StyleableIds.CodeEditText).also { typeArray ->
            mCount = typeArray.getInteger(StyleableIds.CodeEditText_count, 6)
            mSize = typeArray.getDimension(StyleableIds.CodeEditText_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11F, context.resources.displayMetrics)).toInt()
            mTextColor = typeArray.getColor(StyleableIds.CodeEditText_textColor, -1)
            mEditWidth = typeArray.getDimension(StyleableIds.CodeEditText_editWidth, 100F).toInt()
        }.recycle()
        initView()
    }

    /**
     * 循环输入的位数创建并添加EditText
     */
    private fun initView() {
        for (index in 0 until mCount) {
            val editText = EditText(mContext)
            initEdit(editText, index)
            addView(editText)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Clearing a box with setText("") never moves focus. Only a non-empty change does.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            focus()
        }
    }

    /**
     * Returns the first box.
     */
    fun getFocusView(): View {
        return getChildAt(0)
    }

    fun setCallBack(mCallBack: ((String) -> Unit)?) {
        this.mCallBack = mCallBack
    }

    /**
     * 焦点监听
     * @param v View
     * @param hasFocus Boolean
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // If the user taps an empty box other than the current one, focus is redirected to the
        // first empty box, so digits fill in order. A filled box may take focus and becomes
        // current.
        if (hasFocus) {
            if (v.id != mFocusId) {
                val editText = getChildAt(v.id) as EditText
                if (editText.text.isNotEmpty()) {
                    mFocusId = v.id
                } else {
                    focus()
                }
            }
        }
    }

    /**
     * 按键监听
     * @param v View
     * @param keyCode Int
     * @param event KeyEvent
     * @return Boolean
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the DEL key-down is handled. Returning false lets the EditText process the key too.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> backFocus(mFocusId)
            }
        }
        return false
    }
}
