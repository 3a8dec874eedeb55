/*
 * Converts dp and sp to pixels, reads the screen size, sizes list and grid items from it,
 * throttles clicks, and sets each TabLayout tab to its text width plus side margins. All helpers
 * live on one object, and the click throttle keeps a single shared timestamp.
 */
package app.util

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

object ViewUtils {

    @JvmStatic
    fun dp2px(context: Context, dpVal: Float): Int {
        // Adding 0.5 before toInt rounds to the nearest pixel instead of truncating. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpVal * getDensity(context) + 0.5).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val dm = context.resources.displayMetrics
        return dm.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val dm = context.resources.displayMetrics
        return dm.heightPixels
    }

    @JvmStatic
    fun sp2px(context: Context, spVal: Float): Int {
        return (spVal * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    @JvmStatic
    fun setItemHeight(mContext: Context, view: View) {
        val lp = view.layoutParams
        // The height is a fifth of the screen height, so 2000 px gives 400 px.
        lp.height = getScreenHeight(mContext) / 5
        view.layoutParams = lp
    }

    /**
     * 按屏幕尺寸设置网格条目的宽高
     */
    @JvmStatic
    fun setGridItemSize(mContext: Context, view: View) {
        val lp = view.layoutParams
        // On a 1080 px wide screen at density 3, the width is 360 - 30 = 330 px and the height is
        // 216 + 15 = 231 px.
        lp.width = getScreenWidth(mContext) / 3 - dp2px(mContext, 10f)
        lp.height = getScreenWidth(mContext) / 5 + dp2px(mContext, 5f)
        view.layoutParams = lp
    }

    private var lastClickTime: Long = 0

    //快速点击判断
    @Synchronized
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // A call within 500 ms of the last accepted click returns true and leaves lastClickTime
        // unchanged, so the window is counted from the last accepted click.
        if (time - lastClickTime < 500) {
            return true
        }

        lastClickTime = time
        return false
    }

    /**
     * 调整TabLayout指示符的左右间距
     */
    fun adjustTabPadding(tabLayout: TabLayout, padding: Int) {
        tabLayout.post(TabPaddingTask(tabLayout, padding))
    }

    /**
     * 动态调整线宽度
     */
    private class TabPaddingTask constructor(
        private val tabLayout: TabLayout,
        private val padding: Int
    ) :
        Runnable {

        override fun run() {
            try {
                // Reads the private slidingTabIndicator and each tab's textView by reflection. A
                // missing field or an access failure is caught below and only logged, and any tabs
                // not yet processed stay unchanged.
                val field = tabLayout.javaClass.getDeclaredField("slidingTabIndicator")
                field.isAccessible = true
                val linearLayout = field.get(tabLayout) as LinearLayout
                val childCount = linearLayout.childCount
                for (i in 0 until childCount) {
                    val child = linearLayout.getChildAt(i)
                    val textViewField = child.javaClass.getDeclaredField("textView")
                    textViewField.isAccessible = true
                    val view = textViewField.get(child) as TextView
                    child.setPadding(0, 0, 0, 0)
                    var width = view.width
                    if (width == 0) {
                        //新Tab第一次运行到此处时未进行布局，因此手动计算其宽度
                        view.measure(0, 0)
                        width = view.measuredWidth
                    }
                    //更新布局LayoutParams
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    // Each tab takes its text's width, so with padding 20 and a 100 px text the
                    // tab spans 140 px including margins.
                    params.width = width
                    params.rightMargin = padding
                    params.leftMargin = padding
                    child.layoutParams = params
                    child.invalidate()
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }


        }
    }
}
