/*
 * Builds the single card of the US stock institution-holdings page and fills it from
 * USStockCompanyFollowModel. onCreateViewHolder inflates the layout, keeps the holder and context
 * in fields, wires views and observers, then fires the network requests. Three LiveData observers
 * draw the star-agency pie, the paged holdings bar chart and the top institutions table, and each
 * reports to a shared counter. When that counter reaches three, the listener set through
 * setRequestSuccessListener runs. The ViewModel and every observer rely on the companion's
 * viewModelStoreOwner, which must be set before the first view holder is created.
 */
package com.ixnelia.quotes.stock.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.view.BaseBindingViewHolder
import com.evdevan.versionb.common.VersionBConfig
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.databinding.BaseTableviewFiveItemTwoline2Binding
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.getFirstCharWord
import com.velverio.market.util.gone
import com.velverio.market.util.isAddJiaTagAndUnit2
import com.velverio.market.util.setGreenStrokeAndColor
import com.velverio.market.util.setRedStrokeAndColor
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.toNotNullText
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.BaseTableCustomRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity
import com.ixnelia.quotes.databinding.StockCompanyFollowAdapterBinding
import com.ixnelia.quotes.quotes.activity.USStockCompanyFollowLookMoreActivity
import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData
import com.ixnelia.quotes.stock.activity.StockF10JGCGActivity
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.fragment.StockAnalysisUSFragment
import com.ixnelia.quotes.stock.mvvm.USStockCompanyFollowModel
import com.ixnelia.quotes.stock.view.StockF10JGCGView
import com.ixnelia.quotes.stock.viewholder.StockCompanyFollowDetailChartViewholder

import unnamed.DialogHelper
import unnamed.MarketTabConfig

/**
 * getItemCount returns 1, so the adapter shows one card, and all of its state lives in this
 * instance rather than in the view holder.
 */
class StockCompanyFollowAdapter(val stockCode: String) : BaseDelegateAdapter<BaseBindingViewHolder<StockCompanyFollowAdapterBinding>>() ,View.OnClickListener{

    /**
     * The ViewModel is created lazily on first use. Because it is scoped to viewModelStoreOwner,
     * every adapter on the same fragment gets the same USStockCompanyFollowModel instance.
     */
    private val viewModel: USStockCompanyFollowModel by lazy { createViewModel() }
    private lateinit var mContext: Context
    /**
     * Counts observer callbacks since the last requestNetWorkData. The success listener fires only
     * when the count equals exactly 3. Later callbacks, such as a load-more page or a table
     * re-sort, push it past 3 without firing again until the next reset.
     */
    private var requesSuccess = 0
    /**
     * Set once in onCreateViewHolder. Every other method reads holder.binding, so none of them may
     * run before a view holder has been created.
     */
    private lateinit var holder: BaseBindingViewHolder<StockCompanyFollowAdapterBinding>
    /**
     * Holds a no-op until setRequestSuccessListener replaces it, so blackSuccessListener can
     * invoke it without a null check.
     */
    private var mSuccessListener: (() -> Unit) = ::emptySuccessCallback
    /**
     * Created once in initHoldDetailChart and then fed by the two holding-detail observers. It
     * stays null only until initView has run.
     */
    private var mStockCompanyFollowDetailChartViewholder: StockCompanyFollowDetailChartViewholder? = null
    /**
     * Bars of the holdings chart, oldest first. Page 1 replaces the contents, and later pages are
     * inserted in front of the bars already loaded.
     */
    private val chartBarList = ArrayList<StockF10JGCGView.ChartItem>()
    private val STARAGENCY_MAX_NUMBER = 5
    /**
     * Number of bars the holdings chart shows at once.
     */
    private val SHOWSIZE = 7
    private val pageSize = 10
    /**
     * Page of holdings data last requested. It goes back to 1 on each full refresh and up by one
     * on each load-more callback from the chart.
     */
    private var pageIndex = 1

    /**
     * Called once at the end of each of the three observers, so one full round of responses brings
     * the count to 3.
     */
    private fun blackSuccessListener() {
        requesSuccess += 1
        if (requesSuccess == 3) {
            mSuccessListener.invoke();
        }
    }

