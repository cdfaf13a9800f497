/*
 * Shows a full-screen, themed options chain for the stock given by the "stockCode" extra, with a
 * header for price, change, market status and quote time. onCreate creates the two view models and
 * then runs the init steps in a fixed order. initView builds the chain view holder and applies the
 * saved filter, initData asks the price model for market status and top price data, and the
 * observers fill the header and pass the stock price to the view holder. EventBus pushes arrive on
 * background threads and update chain rows and the header price. onDestroy unsubscribes rds,
 * unregisters EventBus and cancels refreshScope.
 */
package com.ixnelia.quotes.option.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.PublisherBean
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.comm.share.MarketUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.toStr
import com.ixnelia.option.core.event.OptioinChainPushEvent
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.OptionChainLandscapeActivityBinding
import com.ixnelia.quotes.option.mvvm.OptionChainPriceViewModel
import com.ixnelia.quotes.option.mvvm.OptionChainViewModel2
import com.ixnelia.quotes.option.mvvm.requestOptionTopPriceData
import com.ixnelia.quotes.option.mvvm.requestUSStatusByRds
import com.ixnelia.quotes.option.view.getItemListSize
import com.ixnelia.quotes.option.view.immersionFull
import com.ixnelia.quotes.option.view.setTabLayout
import com.ixnelia.quotes.option.viewholder.OptionChainViewHolder2
import com.ixnelia.quotes.quotes.kv.OptionChainFilterOptionBean
import com.ixnelia.quotes.quotes.kv.USOptionsConfig
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MarketQuoteHelper

class OptionsChainLandscapeActivity : MarketBaseActivity() {

    lateinit var mBinding: OptionChainLandscapeActivityBinding
    lateinit var mViewModel: OptionChainViewModel2
    lateinit var mPirceModel: OptionChainPriceViewModel
    private var itemBaseInfo: ItemBaseInfo? = null
    lateinit var style: StockChgStyle
    var optionViewViewHolder: OptionChainViewHolder2? = null
    var listMode: Int = 0
    var listType: Int = 0
    var listSort: Int = 0
    var listSize: Int = 0
    var isUpdata = false

    private var stockCode = ""
    private var stockPrice:Float = 0.0f //股票现价(动态变动)
    private var stockClose:Float = 0.0f //股票昨收价
    var itemReport: ItemReport? = null
    /**日期列表*/
    var dateList: ArrayList<PublisherBean> = arrayListOf()
    /**
     * Runs on IO, but it is only used to hop back to Main for header updates from push handlers;
     * onDestroy cancels it, which drops any pending update.
     */
    val refreshScope: CoroutineScope = CoroutineScope(Dispatchers.IO)


