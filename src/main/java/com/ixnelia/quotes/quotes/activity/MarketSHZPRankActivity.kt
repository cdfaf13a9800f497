/*
 * Shows two ranking pages in a pager, one for SHZP type 1 and one for type 2, built from
 * stock-level or market-level fragments depending on the launch flag. intentMe writes the launch
 * extras, and the delegated properties read them back. initData builds the pages and, when a type
 * extra is present, stores it in the shared MarketViewKTUtils.SHZP_Current_Type and requests data.
 * Each page change rewrites that shared value and re-requests both types using the selected
 * fragment's sort settings. Results of both types arrive through one LiveData, and the observer
 * turns them into per-type share beans that the share click hands on; onDestroy resets the shared
 * type to 0.
 */
package com.ixnelia.quotes.quotes.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.MarketNewShareBean
import com.evdevan.comm.listener.OnPageChangeListenerAdapter
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.velverio.market.util.setColor
import com.velverio.market.util.setVisible
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketActivityShzpRankBinding
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.fragment.MarketSHZPRankMarketFragment
import com.ixnelia.quotes.quotes.fragment.MarketSHZPRankStockFragment
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel
import unnamed.AppConfig

class MarketSHZPRankActivity :
    BaseVMActivity<StockReportInfoViewModel, MarketActivityShzpRankBinding>(R.layout.market_activity_shzp_rank){

    /**
     * Share bean built from results of any type other than 1; stays null until such results
     * arrive.
     */
    private var SHZP_Share_UpBean: MarketNewShareBean? = null
    /**
     * Share bean built from type-1 results; while it is null, the share click does nothing.
     */
    private var SHZP_Share_DownBean: MarketNewShareBean? = null
    /**
     * Read once on first access; defaults to false when the extra is absent.
     */
    private val isFromStock: Boolean by lazy { intent.getBooleanExtra(IS_FROM_STOCK, false) }
    private val stockCode: String? by extraActivity(STOCK_CODE)
    private val stockName: String? by extraActivity(STOCK_NAME)
    /**
     * Compared with 1 and 2 to choose the initially checked button and each fragment's selected
     * flag; when null, initData makes no initial request.
     */
    private val mSHZPType: Int? by extraActivity(SHZP_Type)

    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Page size for market-level requests only; stock-level requests always ask for 100 rows.
     */
    private var Page_COUNT: Int = 20
    private var start: Int = 0
    private var mSort: Int = 0
    /**
     * Passed to setShareUpDownBean as its sort argument on every LiveData update.
     */
    var currentSortType = 34
    private var currentTongJiType =  MarketViewKTUtils.SHZP_Current_TongJiType

    companion object {
        const val IS_FROM_STOCK = "isFromStock"
        const val STOCK_CODE = "stockCode"
        const val STOCK_NAME = "stockName"
        const val SHZP_Type = "shzp_type"
        const val SHZP_Time = 30 * 1000L

        /**
         * 打开扫货榜/砸盘榜页面
         * @param context
         * @param isFromStock 个股 or 市场
         * @param stockCode
         * @param stockName
         */
        fun intentMe(
            context: Context,
            isFromStock: Boolean,
            stockCode: String? =null,
            stockName: String? = null,
            type: Int?
        ) {
            val intent = Intent(context, MarketSHZPRankActivity::class.java)
            intent.putExtra(IS_FROM_STOCK, isFromStock)
            intent.putExtra(STOCK_CODE, stockCode)
            intent.putExtra(STOCK_NAME, stockName)
            intent.putExtra(SHZP_Type, type)
            // 判断是否从Application出来
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                // A non-Activity context can only start an activity in a new task; note that this
                // assignment replaces any flags already set on the intent.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    /**
     * Reads AppConfig.isNightSkin once, and only initView calls this, so the chosen colours stay
     * fixed for the life of the screen.
     */
    private fun changeSkin(){
        ChangeSkinUtils.getInstance().changeTitleBar_Back(mBinding.a)
        ChangeSkinUtils.getInstance().changeTitleBarShuoMing(mBinding.e)

        val myIdColorList = ContextCompat.getColorStateList(
            context,
            R.color.night_newstock_comon_title_radio_color
        )
        val otherIdColorList = ContextCompat.getColorStateList(
            context,
            R.color.newstock_comon_title_radio_color
        )

        if (AppConfig.isNightSkin) {
            mBinding.f.setTextColor(myIdColorList)
            mBinding.g.setTextColor(myIdColorList)
            mBinding.j.setColor( R.color.color_FECD5AB)
            mBinding.h.setBackgroundResource(com.evdevan.comm.R.color.color_372e2b)
        } else {
            mBinding.f.setTextColor(otherIdColorList)
            mBinding.g.setTextColor(otherIdColorList)
            mBinding.j.setColor( R.color.color_84693F)
            mBinding.h.setBackgroundResource(com.evdevan.comm.R.color.color_FF8E8D)
        }
        ChangeSkinUtils.getInstance().changeTitleBar_Share(mBinding.c)
    }

    private fun initListener() {
        // The type-1 bean must exist, while the other bean is passed even when it is still null.
        mBinding.c.setOnClickListener {
            SHZP_Share_DownBean?.let {
                BaseRouteConfig.startMarketShareRankActivity(
                    context,
                    it,
                    SHZP_Share_UpBean,
                    7

                )
            }
        }

        mBinding.a.setOnClickListener { finish() }
        mBinding.h.setOnClickListener {
            BaseRouteService.MyAddValueServiceActivityIntentByFullTick(
                this,
                context
            )
        }
        // Switches pages without animation; when the page actually changes, onPageSelected below
        // runs as well and triggers the data request.
        mBinding.b.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_saohuobang -> {
                    mBinding.l.setCurrentItem(0, false)
                    mBinding.f.setRBFirstCheckOtherUncheck(mBinding.g)

                }
                R.id.rb_zapanbang -> {
                    mBinding.l.setCurrentItem(1, false)
                    mBinding.g.setRBFirstCheckOtherUncheck(mBinding.f)

                }
            }
        }
        mBinding.l.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                LogUtils.d("onPageSelected$position")
                // Page 1 maps to type 2, and any other position maps to type 1, matching the order
                // in which initData adds the fragments.
                if (position == 1) {
                    MarketViewKTUtils.SHZP_Current_Type = 2
                    mBinding.g.setRBFirstCheckOtherUncheck(mBinding.f)
                } else {
                    MarketViewKTUtils.SHZP_Current_Type = 1
                    mBinding.f.setRBFirstCheckOtherUncheck(mBinding.g)
                }

                // Fragment 中的数据的更新
                reRequestAllShareData(position)
            }
        })
    }

    private fun initObserver() {
        // Null or empty emissions are ignored, so the previously built share beans stay in place.
        mViewModel.marketSHZPLiveData.observe(this) { t: ArrayList<out IBaseTableViewItemEntity>? ->
            if (t.isNullOrEmpty()) {
                return@observe
            }

            // Copying into a plain list drops the out-projection so the list can be passed to
            // setShareUpDownBean.
            val listReal = ArrayList<IBaseTableViewItemEntity>()
            listReal.addAll(t)
            // The type of the whole batch is taken from its first row; every row is cast to
            // MarketSHZPRankItem, so a row of any other class would throw.
            val shzpType = (listReal.first() as MarketSHZPRankItem).shzpType
            setShareUpDownBean(
                shzpType,
                currentSortType,
                listReal
            )
        }
    }

    /**
     * Stock fragments supply both their sort type and TongJi type, and market fragments supply
     * only their sort type, with TongJi fixed at 0. Any other fragment class triggers no request,
     * and a position outside the two added fragments would throw.
     */
    private fun reRequestAllShareData(position: Int){
        val marketStockFragment: Fragment = fragments[position]
        if (marketStockFragment is MarketSHZPRankStockFragment) {
            requestSHZPAllData(marketStockFragment.getFragmentCurrentSortType() ,marketStockFragment.getFragmentTongJiType()
            )
        }else {
            if (marketStockFragment is MarketSHZPRankMarketFragment) {
                requestSHZPAllData(marketStockFragment.getFragmentCurrentSortType() ,
                    0)
            }
        }
    }

    override fun initData() {
        // The observer is registered before any request is made, so no result emitted from here on
        // is missed.
        initObserver()
        if (isFromStock) {
            fragments.add(MarketSHZPRankStockFragment.newInstance(1, isFromStock, stockCode, mSHZPType == 1))
            fragments.add(MarketSHZPRankStockFragment.newInstance(2, isFromStock, stockCode, mSHZPType == 2))
        } else {
            fragments.add(MarketSHZPRankMarketFragment.newInstance(1, isFromStock, stockCode, mSHZPType == 1))
            fragments.add(MarketSHZPRankMarketFragment.newInstance(2, isFromStock, stockCode, mSHZPType == 2))
            // Market mode calls setScrollable(false), so there the page is changed through the
            // radio group handled in initListener.
            mBinding.l.setScrollable(false)
        }

        val adapter = AndroidXViewPagerFragmentAdapter(supportFragmentManager, fragments, emptyList())
        mBinding.l.adapter = adapter
        // Keeps both fragments alive, so switching pages does not recreate them.
        mBinding.l.offscreenPageLimit = fragments.size
        // Any value other than 2, including null, checks the first button.
        if (mSHZPType != 2) mBinding.f.setRBFirstCheckOtherUncheck(mBinding.g)
        else mBinding.g.setRBFirstCheckOtherUncheck(mBinding.f)

        mSHZPType?.let {
            MarketViewKTUtils.SHZP_Current_Type = it
            // The initial request always uses the settings of the fragment at index 0.
            reRequestAllShareData(0)
        }
    }

    override fun initView() {
        setStatusBarTheme()
        initListener()
        changeSkin()
        MarketViewKTUtils.showSHZPTipDialog(mBinding.e,this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared type so that the value left in MarketViewKTUtils no longer matches
        // either page.
        MarketViewKTUtils.SHZP_Current_Type = 0
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the visibility follows the current FullTickConfig state.
        mBinding.h.setVisible(!FullTickConfig.isFullTick())
        if (!MarketAuthorityUtils.isCanGoToBuyMarket()) {
            mBinding.h.isEnabled = false
            mBinding.d.gone()
        }

        // Outside trade-book mode, view c also requires isNeedMarketShare; in both modes it is
        // shown only under full tick.
        if (!BaseApplication.isTradeBook()){
            if (VersionBConfig.isNeedMarketShare()){
                mBinding.c.setVisible(FullTickConfig.isFullTick())
            }else{
                mBinding.c.gone()
            }
        }else{
            mBinding.c.setVisible(FullTickConfig.isFullTick())
        }
    }

    /**
     * Requests both types on every call. For example, sort 35 is kept as 35, while 12 or 34
     * becomes 34. Stock mode sends the TongJi type and a page size of 100; market mode sends
     * neither the TongJi type nor the stock code and uses Page_COUNT. The parameters shadow the
     * fields of the same names.
     */
    fun requestSHZPAllData(currentSortType: Int, currentTongJiType: Int ){
        var sortType = currentSortType
        if(currentSortType != 35)  sortType = 34

        if (isFromStock) {
            // 从个股进入的情况
            mViewModel.requestItemSHZPRank(stockCode,1,sortType,0,currentTongJiType ,start,100)
            mViewModel.requestItemSHZPRank(stockCode,2,sortType,0,currentTongJiType ,start,100)

        }else{
            mViewModel.requestMarketSHZPRank(1,0,sortType,start,Page_COUNT)
            mViewModel.requestMarketSHZPRank(2,0,sortType,start,Page_COUNT)
        }

    }
    /**
     * Builds a share bean from at most the first 10 rows. Type 1 fills SHZP_Share_DownBean with
     * setDown(true), and any other type fills SHZP_Share_UpBean with setDown(false).
     */
    fun setShareUpDownBean(mShzpType: Int,  currentSortType: Int,arrayList: ArrayList<IBaseTableViewItemEntity>) {

        val shareList = MarketNewShareBean()
        val shareBeanList = java.util.ArrayList<MarketNewShareBean.MarketNewShareBeanList>()
        var index = 0

        var updateTime = ""
        for (entity in arrayList) {
            // Stops once indexes 0 to 9 have been used; for example, 15 rows yield 10 share
            // entries.
            if (index > 9) break
            entity as MarketSHZPRankItem
            val beanList = MarketNewShareBean.MarketNewShareBeanList()
            beanList.setName(entity.name)
            beanList.setCode(StockUtil.getStockCode(entity.code))
            // Non-numeric shares or amounts are formatted as 0.0, and only the first three rows
            // get the trade_gu suffix.
            beanList.setText1(JNumber.volumeFormatChina(entity.shares.toDoubleOrNull() ?: 0.0, true) + (if (index < 3) toStr(R.string.trade_gu) else ""))
            beanList.setText2(JNumber.volumeFormatChina(entity.amount.toDoubleOrNull() ?: 0.0, true))
            // Overwritten on each row, so the date text comes from the last row kept.
            updateTime = MarketViewKTUtils.getSHZPUpdateTime(entity)
            shareBeanList.add(beanList)

            // Assigned inside the loop, so an empty list would leave list unset on the bean.
            shareList.list = shareBeanList

            index++
        }

        shareList.dateText = updateTime

        // A null name or code contributes an empty string here, before the two parts are joined.
        val stockNameStr = (stockName ?: "") + StockUtil.getStockCodeHuohao(stockCode ?: "")

        when (mShzpType) {
            1 -> {
                shareList.setDown(true)
                // With a stock code, the title goes into sourceText prefixed by the stock name and
                // code; without one, only titleText is set.
                if (!TextUtils.isEmpty(stockCode)) {
                    shareList.sourceText = stockNameStr + toStr(R.string.saohuobang)
                } else {
                    shareList.titleText = toStr(R.string.saohuobang)
                }
                SHZP_Share_DownBean = shareList
            }
            else -> {
                shareList.setDown(false)
                if (!TextUtils.isEmpty(stockCode)) {
                    shareList.sourceText = stockNameStr + toStr(R.string.zapanbang)
                } else {
                    shareList.titleText = toStr(R.string.zapanbang)
                }
                SHZP_Share_UpBean = shareList
            }
        }
    }



}