    /**
     * Order matters here. initView creates the detail chart holder and the listeners. initObserver
     * then subscribes, so results have views to land in. initData fires the requests last, after
     * counters and observers are ready.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockCompanyFollowAdapterBinding> {
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.stock_company_follow_adapter, parent, false); //绑定 view
        holder = BaseBindingViewHolder(inflate as StockCompanyFollowAdapterBinding)
        mContext = holder.context
        // Passes the night-skin and language flags to the layout's data-binding variables.
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
       holder.binding.setIsEn(BaseConfig.isEn())
        initView()
        initObserver()
        initData()
        return holder
    }

    private fun initData() {
        requestNetWorkData()
    }

    /**
     * Public so the host can refresh the card. It shows the table's loading state and resets the
     * success counter and page index before firing five requests. The counter is reset even when
     * earlier responses are still pending.
     */
    fun requestNetWorkData() {
        holder.binding.institutionTable.showLoading()
        requesSuccess = 0
        pageIndex = 1;
        viewModel.requesStarAgencyData(stockCode)
        viewModel.requestInstitutionHoldData(stockCode)
        viewModel.requesDetailedListOfInstitutionsData(stockCode)
        viewModel.getUSStockInstitutionDetailsData(stockCode, 1)
        viewModel.getUSStockInstitutionDetailsData(stockCode, 3)
    }
    /**
     * Each observer uses the fragment as lifecycle owner, so LiveData stops delivering when that
     * fragment is destroyed.
     */
    private fun initObserver() {
        viewModel.starAgencyData.observe(viewModelStoreOwner!!, { data ->
            val binding = holder.binding
            // A null response and an empty agency list are treated alike: the pie is hidden and
            // the empty view is shown.
            if (null != data && !data.starAgencyVoOuts.isNullOrEmpty()) {
                binding.pieChart.visible()
                binding.starAgencyEmpty.gone()
                // The centre text is the total percentage with two decimals, a line break, then
                // the label. For example, totalPercent 12.3456 gives "12.35%" above the label.
                binding.pieChart.setCenterText("${data.totalPercent.formatKeepTwoDecimal()}%" + "\n" + R.string.zong_zhan_bi.toStr());
                binding.pieChart.setPieChartAndListData(viewModel.getPieCharListItemData(data.starAgencyVoOuts))
                binding.pieChart.setPieAndListVisible(true);
            } else {
                binding.pieChart.setPieAndListVisible(false)
                binding.starAgencyEmpty.visible()
            }
            blackSuccessListener()
        })
        viewModel.institutionHoldData.observe(viewModelStoreOwner!!, { data ->
            if (null != data) {
                // Only the first page refreshes the update time and clears the bars. Load-more
                // pages add to what is already shown.
                if (pageIndex == 1) {
                    holder.binding.tvJgcgUpdateTime.setText("${R.string.update_time.toStr()} ${JDate.getBackslashedDate(data.modifyTime.toNotNullText2())}")
                    chartBarList.clear()
                }
                if (null != data.data && !data.data.isNullOrEmpty()) {
                    // An empty list means this is the first data since a clear, so these bars
                    // become the base and their last item fills the "latest" summary. Otherwise
                    // the page holds older bars and is inserted at index 0. For example, bars
                    // [D,E] followed by page [B,C] give [B,C,D,E].
                    if (chartBarList.isEmpty()) {
                        chartBarList.addAll(viewModel.transformData(data.data))
                        if (!chartBarList.isEmpty()) {
                            var latest = chartBarList.last()
                            val binding = holder.binding
                            // A negative value marks a missing figure and shows "--". Otherwise
                            // the count is truncated to an integer and given a unit suffix.
                            binding.tvLatestCount.setText(if (latest.institutionCount < 0) "--" else latest.institutionCount.toInt().toString().toNotNullText2(defaultText = "--", endText = R.string.jia.toStr()))
                            binding.tvLatestVolume.setText(if (latest.holdVolume < 0) "--" else ReportBase.moreThanTenThousandKeepTwo(latest.holdVolume.toString(), true, StockInfoCacheConfig.globalItemBaseInfo?.m_itemcode, mContext))
                            binding.tvLatestPercent.setText(if (latest.holdPercent < 0) "--" else "${latest.holdPercent.toString().formatKeepTwoDecimal()}%")
                        }
                    } else {
                        chartBarList.addAll(0,viewModel.transformData(data.data))
                    }

                }

                // Checked after merging, so the chart stays visible as long as any page has
                // produced bars.
                if (chartBarList.isEmpty()) {
                    holder.binding.jgcgChartLayout.gone()
                    holder.binding.jgcgEmpty.visible()
                } else {
                    holder.binding.jgcgChartLayout.visible()
                    holder.binding.jgcgEmpty.gone()
                    // Sends the whole merged list together with pageIndex and pageSize, so the
                    // chart view always redraws from the full set, not only the new page.
                    holder.binding.jgcgView.setData(StockInfoCacheConfig.globalItemBaseInfo?.m_itemcode.toNotNullText(false), pageIndex, pageSize, chartBarList)
                }
            } else {
                // A null response on a later page leaves the chart as it is. Only a failed first
                // page switches to the empty view.
                if (pageIndex == 1) {
                    holder.binding.jgcgChartLayout.gone()
                    holder.binding.jgcgEmpty.visible()
                }
            }
            blackSuccessListener()
        })

        // Also receives re-sorted results triggered by the table header, and each delivery counts
        // toward the success counter.
        viewModel.detailedListOfInstitutionsData_2.observe(viewModelStoreOwner!!, {data ->
            val binding = holder.binding
            if (null != data && !data.detailedListOfInstitutionsVoOutList.isNullOrEmpty()) {
                // At most five institutions go into the table. For example, 12 entries give rows 0
                // to 4, and 3 entries give all three.
                val min = Math.min(data.detailedListOfInstitutionsVoOutList.size, 5);
                val listData: MutableList<IBaseTableViewItemEntity>  = ArrayList()
                for (i in 0 until min) {
                    listData.add(data.detailedListOfInstitutionsVoOutList[i])
                }
                binding.institutionTable.visible()
                binding.institutionTable.llHeader.visible()
                binding.institutionTable.setItemListData(listData)
                binding.tvInstitutionUpdateTime.setText("${R.string.geng_xin.toStr()} ${JDate.getBackslashedDate(data.publishDate).toNotNullText2()}")
                binding.tvLookMore.visible()
                binding.setIsEmpty(false)
                // Ends the loading state that requestNetWorkData or a header sort click turned on.
                binding.institutionTable.setSuccess()
            } else {
                binding.institutionTable.gone()
                binding.tvInstitutionUpdateTime.setText("${R.string.geng_xin.toStr()} --")
                binding.tvLookMore.gone()
                binding.setIsEmpty(true)
            }

            // Forwards each stock holding-detail value to the detail chart holder, or calls its
            // null variant when the value is null.
            viewModel.mUSStockInstitutionDetailsBean.observe(viewModelStoreOwner!!){
                if (null != it) {
                    mStockCompanyFollowDetailChartViewholder?.setGuShuJiaShuChart(it)
                } else {
                    mStockCompanyFollowDetailChartViewholder?.setGuShuJiaShuChartNull()
                }
            }

            // Forwards each option holding-detail value in the same way, using the option chart
            // setters.
            viewModel.mUSOptionInstitutionDetailsBean.observe(viewModelStoreOwner!!){
                if (null != it) {
                    mStockCompanyFollowDetailChartViewholder?.setOptionChart(it)
                } else {
                    mStockCompanyFollowDetailChartViewholder?.setOptionChartNull()
                }
            }
            blackSuccessListener()
        });

    }

