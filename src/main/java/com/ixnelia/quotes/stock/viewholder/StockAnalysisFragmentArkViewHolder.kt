/*
 * Drives a stock-analysis panel for one stock code that shows fund trade records as a line-bar
 * chart, a five-column table, a window summary and a long-press overlay, with a fund filter, a
 * cycle picker, a subscribe toggle and image sharing. Construction binds the view, styles the
 * chart, builds the table, checks the subscription when logged in, builds the explanation dialog
 * and wires listeners. getArkStockFund, getHttpDataArk and setChartTouchListener are public and
 * are not called during construction. Each trace response becomes two index-aligned lists, one of
 * chart items and one of raw rows, reversed and front-padded with empty rows. The chart reports
 * its visible window to onDrawingDataCount, which totals buys and sells over that window. The
 * selected cycle, fund index and fund name are shared by every fetch and by the screens the panel
 * opens.
 */
package com.ixnelia.quotes.stock.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.moduleconfig.BaseConfig.isEn
import com.evdevan.comm.moduleconfig.BaseConfig.isIxneLia8
import com.evdevan.comm.moduleconfig.BaseRouteService.showTOPQRcodeShareDialog
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.moduleconfig.MarketModuleType
import com.evdevan.comm.moduleconfig.TGMConfig
import com.evdevan.comm.service.reportService.ReportBase.formatPrice
import com.evdevan.comm.service.reportService.ReportBase.moreThanTenThousandKeepTwo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber.getFloat
import com.evdevan.comm.utils.JNumber.keepTDecimal
import com.evdevan.comm.utils.LogUtil
import com.evdevan.comm.utils.RxJavaUtils.delayTime
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.utils.image.JImageUtil.getBigBitmap
import com.evdevan.comm.utils.image.JImageUtil.recycler2Bitmap
import com.evdevan.comm.view.CleanCacheDialog
import com.evdevan.versionb.R as VersionBR
import com.evdevan.versionb.common.VersionBConfig
import com.evdevan.versionb.common.VersionConfigUtils.setShareNeedVisibility
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.gone
import com.velverio.market.util.getDp
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toIntDefault
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.activity.ArkTraceChartActivity
import com.ixnelia.quotes.ark.activity.ArkTraceDetailActivity
import com.ixnelia.quotes.ark.adapter.ARKNameListAdapter
import com.ixnelia.quotes.ark.bean.GetArkStockFund
import com.ixnelia.quotes.ark.bean.GetArkStockTrace
import com.ixnelia.quotes.ark.bean.GetUserSubscribe
import com.ixnelia.quotes.databinding.ArkAnalysisItemBinding
import com.ixnelia.quotes.databinding.FragmentStockAnalysisArkBinding
import com.ixnelia.quotes.quotes.adapter.StockAnalysisARKAdapter
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.view.StockLineBarView2
import unnamed.ArkTrackingApi
import unnamed.LoginNavigator
import unnamed.MarketTabConfig
import unnamed.setHeaderListData

/**
 * Implements StockLineBarView2.DrawingListener so the chart configured in initView can report its
 * visible range back through onDrawingDataCount; the holder is registered with
 * setDrawingListener(this).
 */
class StockAnalysisFragmentArkViewHolder(private val mContext: Context, private val view: View, private val stockCode: String) : StockLineBarView2.DrawingListener {
    private var mArkAdapter: StockAnalysisARKAdapter? = null
    private var mNameListAdapter: ARKNameListAdapter? = null
    /**
     * Chart items; kept the same length and order as mListStockTrace, because chart positions
     * index both lists, in onDrawingDataCount and in onLongItemRect.
     */
    private val mListBean = mutableListOf<StockLineBarView2.StockItem>()
    /**
     * Raw trace rows, including the empty DataBean placeholders that pad the front of the list, at
     * the same indexes as mListBean.
     */
    private val mListStockTrace = mutableListOf<GetArkStockTrace.DataBean>()
    private val arkFundNameList = mutableListOf<String>()
    /**
     * 0 selects BAR_MODE_VOLUME and 1 selects BAR_MODE_COMPARE; changeskin reads it to decide
     * which of the two toggles is highlighted.
     */
    private var mTypeIndex = 0
    private var mIndexTypeBg = 0
    /**
     * Index into arkFundNameList; 0 is the leading all-funds entry and goes out as an empty fund
     * name.
     */
    private var mFundIndex = 0
    /**
     * Fund name sent with each request; empty while index 0 is selected, otherwise
     * arkFundNameList[mFundIndex].
     */
    private var mFundName = ""

    private var mBarType = 1

    /**
     * Page index passed to every trace request; the cycle picker resets it to -1.
     */
    private var mPageIndex = -1
    /**
     * Cycle type sent with every request and to the detail screens; the picker offers types 1 to
     * 3, and onDrawingDataCount totals rows differently when it is 0.
     */
    private var mCycleType = 0
    /**
     * Page size passed to every trace request.
     */
    private var mPageNum = 60
    private val mBinding: FragmentStockAnalysisArkBinding? = DataBindingUtil.bind(view)
    /**
     * Set in initView from the context; supplies the up and down colours used by the chart, the
     * table, the summary, the overlay and the explanation dialog.
     */
    private lateinit var colorStyle : StockChgStyle
    /**
     * Created in initPopUp; the toggle in initListener shows or dismisses it, so initPopUp must
     * run first.
     */
    lateinit var popwindow: CleanCacheDialog
    private lateinit var  mGetArkStockTrace:GetArkStockTrace
    /**
     * True once the server lists this stock among the user's subscriptions or a subscribe call
     * succeeds; subscribeState renders it.
     */
    var mIsSubscribe = false
    /**
     * The order matters: initView sets colorStyle, which initPopUp reads, and initPopUp creates
     * popwindow, which the listener from initListener uses. initView is skipped when the binding
     * is null.
     */
    init {
        mBinding?.isNight = IS_NIGHT_SKIN
        mBinding?.isEn = isEn()

        mBinding?.let { initView(it) }
        initRecyclerView()
        initData()
        initPopUp()
        initListener()
        changeskin()


        // mCycleType is still 0 while the init calls above run and becomes 1 only once they
        // finish, so every later fetch sends cycle type 1 until the picker changes it.
        mCycleType = 1
    }


