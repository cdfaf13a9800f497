/*
 * Shows a stock's finance detail rows, each a name1 label with a name2 list of values per report
 * date, and lets the user switch among all, year and middle report types and step through the
 * dates. Arguments give the stock code, starting report type, group id and default-select flag. On
 * first user visibility the fragment shows loading and asks StockFinanceViewModel for one page.
 * The LiveData observer stores the rows, reads the currency and date list from the leading rows,
 * and hands the rest to the adapter. Report type and TongBi changes are posted as sticky EventBus
 * events, which this fragment also receives, so it keeps or resets the date index and fetches
 * again.
 */
package com.ixnelia.quotes.stock.finance.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.util.setRBFirstBoldOtherUnBold
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemHeaderBinding
import com.ixnelia.quotes.databinding.StockFinanceFragmentNewDetailList2Binding
import com.ixnelia.quotes.stock.finance.adapter.FinanceDetailNewListNoScrollAdapter
import com.ixnelia.quotes.stock.finance.model.FinanceTypeMapper
import com.ixnelia.quotes.stock.finance.model.OnFinanceChangeReportTypeEvent
import com.ixnelia.quotes.stock.finance.model.response.ResponseFinanceDetailKeyValuesBean
import com.ixnelia.quotes.stock.finance.viewmodel.StockFinanceViewModel
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StockFinanceNewDetailListNoScrollFragment : BaseNewLazyFragment(), View.OnClickListener {
    companion object {
        const val CODE = "stockCode"
        const val DATE = "date"
        private const val GROUP_ID = "group_id"
        private const val DEFAULT_SELECT = "isDefaultSelect"
        /**
         * Packs the four values into the arguments bundle, which getIntentData reads back in
         * onCreateView; date becomes the starting reportDateType.
         */
        fun newInstance(
            mStockCode: String?,
            date: Int,
            groupId: String?,
            isDefaultSelect: Boolean
        ): StockFinanceNewDetailListNoScrollFragment {
            val args = Bundle()
            val fragment = StockFinanceNewDetailListNoScrollFragment()
            args.putString(CODE, mStockCode)
            args.putInt(DATE, date)
            args.putString(GROUP_ID, groupId)
            args.putBoolean(DEFAULT_SELECT, isDefaultSelect)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mBinding: StockFinanceFragmentNewDetailList2Binding

    private var groupID: String? = null
    private var stockCode: String? = null
    /**
     * Values used in this class: -1 for all, 5 for year, and 1 (US stocks) or 2 (other stocks) for
     * middle; the same value picks the header's type label.
     */
    private var reportDateType: Int = FinanceTypeMapper.FINANCE_CURRENT_REPORT_TYPE

    private var isUsStock = false

    /**
     * mPageNo is never changed here and load-more is disabled, so each request asks for page 1 of
     * 20 rows.
     */
    private val mPageSize = 20
    private var mPageNo = 1

    /**
     * Rows of the last non-empty response, including a leading currency row if present; an empty
     * response leaves them in place.
     */
    private val itemArrayList: ArrayList<ResponseFinanceDetailKeyValuesBean> = ArrayList()

    /**
     * Date text shown in the header; it is only overwritten when the date row has an entry at
     * current_Index, so an out-of-range index keeps the previous date.
     */
    var time = ""
    /**
     * Position in dateList: at 0 the next arrow is greyed, at dateList.size - 1 the back arrow is
     * greyed.
     */
    private var current_Index = 0
    lateinit var newList: ArrayList<ResponseFinanceDetailKeyValuesBean>
    private lateinit var newListAdapter: FinanceDetailNewListNoScrollAdapter

    private var middleText = ""
    private var mIsShowTongBi = false

    /**
     * True when row 0's name1 matches the trade_bizhong string; that row is then dropped from the
     * table and the date row is row 1 instead of row 0.
     */
    private var isContainBizhong = true

    /**
     * The name2 list of the date row; its size bounds current_Index.
     */
    private var dateList = ArrayList<String>()
    private var danwei = ""

    private var mIsDefaultSelect = false

    private lateinit var viewModel: StockFinanceViewModel
    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.stock_finance_fragment_new_detail_list2, container, false
        )
        // Must run before setView, which uses stockCode to set isUsStock and groupID to build the
        // adapter.
        getIntentData()
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.header.isNight = BaseConfig.IS_NIGHT_SKIN

        context = getContext()
        setView()
        // The view model is created before initObserver and before EventBus registration, because
        // the event handler calls getFinanceDetailData, which uses it.
        viewModel =
            ViewModelProvider(this)[StockFinanceViewModel::class.java]
        initObserver()
        // Registering last means an already posted sticky OnFinanceChangeReportTypeEvent is
        // delivered right away, with views and view model ready, so a new fragment starts at the
        // last chosen report type and TongBi state.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
        // Pairs with the register call in onCreateView, so each created view registers once and no
        // event reaches an unbound binding.
        EventBus.getDefault().unregister(this)
    }

    /**
     * isTongbiUpdate true means only the TongBi toggle changed, so the selected date index is
     * kept; any other event restarts at index 0. Type -1 checks the all button, 5 the year button,
     * and any other value the middle button. The middle branch requests 1 or 2 from isUsStock
     * rather than the posted number. Every branch fetches again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onOnFinanceChangeReportTypeEvent(event: OnFinanceChangeReportTypeEvent?) {
        event?.let {
            val currentReportType = it.currentReportType
            mIsShowTongBi = it.isShowTongbi
            current_Index = if (it.isTongbiUpdate) {
                current_Index
            } else {
                0
            }
            when (currentReportType) {
                -1 -> {
                    setRBFirstCheckOtherUncheck(mBinding.rbAll, mBinding.rbYear, mBinding.rbMiddle)
                    setReportTypeAll()
                }

                5 -> {
                    setRBFirstCheckOtherUncheck(mBinding.rbYear, mBinding.rbAll, mBinding.rbMiddle)
                    setReportTypeYear()
                }

                else -> {
                    setRBFirstCheckOtherUncheck(mBinding.rbMiddle, mBinding.rbAll, mBinding.rbYear)
                    setReportTypeMiddle()
                }
            }
        }
    }


    override fun onFirstUserVisible() {
        initData()
    }

    /**
     * Null arguments leave the field defaults; a missing DATE key makes getInt return 0, which
     * shows the market_all label.
     */
    private fun getIntentData() {
        val bundle = arguments
        bundle?.let {
            stockCode = bundle.getString(CODE)
            reportDateType = bundle.getInt(DATE)
            groupID = bundle.getString(GROUP_ID)
            mIsDefaultSelect = bundle.getBoolean(DEFAULT_SELECT)
        }
    }

    /**
     * Shows the loading state until onFinanceDetailLoaded switches the page to success or empty.
     */
    fun initData() {
        mBinding.pageView.showLoading()
        getFinanceDetailData(reportDateType)
    }


    private fun initListener() {
        mBinding.rbAll.setOnClickListener(this)
        mBinding.rbMiddle.setOnClickListener(this)
        mBinding.rbYear.setOnClickListener(this)
    }

    /**
     * Bolds the all button, stores -1 and fetches; checking the button is left to the caller.
     */
    private fun setReportTypeAll() {
        setRBFirstBoldOtherUnBold(
            mBinding.rbAll,
            mBinding.rbYear,
            mBinding.rbMiddle
        )
        reportDateType = -1
        getFinanceDetailData(-1)
    }

    private fun setReportTypeYear() {
        setRBFirstBoldOtherUnBold(
            mBinding.rbYear,
            mBinding.rbAll,
            mBinding.rbMiddle
        )
        reportDateType = 5
        getFinanceDetailData(5)
    }

    /**
     * The TongBi layout is made visible here as well as on every non-empty result.
     */
    private fun setReportTypeMiddle() {
        mBinding.header.layoutTongbi.visibility = View.VISIBLE
        setRBFirstBoldOtherUnBold(
            mBinding.rbMiddle,
            mBinding.rbAll,
            mBinding.rbYear
        )

        // Both 1 and 2 show middleText as the header label.
        reportDateType = if(isUsStock) 1 else 2
        getFinanceDetailData(reportDateType)
    }

    private fun initObserver() {
        val financeDetailAllLiveData = viewModel.financeDetailAllLiveData
        // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered.
        financeDetailAllLiveData.observe(viewLifecycleOwner) { data ->
            onFinanceDetailLoaded(data)
        }
    }

    private fun setView() {
        mBinding.refreshLayout.setRefreshHeader(SmartRefreshHeaderView(context))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.N(false)
        mBinding.refreshLayout.M(false)
        // The list gets its own vertical LinearLayoutManager on the next line.
        linearLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        mBinding.newList.layoutManager = LinearLayoutManager(context)
        newListAdapter = FinanceDetailNewListNoScrollAdapter(groupID)
        mBinding.newList.adapter = newListAdapter

        setArrowView(mBinding.header)

        initListener()
        changeSkin()

        // US stocks also get the base_quarter2 label on the middle button and in the header; other
        // stocks keep the button's layout text and use zhongqi in the header.
        isUsStock = ReportBase.isUS(stockCode)
        middleText = context.getString(R.string.zhongqi)
        if (isUsStock) {
            middleText = context.getString(R.string.base_quarter2)
            mBinding.rbMiddle.text = middleText
        }
    }

    /**
     * Only night skin applies the color state list; day skin keeps the colors from the layout.
     */
    private fun changeSkin() {
        val btnTextColor =
            ContextCompat.getColorStateList(context, R.color.street_goods_radio_btn_text_color_night)
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.rbAll.setTextColor(btnTextColor)
            mBinding.rbMiddle.setTextColor(btnTextColor)
            mBinding.rbYear.setTextColor(btnTextColor)
        }
    }

    /**
     * The starting arrow images match index 0: next greyed, back active.
     */
    private fun setArrowView(headerLayoutBinding: StockFinanceDetailNewListItemHeaderBinding) {
        headerLayoutBinding.layoutTongbi.setOnClickListener { v ->
            onTongBiToggleClick(
                headerLayoutBinding,
                v
            )
        }
        headerLayoutBinding.arrowBack.setOnClickListener { v ->
            onPreviousDateClick(
                headerLayoutBinding,
                v
            )
        }
        headerLayoutBinding.arrowNext.setOnClickListener { v ->
            onNextDateClick(
                headerLayoutBinding,
                v
            )
        }
        headerLayoutBinding.arrowNext.setImageResource(
            if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_right_night_disable else R.drawable.arrow_right_day_disable
        )
        headerLayoutBinding.arrowBack.setImageResource(
            if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_left_night_normal else R.drawable.arrow_left_day_normal
        )
    }

    /**
     * Flips the flag through setTongBiState, passes it to the adapter, then posts a sticky event
     * with isTongbiUpdate true. The handler, in this fragment as well, keeps the date index but
     * selects the report type again and fetches again.
     */
    private fun onTongBiToggleClick(
        headerLayoutBinding: StockFinanceDetailNewListItemHeaderBinding, v: View
    ) {
        setTongBiState(headerLayoutBinding, mIsShowTongBi)
        newListAdapter.setShowBP(mIsShowTongBi)
        EventBus.getDefault().postSticky(
            OnFinanceChangeReportTypeEvent(
                reportDateType,
                mIsShowTongBi,
                true
            )
        )
    }

    private fun showTongBiSelectedIcon() {
        mBinding.header.layoutTongbi.visibility = View.VISIBLE
        mBinding.header.ovalSelectIcon.setImageResource(R.drawable.oval_mystock_edit_select_icon)
    }

    /**
     * When showing, the container is made visible and the selected icon is set 10 ms later through
     * postDelayed; when hiding, the plain icon for the current skin is set at once.
     */
    private fun setTongbiImage(showTongbi: Boolean) {
        if (showTongbi) {
            mBinding.listContainer.visibility = View.VISIBLE
            mBinding.listContainer.postDelayed({ showTongBiSelectedIcon() }, 10)
        } else {
            mBinding.header.ovalSelectIcon.setImageResource(
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.oval_mystock_edit_night else R.drawable.oval_mystock_edit_day
            )
        }
    }

    private fun onPreviousDateClick(
        headerLayoutBinding: StockFinanceDetailNewListItemHeaderBinding, v: View
    ) {
        pull2Next(headerLayoutBinding)
    }

    /**
     * Called from the back arrow: raises current_Index and redraws the header from the stored rows
     * without fetching. With four dates, index 2 becomes 3, which greys the back arrow; a further
     * click only sets the greyed image.
     */
    private fun pull2Next(headerLayoutBinding: StockFinanceDetailNewListItemHeaderBinding) {
        LogUtils.d("current_Index  $current_Index  ${if (::newList.isInitialized) newList.size else 0}")
        if (current_Index < dateList.size - 1) {
            current_Index++
            getTimeAndUpdate(itemArrayList)
        } else {
            headerLayoutBinding.arrowBack.setImageResource(
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_left_night_disable else R.drawable.arrow_left_day_disable
            )
        }
    }

    /**
     * Stores the inverse of the passed state and updates the icon to match.
     */
    private fun setTongBiState(
        headerLayoutBinding: StockFinanceDetailNewListItemHeaderBinding, isShowTongbi: Boolean
    ) {
        headerLayoutBinding.ovalSelectIcon.tag
        mIsShowTongBi = !isShowTongbi
        setTongbiImage(mIsShowTongBi)
    }

    private fun onNextDateClick(
        headerLayoutBinding: StockFinanceDetailNewListItemHeaderBinding, v: View
    ) {
        pull2Last(headerLayoutBinding)

    }

    /**
     * Called from the next arrow: lowers current_Index toward 0 and redraws from the stored rows;
     * at 0 it only greys the next arrow.
     */
    private fun pull2Last(headerLayoutBinding: StockFinanceDetailNewListItemHeaderBinding) {
        LogUtils.d("current_Index  $current_Index  ${if (::newList.isInitialized) newList.size else 0}")
        if (current_Index > 0) {
            current_Index--
            getTimeAndUpdate(itemArrayList)
        } else {
            headerLayoutBinding.arrowNext.setImageResource(
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_right_night_disable else R.drawable.arrow_right_day_disable
            )
        }
    }


    /**
     * Maps groupID to a detail type; the rows come back through financeDetailAllLiveData to
     * onFinanceDetailLoaded.
     */
    fun getFinanceDetailData(date: Int) {
        val detailType = FinanceTypeMapper.getDetailType(groupID)
        viewModel.getFinanceDetailNewAll(stockCode, detailType, date, mPageNo, mPageSize)
    }

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Ends the pull-to-refresh animation in every case. getTimeAndUpdate runs before updateAdapter
     * because it sets isContainBizhong, which updateAdapter reads. A null or empty result keeps
     * the earlier rows on screen and shows the empty state only when nothing was loaded before.
     */
    private fun onFinanceDetailLoaded(list: ArrayList<ResponseFinanceDetailKeyValuesBean>?) {
        mBinding.refreshLayout.finishRefresh()
        if (list != null && list.isNotEmpty()) {
            mBinding.header.layoutTongbi.visibility = View.VISIBLE
            mBinding.listContainer.visibility = View.VISIBLE
            mBinding.pageView.showSuccess()
            itemArrayList.clear()
            itemArrayList.addAll(list)
            getTimeAndUpdate(itemArrayList)
            updateAdapter()
        } else {
            if (itemArrayList.isEmpty()) {
                mBinding.pageView.showEmpty()
            }
        }
    }

    /**
     * Builds a new list each time from itemArrayList and drops row 0 when it is the currency row,
     * so the adapter never shows that row.
     */
    private fun updateAdapter() {
        newList = ArrayList()
        newList.addAll(itemArrayList)
        if (isContainBizhong) {
            newList.removeAt(0)
        }
        newListAdapter.setItems(newList, mIsShowTongBi)
        setTongbiImage(mIsShowTongBi)

    }

    /**
     * Scans the rows to read the currency and the date list, then writes the header date, currency
     * and arrow states. Example: rows [currency, dates, …], with the date row's name2 = [d0, d1,
     * d2], current_Index 1 and reportDateType 5, give the header "d1 " followed by the niandu
     * string and "huobi:" followed by the currency row's first value.
     */
    private fun getTimeAndUpdate(itemArrayList: ArrayList<ResponseFinanceDetailKeyValuesBean>) {
        try {
            val size = itemArrayList.size
            for (i in 0 until size) {
                val bean = itemArrayList[i]
                val name1: String = bean.name1
                val name2: List<String> = bean.name2

                if (i == 0) {
                    // Both sides are lower-cased with Locale.ROOT, so the match ignores case and
                    // does not depend on the device locale.
                    isContainBizhong = name1.lowercase(Locale.ROOT)
                        .equals(context.getString(R.string.trade_bizhong).lowercase(Locale.ROOT))
                    if (name2.isNotEmpty() && isContainBizhong) {
                        danwei = context.getString(R.string.huobi) + ":${name2[0]}"
                    }
                }

                // The date row is row 1 after a currency row and row 0 otherwise.
                if (i == if (isContainBizhong) 1 else 0) {
                    dateList = name2 as ArrayList<String>
                    if (name2.size > current_Index) {
                        time = name2[current_Index]
                    }
                }
            }

            if (!TextUtils.isEmpty(time)) {
                var contentTime = time + " "
                contentTime += when (reportDateType) {
                    1, 2 -> {
                        middleText
                    }

                    5 -> {
                        context.getString(R.string.niandu)
                    }

                    else -> {
                        context.getString(R.string.market_all)
                    }
                }
                mBinding.header.date.text = contentTime
            }

            if (!TextUtils.isEmpty(danwei)) {
                mBinding.header.huobi.text = danwei
            }

            // when takes the first branch that matches: with a single date, index 0 equals size -
            // 1, so the next arrow is active and the back arrow is greyed.
            when (current_Index) {
                dateList.size - 1 -> {
                    mBinding.header.arrowNext.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_right_night_normal else R.drawable.arrow_right_day_normal)
                    mBinding.header.arrowBack.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_left_night_disable else R.drawable.arrow_left_day_disable)
                }

                0 -> {
                    mBinding.header.arrowNext.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_right_night_disable else R.drawable.arrow_right_day_disable)
                    mBinding.header.arrowBack.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_left_night_normal else R.drawable.arrow_left_day_normal)
                }

                else -> {
                    mBinding.header.arrowNext.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_right_night_normal else R.drawable.arrow_right_day_normal)
                    mBinding.header.arrowBack.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.arrow_left_night_normal else R.drawable.arrow_left_day_normal)
                }
            }

        } catch (e: Exception) {
            // malformed data only leaves the header as it was
        }

        // Runs even after an exception, so the adapter's selected column always follows
        // current_Index.
        newListAdapter.setSelectedIndex(this.current_Index)
    }

    /**
     * Each button applies its type locally, then posts a sticky event with isTongbiUpdate false.
     * Because this fragment is registered, the handler also runs here: it resets current_Index to
     * 0 and applies the type again.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_all -> {
                setReportTypeAll()
                EventBus.getDefault().postSticky(
                    OnFinanceChangeReportTypeEvent(
                        reportDateType, mIsShowTongBi, false
                    )
                )
            }

            R.id.rb_year -> {
                setReportTypeYear()
                EventBus.getDefault().postSticky(
                    OnFinanceChangeReportTypeEvent(
                        reportDateType, mIsShowTongBi, false
                    )
                )
            }

            R.id.rb_middle -> {
                setReportTypeMiddle()
                EventBus.getDefault().postSticky(
                    OnFinanceChangeReportTypeEvent(
                        reportDateType, mIsShowTongBi, false
                    )
                )
            }
        }
    }


}