    /**
     * Runs in the order the pieces depend on each other. The detail chart holder must exist before
     * the observers registered after this method use it.
     */
    private fun initView() {
        initPie()
        initRecycleView()
        initJGCGView()
        initHoldDetailChart()
        initListener()
        // Both share icons get their visibility from the version config before any click handling
        // applies.
        VersionConfigUtils.setShareNeedVisibility(holder.binding.ivShare2)
        VersionConfigUtils.setShareNeedVisibility(holder.binding.ivShare)
    }
    private fun initListener() {
        holder.binding.ivShare.setOnClickListener(this)
        holder.binding.ivShare2.setOnClickListener(this)
        holder.binding.tvLookDetails.setOnClickListener(this)
        holder.binding.ivShowMore.setOnClickListener(this)
        holder.binding.tvLookMore.setOnClickListener(this)
    }

    private fun initPie() {
        val pieChart = holder.binding.pieChart
        pieChart.setHeaderTitle(mContext.getString(R.string.ming_xing_ji_gou))
        pieChart.setLookDetails {
            USStockCompanyFollowLookMoreActivity.intentMe(mContext, StockInfoCacheConfig.globalItemBaseInfo.m_itemcode, true)
        }
        pieChart.setTipIconClickListener {
            DialogHelper.showMultilineDialog(pieChart.context, pieChart.context.getString(R.string.ti_shi_yu), mContext.getString(R.string.organ_data_source_13f_data2), R.string.iamknow.toStr())
        }
        pieChart.setShareIconClickListener { sharePieAndJGMX() }
        // Only the first STARAGENCY_MAX_NUMBER positions open a detail page. A null agency list or
        // null entry does nothing.
        pieChart.setListItemClickListener { position ->
            // only the star agencies shown in the list can be opened
            if (position < STARAGENCY_MAX_NUMBER) {
                viewModel.starAgencyData.value?.starAgencyVoOuts?.get(position)?.let { agency ->
                    US13FBrokerHoldDetailActivity.intentMe(pieChart.context, StockInfoCacheConfig.globalItemBaseInfo, agency.id, agency.nameCn)
                }
            }
        }
    }