    /**
     * Picks the day or night highlight drawable and applies it, with text colours, to whichever
     * bar-mode toggle mTypeIndex marks; the click handlers in initView reuse mIndexTypeBg, so this
     * must run before either toggle is tapped.
     */
    private fun changeskin() {
        mIndexTypeBg = if (IS_NIGHT_SKIN) R.drawable.arkclloement_radio_night else R.drawable.arkclloement_radio
        if (mTypeIndex == 0) {
            mBinding?.b?.u?.setBackgroundResource(mIndexTypeBg);
            ChangeSkinUtils.getInstance().setBase666To858B96Color(mBinding?.b?.c, IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333Color(mBinding?.b?.i, IS_NIGHT_SKIN);
        } else {
            mBinding?.b?.t?.setBackgroundResource(mIndexTypeBg);
            ChangeSkinUtils.getInstance().setBase666To858B96Color(mBinding?.b?.i, IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333Color(mBinding?.b?.c, IS_NIGHT_SKIN);
        }
    }


    /**
     * Builds the three entries for the cycle picker with ids 1 to 3, flagging the one equal to
     * selectType as selected; a selectType outside 1..3 leaves none selected.
     */
    private fun getCycleList(selectType: Int) : List<BaseSelectListPopBean>{
        return mutableListOf<BaseSelectListPopBean>().apply {
            add(BaseSelectListPopBean(1,toStr(R.string.base_rixian), selectType ==  1,true) )
            add(BaseSelectListPopBean(2,toStr(R.string.base_zhouxian), selectType ==  2,true) )
            add(BaseSelectListPopBean(3,toStr(R.string.base_yuexian), selectType ==  3,true) )
        }
    }

    /**
     * Opens a one-off dialog with the slogan text; a fresh dialog is inflated on every call, and
     * it closes on an outside touch or a tap on its confirm text.
     */
    fun clickTip() {

        val view = View.inflate(mContext, R.layout.reportstocktitle_dialog, null);
        val popupWindow = CleanCacheDialog(mContext, view, VersionBR.style.mydialog);
        popupWindow.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        val window: Window = popupWindow.getWindow()!!
        window.setWindowAnimations(VersionBR.style.main_menu_animstyle);
        popupWindow.setCanceledOnTouchOutside(true)
        popupWindow.show();


        val view1 = view.findViewById<TextView>(R.id.tv_content)!!;
        val view2 = view.findViewById<TextView>(R.id.tv_comfin)!!;
        view1.setText(mContext.getResources().getString(R.string.ark_analysis_slogan))
        view2.setOnClickListener { popupWindow.dismiss() }
    }

    /**
     * Fills the horizontal fund filter: the first entry is the all-funds string, followed by each
     * fund name from the response. Picking an entry updates mFundIndex and mFundName and refetches
     * the trace data.
     */
    fun getArkStockFund() {
        ArkTrackingApi.getInstance().getArkStockFund(stockCode, object : BaseCacheCallBack<GetArkStockFund?>() {
            override fun onFinish(getArkStockFund: GetArkStockFund?, isFromCache: Boolean) {
                if (getArkStockFund != null && getArkStockFund.data != null) {

                    // An empty data list leaves the existing filter and adapter untouched.
                    if (getArkStockFund.data != null && getArkStockFund.data.size > 0) {
                        arkFundNameList.clear()
                        arkFundNameList.add(mContext.getResources().getString(R.string.suoyou))
                        for (i in 0 until getArkStockFund.data.size) {
                            // Skips empty names and the "combined" entry, compared
                            // case-insensitively, so a response of [combined, A, , B] yields [all,
                            // A, B].
                            if (!TextUtils.isEmpty(getArkStockFund.data.get(i).fund) && !getArkStockFund.data.get(i).fund.equals("combined", ignoreCase = true)) {
                                arkFundNameList.add(getArkStockFund.data.get(i).fund)
                            }
                        }
                        // The adapter starts with index 0 selected; the callback reloads only when
                        // the index actually changes, so tapping the current entry again sends no
                        // request.
                        mNameListAdapter = ARKNameListAdapter(mContext, arkFundNameList, 0) { selectType ->
                            val isChanged = mFundIndex != selectType
                            mFundIndex = selectType
                            if (isChanged) {
                                if (mFundIndex == 0) {
                                    mFundName = ""
                                    getHttpDataArk(mFundName, false, true)
                                } else {
                                    mFundName = arkFundNameList[mFundIndex]
                                    // isNewSelection true makes a failed request clear the chart
                                    // and the table instead of leaving the previous fund's data on
                                    // screen.
                                    getHttpDataArk(mFundName, false, true)
                                }
                            }
                        }
                        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        mBinding!!.b?.w?.setLayoutManager(linearLayoutManager)
                        mBinding.b?.w?.setAdapter(mNameListAdapter)
                    }

                }
            }

            // On failure the filter list is hidden; the previous list and adapter are kept.
            override fun onFailure(failure: String) {
                mBinding!!.b?.w?.setVisibility(View.GONE)
            }
        })
    }

    /**
     * @param fund
     * @param isAdd 是否是加载更多
     */
    fun getHttpDataArk(fund: String, isAdd: Boolean, isNewSelection: Boolean = false) {
        // Fetches one page of trace rows for the fund ("" for all) with the current page index,
        // page size and cycle. isAdd false replaces both lists; true keeps them and prepends the
        // new rows, then calls prependData on the chart instead of updateData.
        ArkTrackingApi.getInstance().getArkStockTraceNew(stockCode, fund, mPageIndex, mPageNum, mCycleType,1, object : BaseCacheCallBack<GetArkStockTrace>() {
            override fun onFinish(getArkStockTrace: GetArkStockTrace?, isFromCache: Boolean) {
                // A response with no trace list changes nothing, including the update-date label.
                if (getArkStockTrace != null && getArkStockTrace.data != null && getArkStockTrace.data.stockTraceDataVos != null) {
                    mGetArkStockTrace = getArkStockTrace
                    // Both lists are cleared together so they stay index-aligned.
                    if (!isAdd) {
                        mListBean.clear()
                        mListStockTrace.clear()
                    }
                    mBinding!!.b.P.setText(toStr(R.string.geng_xin) + JDate.getMyMonthTime(getArkStockTrace.data.date, "yyyy-mm-dd", "yyyy/mm/dd"))

                    val listBean = mutableListOf<StockLineBarView2.StockItem>()
                    val listTrace = mutableListOf<GetArkStockTrace.DataBean>()
                    // Converts each server row into a chart item made of string fields, and
                    // collects the raw row in the same order.
                    for (i in 0 until mGetArkStockTrace.data.stockTraceDataVos.size) {
                        val priceCost: String = mGetArkStockTrace.data.stockTraceDataVos[i].priceCost.toString() + ""
                        val tradePrice: String = mGetArkStockTrace.data.stockTraceDataVos[i].tradePrice.toString() + ""
                        val arkShare: String = mGetArkStockTrace.data.stockTraceDataVos[i].arkShare.toString() + ""
                        val arkPercent: String = mGetArkStockTrace.data.stockTraceDataVos[i].arkPercent.toString() + ""
                        val direction = mGetArkStockTrace.data.stockTraceDataVos[i].direction
                        val buyShare = mGetArkStockTrace.data.stockTraceDataVos[i].arkShare.toString() + ""
                        val sellShare = mGetArkStockTrace.data.stockTraceDataVos[i].passiveRedemption.toString() + ""
                        var tradeShare = mGetArkStockTrace.data.stockTraceDataVos[i].tradeShare.toString() + ""
                        if (mGetArkStockTrace.data.stockTraceDataVos[i].direction.equals("sell", ignoreCase = true)) {
                            tradeShare = mGetArkStockTrace.data.stockTraceDataVos[i].tradeShare.toString() + ""
                        }
                        var time: String = JDate.getMyMonthTime(mGetArkStockTrace.data.stockTraceDataVos[i].date, "yyyy-mm-dd", "yyyy/mm/dd")
                        // Rows dated in the current year use the shorter output pattern; older
                        // rows keep the full pattern.
                        if (JDate.isThisYear(mGetArkStockTrace.data.stockTraceDataVos[i].date, "yyyy-mm-dd")) {
                            time = JDate.getMyMonthTime(mGetArkStockTrace.data.stockTraceDataVos[i].date, "yyyy-mm-dd", "mm/dd")
                        }
                        listBean.add(StockLineBarView2.StockItem(priceCost, tradePrice, arkShare, arkPercent, direction, buyShare, sellShare, tradeShare, time))
                        listTrace.add(mGetArkStockTrace.data.stockTraceDataVos[i])
                    }
                    // 默认显示前10条数据
                    val list: MutableList<GetArkStockTrace.DataBean> = ArrayList(listTrace.subList(0, minOf(10, listTrace.size)))
                    // Both lists are reversed together, so the chart and the raw list keep
                    // matching indexes.
                    listBean.reverse()
                    listTrace.reverse()

                    // Pads the front of the lists with empty rows so that a short history fills
                    // the visible count. With the count of 30 set in initView and 12 rows,
                    // addCount is 18, giving 18 placeholders plus 12 rows. With 45 rows addCount
                    // is -15 and the loop adds nothing; with 0 rows addCount equals the visible
                    // count, the check below fails, and no padding is added.
                    val mVisibleCount = mBinding.b.a.visibleCount
                    val addCount = mVisibleCount - listBean.size

                    if(addCount < mVisibleCount){
                        for (i in 0 until addCount) {
                            listTrace.add(0,GetArkStockTrace.DataBean())
                            listBean.add(0, StockLineBarView2.StockItem("0","0","0","0",""))
                        }
                    }

                    // Inserting at index 0 places the new page in front of any rows already held;
                    // on a fresh load the lists are empty at this point, so the result is the same
                    // as an append.
                    mListBean.addAll(0, listBean);
                    mListStockTrace.addAll(0, listTrace);
                    // A fresh load replaces the chart data, while a load with isAdd hands the
                    // whole combined list to prependData.
                    mBinding?.b?.a?.let {
                        if (!isAdd) {
                            it.updateData(mListBean, true)
                        } else {
                            it.prependData(mListBean, false, true)
                        }
                    }
                    // The table is refreshed only on a fresh load, so appending pages never
                    // changes the ten rows it shows.
                    if (!isAdd) {
                        mBinding.k.setItemListData(ArrayList(list))
                    }
                }
            }

            // Only a new fund or cycle selection clears the chart and the table on failure; a
            // plain reload keeps what is already shown.
            override fun onFailure(failure: String) {
                LogUtil.i("", "")
                if (isNewSelection) {
                    mListBean.clear()
                    mListStockTrace.clear()
                    mBinding?.b?.a?.updateData(mListBean, true)
                    mBinding?.k?.setItemListData(ArrayList())
                }
            }
        })
    }

    /**
     * @param fund 基金名称
     */
    fun getHttpDataArk(fund: String) {
        // Convenience overload that fetches a fresh first load for the given fund, with no
        // clearing on failure.
        getHttpDataArk(fund, false)
    }
    /**
     * 查询是否订阅
     */
    fun getUserSubscribe(isNeedSubscribe: Boolean) {
        // Asks the server for the user's subscriptions and sets mIsSubscribe when any entry
        // matches this stock code. The flag is only ever raised here, never cleared.
        ArkTrackingApi.getInstance().getUserSubscribe("1", stockCode, AccountUtils.getUserId(), object : BaseCacheCallBack<GetUserSubscribe?>() {
            override fun onFinish(getUserSubscribe: GetUserSubscribe?, isFromCache: Boolean) {
                if (getUserSubscribe != null) {
                    if (getUserSubscribe.data != null) {
                        for (dataBean in getUserSubscribe.data) {
                            if (dataBean.stockCode == stockCode) {
                                mIsSubscribe = true
                                break
                            }
                        }
                    }
                }
                // After a login started from the subscribe button, isNeedSubscribe is true, so a
                // stock that is not yet subscribed gets subscribed automatically.
                if (isNeedSubscribe && !mIsSubscribe) {
                    setUserSubscribe(0)
                }
                // The label is re-rendered on both success and failure, so it always reflects
                // mIsSubscribe after the query.
                subscribeState()
            }

            override fun onFailure(failure: String) {
                subscribeState()
            }
        })
    }

    /**
     * 订阅事件接口
     *
     * @param sub 0订阅 1取消订阅
     */
    private fun setUserSubscribe(sub: Int) {
        // sub is 0 to subscribe and 1 to cancel; SetUserSubscribeCallBack updates mIsSubscribe
        // from the outcome.
        ArkTrackingApi.getInstance().getUserSubscribeEvent(sub, stockCode, "1", AccountUtils.getUserId(), SetUserSubscribeCallBack(sub))
    }

    /**
     * Renders the subscribe button from mIsSubscribe alone: subscribed text and icon, or the
     * subscription text and the other icon.
     */
    fun subscribeState() {
        if (mIsSubscribe) {
            mBinding!!.p.setText(mContext.getString(R.string.yidingyue))
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_is_subscribe)
            mBinding!!.p.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            mBinding!!.p.setText(mContext.getString(R.string.subscription))
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_no_subscribe)
            mBinding.p.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }
    
    /**
     * The subscription query runs only for a logged-in user; otherwise the button keeps its
     * initial unsubscribed state until a login.
     */
    fun initData() {
        if (AccountUtils.isLogin(mContext)) {
            getUserSubscribe(false)
        }
    }
    
    fun initListener() {
        // Toggles the explanation dialog built in initPopUp.
        mBinding?.b?.b?.setOnClickListener {
            when {
                popwindow.isShowing -> {
                    popwindow.dismiss()
                }
                else -> {
                    popwindow.show()
                }
            }
        }

        mBinding?.b?.D?.setOnClickListener {

            // The picker returns the selected bean, which is destructured into its id and display
            // name. The id becomes the new cycle type and the name becomes the button text.
            PopWinKTUtils.showBaseListPop(mContext, it,getCycleList(mCycleType)){ bean -> val (type, name) = bean!!
                mCycleType = type
                mBinding?.b?.D?.setText(name)
                // Resets paging so the new cycle starts from the page index -1 again.
                mPageIndex =-1
                // Before getArkStockFund has filled the fund list, choosing a cycle only updates
                // the label and sends no request. Index 0 sends "" so all funds are queried.
                if(arkFundNameList.isNotEmpty()) {
                    val fundName = arkFundNameList[mFundIndex]
                    getHttpDataArk(if (mFundIndex == 0) "" else fundName, false, true) // 0 为全部
                }
            }

        }

    }
    
    /**
     * Builds the explanation dialog once. Its four swatches take the up and down colours and their
     * 50 variants, matching the chart colours set in initView; this reads colorStyle, so it must
     * run after initView.
     */
    fun initPopUp() {
        val view = View.inflate(mContext, R.layout.ark_fund_explain_dialog, null)
        val viewbeidongshenshuupzhushi = view.findViewById<View>(R.id.viewbeidongshenshuupzhushi)!!
        viewbeidongshenshuupzhushi.setBackgroundColor(colorStyle.upColor)
        val viewbeidongshenshudownzhishu = view.findViewById<View>(R.id.viewbeidongshenshudownzhishu)!!
        viewbeidongshenshudownzhishu.setBackgroundColor(colorStyle.downColor)
        val viewzhudongjiaoyiupzhushi = view.findViewById<View>(R.id.viewzhudongjiaoyiupzhushi)!!
        viewzhudongjiaoyiupzhushi.setBackgroundColor(colorStyle.upColor_50)
        val viewzhudongjiaoyidownzhishu = view.findViewById<View>(R.id.viewzhudongjiaoyidownzhishu)!!
        viewzhudongjiaoyidownzhishu.setBackgroundColor(colorStyle.downColor_50)
        popwindow = CleanCacheDialog(mContext, view, R.style.mydialog)
        val window = popwindow.window!!
        window.setWindowAnimations(R.style.main_menu_animstyle)
        popwindow.setCanceledOnTouchOutside(true)
        // The confirm text is looked up through the dialog, after the dialog was created with the
        // inflated view.
        val textView = popwindow.findViewById<TextView>(R.id.sure_tv)!!
        textView.setOnClickListener({ popwindow.dismiss() })
    }
    
    /**
     * Sets up the table with five header columns whose widths are 84, 84, 84, 104 and 116 dp. Each
     * row is bound from one raw trace row with the ark_analysis_item layout.
     */
    fun initRecyclerView() {

        val headList = arrayListOf<IBaseTableViewHeaderItemEntity>(
                ShZPStockHeaderTitleEntity(toStr(R.string.jiaoyibiandong), widthDp =  getDp(84)),
                ShZPStockHeaderTitleEntity(toStr(R.string.beidongshenshu), widthDp =  getDp(84)),
                ShZPStockHeaderTitleEntity(toStr(R.string.zhudongjiaoyi), widthDp =  getDp(84)),
                ShZPStockHeaderTitleEntity(toStr(R.string.arkchicanggushuandzhanarkchicangbili), widthDp =  getDp(104)),
                ShZPStockHeaderTitleEntity(toStr(R.string.rijunjiaandchengbengu), widthDp =  getDp(116))
        )

        mBinding!!.k.let {
            it.addMoveItemLayout(R.layout.ark_analysis_item)
            it.setHeaderListData(headList)

            // Every row is formatted from its own data; the local text is reused for each cell in
            // turn.
            it.onBind{ pos, data: GetArkStockTrace.DataBean, holder: ArkAnalysisItemBinding ->


                var text: String
                holder.h.apply {
                    // For the first two numeric cells, an empty value and a zero value both show
                    // "--" in the neutral colour, a positive value gets a "+" prefix and the up
                    // colour, and a negative value gets the down colour with the formatted text
                    // unchanged.
                    text = moreThanTenThousandKeepTwo(data.tradeTotal.toString(), false, "", mContext)
                    when {
                        TextUtils.isEmpty(data.tradeTotal) -> {
                            setText("--")
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                        }
                        getFloat(data.tradeTotal) > 0 -> {
                            text = "+$text"
                            setTextColor(colorStyle.upColor)
                            setText(text)
                        }
                        getFloat(data.tradeTotal) < 0 -> {
                            setTextColor(colorStyle.downColor)
                            setText(text)
                        }
                        else -> {
                            text = "--"
                            setText(text)
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                        }
                    }
                }

                holder.g.apply {
                    text = moreThanTenThousandKeepTwo(data.passiveRedemption.toString(), false, "", mContext)
                    when {
                        TextUtils.isEmpty(data.passiveRedemption) -> {
                            setText("--")
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                        }
                        getFloat(data.passiveRedemption) > 0 -> {
                            text = "+$text"
                            setTextColor(colorStyle.upColor)
                            setText(text)
                        }
                        getFloat(data.passiveRedemption) < 0 -> {
                            setTextColor(colorStyle.downColor)
                            setText(text)
                        }
                        else -> {
                            text = "--"
                            setText(text)
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                        }
                    }
                }

                // The sign and colour of this cell follow the direction field rather than the
                // value: "buy" adds "+" in the up colour, "sell" uses the down colour, and any
                // other direction shows "--".
                holder.e.apply {
                    text = moreThanTenThousandKeepTwo(data.tradeShare.toString(), false, "", mContext)
                    when {
                        TextUtils.isEmpty(data.direction) -> {
                            setText("--")
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                        }
                        data.direction.equals("buy", true) -> {
                            text = "+$text"
                            setTextColor(colorStyle.upColor)
                            setText(text)
                        }
                        data.direction.equals("sell", true) -> {
                            setTextColor(colorStyle.downColor)
                            setText(text)
                        }
                        else -> {
                            text = "--"
                            setText(text)
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                        }
                    }
                }

                // Share count and percentage are always shown in neutral colours; the percentage
                // is kept to a fixed number of decimals with a "%" suffix.
                holder.c.apply {
                    text = moreThanTenThousandKeepTwo(data.arkShare.toString(), false, "", mContext)
                    setText(text)
                    ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                }

                holder.f.apply {
                    text = keepTDecimal(getFloat(data.arkPercent)) + "%"
                    setText(text)
                    ChangeSkinUtils.getInstance().setBaseA6A9B6Color(this, IS_NIGHT_SKIN)
                }

                // Both prices are formatted through formatPrice with this stock code, so the
                // number of decimals can depend on the market.
                holder.d.apply {
                    text = formatPrice(stockCode, getFloat(data.tradePrice))
                    setText(text)
                    ChangeSkinUtils.getInstance().set333ToCCCColor(this, IS_NIGHT_SKIN)
                }

                holder.b.apply {
                    text = formatPrice(stockCode, getFloat(data.priceCost))
                    setText(text)
                    ChangeSkinUtils.getInstance().setBaseA6A9B6Color(this, IS_NIGHT_SKIN)
                }


            }
        }

    }





    
    /**
     * Runs during construction with the non-null binding. It sets the subscribe button's
     * visibility per build, styles the chart and wires the tip, share, subscribe, bar-mode and
     * detail click handlers.
     */
    fun initView(mBinding: FragmentStockAnalysisArkBinding) {

        // In the IxneLia8 build, the subscribe button is hidden only when the ARK subscribe module
        // is closed. Other builds show it only with broker push or TradeBook enabled.
        if (isIxneLia8()) {
            // In this build the button stays in its layout state unless the subscribe module is
            // closed, in which case it is hidden.
            if (!TGMConfig.isOpenMarketModule(MarketModuleType.ARKSubscribe)) {
                mBinding.p!!.gone()
            }
        } else {
            // In other builds the button is visible only when broker push or TradeBook is on, and
            // setShareNeedVisibility decides the share button.
            mBinding.p!!.visibility = if (VersionBConfig.isOpenBrokerPush() || BaseApplication.isTradeBook) View.VISIBLE else View.GONE
            setShareNeedVisibility(mBinding.h)
        }
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.m, IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.k, IS_NIGHT_SKIN)
        // colorStyle must be set before the chart colours below and before initPopUp read it.
        colorStyle = StockChgStyle(mContext)
        mBinding.b.a.setMarketCode(stockCode)
        // Chart style setup. Each setter returns the view, so the calls chain, and refreshStyle
        // ends the chain. setVisibleCount(30) fixes the visible count that getHttpDataArk pads to,
        // and setDrawingListener(this) routes window changes to onDrawingDataCount.
        mBinding.b.a
                .setPanelVisibility(true, true)
                .setDrawingListener(this)
                .setShowFlags(true, true, true, true)
                .setGridRows(5)
                .setLeftMinFixed(false)
                .setAnchorMinZero(false)
                .setFillMode(StockLineBarView2.CHART_STYLE_DEFAULT)
                .setMarkerEnabled(true)
                .setLeftMaxFixed(true)
                .setRightMinFixed(true)
                .setFillGradient(true)
                .setBarMode(StockLineBarView2.BAR_MODE_VOLUME, false)
                .setVisibleCount(30)
                .setBarWidthDip(5f)
                .setUseSecondaryValue(true)
                .setMarkerFlags(true, true)
                .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)
                .setLabelFormats(StockLineBarView2.FORMAT_PRICE, StockLineBarView2.FORMAT_PRICE)
                .setAxisFormats(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.FORMAT_PERCENT)
                .setGridLineColors(mContext.resources.getColor(R.color.fundflow_itemdive_day), mContext.resources.getColor(R.color.night_base_item_divide_color))
                .setAxisTextColors(mContext.resources.getColor(R.color.jyb_base_color_666), mContext.resources.getColor(R.color.jyb_base_color_night_858B96))
                .setLabelColors(mContext.resources.getColor(R.color.jyb_base_color_666), mContext.resources.getColor(R.color.jyb_base_color_night_858B96))
                .setVolumeColors(mContext.resources.getColor(R.color.color_FE6900), mContext.resources.getColor(R.color.color_FE6900))
                .setLineColors(mContext.resources.getColor(R.color.jyb_base_color_308), mContext.resources.getColor(R.color.jyb_base_color_308))
                .setBarColors(mContext.resources.getColor(R.color.jyb_base_color_B3_308), mContext.resources.getColor(R.color.jyb_base_color_B3_308))
                .setRiseColors(colorStyle.upColor, colorStyle.upColor, colorStyle.downColor, colorStyle.downColor)
                .setSecondaryBarColors(colorStyle.upColor_50, colorStyle.upColor_50, colorStyle.downColor_50, colorStyle.downColor_50)
                .setBuyColors(colorStyle.upColor, colorStyle.upColor)
                .setGridColors(colorStyle.downColor, colorStyle.downColor)
                .setTrendColors(mContext.resources.getColor(R.color.color_FFBE3D), mContext.resources.getColor(R.color.color_FFBE3D))
                .setGradientStartColors(mContext.resources.getColor(R.color.color_40FE6900), mContext.resources.getColor(R.color.color_40FE6900))
                .setFillColors(mContext.resources.getColor(R.color.jyb_base_color_40308fff), mContext.resources.getColor(R.color.jyb_base_color_40308fff))
                .refreshStyle()