    companion object{
        // Only "stockCode" is put in the intent, so the "itemBaseInfo" extra read in onCreate
        // stays null when the screen is opened this way.
        fun intentMe(context: Context, stockCode: String){
            val intent = Intent(context, OptionsChainLandscapeActivity::class.java)
            intent.putExtra("stockCode", stockCode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionFull(window)
        //设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //判断是否为夜间模式
        val isNight = BaseConfig.IS_NIGHT_SKIN
        // The theme is set before setContentView so the layout is inflated with the night or light
        // style.
        if (isNight) {
            this.setTheme(R.style.BigChart_Theme)
        } else {
            this.setTheme(R.style.BigChart_ThemeLight)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.option_chain_landscape_activity)
        //皮肤
        mBinding.isNight = isNight
        mViewModel = ViewModelProvider(this).get(OptionChainViewModel2::class.java)
        mPirceModel = ViewModelProvider(this).get(OptionChainPriceViewModel::class.java)
        val intentData = intent
        if (null != intentData) {
            itemBaseInfo = intentData.getParcelableExtra("itemBaseInfo")
            // If the extra is missing, toString on the null result gives the text "null" rather
            // than an empty code.
            stockCode = intentData.getStringExtra("stockCode").toString()
        }
            // initView must run first because it creates optionViewViewHolder, which initData and
            // the observers reach through safe calls; without it those calls do nothing.
            initView()
            initData()
            initObserver()
            initPirceObserver()
            initListener()
            changeSkin()


    }

    fun initObserver() {

    }

    private fun initPirceObserver() {
        //当前股票美股市场的状态
        mPirceModel.usStateLiveData.observe(this, Observer { s ->
            when {
                // With no status from rds, the header falls back to the globally cached market
                // states, keyed by a fresh ItemBaseInfo that carries only the stock code.
                s.isNullOrEmpty() -> {
                    val globalMarketStates = StockInfoCacheConfig.globalMarketStates
                    val itemBaseInfo = ItemBaseInfo()
                    itemBaseInfo.m_itemcode = stockCode
                    MarketUtils.getInstance().updateMarketStates(mBinding.g, itemBaseInfo, 0, globalMarketStates)
                }
                else ->{
                    mBinding.g.text = MarketQuoteHelper.getInstance().getTradeStatusText(context, s)
                }
            }
        })

        //rds数据
        mPirceModel.optionTopPriceData_2.observe(this){

            // A null response resets price, change, change percent, time and status to "--".
            if(it == null){
                mBinding.j.text = "--"
                mBinding.l.text = "--"
                mBinding.k.text = "--"
                mBinding.f.text = "--"
                mBinding.g.text = "--"
            }else{
                itemReport = it
                val stockCode = it.stockCode
                // takeLast(length - 1) drops the first character of the code, so "NAAPL" is shown
                // as "AAPL".
                mBinding.d.text = it.stockName + "(" + stockCode.takeLast(stockCode.length - 1) + ")"
                stockPrice = it.m_nominal
                var optionPrice: Float = stockPrice
                stockClose = it.m_prevclose
                // stockPrice and stockClose are assigned before setTopPriceData because it reads
                // these fields, not the response.
                optionViewViewHolder?.updataStockPrice(optionPrice, "请求到rds现价")
                setTopPriceData()

                //时间
                val globalIemReport = StockInfoCacheConfig.globalIemReport
                // The time comes from the global cached report, not from this response, and that
                // report also replaces itemReport.
                if (null != globalIemReport) {
                    itemReport = globalIemReport
                    val date = JDate.getFormatDate(globalIemReport.m_date, "MM-dd")
                    val time = JDate.getFormatTime(itemReport!!.m_time, "HH:mm:ss")
                    mBinding.f.text = "$date $time"
                }else{
                    mBinding.f.text = "--"
                }
                // Subscribes to rds pushes for the code in the response; onDestroy sends the same
                // call with 0.
                optionViewViewHolder?.requestRdsSubscribe(stockCode)

            }
        }


    }

    /**切换皮肤*/
    fun changeSkin() {
        setTabLayout(mBinding.e, true)



    }

    /**
     * 拿到筛选条件
     */
    fun getHeadListData(settingData: OptionChainFilterOptionBean) {
        // Maps the saved filter to list codes, e.g. layoutType 0, dueDateType 2 and sort type 4
        // give type 223, mode 0 and sort 1; any other values give 225, 1 and -1. The same values
        // go to both the view holder and the view model so they stay in step.
        listType = if (settingData.layoutType == 0) 223 else 225
        listMode = if (settingData.dueDateType == 2) 0 else 1
        listSort = if(settingData.exercisePriceSortType == 4 ) 1
        else -1
        listSize = getItemListSize(settingData.exercisePriceShowNumber)
        optionViewViewHolder?.setOptionChainConfig(listType, listMode, listSort, listSize, false)
        mViewModel.setOptionChainConfig(listType, listMode, listSort, listSize, false)

    }


    fun initView() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        style = StockChgStyle(context)

        optionViewViewHolder = OptionChainViewHolder2()
        optionViewViewHolder?.initView(mBinding.b.root, context, stockCode,mViewModel,this, true)

        initSelectTypeModeTabs()
        // The !! throws if no filter has been saved.
        val filterOptionBean = USOptionsConfig.savedFilterOptionDBData!!
        getHeadListData(filterOptionBean)
    }

    fun initData() {

        mPirceModel.requestUSStatusByRds(stockCode)
        mPirceModel.requestOptionTopPriceData(stockCode)
        optionViewViewHolder?.initData()



    }

    fun initSelectTypeModeTabs() {
        val vp = mBinding.h
        // The three pages are empty placeholder fragments that only drive the tab strip. The chain
        // itself lives in the view holder and is switched by page index in initListener, 0 for
        // all, 1 for Call and 2 for Put.
        vp.offscreenPageLimit = 3
        bindPagerAdapter(vp,this.supportFragmentManager,
            arrayListOf(Fragment(), Fragment(), Fragment()),
            arrayListOf(toStr(R.string.market_all), "Call", "Put"))
        mBinding.e.setViewPager(vp)
        // Marks the first tab, all, as selected at start.
        mBinding.e.onPageSelected(0)
        mBinding.e.setSnapOnTabClick(true)

    }

    fun initListener(){
        mBinding.h.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The page index is passed straight to the view holder to pick which list it shows.
            override fun onPageSelected(position: Int) {
                optionViewViewHolder?.switchRecycler(position)
            }
        })
        // The c view closes the screen.
        mBinding.c.setOnClickListener {
            finish()
        }
    }

    @Subscribe(
        threadMode = ThreadMode.ASYNC)
    /**
     * Runs on an EventBus background thread; pushes are ignored while the inherited
     * isFromBackground flag is set.
     */
    fun onOptioinChainPushEvent(data:OptioinChainPushEvent){

        if(!isFromBackground){

            var optionItem = data.response?.stext?.list
            optionViewViewHolder?.updataOptionChainItemData(optionItem)
        }
    }
    @Subscribe(
        threadMode = ThreadMode.ASYNC)
    fun onReceiverPushDataUpdate(eventMsg: StockInfoSocketReceiveEvent){

        // Only pushes for this screen's code with one of the two receive types are handled.
        if (eventMsg.itemReport?.stockCode == stockCode) {
            val receiveType = eventMsg.receiveType
            if (receiveType == 1000100 || receiveType == 1000200) {
                //rds 报价 刷新详情头部数据
                val price = eventMsg.itemReport.m_nominal
                // Acts only when the price changed. The header views are set on Main through
                // refreshScope, while the view holder is called directly on the push thread.
                if(stockPrice != price){
                    stockPrice = price
                    refreshScope.launch ( Dispatchers.Main){
                        setTopPriceData()
                    }
                    optionViewViewHolder?.updataStockPrice(stockPrice)
                    optionViewViewHolder?.notifyStockPrice()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.tag("jordan").e("onPause")
        // Lets the view holder react to the screen leaving view; nothing is done again in
        // onResume.
        optionViewViewHolder?.onUserInvisible()
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * 取消订阅rds
     */
    override fun onDestroy() {
        super.onDestroy()
        // The 0 argument, unlike the call in the rds observer, cancels the rds subscription for
        // this code.
        optionViewViewHolder?.requestRdsSubscribe(stockCode, 0)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        refreshScope.cancel()

        // Removes this activity's observers from five of the view model's LiveData streams.
        mViewModel.apply {
            getListDate().removeObservers(this@OptionsChainLandscapeActivity)
            getListHeadData().removeObservers(this@OptionsChainLandscapeActivity)
            getListGroupingData().removeObservers(this@OptionsChainLandscapeActivity)
            getOptionChainItemListData().removeObservers(this@OptionsChainLandscapeActivity)
            getOptionChainData().removeObservers(this@OptionsChainLandscapeActivity)
        }
    }

    /**
     * 设置股票头部数据
     */
    fun setTopPriceData() {
        // Example: price 105 and close 100 give a change of 5 and a percent of 5, both shown with
        // a leading "+". A close of 0 forces the percent to 0, which avoids dividing by zero, and
        // then no "+" is added even for a positive change. The color for all three views is chosen
        // from the percent.
        mBinding.j.text = ReportBase.formatPrice(stockCode, stockPrice)
        var zde:Float = stockPrice - stockClose.toFloat()
        var zfText = ReportBase.formatZDE(stockCode, zde)
        var zf:Float = if (stockClose != 0f) zde / stockClose.toFloat() * 100 else 0f
        val color: Int = style.getColor(zf)
        if(zf > 0){
            mBinding.l.text = "+" + StockUtil.formatValueWithUnitMarket(zf) + "%"
            mBinding.k.text = "+" + zfText
        }else{
            mBinding.l.text = StockUtil.formatValueWithUnitMarket(zf) + "%"
            mBinding.k.text = zfText
        }

        mBinding.j.setTextColor(color)
        mBinding.l.setTextColor(color)
        mBinding.k.setTextColor(color)
    }

}
