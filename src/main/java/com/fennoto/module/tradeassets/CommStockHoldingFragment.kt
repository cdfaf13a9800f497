/*
 * Shows a holdings table: a vertical RecyclerView of position rows under a header whose column
 * titles scroll sideways in a separate RecyclerView. A presenter, built in initData from the
 * broker key and formPage, loads and reshapes the data. It calls back through the
 * StockHoldListView methods here to update rows, header columns, the fixed title and the loading,
 * empty or content state. Horizontal scrolling of header and rows is kept in step by
 * TableScrollHelper, which reaches the views through the ITableScrollView getters at the end of
 * the class. EventBus registration follows visibility: it is added in onCreateView, execDate,
 * onFragmentShow and a shown onResumeLoad, and removed in onPause and onFragmentHidden.
 */
package com.fennoto.module.tradeassets

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.net.utils.runMain
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo
import com.fennoto.module.tradeassets.adapter.AssetsHoldingAdapterDiffCallBack
import com.fennoto.module.tradeassets.adapter.StockHoldingAdapter
import com.fennoto.module.tradeassets.adapter.StockHoldingHeadHorizontalAdapter
import com.fennoto.module.tradeassets.adapter.HoldingItem
import com.fennoto.module.tradeassets.databinding.BtradeFragmentStockHolding1Binding
import com.fennoto.module.tradebase.fragment.TradeLazyFragment
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import com.velverio.market.view.tableview.listener.ITableScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppLogger
import unnamed.AssetsPresenterFactory
import unnamed.BaseTradePresenter
import unnamed.CcySelectEvent
import unnamed.ChangeAnPanEvent
import unnamed.FilteredMarketsEvent
import unnamed.FragmentVisibilityListener
import unnamed.LanguageUtils
import unnamed.MarketUpdateEvent
import unnamed.ResourceUtils
import unnamed.StickyEventUtils
import unnamed.StockHoldListView
import unnamed.TableScrollHelper
import unnamed.ThemeManager
import unnamed.TradeConfig
import unnamed.TradeUserSession

class CommStockHoldingFragment : TradeLazyFragment() ,StockHoldListView , FragmentVisibilityListener , ITableScrollView{

    /**
     * Assigned in onCreateView; any method that touches the views before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BtradeFragmentStockHolding1Binding
    /**
     * Null until initData creates it, so the ?. calls are skipped before that, while execDate's !!
     * throws if it runs earlier.
     */
    private var mPresenter: BaseTradePresenter? = null


    /**
     * Created on first access, which is in initData, with the hosting activity, formPage and this
     * fragment.
     */
    private val mStockHoldingAdapter: StockHoldingAdapter by lazy {
        StockHoldingAdapter(mActivity, formPage, null, this)
    }

    private val holdingHeadAdapter: StockHoldingHeadHorizontalAdapter by lazy {
        StockHoldingHeadHorizontalAdapter()
    }
    /**
     * Captured once in onCreateView; it builds the presenter, is stamped onto every
     * PageLoadingBean, filters ChangeAnPanEvent and chooses the visibility rule in isPageShow.
     */
    private var curBrokerKey: String = ""

    private var marketCode: String? = null
    /**
     * Starts from mktType, can be replaced through setCurrMktType, and is compared against
     * incoming ChangeAnPanEvent markets.
     */
    private var curMktType:String? = null // 当前市场
    /**
     * Null when the arguments or their nested "data" bundle are missing.
     */
    private var curCcyCode:String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // These three fields are read before initData runs, because initData builds the presenter
        // from them.
        curBrokerKey =  getCurBrokerKey()
        curMktType = this.mktType
        curCcyCode = arguments?.getBundle("data")?.getString("ccyCode")
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil
            .inflate(inflater, R.layout.btrade_fragment_stock_holding1, container, false)
        // binding.isNight is what changSkin later compares against the theme to decide whether to
        // reapply colours.
        binding.isNight = ThemeManager.isNightMode()
        binding.headBinding.isNight = ThemeManager.isNightMode()

        val view = binding.getRoot()

        // EventBus throws on a second register of the same subscriber, so every register in this
        // class is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // initData must run before setListeners and the other setup steps, since it creates the
        // presenter that the click handlers forward to.
        initData()

        setListeners()

        initCustomView()