        mBinding.i.setOnClickListener {
            clickTip()
        }


        // Shares a stitched screenshot. It first makes j visible and waits 50 ms so that view can
        // be laid out before its shot is taken. It then hides the share button, captures m, j and
        // the table rows, joins them into one bitmap and opens the share dialog with the cached
        // quote data.
        mBinding.h.setOnClickListener { shareView ->
            val mReport = StockInfoCacheConfig.globalIemReport
            val mBaseInfo = StockInfoCacheConfig.globalItemBaseInfo
            val mMarketStates = StockInfoCacheConfig.globalMarketStates
            mBinding.j.visibility = View.VISIBLE
            delayTime(50) {
                try {
                    shareView.visibility = View.GONE
                    val param = ShareParam()
                    // The table shot may be null, and in that case the shared image holds only the
                    // first two shots.
                    val listRecycler = recycler2Bitmap(mBinding.k.getRecyclerViewItem(), 10)
                    val listBitmap = ArrayList<Bitmap>()
                    val bigBitmap = JImageUtil.getCanvasShotView(mBinding.m)
                    listBitmap.add(bigBitmap)
                    val chartViewBitmap = JImageUtil.getCanvasShotView(mBinding.j)
                    listBitmap.add(chartViewBitmap)
                    if (listRecycler != null) {
                        listBitmap.add(listRecycler)
                    }
                    param.orgBitmap = getBigBitmap(listBitmap)
                    param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                    param.isNeedTitle = false
                    param.isNeedMZSMInFoot = true
                    param.isNight = MarketTabConfig.isNightSkin
                    param.isNeedPrice = true
                    param.itemReport = mReport
                    param.itemBaseInfo = mBaseInfo
                    param.marketStates = mMarketStates
                    // mContext must be an Activity here. A failing cast is caught below like any
                    // other exception, and the same visibility is restored.
                    showTOPQRcodeShareDialog(mContext as Activity, param, null)
                    shareView.visibility = View.VISIBLE
                    mBinding.j.visibility = View.GONE
                } catch (e: Exception) {
                    // The catch restores the share button and hides j, just as the success path
                    // does, so a failed capture leaves the screen as it was.
                    e.printStackTrace()
                    shareView.visibility = View.VISIBLE
                    mBinding.j.visibility = View.GONE
                }
            }
        }

