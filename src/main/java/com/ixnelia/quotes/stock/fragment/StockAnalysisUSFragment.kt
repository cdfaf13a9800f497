/*
 * Builds this tab's list only once it is first shown, in onFirstUserVisible, so onCreateView must
 * already have read the arguments and bound the lateinit views. Each section is a
 * DelegateAdapter.Adapter in a VirtualLayoutManager, and the order they are added is the order
 * they appear. The crypto and short-selling view models are scoped to this fragment and feed their
 * adapters through LiveData observed on viewLifecycleOwner. StockCompanyFollowAdapter gets a
 * shared static viewModelStoreOwner while this view lives, and onDestroyView clears it.
 */
package com.ixnelia.quotes.stock.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.adapter.StrockAnalysisUsCtyptoAdapter
import com.ixnelia.quotes.cryptoETF.viewmodel.StockAnalysisCryptoETFViewModel
import com.ixnelia.quotes.stock.adapter.StockAnalysisUSGKSJAdapter
import com.ixnelia.quotes.stock.adapter.StockCompanyFollowAdapter
import com.ixnelia.quotes.stock.adapter.StrockAnalysisAdapter2
import com.ixnelia.quotes.stock.adapter.StrockAnalysisUsWebViewAdapter
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.mvvm.ShortSellingUIState
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel
import java.util.LinkedList
import unnamed.MarketSpreadCache

/**
 * The stock page's analysis tab of a US stock, one list of sections: a crypto ETF's fund tracking,
 * the institutions holding the stock (StockCompanyFollowAdapter), its short selling when the quote
 * has it, the ARK funds' trace and the equity disclosures. Opened on this tab with a position
 * (the page's preselected tab and its item), the list starts at that section.
 */
class StockAnalysisUSFragment : AndroidXLazyForViewPagerFragment() {

    /**
     * Empty, not null, when the argument is missing, so the adapters and
     * MarketSpreadCache.isCryptoEtf always get a string.
     */
    var stockCode = ""
    var selectedTab: String? = null
    /**
     * Used as a RecyclerView position, but it is checked only against the number of sections: with
     * a crypto ETF there are 5, so 1 to 4 scroll; otherwise 1 to 3.
     */
    var itemPos = 0

    lateinit var rootView: View
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView

    /**
     * Nullable so that sections left out, such as the crypto one for other stocks, turn the
     * refresh calls through ?. into no-ops.
     */
    var cryptoAdapter: StrockAnalysisUsCtyptoAdapter? = null
    var companyFollowAdapter: StockCompanyFollowAdapter? = null
    var shortSellingAdapter: StockAnalysisUSGKSJAdapter? = null
    var arkAdapter: StrockAnalysisAdapter2? = null
    var disclosureAdapter: StrockAnalysisUsWebViewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.stock_analysis_fragment_us, container, false)
        arguments?.let {
            stockCode = it.getString(STOCK_CODE) ?: ""
            selectedTab = it.getString(SELECTED_TAB)
            itemPos = it.getInt(ITEM_POS)
        }
        // The !! fails right away if the layout lacks these ids, rather than failing later on
        // first use.
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.stock_analysis_us_refresh)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.stock_analysis_us_list)!!
        return rootView
    }

    override fun initView() {
    }

    override fun onFirstUserVisible() {
        val layoutManager = VirtualLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager)
        val sections = LinkedList<DelegateAdapter.Adapter<*>>()
        if (MarketSpreadCache.isCryptoEtf(stockCode)) {
            // The provider is scoped to this fragment, so the same view model comes back for this
            // owner.
            val cryptoModel = ViewModelProvider(this).get(StockAnalysisCryptoETFViewModel::class.java)
            cryptoAdapter = StrockAnalysisUsCtyptoAdapter(requireContext(), stockCode, cryptoModel).also { sections.add(it) }
            // Tied to viewLifecycleOwner, these observers stop when the view is destroyed and do
            // not outlive it.
            cryptoModel.mStockfundCumulative.observe(viewLifecycleOwner) { cryptoAdapter?.setStockfundCumulative(it) }
            cryptoModel.mStockfundTracking.observe(viewLifecycleOwner) { cryptoAdapter?.setStockfundTracking(it) }
        }
        // Set before the adapter is built and cleared in onDestroyView; being static, it is shared
        // by every instance of the adapter.
        StockCompanyFollowAdapter.viewModelStoreOwner = this
        companyFollowAdapter = StockCompanyFollowAdapter(stockCode).also { sections.add(it) }
        val shortSellingModel = ViewModelProvider(this).get(StockShortSellingViewModel::class.java)
        shortSellingAdapter = StockAnalysisUSGKSJAdapter(stockCode, requireActivity(), shortSellingModel).also { sections.add(it) }
        // A Success with an empty list leaves the section as it is; any other state only closes
        // its loading state.
        shortSellingModel.shortSellingList.observe(viewLifecycleOwner) { state ->
            if (state is ShortSellingUIState.Success) {
                if (state.data.isNotEmpty()) {
                    shortSellingAdapter?.setData(state.data, state.isShortPosition, state.pageIndex, 30, state.updateDate)
                }
            } else {
                shortSellingAdapter?.closeLoading()
            }
        }
        arkAdapter = StrockAnalysisAdapter2(stockCode).also { sections.add(it) }
        disclosureAdapter = StrockAnalysisUsWebViewAdapter(requireContext(), stockCode).also { sections.add(it) }
        delegateAdapter.setAdapters(sections)
        recyclerView.adapter = delegateAdapter
        // the short-selling section shows only for a stock whose quote has short selling
        shortSellingAdapter?.setIsHasGKSJ(StockInfoCacheConfig.globalIemReport?.m_gk == 1)
        // Reloads the company-follow, ARK and crypto sections only, and ends the refresh animation
        // at once instead of waiting for their replies.
        refreshLayout.T {
            companyFollowAdapter?.requestNetWorkData()
            arkAdapter?.requestNetWorkData()
            cryptoAdapter?.requestNetWorkData()
            refreshLayout.finishRefresh()
        }
        // Scrolls only when the page was opened on the analysis tab; position 0 is skipped because
        // the list already starts there.
        if (TextUtils.equals(selectedTab, getString(R.string.fen_xi)) && itemPos in 1 until sections.size) {
            // Posted so the scroll runs after the new adapter has been laid out.
            recyclerView.post { recyclerView.scrollToPosition(itemPos) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps this view from clearing an owner that a newer instance has set
        // since.
        if (StockCompanyFollowAdapter.viewModelStoreOwner === this) {
            StockCompanyFollowAdapter.viewModelStoreOwner = null
        }
    }

    companion object {
        private const val STOCK_CODE = "stockCode"
        private const val SELECTED_TAB = "selectedTab"
        private const val ITEM_POS = "itemPos"

        @JvmStatic
        fun newInstance(stockCode: String?, selectedTab: String?, itemPos: Int): StockAnalysisUSFragment {
            val fragment = StockAnalysisUSFragment()
            fragment.arguments = Bundle().apply {
                putString(STOCK_CODE, stockCode)
                putString(SELECTED_TAB, selectedTab)
                putInt(ITEM_POS, itemPos)
            }
            return fragment
        }
    }
}