        return view
    }

    fun initCustomView(){

    }


    private fun initData() {
        // Row clicks go to the presenter; a click on the last row also scrolls to it so that row
        // is brought fully into view.
        mStockHoldingAdapter.setItemClickListener { view, position, mStockinfo, item ->
            mPresenter?.bindItemView(view, position, mStockinfo, item)

            if (position == mStockHoldingAdapter.itemCount - 1) {
                binding.rvHolding.smoothScrollToPosition(position)
            }
        }

        binding.rvHolding.layoutManager = LinearLayoutManager(activity)
        // No item animator, so the frequent notifyItemChanged calls redraw rows without change
        // animations.
        binding.rvHolding.itemAnimator = null
        binding.rvHolding.adapter = mStockHoldingAdapter

        // The empty view switches between loading, empty text and this RecyclerView as content.
        binding.emptyView.bindContentView(binding.rvHolding)

        // After creation, the presenter is seeded with a market update, the market type and the
        // currency code before the header is built.
        mPresenter = AssetsPresenterFactory.createHoldingPresenter(curBrokerKey , formPage , this)
        mPresenter?.onReceiveMarketUpdateEvent(MarketUpdateEvent(marketCode, ""))
        mPresenter?.showMessage(curMktType)
        mPresenter?.setStockCode(curCcyCode)

        // 未指定币种且不在资产页时，处理粘滞的币种选择事件
        if(TextUtils.isEmpty(curCcyCode) && !TextUtils.equals(formPage, "assetsPage")) {
            StickyEventUtils.consume(EventBus.getDefault().getStickyEvent(CcySelectEvent::class.java))
        }

        // Needs mPresenter already set, because it reads the header columns from it.
        initHeadTitleView()

        binding.headBinding.scrollHeader.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                onScrollX(l, t)
                // The hint hides within 50 px of the end; with maxScrollX 300 it is gone once l
                // reaches 250 and shows again below that.
                val maxScrollX = binding.headBinding.scrollHeader.maxScrollX - 50
                if (l >= maxScrollX) {
                    binding.headBinding.ivScrollHint.visibility = View.GONE
                } else {
                    binding.headBinding.ivScrollHint.visibility = View.VISIBLE
                }
            }

            override fun abort() {
                abortScroll()
            }

            override fun onFling(velocity: Int) {
                onFlingChild(velocity)
            }
        })

        // Every vertical scroll reapplies the header's current scrollX to the rows, so newly bound
        // rows line up with the header columns.
        binding.rvHolding.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recycleViewScrollTo(false, binding.headBinding.scrollHeader.getScrollX())
            }
        })
        // Applies colours only if the theme differs from the isNight value set in onCreateView.
        changSkin()
    }

    private fun initHeadTitleView() {

        // The presenter refreshes before its headers are read a few lines below.
        mPresenter?.refresh()
        binding.headBinding.rvHead.isNestedScrollingEnabled = false

        binding.headBinding.rvHead.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        //横向排列
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        //绑定排列方式
        binding.headBinding.rvHead.layoutManager = linearLayoutManager
        //绑定适配器
        binding.headBinding.rvHead.adapter = holdingHeadAdapter
        //set data.
        val stockHeadList2 = mPresenter?.headers as ArrayList<HoldingItem.HoldingItemInfo>?

        holdingHeadAdapter.setData(stockHeadList2)
        mPresenter?.onShow()

        // Posted so the check runs after layout, when maxScrollX reflects the measured width; with
        // maxScrollX 120 the hint shows, and with 40 it stays hidden.
        binding.headBinding.scrollHeader.post(Runnable {
            when {
                binding.headBinding.scrollHeader.maxScrollX > 50 -> {
                    binding.headBinding.ivScrollHint.visibility = View.VISIBLE
                }
                else -> {
                    binding.headBinding.ivScrollHint.visibility = View.GONE
                }
            }
        })
    }

    private fun setListeners() {
        // Each clickable header part reports to the presenter with a tag: "ShowMarket", "Setting",
        // or the clicked column's key.
        binding.headBinding.tvMarket.setOnClickListener { v ->
            mPresenter?.setItemTag(v, "ShowMarket")
        }
        holdingHeadAdapter.setItemClickListener { view, position, mStockInfo, mItem ->
            if (mItem != null) {
                // Null items are ignored; an item of any other type throws ClassCastException at
                // this cast.
                mItem as HoldingItem.HoldingItemInfo
                mPresenter?.setItemTag(view, mItem.key)
            }

        }
        binding.headBinding.ivSetting.setOnClickListener { v ->
            mPresenter?.setItemTag(v, "Setting")
        }

    }

    /**
     * Stamps the bean with this page's broker and market before loading; the !! throws if the
     * presenter was never created.
     */
    override fun execDate(pageLoadingBean: PageLoadingBean) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        pageLoadingBean.brokerKey = curBrokerKey
        pageLoadingBean.mktType = curMktType
        mPresenter!!.loadPage(activity, pageLoadingBean)
    }

    /**
     * Only re-subscribes to events; no data request is made here.
     */
    override fun onFragmentShow(from: String) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppLogger.info("${mktType}持仓列表Fragment 只注册EventBus不请求,$from")
    }

    override fun showLoadingDialog() {
        binding.emptyView.showLoading()
    }

    override fun updateStockHoldListView(mStockPositionList: List<HoldingItem>) {
        if (mStockHoldingAdapter != null) {
            // The new list goes first and the adapter's current items second; the diff is computed
            // synchronously on the calling thread, then dispatched, and only then is the new list
            // stored in the adapter.
            val diffCallback = AssetsHoldingAdapterDiffCallBack(
                mStockPositionList,
                mStockHoldingAdapter.items
            )

            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(mStockHoldingAdapter)
            mStockHoldingAdapter.updateData(mStockPositionList)
        }
    }

    override fun updateStockHoldListView(mStockPositionList: List<HoldingItem> , position: Int) {
        // Posted to the UI thread so the presenter may call this from a background thread; only
        // the row at position is rebound.
        mActivity.runOnUiThread(Runnable {
            mStockHoldingAdapter.notifyItemChanged(position)
        })
    }

    override fun getAdapterItems() : List<HoldingItem>{
        // Unchecked cast of the adapter's items to the row type.
        return mStockHoldingAdapter.items as List<HoldingItem>
    }

    override fun updateHeadListView(itemInfos: ArrayList<HoldingItem.HoldingItemInfo>) {
        // Header data is set on the main thread via runMain.
        runMain {
            holdingHeadAdapter.setData(itemInfos)

        }
    }

    override fun showData() {
        binding.emptyView.showContent()
    }

    override fun showNoData(tips: String) {
        binding.emptyView.showEmpty(tips)
    }

    /**
     * An empty left text hides and clears the fixed title, and an empty right text does the same
     * for the market label; non-empty text shows them.
     */
    override fun updateFixedHeadView(itemInfo: HoldingItem.HoldingItemInfo) {
        if (TextUtils.isEmpty(itemInfo.leftText.text)) {
            binding.headBinding.tvFixedTitle.visibility = View.GONE
            binding.headBinding.tvFixedTitle.text = ""
        } else {
            binding.headBinding.tvFixedTitle.visibility = View.VISIBLE
            binding.headBinding.tvFixedTitle.text = itemInfo.leftText.text
        }

        if (TextUtils.isEmpty(itemInfo.rightText.text)) {
            binding.headBinding.tvMarket.visibility = View.GONE
            binding.headBinding.tvMarket.text = ""
        } else {
            binding.headBinding.tvMarket.visibility = View.VISIBLE
            binding.headBinding.tvMarket.text = itemInfo.rightText.text
        }
    }

    override fun setMarketTypeView(orderNum: String) {
        // The given string becomes the market label, set on the UI thread.
        mActivity.runOnUiThread(Runnable {
            binding.headBinding.tvMarket.text = orderNum
        })
    }

    override fun setHoldSettingVisible(visible: Int) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        binding.headBinding.ivSetting.visibility = visible
    }

    override fun updateRDSPushView(
        from: String?,
        isDiffPrice: Boolean,
        stockCode_jyb: String,
        price_rds: Float
    ) {
        super.updateRDSPushView(from, isDiffPrice, stockCode_jyb, price_rds)

        // Row prices pushed from RDS are handed to the presenter after the base handling.
        mPresenter?.updateRow(from, isDiffPrice, stockCode_jyb, price_rds)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, and only while this fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(marketUpdateEvent: MarketUpdateEvent) {
        mPresenter?.onReceiveMarketUpdateEvent(marketUpdateEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFilteredMarketsEvent(event: FilteredMarketsEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSelectCcyEvent(selectCcyEvent: CcySelectEvent) {
        throw NullPointerException()
    }

    override fun setCurrMktType(curMktType: String) {
        this.curMktType = curMktType
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLoadHoldRefreshList(anPanEvent: ChangeAnPanEvent) {

        anPanEvent.pageLoadingBean?.let {
            // Broker keys compare ignoring case; a null brokerKey makes the check not true, so the
            // event is ignored.
            if ( it.brokerKey?.equals(curBrokerKey, true) != true  ) {
                AppLogger.warn("${formPage},不刷新,org=${it.brokerKey}")
                return
            }

            // A market mismatch blocks the refresh only in single-market mode; curMktType "A" with
            // event "B" still refreshes when singleMarket is false.
            if (!TextUtils.equals(curMktType , it.mktType) && TradeConfig.getInstance().singleMarket) {
                AppLogger.warn("${curMktType},市场不一致不刷新, ${it.mktType}")
                return
            }
            // Holdings come from the current user session, not from the event, and may be null.
            val holdingData: TradeHoldStockInfo? = TradeUserSession.getCurrent().holdStockInfo
            mPresenter?.bindHoldStock(anPanEvent.pageLoadingBean, holdingData)
        }
    }

    override fun changSkin() {
        // Runs only on an actual theme change, so repeated calls with an unchanged theme do
        // nothing.
        if (binding.isNight != ThemeManager.isNightMode()) {
            binding.isNight = ThemeManager.isNightMode()
            binding.headBinding.isNight = ThemeManager.isNightMode()
            mStockHoldingAdapter.changeSkin()
            initCustomView()
        }
    }

    /**
     * Unsubscribing here stops event delivery while paused; onResumeLoad or onFragmentShow
     * subscribe again.
     */
    override fun onPause() {
        super.onPause()
        AppLogger.info("${formPage},${curMktType}持仓列表Fragment onPause EventBus,")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onHide is called only here, on destroy.
        if (mPresenter != null) {
            AppLogger.info("${formPage},取消订阅RDS价格")
            mPresenter!!.onHide()
        }
    }

    override fun onFragmentHidden(from: String) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AppLogger.info("持仓列表Fragment onFragmentHidden$from")
    }

    override fun onScrollX(x: Int, y: Int) {
        // Header scroll offsets are passed to TableScrollHelper, which moves the rows to match.
        TableScrollHelper.onScrollX(this, x, y);
    }

    override fun recycleViewScrollTo(animate: Boolean, scrollX: Int) {
        TableScrollHelper.recycleViewScrollTo(this,animate,scrollX)
    }

    /**
     * The bean is stamped even when the page is hidden; with curMktType "HK" and from "tab", from
     * becomes "HK,tab".
     */
    override fun onResumeLoad(isFirstLoading: Boolean, pageLoadingBean: PageLoadingBean) {
        super.onResumeLoad(isFirstLoading, pageLoadingBean)
        pageLoadingBean.from = "$curMktType,${pageLoadingBean.from}"
        pageLoadingBean.brokerKey = curBrokerKey
        pageLoadingBean.mktType = this.curMktType
        if(isPageShow()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // The loading state shows only on the first load; neither branch sends a holdings
            // request.
            if (mPresenter != null && isFirstLoading) {
                mPresenter!!.showLoading(context,pageLoadingBean)
            }
            AppLogger.info("持仓列表Fragment 不发送持仓请求 ${pageLoadingBean.from}")
        } else {
            AppLogger.info("持仓列表Fragment onResumeLoad 页面不可见${pageLoadingBean.from}")
        }
    }

    override fun onFlingChild(velocity: Int) {
        TableScrollHelper.onFlingChild(this, velocity);
    }

    override fun onFlingChild(view: BaseTableScrollView?, velocity: Int) {
        TableScrollHelper.onFlingChild(this, view, velocity)
    }

    /**
     * The assetsPage rule does not need isResumed but does need a supported language and trading
     * enabled for this broker; the moni_broker_key broker and every other page need the fragment
     * to be visible and resumed.
     */
    fun isPageShow(): Boolean {
        if(TextUtils.equals(curBrokerKey, ResourceUtils.getString2(R.string.moni_broker_key))){
            return !isHidden && isResumed
        } else if (TextUtils.equals(formPage, "assetsPage")){
            return !isHidden && LanguageUtils.isSupported() && TradeUserSession.getByBroker(curBrokerKey).isTradeEnabled
        }
        else {
            return !isHidden && isResumed
        }
    }

    override fun abortScroll() {
        TableScrollHelper.abortScroll(this);
    }

    /**
     * These getters give TableScrollHelper the header list, the row list and the header scroll
     * view it keeps in step.
     */
    override fun getRecyclerViewHeader(): RecyclerView {
        return binding.headBinding.rvHead;
    }

    override fun getRecyclerViewItem(): RecyclerView {
        return binding.rvHolding;
    }

    override fun getScrollviewHeader(): BaseTableScrollView {
        return binding.headBinding.scrollHeader;
    }

    // The holdings page has no pull-to-refresh and no table loading view of its own.
    override fun getRefreshLayout(): SmartRefreshLayout? = null

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView? = null

    fun showOptionDoomsdayDialog(content: String, todayDate: String) {
    }
}
