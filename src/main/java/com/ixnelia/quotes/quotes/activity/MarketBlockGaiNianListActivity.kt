/*
 * Shows the stocks of one block, fetched from MarketFlowService, split into Hong Kong, A-share and
 * US groups under three sortable column headers. onCreate reads the launch extras, initView
 * prepares the list, refresh and arrow state, and initData builds the adapter and sends the first
 * request with sortID 16. Header clicks set sortID, flip or reset sortDir through changeSort, then
 * request again; refresh and load-more change start before requesting. Each response goes to
 * setViewData, which fills the shared mDatas list that the adapter shows, clearing it first only
 * when start is 0.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.service.market.response.ResponseTeSeBlockRank
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketBlockGainianListActivityBinding
import com.ixnelia.quotes.quotes.adapter.MarketBlockGaiNianListAdapter
import com.ixnelia.quotes.quotes.bean.MarketBlockGaiNianSectionEntity
import com.ixnelia.quotes.quotes.bean.MarketBlockGaiNianStockItemBean
import unnamed.MarketConstants
import unnamed.MarketFlowService
import unnamed.MarketTabConfig
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MarketBlockGaiNianListActivity : BaseActivity() {
    /**
     * Rows handed to the adapter: optional group header entities followed by stock entities.
     * Rebuilt on a first page and appended to on later pages.
     */
    private val mDatas = ArrayList<MarketBlockGaiNianSectionEntity>()
    lateinit var mBinding : MarketBlockGainianListActivityBinding
    /**
     * Page index sent to the service. Refresh sets it to 0, load-more adds one.
     */
    private var start = 0
    /**
     * Page size. It is also compared with the response total to decide whether more pages exist.
     */
    private val count = 1000
    lateinit var listAdapter : MarketBlockGaiNianListAdapter
    private var blockID : String?= null
    private var market : String?= null
    private var marketParam : String?= null
    private var isFromUS:Boolean = false
    var blockTitle: String? = ""
    var isHasHKStock = false
    var isHasUsStock = false
    var textViews = ArrayList<TextView>()
    /**
     * Starts at 3 so the first changeSort(3) call counts as a repeat click on the turnover column.
     */
    var lastClickId = 3 //记住上一次点击的是哪个view，方便切回正常状态。
    var sortDir = 1 //1降序，-1升序
    var sortType = 3//需要排序下的视图
    private var upArrow: Drawable? = null
    private var dowArrow: Drawable? = null
    private var cenArrow: Drawable? = null
    /**
     * Sort field code sent to the service: 0, 6 and 16 belong to the first, second and third
     * header.
     */
    private var sortID = 16
    /**
     * Derived from sortDir in getBlockItemData just before each request.
     */
    private var mAsc = 0  //排序  0: 升序  1: 降序
    companion object {
        @JvmStatic
        fun intentMe(context: Context, title: String, id: String, market: String, marketParam: String) {
            val intent = Intent(context, MarketBlockGaiNianListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("market", market)
            intent.putExtra("marketParam", marketParam)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.market_block_gainian_list_activity)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        val intent = getIntent()
        blockTitle = intent.getStringExtra("title")
        blockID = intent.getStringExtra("id")
        market = intent.getStringExtra("market")
        marketParam = intent.getStringExtra("marketParam")
        // The group order in setViewData depends on this flag.
        if(TextUtils.equals(marketParam ,MarketConstants.US_MARKET_PARAM)) {
            isFromUS = true
        }
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        setHKPrompt()
    }


    private fun initView() {
        this.setStatusBarTheme(mBinding.title.tvStatusBar)
        setTitleBackPress()
        setTopTitle(blockTitle)
        initRefreshLayout(mBinding.refreshLayout,true)
        var manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvList.layoutManager = manager
        // Must run before changeSort, because it loads the arrow drawables that changeSort
        // applies.
        changeSkin()
        // Must also come before changeSort, which indexes textViews by position.
        addsTextviews()
        // With lastClickId and sortType both 3, this flips sortDir from 1 to -1 and gives the
        // turnover header the down arrow. The first request therefore goes out with mAsc 0.
        changeSort(sortType)
        initListener()
    }

    /**
     * 设置延迟情况
     */
    private fun setHKPrompt() {
        // isHasUsStock comes from the last loaded data, so on a first resume before any response
        // only the market authority is set.
        mBinding.tvDelay.setMarketAuthority()
        if (isHasUsStock) {
            mBinding.tvDelay.showBothHKUSDelayView()
        }
    }

    /**
     * 把textviews加入到列表中
     */
    fun addsTextviews() {
        // The order of adding fixes the mapping: flag 1 goes to textViews[0], flag 2 to
        // textViews[1], flag 3 to textViews[2].
        textViews.add(mBinding.tvGaijian)
        textViews.add(mBinding.tvZdf)
        textViews.add(mBinding.tvTurnrate)
    }

    private fun initData() {
        listAdapter =  MarketBlockGaiNianListAdapter(R.layout.market_block_gainian_header_item, mDatas)
        mBinding.rvList.adapter = listAdapter
        mBinding.emptyLayout.showLoading()
        // Matches the turnover header that initView already marked as active.
        sortID = 16
        getBlockItemData(sortID)
    }

    private fun initListener() {
        mBinding.refreshLayout.U(object : OnRefreshLoadMoreListener {
           override fun onRefresh(refreshLayout: RefreshLayout) {
               // Page 0 makes setViewData clear mDatas before adding the new rows.
               start = 0
               getBlockItemData(sortID)

           }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                start++
                getBlockItemData(sortID)
            }
        })
        mBinding.tvGaijian.setOnClickListener {
            sortID = 0
            changeSort(1)
            getBlockItemData(sortID)
        }
        mBinding.tvZdf.setOnClickListener {
            sortID = 6
            changeSort(2)
            getBlockItemData(sortID)
        }
        mBinding.tvTurnrate.setOnClickListener {
            sortID = 16
            changeSort(3)
            getBlockItemData(sortID)
        }
    }

    /**
     * 更换皮肤
     */
    private fun changeSkin() {
        ChangeSkinUtils.getInstance(context)
            .setBaseBarColorWhiteNightBg(mBinding.linearTitle, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance(context)
            .setBaseDividerColor(mBinding.rootView, BaseConfig.IS_NIGHT_SKIN)
        if (MarketTabConfig.isNightSkin) {
            upArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_up_night)
            dowArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_down_night)
            cenArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_center_night)
        } else {
            upArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_up)
            dowArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_down)
            cenArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_center)
        }
    }

    //更改某一个视图的排序
    private fun changeSort(falg: Int) {
        // A repeat click on the same header reverses the direction. A different header starts at
        // -1 and its old header goes back to the neutral arrow. For example, with turnover active,
        // clicking the change column gives textViews[2] the centre arrow, textViews[1] the down
        // arrow and sortDir -1. A second click makes it 1 and shows the up arrow.
        if (lastClickId == falg) {
            sortDir = switchSortDir(sortDir)
        } else {
            sortDir = -1
            if (lastClickId-1>=0) textViews[lastClickId-1].setCompoundDrawablesWithIntrinsicBounds(null, null, cenArrow, null)
        }
        sortType = falg
        textViews[falg - 1].setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDir), null)
        lastClickId = falg
    }


    //获取板块下数据
    private fun getBlockItemData(sortId: Int = 16) {
        // Gives 2 only when market equals SECONDARY_MARKET and not PRIMARY_MARKET. Any other
        // value, null included, gives 1.
        val mmarket = if (TextUtils.equals(market,MarketConstants.PRIMARY_MARKET) || !TextUtils.equals(market,MarketConstants.SECONDARY_MARKET))
            1
        else
            2
        // sortDir 1 sends mAsc 1, and -1 sends mAsc 0.
        mAsc = if (sortDir == 1) 1 else 0 //0: 升序 ，1：降序
        MarketFlowService.getInstance14().getBlockItemRank(mmarket,blockID,"ENA", sortId, mAsc, start, count,
                object : BaseCacheCallBack<ResponseTeSeBlockRank>() {
                    override fun onFinish(t: ResponseTeSeBlockRank?, isFromCache: Boolean) {
                        // Both refresh and load-more indicators are stopped, because either one
                        // may have started this request.
                        mBinding.refreshLayout.finishLoadMore()
                        mBinding.refreshLayout.finishRefresh()
                        setViewData(t)
                    }

                    override fun onFailure(failure: String?) {
                        mBinding.refreshLayout.finishLoadMore()
                        mBinding.refreshLayout.finishRefresh()
                        // The adapter gets a fresh empty list, while mDatas keeps its rows until
                        // the next first-page response.
                        listAdapter.updateItemData(ArrayList())
                        mBinding.emptyLayout.showError()
                    }
                })
    }



    /**
     * 切换排序方向
     */
    private fun switchSortDir(dir: Int): Int {
        // Any value other than -1 becomes -1, and -1 becomes 1.
        return if (dir != -1) -1 else 1
    }

    private fun getDirDrawable(dir: Int): Drawable? {
        // Only 1 maps to the up arrow. Every other value gets the down arrow.
        return if (dir == 1) upArrow else dowArrow
    }


    private fun setViewData(t: ResponseTeSeBlockRank?) {
        val hk_array = java.util.ArrayList<MarketBlockGaiNianStockItemBean>()
        val a_array = java.util.ArrayList<MarketBlockGaiNianStockItemBean>()
        val us_array = java.util.ArrayList<MarketBlockGaiNianStockItemBean>()
        var typeSize = 0
        // Copied into a local so the group ordering below reads one value for the whole pass.
        val isFromUS = isFromUS

        // Any exception while building rows, such as a price string that will not parse, is caught
        // and ignored. The list then keeps whatever it showed before.
        try {
            if (t == null) {
                mBinding.emptyLayout.showError()
                return
            }
            t.run {
               var  data = t.data ?: return


                val goods = data!!.list
                // Third argument marks no more data when the total is below the page size. For
                // example, a total of 40 is below 1000, so load-more is disabled.
                mBinding.refreshLayout.finishLoadMore(100,true,data!!.total<count)
                for (array in goods) {
                    val stockItemBean = MarketBlockGaiNianStockItemBean()
                    stockItemBean.itemType = 2
                    // Each row array is read by position: code, name, price string, change string.
                    stockItemBean.stockCode = array[0]
                    stockItemBean.stockName = array[1]
                    stockItemBean.stockXJ = (array[2] as String).toFloat()
                    stockItemBean.stockZdf = (array[3] as String).toFloat()

                    val code = stockItemBean.stockCode
                    val isHK = ReportBase.isHK(code)
                    val isChina = ReportBase.isChinaMarket(code)
                    val isUS = ReportBase.isUS(code)
                    val isGI = ReportBase.isGI(code)
                    val isGF = ReportBase.isGF(code)
                    // The order of the checks decides the group. A code matching the HK test goes
                    // to HK even if it also matches a later test. A code that matches none is
                    // dropped.
                    when {
                        isHK -> {
                            // These flags are only ever set to true in the shown code, so they
                            // stay true for the life of the activity once any such stock appears.
                            isHasHKStock = true
                            hk_array.add(stockItemBean)
                        }
                        isChina -> {
                            a_array.add(stockItemBean)
                        }
                        isUS||isGI||isGF -> {
                            isHasUsStock = true
                            us_array.add(stockItemBean)
                        }
                    }
                }
                // Counts the non-empty groups. For example, HK and A-share stocks give 2, so
                // section headers are shown. A-share stocks alone give 1, so the list has no
                // headers.
                typeSize = if (!hk_array.isEmpty()) 1 else 0
                if (!a_array.isEmpty()) {
                    typeSize++
                }
                if (!us_array.isEmpty()) {
                    typeSize++
                }
                if (start == 0) mDatas.clear()
                // US-market launches list the US group first. Other launches put HK first.
                // A-shares come last either way.
                if (isFromUS) {
                    addItemByGroupType(us_array, context.getString(R.string.stock_meigu), typeSize > 1)
                    addItemByGroupType(hk_array, context.getString(R.string.trade_ganggu), typeSize > 1)
                    addItemByGroupType(a_array, context.getString(R.string.a_stock), typeSize > 1)
                } else {
                    addItemByGroupType(hk_array, context.getString(R.string.trade_ganggu), typeSize > 1)
                    addItemByGroupType(us_array, context.getString(R.string.stock_meigu), typeSize > 1)
                    addItemByGroupType(a_array, context.getString(R.string.a_stock), typeSize > 1)
                }
                listAdapter.updateItemData(mDatas)
                if (! mDatas.isEmpty()) {
                    mBinding.emptyLayout.showSuccess()
                } else {
                    mBinding.emptyLayout.showEmpty()
                }
                // US stocks pick the delay banner. It is the combined banner when HK stocks are
                // present as well.
                if(isHasUsStock){
                    if(isHasHKStock){
                        mBinding.tvDelay.showBothHKUSDelayView()
                    }else{
                        mBinding.tvDelay.showOnlyUSDelayView()
                    }
                }

            }
        } catch (e: Exception) {

        }
    }

    private fun addItemByGroupType(itemList: java.util.ArrayList<MarketBlockGaiNianStockItemBean>, typeName: String, isNeedHead: Boolean) {
        // Empty groups add neither a header nor rows.
        if (itemList.isEmpty()) return
        if (isNeedHead){
            // The header entity carries a placeholder bean with itemType 1. Stock rows keep the
            // itemType 2 set in setViewData.
            var headerSectionEntity = MarketBlockGaiNianSectionEntity(true, typeName)
            val itemBean = MarketBlockGaiNianStockItemBean()
            itemBean.itemType = 1
            headerSectionEntity.t = itemBean
            mDatas.add(headerSectionEntity)
        }

        for (itmeBean in itemList) {
            val sectionEntityBean = MarketBlockGaiNianSectionEntity(false, "")
            sectionEntityBean.t = itmeBean
            mDatas.add(sectionEntityBean)
        }
    }
}
