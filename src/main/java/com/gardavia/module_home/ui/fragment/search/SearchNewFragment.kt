/*
 * Shows the stored search history as wrapping labels, takes a keyword from the edit field and
 * opens the search screen chosen by the index argument. newInstance packs the arguments, onCreate
 * reads the index and source, and initView binds the views, loads the history and wires the
 * listeners. A history label, the keyboard search key and the search button all end in
 * saveAndSearch. It rejects blank text, hides the keyboard and upserts the history entry. It then
 * calls dispatchSearch, which navigates, posts a result event and finishes the activity. hasInput
 * is kept by the text watcher and decides whether the button searches or closes.
 */
package com.gardavia.module_home.ui.fragment.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cache.SearchHistoryCache
import app.res2.ColorRes
import app.res2.IdRes
import app.res2.LayoutRes2
import app.util.KeyboardUtils
import app.util.RouteNavigator

import com.google.android.flexbox.FlexboxLayoutManager
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.SearchLabelBoxAdapter
import com.gardavia.module_base.bean.home.SearchHistory
import com.gardavia.module_base.hxBase.BaseFastFragment
import com.gardavia.module_base.hxBase.h.Result

import org.greenrobot.eventbus.EventBus

class SearchNewFragment : BaseFastFragment() {
    /**
     * Destination selector read by dispatchSearch; values 0 to 7 pick a route, and any other value
     * still posts the event and finishes without navigating.
     */
    private var searchType = 0
    private var backView: ImageView? = null
    private var searchEdit: EditText? = null
    private var searchButton: TextView? = null
    private var historyRecycler: RecyclerView? = null
    private var deleteButton: ImageView? = null
    private var emptyView: TextView? = null
    private var historyAdapter: SearchLabelBoxAdapter? = null
    /**
     * Starts false, so until text is typed the button closes the screen instead of searching.
     */
    private var hasInput = false
    /**
     * Copied into the from field of every history entry saved by saveAndSearch.
     */
    private var sourceFrom: String? = null
    /**
     * Snapshot of the cache, reloaded at init and after a clear; it is not refreshed after a
     * search because the activity finishes.
     */
    private var historyList: List<SearchHistory> = arrayListOf()

    companion object {
        // The bundle keys must match the ones read back in onCreate.
        fun newInstance(index: Int, title: String?, from: String?): SearchNewFragment {
            val fragment = SearchNewFragment()
            val args = Bundle()
            args.putInt("param_index", index)
            args.putString("param_title", title)
            args.putString("param_from", from)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing index falls back to getInt's default of 0, which routes to the shop rental
            // search.
            arguments?.let { searchType = it.getInt("param_index") }
            arguments?.getString("param_title")
            sourceFrom = arguments?.getString("param_from")
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutRes2.fragment_search_new
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(ColorRes.transparent).statusBarDarkFont(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        historyList = SearchHistoryCache.getSearchHistories()
        historyAdapter = SearchLabelBoxAdapter(context)
        historyRecycler?.layoutManager = FlexboxLayoutManager(context)
        historyRecycler?.adapter = historyAdapter
        historyAdapter?.setItems(historyList)
        // Entries with null keywords are ignored; otherwise the stored keywords are searched
        // again, which also refreshes that entry's timestamp.
        historyAdapter?.setOnItemClickListener(object: BaseRecyclerAdapter.ItemClickListener<SearchHistory> {
            override fun onItemClick(itemView: View?, position: Int, data: SearchHistory?) {
                data ?: return
                val search = data.keywords ?: return
                saveAndSearch(search)
            }
        })
        // Must run after setItems, because it reads the adapter's item count.
        updateEmptyView()
        setupListeners()
    }

    /** ================================= bindViews ================================= */
    private fun bindViews() {
        backView        = rootView.findViewById<ImageView>(IdRes.iv_search_back)
        searchEdit      = rootView.findViewById<EditText>(IdRes.et_search)
        searchButton    = rootView.findViewById<TextView>(IdRes.tv_search)
        historyRecycler = rootView.findViewById<RecyclerView>(IdRes.mSearchRecyclerView)
        deleteButton    = rootView.findViewById<ImageView>(IdRes.iv_delete_search)
        emptyView       = rootView.findViewById<TextView>(IdRes.tv_empty_search)
        backView?.visibility = View.VISIBLE
    }

    private fun updateEmptyView() {
        // If the adapter is null the comparison is false, so the empty view is hidden.
        if (historyAdapter?.itemCount == 0) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        // Back closes the whole hosting activity rather than popping this fragment.
        backView?.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) { activity?.finish() } })
        deleteButton?.setOnClickListener(object: View.OnClickListener { override fun onClick(v: View?) {
            // The list is reloaded from the cache after clearing, so the labels show what is
            // actually stored.
            SearchHistoryCache.clearSearchHistory()
            historyList = SearchHistoryCache.getSearchHistories()
            historyAdapter?.setItems(historyList)
            updateEmptyView()
        } })


