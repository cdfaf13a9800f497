/*
 * Shows a paged list of institutional holding rows for one stock, using the US request or, when
 * isHK is true, the HK request, with checkStateTag choosing between two list kinds (STATE_TYPE_1
 * or any other value) for titles, hidden filters and row mapping. Every filter, date, sort,
 * refresh and load-more handler changes the page or filter fields and then calls
 * requestNetWorkData, which reads those same fields. Results come back through view model
 * LiveData, where initObserver maps them and replaces or extends institutionalHoldingsMoreList.
 * The first request and the hold-date list are started from onFirstUserVisible, and the date popup
 * lists those dates after a fixed all-quarters entry.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.gone
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.view.hscrollview.bean.StockListItemData
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity
import com.ixnelia.quotes.databinding.StockDetailFragmentBinding
import com.ixnelia.quotes.quotes.mvvm.USStockCompanyFollowLookMoreModel
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import unnamed.SelectPopupUtils

class USStockDetailFragment :
    BaseVMFragment<USStockCompanyFollowLookMoreModel, StockDetailFragmentBinding>(R.layout.stock_detail_fragment) {
    companion object {
        /**
         * Stores the arguments through the delegated properties and derives selectType1 from
         * isFamous, so a famous-institution instance starts with filter one at 1; isFamous and
         * isHK default to false.
         */
        @JvmStatic
        fun newInstance(checkStateTag: Int, stockCode: String, isFamous: Boolean = false, isHK: Boolean = false): USStockDetailFragment {
            val fragment = USStockDetailFragment()
            fragment.checkStateTag = checkStateTag
            fragment.stockCode = stockCode
            fragment.isHK = isHK
            fragment.isFamous = isFamous
            fragment.selectType1 = if (isFamous) 1 else 0
            return fragment
        }
    }

    /**
     * Null when never set; requestNetWorkData falls back to 0 for the US request, while every
     * equality check against 0 or STATE_TYPE_1 treats null as neither.
     */
    private var checkStateTag by argumentNullable<Int>()
    private var isFamous by argumentNullable<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // selectType1 is an ordinary field, not a delegated one, so it is set again from isFamous
        // here for instances not built by newInstance; a null isFamous leaves it at 0.
        if (isFamous == true) selectType1 = 1
    }

    private var stockCode by argumentNullable<String>()
    private var isHK by argumentNullable<Boolean>()

    private var selectType1 = 0  //筛选一：1-著名机构
    private var sort = 0 //排序值
    private var sortField = 0 //排序字段ID
    private var selectType2 = 5  //筛选二
    /**
     * Compared with checkStateTag to pick the list kind; any other tag, including null, takes the
     * other branch everywhere.
     */
    private val STATE_TYPE_1 = 1

    override fun isNeedResumeJudgeLazy(): Boolean {
        // True only for tag 0; a null tag or STATE_TYPE_1 gives false.
        return checkStateTag == 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only registers observers here; the first request waits for onFirstUserVisible.
        initObserver()
    }

    override fun initView() {
        // Shows the famous-institution label on filter one when the fragment starts with that
        // filter selected.
        if (selectType1 == 1) {
            mBinding.f.text = toStr(R.string.ming_xing_ji_gou)
        }
        initList()
        initDiffTitle()
        initListenner()
    }


    private fun requestNetWorkData() {
        // Page 1 shows the list's loading view; later pages load beneath the rows already shown.
        // The HK request ignores selectType1 and holDate and gets a flag that is true for every
        // tag but STATE_TYPE_1, while the US request sends a null tag as 0 and a null code as an
        // empty string.
        if (pageNo == 1) {
            mBinding.e.showLoading()
        }
        if (isHK == true) {
            mViewModel.requestPositionChangesDataHK(sort, sortField, stockCode ?: "", selectType2, pageNo, pageSize,
                checkStateTag != STATE_TYPE_1)
            return
        }
        mViewModel.requestPositionChangesData(checkStateTag ?: 0, sort, sortField, stockCode ?: "", selectType1,
            selectType2, holDate, pageNo, pageSize)
    }

    override fun onFirstUserVisible() {
        requestNetWorkData()
        mViewModel.getHoldDateList(stockCode ?: "")
    }

    /*****************************************************************公共UI******************************************************************************/
    private fun initListenner() {
        // Each filter popup resets to page 1 before reloading, so the observer replaces rather
        // than appends the rows; the chosen item's name becomes the filter label and its type the
        // filter value.
        mBinding.a.setOnClickListener {
            PopWinKTUtils.showBaseListPop(context, mBinding.a, mViewModel.getSelect1Data(selectType1)) {
                mBinding.f.text = it!!.name
                selectType1 = it.type
                pageNo = 1
                requestNetWorkData()
            }
        }
        mBinding.b.setOnClickListener {
            PopWinKTUtils.showBaseListPop(context, mBinding.b, mViewModel.getSelect2Data(selectType2, isHK == true)) {
                mBinding.g.text = it!!.name
                selectType2 = it.type
                pageNo = 1
                requestNetWorkData()
            }
        }

        mBinding.c.setOnClickListener {
            showDateSelectPopWin()
        }
    }

    private var currentSelectPosition = 0
    private var holDate: String = ""  //持仓日期
    private val holdDateList = arrayListOf(toStr(R.string.all_ji_du))
    /**
     * The first entry is the all-quarters label, which maps to an empty holDate; any other entry
     * is sent as the date string itself. currentSelectPosition is passed back into the dialog each
     * time it opens.
     */
    private fun showDateSelectPopWin() {
        SelectPopupUtils.showSimpleListDialog(context,
            { position, _, _, _ ->
                currentSelectPosition = position
                mBinding.h.text = holdDateList[position]

                pageNo = 1

                holDate = if(holdDateList[position]!= toStr(R.string.all_ji_du)){
                    holdDateList[position]
                }else {
                    ""
                }

                requestNetWorkData()
            }, {}, holdDateList, "", currentSelectPosition)

    }

    /**
     * Four layouts follow from isHK and whether the tag is STATE_TYPE_1: HK with STATE_TYPE_1
     * hides filter one and the date picker and labels filter two with the all-types text, other HK
     * lists hide view d, US lists hide nothing here, and each case hands its own title set to the
     * list.
     */
    private fun initDiffTitle() {
        val e = mBinding.e
        val resultTitle = if (isHK == true) {
            if (checkStateTag == STATE_TYPE_1) {
                //港股
                mBinding.run {
                    gone(a)
                    gone(c)
                    g.text = toStr(R.string.all_type)
                }

                mViewModel.titleDataHK2
            } else {
                //港股
                mBinding.run {
                    gone(d)
                }

                mViewModel.titleDataHK1
            }
        } else {
            if (checkStateTag == STATE_TYPE_1) {
                //美股
                mViewModel.titleData2
            } else {
                //美股
                mViewModel.titleData1
            }
        }
        e.changeTopTitListData(resultTitle)
    }

    /*****************************************************************列表相关 start******************************************************************************/
    private var pageNo = 1
    private var pageSize = 20
    private val institutionalHoldingsMoreList = ArrayList<StockListItemData>()
    private fun initList() {
        val e = mBinding.e
        var pilu = ""
        // For STATE_TYPE_1 the header gets the R.string.pi_lu_date text and the date picker is
        // hidden.
        if (checkStateTag == STATE_TYPE_1) {
            pilu = context.resources.getString(R.string.pi_lu_date)
            gone(mBinding.c)
        }

        e.setMEnableRefresh(true) {
            pageNo = 1
            requestNetWorkData()
        }

        //港股仅在 STATE_TYPE_1 时可加载更多
        e.setEnableLoadMore(isHK != true || checkStateTag == STATE_TYPE_1) {
            pageNo++
            requestNetWorkData()
        }

        // A header sort always restarts at page 1 and stores the field and direction for the next
        // request. HK lists other than STATE_TYPE_1, which have no load-more, are passed to
        // mViewModel.sortCompareList instead of being requested again.
        e.initTopTitList(pilu) { sortField, ascend ->
            pageNo = 1
            sort = if (ascend) mViewModel.SORT_UP else mViewModel.SORT_DOWN
            this.sortField = sortField

            if (isHK == true) {
                //后台分页返回
                if (checkStateTag == STATE_TYPE_1) {
                    requestNetWorkData()
                } else {
                    //前台排序

                    mViewModel.sortCompareList(sortField, sort)
                }
            } else {
                requestNetWorkData()
            }
        }
        // Only the HK STATE_TYPE_1 list also sorts by its first column, using publishDateTitle,
        // and always requests again.
        if (isHK == true && checkStateTag == STATE_TYPE_1) {
            e.setFirstNameClickSort(mViewModel.publishDateTitle) { sortField, ascend ->
                pageNo = 1
                sort = if (ascend) mViewModel.SORT_UP else mViewModel.SORT_DOWN
                this.sortField = sortField
                requestNetWorkData()
            }
        }

        e.initView()
        // pos indexes institutionalHoldingsMoreList, the same list last passed to
        // changeStockListData.
        e.setStockListItemClickListenner { pos ->
            val checkBean = institutionalHoldingsMoreList[pos]
            US13FBrokerHoldDetailActivity.intentMe(e.context, StockInfoCacheConfig.globalItemBaseInfo, checkBean.stockCode, checkBean.stockName, isHK == true)
        }

        e.refreshLayout.L(false)
    }

    private fun initObserver() {
        mViewModel.institutionalHoldingsMoreData_2.observe(this, {
            val e = mBinding.e
            // Error and empty views replace the list only on page 1; a later page that comes back
            // null or empty leaves the loaded rows, steps the page back and ends the refresh.
            if (pageNo == 1 && it == null) {
                e.showError()
            } else if (pageNo == 1 && it?.isEmpty() == true) {
                e.showNoDataEmptyView()
            } else if (it?.isNotEmpty() == true) {
                e.showSuccess()

                // The row mapper follows the same four cases as the titles, each given the current
                // stock's item code, with a null code passed through toNotNullText2.
                val infoList = if (checkStateTag == STATE_TYPE_1) {
                    if (isHK == true) {
                        //港股
                        mViewModel.getPLLSData(it, StockInfoCacheConfig.globalItemBaseInfo?.m_itemcode.toNotNullText2())
                    } else {
                        //美股
                        mViewModel.getZXPLData(it, StockInfoCacheConfig.globalItemBaseInfo?.m_itemcode.toNotNullText2())
                    }

                } else {
                    if (isHK == true) {
                        //港股
                        mViewModel.getJGLisData(it, StockInfoCacheConfig.globalItemBaseInfo?.m_itemcode.toNotNullText2())
                    } else {
                        //美股
                        mViewModel.getCGMXData(it, StockInfoCacheConfig.globalItemBaseInfo?.m_itemcode.toNotNullText2())
                    }

                }
                // Page 1 replaces the list and later pages append; for example page 3 with 20 rows
                // grows a 40-row list to 60.
                if (pageNo == 1) {
                    institutionalHoldingsMoreList.clear()
                }
                institutionalHoldingsMoreList.addAll(institutionalHoldingsMoreList.size, infoList)
                e.changeStockListData(institutionalHoldingsMoreList)

                // The argument is true when a page returns fewer rows than pageSize, e.g. 12 of
                // 20, and false for a full page of 20.
                e.refreshLayout.R(!(it.size >= pageSize))
            } else if (pageNo > 1) {
                pageNo--
            }
            e.finishRefresh()
        })
        mViewModel.holdData_2.observe(this, {
            // Formatted hold dates are inserted from index 1, keeping the all-quarters entry first
            // so position 0 still means no date filter.
            holdDateList.addAll(1, it.mapTo(arrayListOf()) { date ->
                JDate.getBackslashedDate(date)
            })
        })
    }
/*****************************************************************列表相关 end******************************************************************************/
}
