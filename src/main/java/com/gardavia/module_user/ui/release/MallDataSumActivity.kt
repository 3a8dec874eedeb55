/*
 * Shows a summary report screen with three headline totals and a line chart of one metric over a
 * chosen time range and platform. Choices from two popups and three metric tabs update timeIndex,
 * sumFilter and filterType, and each change sends two presenter requests built from those fields.
 * The presenter answers through onChartCount, which fills the totals, and onChartStatistics, which
 * refills the shared chartData list and calls bindChartEntries. The x-axis formatter in
 * getHourLabel reads that same list when labels are drawn. initChart must run before any binding
 * because it loads the typeface that binding uses.
 */
package com.gardavia.module_user.ui.release

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.EntryXComparator
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.user.ChartData
import com.gardavia.module_base.bean.v2.ChartCount
import com.gardavia.module_base.bean.v2.ChartStatistics
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import app.info.PopupHelper
import app.info.PublishDataMapper
import com.gardavia.module_base.widget.chart.MyMarkerView
import com.gardavia.module_user.R
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.presenter3.ChartPresenter
import app.user.mvp.view.ChartView

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class MallDataSumActivity : BaseUserMvpActivity<ChartPresenter>(), ChartView, OnChartValueSelectedListener {
    private lateinit var typeface: Typeface
    /**
     * Popup option lists, loaded once in initView from PublishDataMapper and handed to the popups
     * on every open.
     */
    private var dayFilters: MutableList<FilterBean>? = null
    private var sumFilters: MutableList<FilterBean>? = null
    /**
     * Chosen popup entries, null until the user picks one, so the first requests carry no
     * platformType and getHourLabel takes its non-today branch.
     */
    private var dayFilter: FilterBean? = null
    private var sumFilter: FilterBean? = null
    /**
     * Copy of the chosen platform entry's sort value, set in showSumFilterPopup.
     */
    private var sumSort = 0
    // injected from the intent extra "DATA_SUM_CATEGORY"
    @JvmField
    var infoType = 1
    /**
     * Time-range code sent as timeIndex and replaced by the chosen day filter's sort; values 1 and
     * 2 make bindChartEntries use each row's hour as x, any other value uses the row index.
     */
    private var timeIndex = 1
    private var filterType = 1 //1为消费，2为曝光，3为点击
    /**
     * Rows of the latest statistics response, cleared and refilled in onChartStatistics and read
     * by both bindChartEntries and the axis label formatter.
     */
    private val chartData = ArrayList<ChartData>()

    override fun initPresenter() {
        buildComponent().injectMallDataSumActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mall_data_sum
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("数据汇总报表")
        dayFilters = PublishDataMapper.getDateFilters()
        sumFilters = PublishDataMapper.getTabFilters()
        // initChart comes before refreshFilterState because the latter fires requests whose
        // responses reach bindChartEntries, which reads typeface.
        initChart()
        // Colors the default metric tab and sends the first pair of requests with the default
        // fields.
        refreshFilterState()
    }

    override fun initData2() {
        findViewById<RelativeLayout>(R.id.rl_filter_day).setOnClickListener { showDayFilterPopup() }
        findViewById<RelativeLayout>(R.id.rl_filter_sum).setOnClickListener { showSumFilterPopup() }
        // Each metric tab sets filterType and goes through refreshFilterState, which recolors and
        // reloads both requests, even when the already active tab is tapped again.
        findViewById<LinearLayout>(R.id.ll_filter_money).setOnClickListener {
            filterType = 1
            refreshFilterState()
        }
        findViewById<LinearLayout>(R.id.ll_filter_show).setOnClickListener {
            filterType = 2
            refreshFilterState()
        }
        findViewById<LinearLayout>(R.id.ll_filter_click).setOnClickListener {
            filterType = 3
            refreshFilterState()
        }
    }

    override fun onNothingSelected() {}

    override fun onValueSelected(e: Entry?, h: Highlight?) {}

    @SuppressLint("SetTextI18n")
    override fun onChartCount(resp: PlzResp<ChartCount>?) {
        // On success each total is written only when present, so a missing field keeps the
        // previous text; consumption gets a currency prefix. On failure the server message is
        // shown as a toast.
        if (resp!!.isSuccessful) {
            resp.result?.let {
                it.consumption?.let { consumption ->
                    findViewById<TextView>(R.id.tv_filter_money).text = "¥$consumption"
                }
                it.showTimes?.let { timers -> findViewById<TextView>(R.id.tv_filter_show).text = timers }
                it.clickTimes?.let { clickTime -> findViewById<TextView>(R.id.tv_filter_click).text = clickTime }
            }
        } else showShortToast(resp.message)
    }

    @SuppressLint("SetTextI18n")
    override fun onChartStatistics(resp: PlzResp<ChartStatistics>?) {
        if (resp!!.isSuccessful) {
            val statistics = resp.result
            // Cleared before the list is read, so an empty response leaves no old rows for the
            // label formatter.
            chartData.clear()
            try {
                val list = statistics?.list
                if (list == null || list.size == 0) {
                    // clear() drops the old LineData so the chart shows its no-data text instead
                    // of the previous series.
                    findViewById<LineChart>(R.id.mChart).clear()
                    findViewById<LineChart>(R.id.mChart).setNoDataText("暂无数据")
                    findViewById<LineChart>(R.id.mChart).invalidate()
                    return
                }
                if (list.size > 0) {
                    chartData.addAll(list)
                    if (chartData.size > 0) {
                        bindChartEntries()
                    } else {
                        findViewById<LineChart>(R.id.mChart).setNoDataText("暂无数据")
                        findViewById<LineChart>(R.id.mChart).invalidate()
                    }
                } else {
                    findViewById<LineChart>(R.id.mChart).setNoDataText("暂无数据")
                    findViewById<LineChart>(R.id.mChart).invalidate()
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                findViewById<LineChart>(R.id.mChart).setNoDataText("暂无数据")
                findViewById<LineChart>(R.id.mChart).invalidate()
            }
        } else showShortToast(resp.message)
    }

    private fun initChart() {
        // Loaded once here; bindChartEntries applies it to the value text.
        typeface = Typeface.createFromAsset(assets, "OpenSans-Regular.ttf")
        val chart = findViewById<LineChart>(R.id.mChart)
        chart.setOnChartValueSelectedListener(this)
        chart.setDrawGridBackground(false)
        val description = chart.description
        description.setEnabled(false)
        chart.setDrawBorders(false)
        // enable interaction
        chart.setTouchEnabled(true)
        // enable scaling and dragging
        chart.setDragEnabled(true)
        chart.setScaleEnabled(true)
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true)
        // Marker view shown on tapped entries; setChartView lets it place itself within the chart
        // bounds.
        val customerMarker = MyMarkerView(this, R.layout.custom_marker_view)
        customerMarker.setChartView(chart)
        chart.setMarker(customerMarker)
        val xAxis: XAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setAvoidFirstLastClipping(true)
        // The axis starts at 0 and steps by 1, so labels fall on whole numbers that getHourLabel
        // maps to row positions.
        xAxis.setAxisMinimum(0f)
        xAxis.setEnabled(true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setGranularity(1f)
        val leftAxis: YAxis = chart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setAxisMinimum(0f)
        val rightAxis: YAxis = chart.axisRight
        // Only the left axis is shown; its minimum of 0 is also the fill baseline used in
        // bindChartEntries.
        rightAxis?.setEnabled(false)
        rightAxis?.setDrawGridLines(false)
        val legend: Legend = chart.legend
        legend.setForm(Legend.LegendForm.LINE)
        chart.legend?.setEnabled(false)
        chart.invalidate()
    }


    private fun bindChartEntries() {
        val values: ArrayList<Entry> = ArrayList()
        // One entry per row: for timeIndex 1 or 2 the x is the hour text parsed as a float,
        // otherwise the row index, so the third row gets x 2. Rows with a null count or null x are
        // skipped, so there may be fewer entries than rows.
        for (i in 0 until chartData.size) {
            var num: Float?
            num = if (timeIndex == 1 || timeIndex == 2) {
                chartData[i].hour?.toFloat()
            } else {
                i.toFloat()
            }
            val count = chartData[i].count?.toFloat()
            // Entry payload in the form "x,count", for example "2.0,15.0" for row index 2 with
            // count 15.
            val s = "$num,$count"
            if ((count != null) && (num != null)) {
                values.add(Entry(num, count, s))
            }
        }
        val chart = findViewById<LineChart>(R.id.mChart)
        val xAxis: XAxis = chart.xAxis
        // The formatter reads chartData, not the entries, so labels come from the row at the
        // label's position.
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return getHourLabel(value) ?: ""
            }
        })
        var set1: LineDataSet
        // create a dataset and give it a type
        Collections.sort(values, EntryXComparator())
        set1 = LineDataSet(values, "DataSet 1")
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set1.setCubicIntensity(0.2f)
        set1.setDrawFilled(true)
        set1.setDrawCircles(false)
        set1.setLineWidth(1.8f)
        set1.setCircleRadius(4f)
        set1.setFillAlpha(100)
        set1.setDrawHorizontalHighlightIndicator(false)
        // The fill goes down to the left axis minimum, fixed at 0 in initChart, so the shaded area
        // reaches the x-axis.
        set1.setFillFormatter(object : IFillFormatter {
            override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
                val lineChart = findViewById<LineChart>(R.id.mChart)
                val axisLeft = lineChart.axisLeft
                return axisLeft.axisMinimum
            }
        })
        set1.setDrawIcons(false)
        // create a data object with the datasets
        val data = LineData(set1)
        data.setValueTypeface(typeface)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        // set data
        chart.setData(data)
        chart.animateXY(2000, 2000)
        chart.invalidate()
        // Notifying after setData makes the chart recompute its value ranges for the new series.
        if (chart.data != null && chart.data.getDataSetCount() > 0) {
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        }
    }

    /**
     * Colors the active metric's value and title with chart_filter_text and the other two black,
     * then reloads; a filterType outside 1 to 3 leaves colors as they are but still reloads.
     */
    private fun refreshFilterState() {
        when (filterType) {
            1 -> {
                findViewById<TextView>(R.id.tv_filter_money).setTextColor(ContextCompat.getColor(context, R.color.chart_filter_text))
                findViewById<TextView>(R.id.tv_filter_money_title).setTextColor(ContextCompat.getColor(context, R.color.chart_filter_text))
                findViewById<TextView>(R.id.tv_filter_show).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_show_title).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_click).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_click_title).setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            2 -> {
                findViewById<TextView>(R.id.tv_filter_money).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_money_title).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_show).setTextColor(ContextCompat.getColor(context, R.color.chart_filter_text))
                findViewById<TextView>(R.id.tv_filter_show_title).setTextColor(ContextCompat.getColor(context, R.color.chart_filter_text))
                findViewById<TextView>(R.id.tv_filter_click).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_click_title).setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            3 -> {
                findViewById<TextView>(R.id.tv_filter_money).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_money_title).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_show).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_show_title).setTextColor(ContextCompat.getColor(context, R.color.black))
                findViewById<TextView>(R.id.tv_filter_click).setTextColor(ContextCompat.getColor(context, R.color.chart_filter_text))
                findViewById<TextView>(R.id.tv_filter_click_title).setTextColor(ContextCompat.getColor(context, R.color.chart_filter_text))
            }
        }
        requestStatistics()
        requestChartData()
    }

    private fun requestStatistics() {
        // Totals request with timeIndex, infoType and platformType only when the chosen platform
        // sort is nonzero; it has no type key because one response fills all three totals. With
        // defaults and no platform it is {timeIndex=1, infoType=1}.
        val map = HashMap<String, Any>()
        map["timeIndex"] = timeIndex
        sumFilter?.let {
            if (it.sort != 0) map["platformType"] = it.sort
        }
        map["infoType"] = infoType
        Log.i("TAG", "statisticsNum map:$map")
        presenter?.loadChartCount(map)
    }

    private fun requestChartData() {
        // Same keys as the totals request plus type set to filterType, so the series covers only
        // the selected metric.
        val map = HashMap<String, Any>()
        sumFilter?.let {
            if (it.sort != 0) map["platformType"] = it.sort
        }
        map["timeIndex"] = timeIndex
        map["type"] = filterType
        map["infoType"] = infoType
        Log.i("TAG", "chatMap:$map")
        presenter?.loadChartStatistics(map)
    }

    /**
     * The label's row is the value modulo the row count, so value 25 with 24 rows reads row 1. For
     * today and yesterday the raw hour is used, or null when empty, which the formatter turns into
     * an empty label. Otherwise text of ten or more characters drops its first five, and shorter
     * text is kept whole.
     */
    private fun getHourLabel(value: Float): String? {
        // An empty list returns at once so the modulo and indexing below never run on zero rows.
        if (chartData.isEmpty()) return ""
        return when (dayFilter?.pinyinSort) {
            "today", "yesterday" -> {
                val hour = chartData[(value % chartData.size).toInt()].hour
                if (!TextUtils.isEmpty(hour)) hour else null
            }
            else -> {
                var mHour = chartData[(value % chartData.size).toInt()].hour ?: ""
                if (!TextUtils.isEmpty(mHour)) {
                    if (mHour.length >= 10) {
                        mHour = mHour.substring(5, mHour.length).trim()
                    }
                } else return null
                mHour
            }
        }
    }

    private fun showSumFilterPopup() {
        // The header is highlighted while the popup is open and restored in onDismiss, whether or
        // not an item was chosen.
        findViewById<TextView>(R.id.tv_filter_sum).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
        findViewById<ImageView>(R.id.iv_filter_sum).setImageResource(R.drawable.shoprental_out)
        PopupHelper.showChartFilterPopup(context, sumFilters, findViewById(R.id.ll_filter_layout), object : PopupHelper.FilterListener {
            override fun onItemClick(selectedView: View?, position: Int, filter: FilterBean?) {
                // Choosing a platform changes sumFilter and the header text and reloads both
                // requests, keeping the current range and metric.
                sumFilter = filter
                sumSort = filter?.sort!!
                findViewById<TextView>(R.id.tv_filter_sum).text = sumFilter?.name
                requestStatistics()
                requestChartData()
            }

            override fun onDismiss(result: Boolean) {
                findViewById<TextView>(R.id.tv_filter_sum).setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                findViewById<ImageView>(R.id.iv_filter_sum).setImageResource(R.drawable.shoprental_in)
            }
        })
    }

    private fun showDayFilterPopup() {
        findViewById<TextView>(R.id.tv_filter_day).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
        findViewById<ImageView>(R.id.iv_filter_day).setImageResource(R.drawable.shoprental_out)
        PopupHelper.showChartFilterPopup(context, dayFilters, findViewById(R.id.ll_filter_layout), object : PopupHelper.FilterListener {
            override fun onItemClick(selectedView: View?, position: Int, filter: FilterBean?) {
                dayFilter = filter
                // The chosen sort becomes timeIndex, which sets the requests' time range and how
                // bindChartEntries picks x values.
                timeIndex = filter?.sort!!
                findViewById<TextView>(R.id.tv_filter_day).text = dayFilter?.name
                requestStatistics()
                requestChartData()
            }

            override fun onDismiss(result: Boolean) {
                findViewById<TextView>(R.id.tv_filter_day).setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                findViewById<ImageView>(R.id.iv_filter_day).setImageResource(R.drawable.shoprental_in)
            }
        })
    }
}
