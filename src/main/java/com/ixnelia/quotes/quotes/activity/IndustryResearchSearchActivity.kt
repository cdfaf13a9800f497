/*
 * Searches industry research reports by name and keeps a cached history of reports the user
 * opened. Each edit of the search box posts a delayed message to mHandler, which resets paging and
 * asks the view model for page 1. Results come back through selectReportData_2 and either replace
 * the list or are appended for later pages. While the box is empty, the list shows the history
 * from ACache with a footer row that clears it, and load-more is turned off. Tapping a result
 * opens its PDF and moves it to the front of that history.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.listener.TextWatcherAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.utils.ACache
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.IndustryResearchSearchActivityBinding
import com.ixnelia.quotes.databinding.IndustryResearchSearchItemBinding
import com.ixnelia.quotes.quotes.bean.SelectReport
import com.ixnelia.quotes.quotes.mvvm.IndustryResearchModel
import java.util.Vector

class IndustryResearchSearchActivity :
    BaseVMActivity<IndustryResearchModel, IndustryResearchSearchActivityBinding>(R.layout.industry_research_search_activity) {

    /**
     * Delay in milliseconds between a text change and the search it triggers.
     */
    private val HANDLER_DELAYED_TIME: Long = 200

    companion object {
        fun intentMe(context: Context) {
            val intent = Intent(context, IndustryResearchSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * page is 1-based, advanced by load-more and reset to 1 by the handler; num is both the page
     * size and the threshold for judging whether more pages exist.
     */
    private var page = 1
    private val num = 100
    /**
     * Holds the query of the last started search, so load-more keeps using that text even if the
     * box has changed since.
     */
    private var searchText = ""
    /**
     * Empty text is ignored here, so clearing the box sends no request.
     */
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var content = msg.obj.toString()
            if (!TextUtils.isEmpty(content)) {
                mBinding.loadingView.showLoading()
                page = 1
                searchText = content
                mViewModel.selectReportByName(searchText, page, num)
            }
        }
    }

    /**
     * initList must run before showHistroyList, because the history models and footer go onto the
     * adapter that setup creates.
     */
    override fun initView() {
        val refreshLayout = mBinding.refreshLayout
        refreshLayout.initRefreshLayout(false, true)
        refreshLayout.L(false)
        initList()
        initListener()
        showHistroyList()
    }

    override fun initData() {
        initObserver()
    }

    private fun initObserver() {
        mViewModel.selectReportData_2.observe(this, Observer {
            // If the box was cleared while a request was in flight, its rows are dropped so they
            // do not replace the history list, but the loading and refresh states below are still
            // finished.
            if (!TextUtils.isEmpty(mBinding.searchInput.text.trim())) {
                if (page == 1) {
                    mBinding.rvSearch.models = it
                    mBinding.rvSearch.adapter?.notifyDataSetChanged()
                } else if (it.isNotEmpty()) {
                    // New page rows are appended after the current last item.
                    val position = mBinding.rvSearch.models?.size ?: 0
                    mBinding.rvSearch.addModels(it, index = position)
                    mBinding.rvSearch.adapter?.notifyItemChanged(mBinding.rvSearch.models?.size ?: 0)
                }
            }
            mBinding.loadingView.showSuccess()
            // The flag is true when a page returned fewer than 100 rows.
            mBinding.refreshLayout.R(it.size < num);
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        })
    }

    private fun initListener() {
        mBinding.cancelText.setOnClickListener {
            finish()
        }
        mBinding.clearButton.setOnClickListener {
            mBinding.searchInput.setText("");
        }
        mBinding.searchInput.addTextChangedListener(object : TextWatcherAdapter() {
            // Every edit posts its own message. Non-empty text switches to result mode by clearing
            // the list and footer and allowing load-more, while empty text restores the history
            // view.
            override fun afterTextChanged(inputText: Editable) {
                val message = Message.obtain()
                message.obj = inputText?.toString() ?: ""
                //发送消息 修改数据
                mHandler.sendMessageDelayed(message, HANDLER_DELAYED_TIME)
                if(!TextUtils.isEmpty(mBinding.searchInput.text)) {
                    mBinding.clearButton.visible()
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    clearHistroyData(mBinding.rvSearch)
                } else{
                    mBinding.clearButton.gone()
                    showHistroyList()
                }
            }
        })
        // The page is incremented before the fetch, so the request asks for the next page of
        // searchText.
        mBinding.refreshLayout.S{
            page++
            getNewWorkData()
        }
    }

    /**
     * Empties the list, drops the footer and hides the history header; only the footer's clear
     * action passes true to delete the cached history as well.
     */
    private fun clearHistroyData(view: RecyclerView, isNeedClearCache: Boolean = false){
        if(isNeedClearCache){
            ACache.get(view.context).remove("industryResearchSearchHistoryList")
        }
        mBinding.rvSearch.models = ArrayList<Any>()
        mBinding.rvSearch.adapter?.notifyDataSetChanged()
        mBinding.rvSearch.bindingAdapter.clearFooter()
        isShowHistroyTip(false)
    }

    private fun getNewWorkData(){
        mViewModel.selectReportByName(searchText, page, num)
    }

    private fun initList() {

        mBinding.rvSearch.linear().setup {
            // Two row types are used: report rows, and a String footer whose "" model is added by
            // showHistroyList.
            addType<SelectReport.SelectReportData>(R.layout.industry_research_search_item)
            addType<String>(R.layout.portfolio_search_foot_item)
            onBind {
                // The footer is checked first because its model is a String, not a report.
                if (isFooter(modelPosition)) {
                    // footer row: clear the search history
                    findView<TextView>(R.id.tvCleanHis).setOnClickListener {
                        clearHistroyData(mBinding.rvSearch, true)
                    }
                    return@onBind
                }
                val binding = getBinding<IndustryResearchSearchItemBinding>()
                val data = getModel<SelectReport.SelectReportData>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN
                binding.titleText.text = data.title
                binding.itemRoot.setOnClickListener {
                    BaseRouteConfig.startPDFDownActivity(data.title, data.title, data.pdfUrl, false)
                    // Moves the tapped report to the front of the history. For example, history
                    // [A, B] with B tapped becomes [B, A] after entries equal to B are removed and
                    // B is inserted at index 0.
                    val cache = ACache.get(context).getAsObject("industryResearchSearchHistoryList")
                    if(cache != null) {
                        val historyList = cache as Vector<SelectReport.SelectReportData>
                        val tags = Vector<SelectReport.SelectReportData>()
                        if (historyList.size > 0) {
                            for (historyItem in historyList) {
                                if(data.title == historyItem.title) {
                                    tags.add(data);
                                }
                            }
                        }
                        historyList.removeAll(tags)
                        historyList.add(0, data)
                        // After the insert, a list of 30 loses the element at index 29, so the
                        // stored history never exceeds 29 entries.
                        if (historyList.size >= 30){
                            historyList.removeAt(29)
                        }
                        ACache.get(context).put("industryResearchSearchHistoryList", historyList, 3000000)
                    } else{
                        // The first tap, with no cache yet, starts a history holding only this
                        // report.
                        val historyList = Vector<SelectReport.SelectReportData>()
                        historyList.add(data)
                        ACache.get(context).put("industryResearchSearchHistoryList", historyList, 3000000)
                    }
                }
            }
        }
    }

    /**
     * Shows cached history with its footer and disables load-more. An empty cached list only hides
     * the header, and a missing cache removes the footer and re-enables load-more.
     */
    private fun showHistroyList(){
        val cache = ACache.get(context).getAsObject("industryResearchSearchHistoryList")
        if(cache != null){
            val historyList = cache as List<Any?>
            if(historyList.size > 0){
                mBinding.rvSearch.models = historyList
                mBinding.rvSearch.adapter?.notifyDataSetChanged()
                if(mBinding.rvSearch.bindingAdapter.footerCount == 0){
                    mBinding.rvSearch.bindingAdapter.addFooter("")
                }
                mBinding.refreshLayout.setEnableLoadMore(false)
                isShowHistroyTip()
            } else {
                isShowHistroyTip(false)
            }
        } else{
            mBinding.rvSearch.bindingAdapter.clearFooter()
            mBinding.refreshLayout.setEnableLoadMore(true)
            isShowHistroyTip(false)
        }
    }

    /**
     * Called with no argument, it shows the history title and divider.
     */
    private fun isShowHistroyTip(showHistroyTip: Boolean = true){
        if (showHistroyTip){
            mBinding.titleText.visible()
            mBinding.divider.visible()
        } else{
            mBinding.titleText.gone()
            mBinding.divider.gone()
        }
    }
}