    /**
     * The null check keeps one detail chart holder per adapter even if this method runs again.
     */
    fun initHoldDetailChart() {
        val binding = holder.binding
        if (mStockCompanyFollowDetailChartViewholder == null) {
            mStockCompanyFollowDetailChartViewholder = StockCompanyFollowDetailChartViewholder(mContext,stockCode, binding.holdDetailChart)
        }
    }

    private fun initJGCGView() {
        val binding = holder.binding
        // When the version does not need sharing, the main share icon is hidden here in addition
        // to the version-config call in initView.
        if (!VersionBConfig.isNeedShare()) {
            binding.ivShare.gone()
        }
        val jgchgTip = binding.ivJgchgTip
        jgchgTip.visible()
        jgchgTip.setOnClickListener { showJgchgTip(jgchgTip, this, it) }

        val chartView = binding.jgcgView
        chartView.setShowLabels(true)
            .setVisibleCount(SHOWSIZE)
        chartView.barChartSpace = DensityUtil.dip2px(chartView.context, 1f)
        // Axis text colours follow the market night-skin flag and come from the ViewModel's colour
        // constants.
        chartView.textYLeftPaint_color = if (MarketTabConfig.isNightSkin) viewModel.COLOR_TEXT_858B96 else viewModel.COLOR_TEXT_666666
        chartView.textXButtomPaint_color = if (MarketTabConfig.isNightSkin) viewModel.COLOR_TEXT_858B96 else viewModel.COLOR_TEXT_666666
        // The right-hand line takes the chart's cross-line colour.
        chartView.right_line_color = chartView.crossLineColor
        // A long press moves and fills the popup. Reaching the loading edge requests the next
        // page, whose result goes through the institutionHoldData observer, where pageIndex above
        // 1 makes it prepend.
        chartView.setOnItemSelectListener(object : StockF10JGCGView.OnItemSelectListener {
            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                longItemRect(isVisb, isLeft, position)
            }

            override fun onItemLoadMore() {
                pageIndex += 1
                viewModel.requestInstitutionHoldData(StockInfoCacheConfig.globalItemBaseInfo.m_itemcode, pageIndex)
            }
        })
        // Rounds the four legend swatches with a 1 dp corner radius by clipping them to their
        // outline.
        setRadius(holder.binding.legendColor1, 1.0f.dp2pxFloat());
        setRadius(holder.binding.legendColor2, 1.0f.dp2pxFloat());
        setRadius(holder.binding.legendColor3, 1.0f.dp2pxFloat());
        setRadius(holder.binding.legendColor4, 1.0f.dp2pxFloat());
    }
    /**
     * Both alignment rules are removed before one is added back, so the popup sits at exactly one
     * edge, whichever side the chart reports. The popup is shown or hidden before the bar lookup,
     * so an empty list still hides it.
     */
    private fun longItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
        var params = holder.binding.jgcgPopupLayout.layoutParams as RelativeLayout.LayoutParams;
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (isLeft) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        holder.binding.jgcgPopupLayout.setLayoutParams(params);
        if (isVisb) {
            holder.binding.jgcgPopupLayout.visible()
        } else {
            holder.binding.jgcgPopupLayout.gone()
        }
        if (chartBarList.isEmpty()) {
            return;
        }
        // position is used as a direct index into chartBarList, so it relies on the chart
        // reporting indexes in the same order as this list.
        var item = chartBarList[position]
        val binding = holder.binding
        binding.tvPopupDate.setText(JDate.getBackslashedDate(item.label).toNotNullText2())
        // Each popup field shows "--" when its value is negative, matching the latest-value
        // summary above.
        binding.tvPopupCount.setText(if (item.institutionCount < 0) "--" else item.institutionCount.toInt().toString().toNotNullText2())
        binding.tvPopupVolume.setText(if (item.holdVolume < 0) "--" else JNumber.formatBigNumKeepTwo(item.holdVolume.toString()))
        binding.tvPopupPercent.setText(if (item.holdPercent < 0) "--" else String.format(R.string.format_2_text.toStr(), item.holdPercent.toString().formatKeepTwoDecimal(),"%"))
        binding.tvPopupPrice.setText(if (item.price < 0) "--" else ReportBase.formatPrice(StockInfoCacheConfig.globalItemBaseInfo?.m_itemcode.toNotNullText2(), item.price))
    }
    private fun initRecycleView() {
        val binding = holder.binding
        val tableView = binding.institutionTable
        // The header stays hidden until the first non-empty institutions list arrives.
        tableView.llHeader.gone()
        tableView.addMoveItemLayout(R.layout.base_tableview_five_item_twoline_2)
        // Choosing a header sort re-requests the list with that column's sortDir and sortType and
        // shows loading until the observer calls setSuccess.
        tableView.setHeaderTitles(viewModel.getTopTitListData(), { data: IBaseTableViewHeaderItemEntity ->
            viewModel.requesDetailedListOfInstitutionsData(stockCode, data.sortDir, data.sortType)
            holder.binding.institutionTable.showLoading()
        });
        onMbindViewHolder(tableView)
        // Table items are the detailed-institution beans given to setItemListData, so the cast
        // matches what the observer adds.
        tableView.setOnItemClickListener { _, item ->
            val bean = item as(DetailedListOfInstitutionsData.DetailedListOfInstitutionsVoOut);
            US13FBrokerHoldDetailActivity.intentMe(tableView.context, StockInfoCacheConfig.globalItemBaseInfo, bean.id, bean.nameCn)
        }

    }

    /**
     * Binds each table row. Volume and changed volume are formatted for stockCode, changed-volume
     * colour follows its sign through JNumber.getColorByPrice, and changeType picks the status
     * label and badge style.
     */
    private fun onMbindViewHolder(tableView: BaseTableCustomRecycleView) {
        tableView.onBind {
            _: Int, bean: DetailedListOfInstitutionsData.DetailedListOfInstitutionsVoOut, binding: BaseTableviewFiveItemTwoline2Binding ->
            binding.tvVolume.setText(bean.volume.toFormatBigNumKeepTwo2(stockCode));

            val tvBChange = binding.tvChangeVolume;
            tvBChange.setText(bean.changeVolume.isAddJiaTagAndUnit2(bean.changeVolume.toFormatBigNumKeepTwo2(stockCode)))
            tvBChange.setTextColor(JNumber.getColorByPrice(bean.changeVolume, BaseApplication.context_language));

            binding.tvPercentStock.setText(bean.percentStock.formatKeepTwoDecimal().toNotNullText())
            binding.tvHoldDate.setText(JDate.getBackslashedDate(bean.holdDate.toNotNullText2("")))
            binding.tvChangePercent.setText(JNumber.isAddJiaTag(bean.changePercentStock).formatKeepTwoDecimal().toNotNullText())
            // An increase or a new position uses the red style, and a decrease or a closed
            // position uses the green style. Only increase and decrease keep the change-percent
            // badge visible, since new and closed positions hide it.
            if (bean.changeType == viewModel.STATE_ADD) {//增持
                val statusTv = binding.tvStatus
                statusTv.setText(R.string.zengchi.toStr())
                statusTv.setRedStrokeAndColor(hzld = AccountUtils.getHZLD(statusTv.context))
                statusTv.visible()
                val tvGChange = binding.tvChangePercent;
                tvGChange.setRedStrokeAndColor(false, AccountUtils.getHZLD(tvGChange.context));
                tvGChange.visible();
            } else if (bean.changeType == viewModel.STATE_REDUCE) {//减持
                val statusTv = binding.tvStatus
                statusTv.setText(R.string.jianchi.toStr())
                statusTv.setGreenStrokeAndColor(hzld = AccountUtils.getHZLD(statusTv.context))
                statusTv.visible()
                val tvGChange = binding.tvChangePercent;
                tvGChange.setGreenStrokeAndColor(false, AccountUtils.getHZLD(tvGChange.context));
                tvGChange.visible();
            } else if (bean.changeType == viewModel.STATE_BUILD) {//建仓
                val statusTv = binding.tvStatus
                statusTv.setText(R.string.ark_jc.toStr())
                statusTv.setRedStrokeAndColor(hzld = AccountUtils.getHZLD(statusTv.context))
                statusTv.visible()
                binding.tvChangePercent.gone()
            } else if (bean.changeType == viewModel.STATE_CLEAR) {//清仓
                val statusTv = binding.tvStatus
                statusTv.setText(R.string.ark_qc.toStr())
                statusTv.setGreenStrokeAndColor(hzld = AccountUtils.getHZLD(statusTv.context))
                statusTv.visible()
                binding.tvChangePercent.gone()
            } else if (bean.changeType == viewModel.STATE_HOLD) {//维持
                val statusTv = binding.tvStatus
                statusTv.setText(R.string.weibian.toStr())
                ChangeSkinUtils.getInstance().setBase333_CCCColor(statusTv, BaseConfig.IS_NIGHT_SKIN)
                if (BaseConfig.IS_NIGHT_SKIN) statusTv.setBackgroundResource(R.drawable.base_stroke_1px_radius_cccccc_2px)
                else statusTv.setBackgroundResource(R.drawable.base_stroke_1px_radius_333333_2px)
                statusTv.visible()
                binding.tvChangePercent.gone()
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<StockCompanyFollowAdapterBinding>, position: Int) {
        // the single item is set up in onCreateViewHolder
    }

    /**
     * The outline reads the view's size when it is computed, so the rounding also fits after the
     * view is laid out or resized.
     */
    fun setRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Replaces the no-op callback. It only takes effect for rounds whose counter has not yet
     * reached 3.
     */
    fun setRequestSuccessListener(listener: () -> Unit) {
        mSuccessListener = listener
    }

    private fun emptySuccessCallback() {

    }

    private fun createViewModel(): USStockCompanyFollowModel {
        // AndroidViewModelFactory needs the Application, so BaseApplication.baseApplication must
        // also be non-null when the ViewModel is first used.
        return ViewModelProvider(viewModelStoreOwner!!, ViewModelProvider.AndroidViewModelFactory(BaseApplication.baseApplication!!)).get(USStockCompanyFollowModel::class.java)
    }

    companion object {
        /**
         * Must be set before onCreateViewHolder. The lazy ViewModel and every observe call
         * dereference it with !!, which throws NullPointerException when it is null.
         */
        @JvmStatic
        var viewModelStoreOwner: StockAnalysisUSFragment? = null

        /**
         * Takes the adapter only to read its context for the message string.
         */
        private fun showJgchgTip(jgchgTip: ImageView, adapter: StockCompanyFollowAdapter, it: View?) {
            DialogHelper.showMultilineDialog(jgchgTip.context, jgchgTip.context.getString(R.string.ti_shi_yu), adapter.mContext.getString(R.string.us_analysis_jgchg_tip), R.string.iamknow.toStr())
        }
    }

    private fun getCompareResult(numb1: Float, numb2: Float, str1: String?, str2: String?, sortDir: Int): Int {
        return if (sortDir != 1) {
            if (numb2.compareTo(numb1) == 0) {
                str2.getFirstCharWord().compareTo(str1.getFirstCharWord())
            } else {
                numb2.compareTo(numb1)
            }
        } else {
            if (numb1.compareTo(numb2) == 0) {
                str1.getFirstCharWord().compareTo(str2.getFirstCharWord())
            } else {
                numb1.compareTo(numb2)
            }
        }
    }

    /**
     * The share and tip icons are hidden before the pie chart and institutions list are captured,
     * so they do not appear in the image, and are shown again right after. Both captures happen
     * synchronously between the hide and show calls.
     */
    private fun sharePieAndJGMX() {
        var binding = holder.binding
        val pieChart = binding.pieChart
        pieChart.setShareIconVisible(false)
        pieChart.setTipIconVisible(false)
        binding.ivShare.gone()
        binding.ivJgchgTip.gone()

        val canvasShotView = JImageUtil.getCanvasShotView(binding.pieChart)
        val jgmxChartShot = JImageUtil.getCanvasShotView(binding.institutionListLayout)
        showTOPQRcodeShareDialog(arrayListOf(canvasShotView, jgmxChartShot))

        pieChart.setShareIconVisible(true)
        pieChart.setTipIconVisible(true)
        binding.ivShare.visible()
        binding.ivJgchgTip.visible()
    }

    /**
     * The bitmaps are merged into one by JImageUtil.getBigBitmap. If that returns null, no dialog
     * is shown. mContext must be an Activity for the cast before showing the dialog.
     */
    private fun showTOPQRcodeShareDialog(listBitMap: List<Bitmap>) {
        JImageUtil.getBigBitmap(listBitMap)?.let {
            val param = ShareParam()
            param.orgBitmap = it
            param.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
            param.isBottomFootView = true
            param.isNight = MarketTabConfig.isNightSkin
            param.isNeedTitle = false
            param.isNeedMZSMInFoot = true
            param.isNeedPrice = true
            param.itemReport = StockInfoCacheConfig.globalIemReport
            param.itemBaseInfo = StockInfoCacheConfig.globalItemBaseInfo
            param.marketStates = StockInfoCacheConfig.globalMarketStates
            BaseRouteService.showTOPQRcodeShareDialog(mContext as Activity, param, null)
        }
    }

    /**
     * Hides its own share icon while capturing the holding-detail layout, then restores it.
     */
    fun shareHoldDetailChart() {
        val holdingDetailContainer = holder.binding.ivShare2
        holdingDetailContainer.visibility = View.GONE
        val holdingDetail = holder.binding.holdDetailLayout
        val canvasShotView = JImageUtil.getCanvasShotView(holdingDetail)
        showTOPQRcodeShareDialog(arrayListOf(canvasShotView))
        holdingDetailContainer.visibility = View.VISIBLE
    }

    /**
     * The two share icons share one branch split by id. Both detail entries open the
     * institution-holdings page, and "look more" opens the full institutions list for the cached
     * stock code.
     */
    override fun onClick(v: View?) {
        if (R.id.iv_share == v?.id  || R.id.iv_share2 == v?.id) {
            if (R.id.iv_share == v?.id) {
                sharePieAndJGMX();
            } else {
                shareHoldDetailChart()
            }
        } else if (R.id.tv_look_details == v?.id || R.id.iv_showMore == v?.id) {
            StockF10JGCGActivity.launch(holder.context, StockInfoCacheConfig.globalItemBaseInfo.m_itemcode, StockInfoCacheConfig.globalItemBaseInfo)
        } else if (R.id.tv_lookMore == v?.id) {
            USStockCompanyFollowLookMoreActivity.intentMe(mContext, StockInfoCacheConfig.globalItemBaseInfo.m_itemcode)
        }
    }

}