        /**  设置光标 */
        searchEdit?.isFocusableInTouchMode = true
        // Focus is requested before showSoftInput, because the keyboard is shown for the focused
        // view.
        searchEdit?.requestFocus()
        val inputMethodManager: InputMethodManager = searchEdit?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(searchEdit, 0)

        searchEdit?.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key is consumed; other actions return false and keep their
                // default handling. The text is trimmed as on the button path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keywords = "${searchEdit?.text}".trim { it <= ' ' }
                    saveAndSearch(keywords)
                    return true
                }
                return false
            }
        })
        searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Any non-empty raw text counts, spaces included; with "   " the button searches,
            // saveAndSearch trims it to empty and shows the prompt toast.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())){
                    hasInput = true
                    searchButton?.text = "搜索"
                } else {
                    hasInput = false
                    searchButton?.text = "取消"
                }
            }
        })
        searchButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (hasInput) {
                    // Trimming drops spaces and control characters at both ends, so " shop\t"
                    // becomes "shop".
                    val keywords = "${searchEdit?.text}".trim { it <= ' ' }
                    saveAndSearch(keywords)
                } else {
                    activity?.finish()
                }
            }
        })
    }

    /** ================================= 根据搜索内容保存搜索记录 ================================= */
    private fun saveAndSearch(keywords: String) {
        // Blank input stops here: no history is written and no navigation happens.
        if(TextUtils.isEmpty(keywords)){
            makeToast("请输入搜索内容")
            return
        }
        KeyboardUtils.hideSoftKeyboard(searchEdit)

        //更新搜索记录
        var history = SearchHistoryCache.findSearchHistoryByName(keywords)
        // Upsert by name. A matching entry gets a new timestamp and the current source; otherwise
        // a new entry is created with the same fields.
        if(history != null){
            history.create = System.currentTimeMillis()
            history.keywords = keywords
            history.name = keywords
            history.from = sourceFrom
            SearchHistoryCache.saveSearchHistory(history)
        } else {
            history = SearchHistory()
            history.create = System.currentTimeMillis()
            history.keywords = keywords
            history.name = keywords
            history.from = sourceFrom
            SearchHistoryCache.saveSearchHistory(history)
        }
        // Navigation runs only after the history entry is saved.
        dispatchSearch(keywords)
    }

    /** ================================= 根据搜索类型发起搜索事件 ================================= */
    private fun dispatchSearch(keyword: String) {
        // Types 3, 4 and 5 share one business-cooperation route and differ only in the first
        // argument, 1, 2 or 3.
        when (searchType) {
            0 -> RouteNavigator.openShopRental(keyword)

            1 -> RouteNavigator.openShopMall(keyword)

            2 -> RouteNavigator.openMerchantsJoin(keyword)

            3 -> RouteNavigator.openBusinessCooperation(1, keyword)

            4 -> RouteNavigator.openBusinessCooperation(2, keyword)

            5 -> RouteNavigator.openBusinessCooperation(3, keyword)

            6 -> RouteNavigator.openRentInformation(keyword)

            7 -> RouteNavigator.openOfficeBuildingSearch(keyword)
        }
        // Posted for every type, including unmatched ones, before the activity is finished.
        EventBus.getDefault().post(Result(1003, keyword))
        activity?.finish()
    }
}
