/*
 * Search entry screen that lists past keywords from SearchHistoryCache as tappable labels and
 * takes new input from an edit field. A typed keyword, a submitted keyboard action or a tapped
 * label all go through saveAndSearch. It stores the keyword in the cache stamped with the current
 * time and the `from` tag. It then opens the screen that `from` selects, posts a Result event with
 * code 1003 and closes. The hasText flag, kept up to date by a text watcher, decides whether the
 * button label and action are search or cancel.
 */
package com.gardavia.module_home.ui.activity.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.cache.SearchHistoryCache
import app.util.RouteNavigator
import com.gardavia.module_base.bean.home.SearchHistory
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_home.R
import kotlinx.android.synthetic.main.activity_search_history.*
import org.greenrobot.eventbus.EventBus

class SearchHistoryActivity : BaseFastActivity() {

    /**
     * Filled from the "FROM" intent extra by the autowired injector. It is stored on each saved
     * history entry and chooses the route opened in dispatchSearchResult; when it is null no
     * screen is opened and only the event is posted.
     */
    @JvmField
    var from: String? = null

    private var searchEditText: EditText? = null
    private var searchButton: TextView? = null
    /**
     * True when the field holds any characters, spaces included. So "  " makes the button search,
     * but the trimmed key is then empty and saveAndSearch only shows a toast.
     */
    private var hasText = false

    private var histories: List<SearchHistory> = ArrayList()
    override fun getLayoutId() = R.layout.activity_search_history

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.ll_search_bar)

    }

    override fun initView(savedInstanceState: Bundle?) {
        searchEditText = findViewById(R.id.et_search)
        searchButton = findViewById(R.id.tv_search)
        loadHistory()
    }

    /**
     * Rereads the cache each time, so it also refreshes the screen after clearing. With no entries
     * the empty hint replaces the label list; otherwise the labels and their click listener are
     * set up again.
     */
    private fun loadHistory() {
        histories = SearchHistoryCache.getSearchHistories()
        if (histories.size == 0) {
            tv_empty_search.visibility = View.VISIBLE
            labelsView.visibility = View.GONE
        } else {
            tv_empty_search.visibility = View.GONE
            labelsView.visibility = View.VISIBLE
            labelsView.setLabels(histories) { label, position, data ->
                data.keywords.toString()
            }

            labelsView.setOnLabelClickListener { textView, any, position ->
                val history = any as SearchHistory
                saveAndSearch(history.keywords)
            }
        }
    }

    override fun initData2() {
        searchButton?.setOnClickListener {
            if (hasText) {
                val key = searchEditText?.text.toString().trim()
                saveAndSearch(key)
            } else {
                finish()
            }
        }
        // Clearing is followed by a reload so the empty hint shows at once instead of stale
        // labels.
        iv_delete_search.setOnClickListener {
            SearchHistoryCache.clearSearchHistory()
            loadHistory()
        }
        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit and swaps the button between "搜索" (search) and "取消" (cancel),
            // keeping its label in step with hasText.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    hasText = true
                    searchButton?.text = "搜索"
                } else {
                    hasText = false
                    searchButton?.text = "取消"
                }

            }
        })
        // Focus is requested and the soft keyboard shown so the user can type as soon as the
        // screen opens.
        searchEditText?.isFocusableInTouchMode = true
        searchEditText?.requestFocus()
        val imm = searchEditText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchEditText, 0)

        // The keyboard's search action takes the same path as the search button. Returning true
        // consumes that action, and false leaves other actions to default handling.
        searchEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = searchEditText?.text.toString().trim()
                saveAndSearch(key)
                return@setOnEditorActionListener true
            }
            false
        }
    }


    /**
     * The key arrives already trimmed by the callers. An empty key only shows a toast, so nothing
     * is saved, routed or posted.
     */
    private fun saveAndSearch(key: String) {
        if (TextUtils.isEmpty(key)) {
            showShortToast("请输入搜索内容")
            return
        }

        hideSoftKeyboard()
        // A matching entry has its fields refreshed and is stored again. Both paths pass the
        // entry to saveSearchHistory.
        var searchHistory = SearchHistoryCache.findSearchHistoryByName(key)
        if (searchHistory != null) {
            searchHistory.create = System.currentTimeMillis()
            searchHistory.keywords = key
            searchHistory.name = key
            searchHistory.from = from
            SearchHistoryCache.deleteSearchHistory(searchHistory)
            SearchHistoryCache.saveSearchHistory(searchHistory)
        } else {
            searchHistory = SearchHistory()
            searchHistory.create = System.currentTimeMillis()
            searchHistory.keywords = key
            searchHistory.name = key
            searchHistory.from = from
            SearchHistoryCache.saveSearchHistory(searchHistory)
        }
        dispatchSearchResult(key)
    }

    //分发搜索请求
    private fun dispatchSearchResult(key: String) {
        // The `when` has no else branch, so an unknown `from` opens no screen but still posts the
        // event and finishes. For example "SEARCH_FROM_COOP_SHOP" with key "cafe" calls
        // openBusinessCooperation(1, "cafe"), and the _SKILL and _CAPITAL tags pass 2 and 3.
        if (from != null) {
            when (from) {
                "SEARCH_FROM_COOP_SKILL" -> RouteNavigator.openBusinessCooperation(2, key)
                "SEARCH_FROM_COOP_OFFICE" -> RouteNavigator.openOfficeBuildingSearch(key)
                "SEARCH_FROM_COOP_RENT" -> RouteNavigator.openRentInformation(key)
                "SEARCH_FROM_COOP_SHOP" -> RouteNavigator.openBusinessCooperation(1, key)
                "SEARCH_FROM_COOP_CAPITAL" -> RouteNavigator.openBusinessCooperation(3, key)
                "SEARCH_FROM_JOIN" -> RouteNavigator.openMerchantsJoin(key)
                "SEARCH_FROM_MALL" -> RouteNavigator.openShopMall(key)
                "SEARCH_FROM_SHOP" -> RouteNavigator.openShopRental(key)
            }
        }
        // The event with code 1003 and the key is posted for every non-empty search, whether or
        // not a screen was opened, and the activity then closes.
        EventBus.getDefault().post(Result(1003, key))
        finish()
    }


}
