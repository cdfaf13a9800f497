/*
 * Shows one SPAC progress stage as a vertical list assembled from vlayout delegate adapters.
 * newInstance stores the stock info and the stage type. initView assembles the adapters. initData
 * takes the code and name from the stock info, starts observing the view model and requests data
 * for that code. updateData filters the view model's info list down to beans whose type equals
 * progressType and pushes their items into the adapters. Stage type 1 also gets a promoter list
 * and an issue-terms section, and requests promoter data.
 */
package com.ixnelia.quotes.stock.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHkSpacProgressFragmentBinding
import com.ixnelia.quotes.stock.adapter.StockHKSpacInfoListAdapter
import com.ixnelia.quotes.stock.adapter.StockHKSpacPromoterListAdapter
import com.ixnelia.quotes.stock.bean.StockSpacProgressInfoDataBean
import com.ixnelia.quotes.stock.bean.StockSpacPromoterItemBean
import com.ixnelia.quotes.stock.mvvm.StockHKSpacViewModel
import java.util.LinkedList

class StockSpacProgressFragment :
    BaseVMFragment<StockHKSpacViewModel, StockHkSpacProgressFragmentBinding>(R.layout.stock_hk_spac_progress_fragment), View.OnClickListener {

    /**
     * Both values may be null. Without a code no data is requested. Without a type no bean ever
     * matches in updateData.
     */
    private var itemBaseInfo:ItemBaseInfo? by argumentNullable()
    private var progressType: Int? by argumentNullable()
    private lateinit var delegateAdapter: DelegateAdapter
    /**
     * These stay null until initView runs. The promoter and issue adapters stay null for any stage
     * other than type 1, and the safe calls then drop their updates.
     */
    private var promoterListAdapter: StockHKSpacPromoterListAdapter? = null
    private var spacInfoAdapter: StockHKSpacInfoListAdapter? = null
    private var spacIssueItemAdapter: StockHKSpacInfoListAdapter? = null
    private var name:String?=null //项目名称
    private var code:String?= null //项目code

    companion object{
        fun newInstance(stockInfo: ItemBaseInfo?, type: Int): StockSpacProgressFragment {
            val fragment = StockSpacProgressFragment()
           fragment.itemBaseInfo = stockInfo
            fragment.progressType = type
            return fragment
        }
    }


    fun onPromoterListChanged(list: List<StockSpacPromoterItemBean>?){
        promoterListAdapter?.updateListData(list)
    }
    fun onSpacInfoListChanged(list: List<StockSpacProgressInfoDataBean>?) {
        updateData(list)
    }

    fun openPromoterList(){
        // The title is name followed by the formatted code in parentheses, e.g. name "Alpha" gives
        // "Alpha(" + StockUtil.getStockCode(code) + ")". It is called from the promoter adapter's
        // click lambda set in initView.
        BaseRouteService.startNewStockPromoterListActivity(context,name+"("+ StockUtil.getStockCode(code)+")",code)
    }

    override fun onClick(v: View?) {

    }

    override fun onFirstUserVisible() {

    }

    override fun initView() {
        initListener()
        val layoutManager = VirtualLayoutManager(context)
        mBinding.recyclerView.layoutManager = layoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        mBinding.recyclerView.setRecycledViewPool(viewPool)
        delegateAdapter = DelegateAdapter(layoutManager)
        //adapter--基本信息
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        spacInfoAdapter = StockHKSpacInfoListAdapter(itemBaseInfo = itemBaseInfo)
        adapters.add(spacInfoAdapter!!)
        // Only stage type 1 adds the promoter list and a second StockHKSpacInfoListAdapter
        // labelled with R.string.faxingtiaokuan.
        if(isShangShiHou()){
            promoterListAdapter = StockHKSpacPromoterListAdapter {
                openPromoterList()
            }
            adapters.add(promoterListAdapter!!)
            spacIssueItemAdapter = StockHKSpacInfoListAdapter(context.getString(R.string.faxingtiaokuan), itemBaseInfo)
            adapters.add(spacIssueItemAdapter!!)
        }
        delegateAdapter.setAdapters(adapters)
        mBinding.recyclerView.adapter = delegateAdapter
    }

    private fun initObserver() {
        mViewModel.getSpacInfoListLiveData().observe(viewLifecycleOwner, Observer { list -> onSpacInfoListChanged(list)})
        mViewModel.getPromoterInfoListLiveData().observe(viewLifecycleOwner, Observer { list -> onPromoterListChanged(list) })

    }
    private fun initListener() {

    }

    private fun isShangShiHou(): Boolean {
        // True only when progressType is exactly 1; null gives false.
        return progressType != null && progressType==1
    }

    /**
     * Answers the base class's lazy-resume question with the same stage-type-1 test.
     */
    override fun isNeedResumeJudgeLazy(): Boolean {
        return isShangShiHou()
    }


    override fun initData(savedInstanceState: Bundle?) {
        context = getContext()
        itemBaseInfo?.let {
            code = it.m_itemcode
            name = it.m_name
        }
        // Observers go up before the requests below, so results from the view model reach
        // updateData and the promoter adapter. If itemBaseInfo or its m_itemcode is null, nothing
        // is requested and the list stays empty.
        initObserver()
        code?.let {
            mViewModel.getSpacInfoListData(it)
            if (isShangShiHou()) {
                mViewModel.getPromoterInfoSpace(it)
            }
        }
    }

    /**
     * Every bean whose type differs from progressType is skipped. E.g. with beans of types [0,1,2]
     * and progressType 1, only the second bean feeds the adapters. issueItems reach the screen
     * only on stage 1, because spacIssueItemAdapter is null otherwise.
     */
    fun updateData(data: List<StockSpacProgressInfoDataBean>?){
        data?.let {
          for (dataBean in data) {
            //spac 数据
            val type: Int = dataBean.type
            if (progressType == null || type != progressType) {
                continue
            }
            spacInfoAdapter?.updateListData(0, dataBean.baseInfoItems)
            spacIssueItemAdapter?.updateListData(2, dataBean.issueItems)

          }
        }
    }


}