        // A logged-in tap flips the subscription: 1 cancels when subscribed and 0 subscribes
        // otherwise. Without a login it starts the login flow, and on success re-queries with
        // auto-subscribe on.
        mBinding.p.setOnClickListener {
            if (AccountUtils.isLogin(mContext)) {
                setUserSubscribe(if (mIsSubscribe) 1 else 0)
            } else {
                LoginNavigator.startLoginWithListener(mContext, MainTabActivity::class.java, Intent(), 4) { isLogin ->
                    if (isLogin) {
                        getUserSubscribe(true)
                    }
                }
            }
        }

        // The two legend swatches take the same up and down colours as the chart.
        mBinding.b.V.setBackgroundColor(colorStyle.upColor)
        mBinding.b.U.setBackgroundColor(colorStyle.downColor)

        // Selects bar mode 0, swapping the highlight and text colours between the two toggles,
        // then redraws the chart. mIndexTypeBg is already set by changeskin during construction.
        mBinding.b.u.setOnClickListener {

            mTypeIndex = 0
            mBinding.b.u.setBackgroundResource(mIndexTypeBg)
            mBinding.b.t.setBackgroundResource(0)
            ChangeSkinUtils.getInstance().setBase666To858B96Color(mBinding.b.c, IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().setBase333Color(mBinding.b.i, IS_NIGHT_SKIN)
            mBinding.b.a.setBarMode(StockLineBarView2.BAR_MODE_VOLUME, false)
            mBinding.b.a.invalidate()
        }
        // Selects bar mode 1, mirroring the handler above, with the compare bar mode.
        mBinding.b.t.setOnClickListener {
            mTypeIndex = 1
            mBinding.b.u.setBackgroundResource(0)
            mBinding.b.t.setBackgroundResource(mIndexTypeBg)
            ChangeSkinUtils.getInstance().setBase666To858B96Color(mBinding.b.i, IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().setBase333Color(mBinding.b.c, IS_NIGHT_SKIN)
            if (mBinding.b.a != null) {
                mBinding.b.a.setBarMode(StockLineBarView2.BAR_MODE_COMPARE, false)
            }
            mBinding.b.a.invalidate()
        }


        // All three targets open the same detail screen with the current cycle, fund index and
        // fund name, so it starts on the same selection as this panel.
        mBinding.o.setOnClickListener {
            ArkTraceDetailActivity.intentMe(mContext, StockInfoCacheConfig.globalItemBaseInfo, stockCode, mCycleType ,mFundIndex, mFundName)
        }

        mBinding.g.setOnClickListener {
            ArkTraceDetailActivity.intentMe(mContext, StockInfoCacheConfig.globalItemBaseInfo, stockCode, mCycleType ,mFundIndex, mFundName)
        }

        mBinding.a.setOnClickListener {
            ArkTraceDetailActivity.intentMe(mContext, StockInfoCacheConfig.globalItemBaseInfo, stockCode, mCycleType ,mFundIndex, mFundName)
        }
    }

    /**
     * Called with the chart's visible range, start inclusive and end exclusive. It walks the raw
     * rows in that range to build the summary: buy and sell counts, summed shares, average buy and
     * sell prices and the date span.
     */
    override fun onDrawingDataCount(currentStartPosition: Int, currentEndPosition: Int) {
        var buyShare = ""
        var startDate = ""
        var endDate = ""
        var buyCount = 0
        var sellCount = 0
        var chgBigBuy = 0f
        var chgBigSell = 0f
        var buyAvgPrice = 0f
        var sellAvgPrice = 0f
        var buyPriceRows = 0
        var sellPriceRows = 0
        // Requires a non-empty list, an end above 1, a start of at least 0 and an end within the
        // list; otherwise the summary is replaced by the alternate view. For example start 0 and
        // end 1 fails the check and shows that view.
        if (mListStockTrace.isNotEmpty() && currentEndPosition > 1 && currentStartPosition > -1 && mListStockTrace.size >= currentEndPosition) {
            // With start 20 and end 30, rows 20..29 are read; row 20 gives startDate and row 29
            // gives endDate. When start equals end - 1, the else-if never runs and endDate stays
            // empty.
            for (index in currentStartPosition until currentEndPosition) {
                val dataBean = mListStockTrace[index]
                if (index == currentStartPosition) {
                    startDate = (dataBean.date ?: "").replace("-", "/") // 开始日期
                } else if (index == currentEndPosition - 1) {
                    endDate = (dataBean.date ?: "").replace("-", "/") // 结束日期
                }
                // Cycle type 0 counts one buy or sell per row by direction and adds that row's
                // tradeShare. Other cycle types add the row's buyShare and sellShare and its
                // buyNum and sellNum counts. Rows whose direction is neither buy nor sell add
                // nothing in the first mode.
                if (mCycleType == 0) {
                    val tradeShare = toFloatDefault(dataBean.tradeShare, 0f) // 买卖的股数
                    if (dataBean.direction.equals("buy", true)) {
                        buyCount += 1 // 买的天数
                        chgBigBuy += tradeShare // 股数求和（只有买的）
                    } else if (dataBean.direction.equals("sell", true)) {
                        sellCount += 1 // 卖的天数
                        chgBigSell += tradeShare // 股数求和（只有卖的）
                    }
                } else {
                    chgBigBuy += toFloatDefault(dataBean.buyShare, 0f) // 买入的总股数
                    chgBigSell += toFloatDefault(dataBean.sellShare, 0f) // 卖出的总股数
                    buyCount += dataBean.buyNum.toIntDefault(0) // 基金买入的次数
                    sellCount += dataBean.sellNum.toIntDefault(0) // 基金卖出的次数
                }
                // These are summed over the rows of the window that carry one, and averaged in A and G.
                val rowBuyPrice = toFloatDefault(dataBean.buyPrice,0f)
                val rowSellPrice = toFloatDefault(dataBean.sellPrice,0f)
                if (rowBuyPrice != 0f) buyPriceRows++
                if (rowSellPrice != 0f) sellPriceRows++
                buyAvgPrice += rowBuyPrice
                sellAvgPrice += rowSellPrice
                // The summary views are rewritten on every pass through the loop, so what remains
                // on screen comes from the last row, that is from the totals over the whole
                // window.
                if (mBinding != null) {
                    // When the window holds no buys and no sells, l is hidden and k is shown;
                    // otherwise the buy and sell columns are filled. A side with a zero count
                    // shows a count of 0 and "--" in the neutral colour.
                    if (buyCount == 0 && sellCount == 0) {
                        mBinding.b.l.gone()
                        mBinding.b.k.visible()
                    } else {
                        mBinding.b.l.visible()
                        mBinding.b.k.gone()
                        if (buyCount != 0) {
                            mBinding.b.y.text = toStr(R.string.ark_buy_count, buyCount)
                            mBinding.b.y.setTextColor(StockUnitUtils.getColorByPrice(1f))
                            mBinding.b.z.text = 
                                "+" + moreThanTenThousandKeepTwo(chgBigBuy.toString(), false, "", mContext)
                            mBinding.b.z
                                    .setTextColor(StockUnitUtils.getColorByPrice(1f))
                            mBinding.b.A.text =
                                "+" + moreThanTenThousandKeepTwo((if (buyPriceRows > 0) buyAvgPrice / buyPriceRows else 0f).toString(), false, "", mContext)
                            mBinding.b.A
                                    .setTextColor(StockUnitUtils.getColorByPrice(1f))
                        } else {
                            mBinding.b.y.text = toStr(R.string.ark_buy_count, 0)
                            mBinding.b.y.setTextColor(StockUnitUtils.getColorByPrice(1f))
                            mBinding.b.z.text = "--"
                            mBinding.b.z.setTextColor(StockUnitUtils.getColorByPrice(0f))
                            mBinding.b.A.text = "--"
                            mBinding.b.A.setTextColor(StockUnitUtils.getColorByPrice(0f))
                        }
                        if (sellCount != 0) {
                            mBinding.b.E.text = toStr(R.string.ark_sell_count, sellCount)
                            mBinding.b.E
                                    .setTextColor(StockUnitUtils.getColorByPrice(-1f))
                            mBinding.b.F.text = 
                                "-" + moreThanTenThousandKeepTwo(chgBigSell.toString(), false, "", mContext)
                            mBinding.b.F
                                    .setTextColor(StockUnitUtils.getColorByPrice(-1f))
                            mBinding.b.G.text = 
                                "-" + moreThanTenThousandKeepTwo((if (sellPriceRows > 0) sellAvgPrice / sellPriceRows else 0f).toString(), false, "", mContext)
                            mBinding.b.G
                                    .setTextColor(StockUnitUtils.getColorByPrice(-1f))
                        } else {
                            mBinding.b.E.text = toStr(R.string.ark_sell_count, 0)
                            mBinding.b.E
                                    .setTextColor(StockUnitUtils.getColorByPrice(-1f))
                            mBinding.b.F.text = "--"
                            mBinding.b.G.text = "--"
                            mBinding.b.F.setTextColor(StockUnitUtils.getColorByPrice(0f))
                            mBinding.b.G.setTextColor(StockUnitUtils.getColorByPrice(0f))
                        }
                    }
                    // buyShare is reused here to hold the period label, built from the start and
                    // end dates as "start~end".
                    buyShare = toStr(R.string.ark_tjqj_date, "$startDate~$endDate")
                    mBinding.b.H.text = buyShare // 统计期间
                }
            }
        } else if (mBinding != null) {
            mBinding.b.l.gone()
            mBinding.b.k.visible()
        }
    }


    /**
     * Not called during construction. It adds an axis tap that opens the chart screen with the
     * current selection, and a long-press listener that fills the floating overlay from
     * mListStockTrace.
     */
    fun setChartTouchListener() {
        mBinding!!.b.a.setOnAxisClickListener {
            ArkTraceChartActivity.intentMe(mContext, StockInfoCacheConfig.globalItemBaseInfo, stockCode, mCycleType ,mFundIndex, mFundName)
        }
        mBinding.b?.a?.setItemListener(object : StockLineBarView2.ItemListener {
            override fun onItemLoadMore() {

            }

            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                // A position of -1, or one past the end of either list, hides the overlay, so a
                // long press can never index past the shorter list.
                if (position == -1 || position >= mListBean.size || position >= mListStockTrace.size) {
                    mBinding?.b?.p?.visibility = View.GONE
                } else {

                    if (!isVisb) {
                        mBinding?.b?.p?.visibility = View.GONE
                    } else {
                        mBinding?.b?.p?.visibility = View.VISIBLE
                        // The layout params are shared with the view: both alignment rules are
                        // removed before one is added, so the overlay sits at the parent's left
                        // when isLeft is true and at its right otherwise.
                        val rlParams = mBinding?.b?.p!!.layoutParams as RelativeLayout.LayoutParams
                        try {
                            val dataBean = mListStockTrace[position]
                            if (isLeft) {
                                rlParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                rlParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            } else {
                                rlParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                rlParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            }
                            mBinding?.b!!.p.layoutParams = rlParams
                            mBinding?.b!!.J?.text = moreThanTenThousandKeepTwo("" + dataBean.arkShare, false, "", mContext)
                            mBinding?.b!!.B?.text = formatPrice(stockCode,getFloat(dataBean.tradePrice))
                            mBinding?.b!!.C?.text = JDate.getMyMonthTime(dataBean.date, "yyyy-mm-dd", "yyyy/mm/dd")
                            mBinding?.b!!.N?.text =formatPrice(stockCode,getFloat(dataBean.priceCost))
                            var tradeShare = moreThanTenThousandKeepTwo("" + dataBean.tradeShare, false, "", mContext)
                            // A zero trade share hides its row pair; an empty direction shows
                            // "--". "buy" shows the buy label with a "+" share in the up colour,
                            // and any other direction shows the sell label in the down colour.
                            if (getFloat(dataBean.tradeShare) == 0f) {
                                mBinding?.b?.n?.visibility = View.GONE
                                mBinding?.b!!.L?.visibility = View.GONE
                            } else {
                                mBinding?.b?.n?.visibility = View.VISIBLE
                                mBinding?.b!!.L?.visibility = View.VISIBLE
                            }
                            var direction = ""
                            var color = colorStyle.upColor
                            if (TextUtils.isEmpty(dataBean.direction)) {
                                mBinding?.b!!.L?.text = "--"
                            } else {
                                if (dataBean.direction.equals("buy", true)) {
                                    direction = mContext.getResources().getString(R.string.teletext_buy_label)
                                    tradeShare = "+$tradeShare"
                                } else {
                                    direction = mContext.getResources().getString(R.string.teletext_sale_label)
                                    tradeShare = ""+tradeShare
                                    color = colorStyle.downColor
                                }

                                mBinding?.b!!.L?.text = "$direction/$tradeShare"
                                mBinding?.b!!.L?.setTextColor(color)
                            }
                            // Passive redemption and trade total follow the same rule: zero hides
                            // the row pair, a positive value gets "+" and the up colour, and a
                            // negative value gets the down colour.
                            var passiveRedemption = moreThanTenThousandKeepTwo("" + dataBean.passiveRedemption, false, "", mContext)
                            if (getFloat(dataBean.passiveRedemption) == 0f) {
                                mBinding?.b?.d?.visibility = View.GONE
                                mBinding?.b!!.I?.visibility = View.GONE
                            } else {
                                mBinding?.b?.d?.visibility = View.VISIBLE
                                mBinding?.b!!.I?.visibility = View.VISIBLE
                                if (getFloat(dataBean.passiveRedemption) > 0) {
                                    mBinding?.b!!.I?.setTextColor(colorStyle.upColor)
                                    passiveRedemption = "+$passiveRedemption"
                                } else if (getFloat(dataBean.passiveRedemption) < 0) {
                                    mBinding?.b!!.I?.setTextColor(colorStyle.downColor)
                                }
                                mBinding?.b!!.I?.text = passiveRedemption
                            }
                            var tradeTotal = moreThanTenThousandKeepTwo("" + dataBean.tradeTotal, false, "", mContext)
                            if (getFloat(dataBean.tradeTotal) == 0f) {
                                mBinding?.b?.h?.visibility = View.GONE
                                mBinding?.b!!.K?.visibility = View.GONE
                            } else {
                                mBinding?.b?.h?.visibility = View.VISIBLE
                                mBinding?.b!!.K?.visibility = View.VISIBLE
                                if (getFloat(dataBean.tradeTotal) > 0) {
                                    mBinding?.b!!.K?.setTextColor(colorStyle.upColor)
                                    tradeTotal = "+$tradeTotal"
                                } else if (getFloat(dataBean.tradeTotal) < 0) {
                                    mBinding?.b!!.K?.setTextColor(colorStyle.downColor)
                                }
                                mBinding?.b!!.K?.text = tradeTotal
                            }
                            // The percentage is formatted as in the table, kept to a fixed number
                            // of decimals with a "%" suffix.
                            mBinding?.b!!.M?.text = keepTDecimal(getFloat(dataBean.arkPercent)) + "%"
                        } catch (e: Exception) {
                            // 数据异常时不更新浮层
                        }
                    }
                }
            }

        })
    }



    /**
     * Applies the outcome of a subscribe or cancel call, where sub is 0 for subscribe and 1 for
     * cancel. Success sets mIsSubscribe to match the request, and failure sets it to the opposite
     * value; in both cases the button is re-rendered.
     */
    private inner class SetUserSubscribeCallBack(private val sub: Int): BaseCacheCallBack<GetUserSubscribe?>(){
        override fun onFinish(getUserSubscribe: GetUserSubscribe?, isFromCache: Boolean) {
            if (sub == 0) {
                mIsSubscribe = true
            } else {
                mIsSubscribe = false
            }
            subscribeState()
        }

        override fun onFailure(failure: String) {
            // A failed subscribe leaves the flag false and a failed cancel leaves it true,
            // matching the state the toggle in initView used to pick the request.
            if (sub == 0) {
                mIsSubscribe = false
            } else {
                mIsSubscribe = true
            }
            subscribeState()
        }

    }

}
