/*
 * Shows a home-page strip of market indices as a clickable marquee, plus a tip that can be closed.
 * updateIndexViewData replaces jybIndexList, rebuilds the marquee through setMarQueenView, then
 * subscribes socket snapshots for the codes in MarketQuoteHelper.jybIndexCodeList.
 * updateSocketSnapIndex merges each pushed snapshot into jybIndexList and refreshes the marquee,
 * and unRegisterStock undoes the subscriptions. marqueeSnapList is rebuilt with every marquee
 * refresh so that click positions map back to snapshots. The binding is created in init, so every
 * other method can use it once construction finishes.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.response.SnapIndex
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.service.marketSocketService.MarketRDSConnectUtils
import com.velverio.market.view.marqueeview.MarqueeView
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockJybIndexlistLayoutBinding

import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig

//首页指数ViewHolder
class StockJYBIndexListViewHolder(var mContext: Context, var indexView: View) :
    View.OnClickListener {
    /**
     * Current snapshots in display order. updateSocketSnapIndex changes these objects in place
     * rather than replacing them.
     */
    var jybIndexList: ArrayList<SnapIndex> = ArrayList()
    /**
     * Passed unchanged to every buildMarqueeItem call.
     */
    private var currentItemCode: String? = null
    /**
     * Runs parallel to the marquee items. Entries for which buildMarqueeItem returned null are
     * skipped, so it can be shorter than jybIndexList.
     */
    private var marqueeSnapList: List<SnapIndex> = ArrayList()
    /**
     * Assigned in initView, which init calls, so it is set before any public method can run.
     */
    private lateinit var mBinding: StockJybIndexlistLayoutBinding

    init {
        initView()
    }

    override fun onClick(view: View) {
    }

    /**
     * The close icon and the divider follow MarketTabConfig.isNightSkin, while the layout's own
     * isNight variable comes from BaseConfig.IS_NIGHT_SKIN in initView.
     */
    private fun changeSkin() {
        val isNightSkin = MarketTabConfig.isNightSkin
        if (isNightSkin) {
            mBinding.ivClose.setImageResource(R.drawable.icon_baojia_close_night)
        } else {
            mBinding.ivClose.setImageResource(R.drawable.icon_baojia_close_white)
        }
        ChangeSkinUtils.getInstance().setPanKouDivider(mBinding.divider, MarketTabConfig.isNightSkin)
    }

    /**
     * 初始化控件点击监听
     */
    private fun initListener() {
        mBinding.marqueeView.setOnItemClickListener { position, view ->
            if (position in marqueeSnapList.indices) {
                // The marquee position indexes marqueeSnapList, which holds the entry behind each
                // marquee item in the same order.
                val snapIndex = marqueeSnapList[position]
                // Only code, type and name are copied, which is all the detail page is given here.
                var itemBaseInfo = ItemBaseInfo()
                itemBaseInfo.m_itemcode = snapIndex.code
                itemBaseInfo.m_type = snapIndex.type
                itemBaseInfo.m_name = snapIndex.name
                MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(
                    mContext,
                    itemBaseInfo
                )
            }
        }
        // Closing hides the tip and sets the shared hasShownTip flag, then halts the marquee
        // rotation.
        mBinding.ivClose.setOnClickListener {
            //关闭提示
            mBinding.layoutIndexTip.visibility = View.GONE
            //保存第一次显示tip的状态，隐藏市值Tip
            MarketQuoteHelper.hasShownTip = true
            if (mBinding.marqueeView.isFlipping) {
                mBinding.marqueeView.stopFlipping()
            }
        }
    }

    private fun initView() {
        // bind returns null when indexView is not the root of this binding's layout, and the !!
        // then throws during construction.
        mBinding = DataBindingUtil.bind<StockJybIndexlistLayoutBinding>(indexView)!!
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        // Both calls need mBinding, so they must come after the bind.
        initListener()
        changeSkin()
    }

    /**
     * 注册订阅指数信息
     */
    private fun registerStock() {
        // Subscribes every code in the shared MarketQuoteHelper.jybIndexCodeList, not the codes in
        // jybIndexList. unRegisterStock walks the same list to undo this.
        val queuedList: List<String?> = MarketQuoteHelper.jybIndexCodeList
        if (queuedList.isNotEmpty()) {
            val queuedListSize = MarketQuoteHelper.jybIndexCodeList.size
            for (i in 0 until queuedListSize) {
                MarketRDSConnectUtils.subscribeItemMarketSnap(MarketQuoteHelper.jybIndexCodeList[i])
            }
        }
    }

    /**
     * 首页指数view赋值
     */
    private fun setMarQueenView() {
        // The two lists grow together so that marqueeSnapList[n] is the snapshot shown by marquee
        // item n.
        val queueList: MutableList<MarqueeView.MarqueeItem> = ArrayList()
        val snapList: MutableList<SnapIndex> = ArrayList()
        val jybIndexListSize = jybIndexList.size
        for (i in 0 until jybIndexListSize) {
            val snapIndex = jybIndexList[i]
            MarketQuoteHelper.getInstance().cacheSnapIndex(snapIndex.code, snapIndex)
            // Every entry's abbrname is overwritten with its name before its marquee item is
            // built.
            snapIndex.abbrname = snapIndex.name
            val build: MarqueeView.MarqueeItem? =
                MarketQuoteHelper.buildMarqueeItem(mContext, currentItemCode, snapIndex)
            if (build != null) {
                queueList.add(build)
                snapList.add(snapIndex)
            }
        }
        marqueeSnapList = snapList
        mBinding.marqueeView.setMarqueeItems(queueList)
        // With zero or one item there is nothing to rotate, so flipping is stopped.
        if (queueList.size <= 1) {
            mBinding.marqueeView.stopFlipping()
        }
    }

    /**
     * 反注册指数相关信息
     */
    fun unRegisterStock() {
        if (MarketQuoteHelper.jybIndexCodeList != null && MarketQuoteHelper.jybIndexCodeList.isNotEmpty()
        ) {
            val queuedListSize = MarketQuoteHelper.jybIndexCodeList.size
            for (i in 0 until queuedListSize) {
                MarketRDSConnectUtils.unsubscribeItemMarketSnap(MarketQuoteHelper.jybIndexCodeList[i])
            }
        }
    }

    /**
     * The marquee is rebuilt before subscribing, so pushed updates find jybIndexList already in
     * place.
     */
    fun updateIndexViewData(snapIndices: ArrayList<SnapIndex>) {
        jybIndexList = snapIndices
        setMarQueenView()
        registerStock()
    }

    fun updateSocketSnapIndex(receiveSnapIndex: SnapIndex) {
        try {
            val queueList: MutableList<MarqueeView.MarqueeItem> = java.util.ArrayList()
            val snapList: MutableList<SnapIndex> = java.util.ArrayList()
            for (i in jybIndexList.indices) {
                val snapIndex = jybIndexList[i]
                val itemcode = receiveSnapIndex.code
                // Only the entry whose code matches and that carries a non-empty numeric price is changed.
                // Every entry is still re-cached and rebuilt, so the marquee always receives the
                // full list.
                if (TextUtils.equals(itemcode, snapIndex.code) && !TextUtils.isEmpty(
                        receiveSnapIndex.now
                    ) && receiveSnapIndex.now?.toFloatOrNull() != null
                ) {
                    // Example: if codeMap holds 3000.0 for this code and now is "3030", zdf =
                    // (3030 − 3000) / 3000 × 100 = 1.0, stored as "1.0".
                    val cprice: String = receiveSnapIndex.now
                    snapIndex.now = cprice
                    snapIndex.ze = receiveSnapIndex.ze
                    // `now` was checked to be numeric above.
                    val v = cprice.toFloat()
                    // When codeMap has no entry for the code, zdf keeps its previous value, while
                    // now and ze are still replaced.
                    val lastPrice = MarketQuoteHelper.codeMap[itemcode]
                    if (lastPrice != null) {
                        val zdf = (v - lastPrice) / lastPrice * 100
                        snapIndex.zdf = zdf.toString()
                    }
                }
                MarketQuoteHelper.getInstance().cacheSnapIndex(snapIndex.code, snapIndex)
                val build: MarqueeView.MarqueeItem? =
                    MarketQuoteHelper.buildMarqueeItem(mContext, currentItemCode, snapIndex)
                if (build != null) {
                    queueList.add(build)
                    snapList.add(snapIndex)
                }
            }
            marqueeSnapList = snapList
            mBinding.marqueeView.updateItems(queueList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
