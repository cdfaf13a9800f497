/*
 * Turns one SPAC issuance record into a list of progress sections, each a set of key/value rows,
 * and publishes it through LiveData for the screen to observe. getSpacInfoListData posts the stock
 * code, then hands the response's Databean to setSpackInfoListByData. That method builds all five
 * row lists and lets setSpacInfoList pick which sections to show from progressStatus. A null body
 * or any exception falls back to a default Databean with status 1 and sets the load state to
 * false. getPromoterInfoSpace fetches promoter holders on its own through MarketFlowService and
 * publishes up to four entries to a separate LiveData.
 */
package com.ixnelia.quotes.stock.mvvm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.newstockService.response.PromoterInfo
import com.velverio.market.service.newstockService.response.ResponseIssuanceInfoSpac
import com.velverio.market.service.newstockService.response.ResponseIssuanceInfoSpac.Databean
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.bean.StockSpacProgressInfoDataBean
import com.ixnelia.quotes.stock.bean.StockSpacProgressKeyValueItem
import com.ixnelia.quotes.stock.bean.StockSpacPromoterItemBean
import unnamed.EmptyViewHelper
import unnamed.MarketFlowService

/**
 * Holds three independent LiveData streams: progress sections, promoter entries and load success.
 * The two fetch methods can be called in any order, since neither reads the other's state.
 */
class StockHKSpacViewModel : BaseViewModel() {

    /**
     * Holds the sections last built by setSpacInfoList; each build replaces the whole list rather
     * than merging into it.
     */
    private val spacInfoListLiveData by lazy {
        createSpacInfoListLiveData()
    }

    /**
     * Set to null when the promoter request fails. A response with no data leaves the previous
     * value in place.
     */
    private val promoterInfoListLiveData by lazy {
        createPromoterInfoListLiveData()
    }

    /**
     * True only when the issuance request returned a non-null data object. It is false for a null
     * body or any thrown exception; in both of those cases default sections are still published.
     */
    private val loadStateLiveData by lazy {
        createLoadStateLiveData()
    }

    /**
     * Each factory runs once, on first access through its lazy delegate, so every getter call
     * returns the same instance.
     */
    private fun createSpacInfoListLiveData(): MutableLiveData<List<StockSpacProgressInfoDataBean>?> {
        return MutableLiveData()
    }

    private fun createPromoterInfoListLiveData(): MutableLiveData<List<StockSpacPromoterItemBean>?> {
        return MutableLiveData()
    }

    private fun createLoadStateLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    /**
     * The getters expose the private mutable holders as read-only LiveData, so only this ViewModel
     * can assign values.
     */
    public fun getSpacInfoListLiveData(): LiveData<List<StockSpacProgressInfoDataBean>?> {
        return spacInfoListLiveData
    }

    public fun getPromoterInfoListLiveData(): LiveData<List<StockSpacPromoterItemBean>?> {
        return promoterInfoListLiveData
    }

    public fun getLoadStateLiveData(): LiveData<Boolean> {
        return loadStateLiveData
    }

    /**
     * This item is shared by the listing, announcement and acquisition lists. It is the only one
     * here built with isNeedHighlight = true plus the trailing positional arguments, so keep that
     * argument order in step with StockSpacProgressKeyValueItem.
     */
    private fun addBinGouMuBiaoHangYe(list: ArrayList<StockSpacProgressKeyValueItem>, dataBean: Databean?) {
        // A null dataBean or a null industry field shows "--".
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.binggoumubiaohangye),
                dataBean?.acquisitionTargetIndustry ?: "--",
                null,
                isNeedHighlight = true,
                null, "", false, false, 1
            )
        )
    }

    /**
     * Section id 2. It is marked current only when progressStatus is 2 and, unlike section 1, has
     * no second row list.
     */
    private fun addGongGaoHou(list: ArrayList<StockSpacProgressInfoDataBean>, data: Databean, gongGaoHounList: ArrayList<StockSpacProgressKeyValueItem>) {
        list.add(
            StockSpacProgressInfoDataBean(
                2, toStr(R.string.spac_gonggaohou),
                data.progressStatus == 2, gongGaoHounList, null
            )
        )
    }

    /**
     * Null or empty input returns "--" without calling JDate. Otherwise the value is parsed as
     * "yyyy-MM-dd HH:mm:ss" and rewritten as "yyyy/MM/dd", e.g. "2021-06-30 00:00:00" becomes
     * "2021/06/30". JDate may return null, which is why most call sites add their own "--"
     * fallback.
     */
    private fun formatSpacDate(date: String?): String? {
        if (date.isNullOrEmpty()) return "--"
        return JDate.getFormatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
    }

    /**
     * Only the exact placeholder "--" skips the suffix: "12.5" becomes "12.5%", "--" stays "--".
     */
    private fun getBaiFenBiString(str: String): String {
        return if (str == "--") str else str + "%"
    }

    /**
     * The raw sponsor string is the displayed value. It is also split by EmptyViewHelper into
     * valueList, which stays null when the string is null or empty.
     */
    private fun getBingGouBaoJianRenItem(dataBean: Databean): StockSpacProgressKeyValueItem {
        return StockSpacProgressKeyValueItem(
            toStr(R.string.binggoubaojianren),
            dataBean.acquisitionSponsors ?: "--",
            valueList = getValueList(dataBean.acquisitionSponsors)
        )
    }

    /**
     * The text is parsed as a double, and anything unparsable, including the "--" placeholder,
     * becomes 0.0 before volume formatting. isFen picks the unit resource fen_no_en instead of
     * trade_gu, which the warrant-count rows use.
     */
    private fun getGushuString(str: String?, isFen: Boolean = false): String {
        val gushu = str ?: "--"
        return JNumber.volumeFormatChina(gushu.toDoubleOrNull() ?: 0.0, true) + toStr(if (isFen) R.string.fen_no_en else R.string.trade_gu)
    }

    /**
     * A price that fails toFloatOrNull, such as "--", is formatted as 0. isNeedDanWei = false
     * drops the trade_gangyuan unit suffix.
     */
    private fun getPriceString(price: String?, isNeedDanWei: Boolean = true): String {
        return ReportBase.formatPriceForHk(price?.toFloatOrNull() ?: 0.0f) + if (isNeedDanWei) toStr(R.string.trade_gangyuan) else ""
    }

    /**
     * An empty warrant name gives "--" whatever the symbol is. Otherwise the code from
     * StockUtil.getStockCode is appended in parentheses, e.g. name "Foo" gives "Foo (code)".
     */
    private fun getQuanShengMingChengItem(dataBean: Databean): StockSpacProgressKeyValueItem {
        val warrantNameCn = if (dataBean.warrantNameCn.isNullOrEmpty()) "--" else dataBean.warrantNameCn

        // When warrantSymbol is empty this is "--", which is appended straight after a non-empty
        // name.
        val stockCode = if (dataBean.warrantSymbol.isNullOrEmpty()) "--" else " (" + StockUtil.getStockCode(dataBean.warrantSymbol) + ")"
        val stockNameAndCode = if (TextUtils.equals(warrantNameCn, "--")) "--" else warrantNameCn + stockCode

        return StockSpacProgressKeyValueItem(
            toStr(
                R.string.spac_quanzheng_name
            ), stockNameAndCode
        )
    }

    private fun getShiZhiString(price: String): String {
        return StockUtil.formatValueWithUnit(price) + toStr(R.string.trade_gangyuan)
    }

    /**
     * Uses the same name-plus-code rule as the warrant row, but also passes the bare name (or
     * "--") as sourceName, apart from the combined display text.
     */
    private fun getStockMingChengItem(dataBean: Databean): StockSpacProgressKeyValueItem {
        val stockName = if (dataBean.name.isNullOrEmpty()) "--" else dataBean.name

        val stockCode = if (dataBean.code.isNullOrEmpty()) "--" else " (" + StockUtil.getStockCode(dataBean.code) + ")"
        val stockNameAndCode = if (TextUtils.equals(stockName, "--")) "--" else stockName + stockCode

        return StockSpacProgressKeyValueItem(
            toStr(
                R.string.spac_stock_name
            ),
            stockNameAndCode,
            sourceName = stockName
        )
    }

    /**
     * Returns null rather than an empty list for null or empty input, so items built from it carry
     * no value list at all.
     */
    private fun getValueList(acquisitionSponsors: String?): ArrayList<String>? {
        return if (acquisitionSponsors.isNullOrEmpty()) null else EmptyViewHelper.getInstance().toValueList(acquisitionSponsors)
    }

    /**
     * Rows for section 3; they are only displayed when progressStatus is not 4. Row order here is
     * display order.
     */
    private fun setBingGouHouList(dataBean: Databean): ArrayList<StockSpacProgressKeyValueItem> {
        val list = ArrayList<StockSpacProgressKeyValueItem>()
        list.add(getStockMingChengItem(dataBean))
        list.add(getQuanShengMingChengItem(dataBean))
        list.add(getBingGouBaoJianRenItem(dataBean))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.bingoumubiao), dataBean.acquisitionTarget ?: "--"))
        addBinGouMuBiaoHangYe(list, dataBean)
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.mubiaogongsirengoujia),
                getPriceString(dataBean.targetCompanyPurchasePrice ?: "--")
            )
        )
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.binggoumubiaoguzhi), getShiZhiString(dataBean.targetValuation ?: "--")))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.pipeahanbi), getBaiFenBiString(dataBean.pipePercent ?: "--")))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.piperengoujia), getPriceString(dataBean.pipePrice ?: "--")))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.pipetouziren), dataBean.pipeInvestor ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.shuhuilv), getBaiFenBiString(dataBean.redemptionRate ?: "--")))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.shangshishijian), formatSpacDate(dataBean.listedDate) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.binggouri), formatSpacDate(dataBean.acquisitionFinishDate) ?: "--"))
        // Carries no text value. The row is driven by the url from acquisitionInstruction and is
        // highlighted; section 2 builds the same label with dataBean.link instead.
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.binggoushuomingshu),
                null,
                url = dataBean.acquisitionInstruction,
                isNeedHighlight = true
            )
        )
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.quanzhengxingshijia), getPriceString(dataBean.warrantExercisePrice ?: "--")))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.quanzhengshifoukexingshi), dataBean.warrantsExercise ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.yixingshiduihuangushu), getGushuString(dataBean.numberOfSharesExercised)))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.quanzhengdaoqiri), formatSpacDate(dataBean.warrantMaturityDate) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.tichengxingshijia), getPriceString(dataBean.earnoutRightExercisePrice ?: "--")))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.tichengquanshifoukexingshi), dataBean.earnoutRightExercisable ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.faqirenjiejingri), formatSpacDate(dataBean.promoterReleaseDate)))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.bingoumubiaogudongjiejingri), formatSpacDate(dataBean.acquisitionTargetReleaseDate)))
        return list
    }

    /**
     * Issue-term rows are attached only to section 1, as its second list next to the base-info
     * rows.
     */
    private fun setFaXingTiaoKuanList(dataBean: Databean): ArrayList<StockSpacProgressKeyValueItem> {
        val list = ArrayList<StockSpacProgressKeyValueItem>()
        // Every issue-term item sets isGravityRight = true. The other lists leave it at its default.
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.gonggaojiezhiri),
                formatSpacDate(dataBean.announceEndDate) ?: "--",
                isGravityRight = true
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.gaogaorishifouyanqi),
                dataBean.announceDateDelay,
                isGravityRight = true
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.bingoujiezhiri),
                formatSpacDate(dataBean.acquisitionEndDate) ?: "--",
                isGravityRight = true
            )
        )
        // Passes false so this limit is shown without the trade_gangyuan unit, unlike the other
        // price rows in this list.
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.meifenquanzhengduikuangufenshangxian),
                getPriceString(dataBean.warrantToShareLimit ?: "--", false),
                isGravityRight = true
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.quanzhengxingshijia),
                getPriceString(dataBean.warrantExercisePrice ?: "--"),
                isGravityRight = true
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.gongyunshizhishangxian),
                getPriceString(dataBean.fairMarketValue ?: "--"),
                isGravityRight = true
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.tichengxingshijia),
                getPriceString(dataBean.earnoutRightExercisePrice ?: "--"),
                isGravityRight = true
            )
        )
        return list
    }

    /**
     * Rows for section 2. setSpacInfoList adds them for every status except 4, and for status 4
     * only when acquisitionAnnounceDate is non-empty.
     */
    private fun setGongGaoHouList(dataBean: Databean): ArrayList<StockSpacProgressKeyValueItem> {
        val list = ArrayList<StockSpacProgressKeyValueItem>()
        list.add(getStockMingChengItem(dataBean))
        list.add(getQuanShengMingChengItem(dataBean))
        list.add(getBingGouBaoJianRenItem(dataBean))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.shangshishijian), formatSpacDate(dataBean.listedDate) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.gonggaori), formatSpacDate(dataBean.acquisitionAnnounceDate) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.bingoumubiao), dataBean.acquisitionTarget ?: "--"))
        // isTextCanExpand is set only on this target-description row, which can hold a long text.
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.bingoumubiaojianjie),
                dataBean.acquisitionTargetInfor ?: "--",
                isTextCanExpand = true
            )
        )
        addBinGouMuBiaoHangYe(list, dataBean)
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.toupiaojiezhiri), formatSpacDate(dataBean.votingDeadline) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.shuhuijiezhiri), formatSpacDate(dataBean.redemptionDeadline) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.bingoujiezhiri), formatSpacDate(dataBean.acquisitionEndDate) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.binggoushifoyanqi), dataBean.acquisitionDateDelay ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.binggouri), formatSpacDate(dataBean.acquisitionFinishDate) ?: "--"))
        // Highlighted link row whose url comes from dataBean.link, not from acquisitionInstruction
        // as in the section-3 list.
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.binggoushuomingshu),
                null,
                url = dataBean.link,
                isNeedHighlight = true
            )
        )
        return list
    }


    /**
     * Rows for section 4, shown only when progressStatus is 4.
     */
    private fun setQingSuanHouList(dataBean: Databean): ArrayList<StockSpacProgressKeyValueItem> {
        val list = ArrayList<StockSpacProgressKeyValueItem>()
        val valueList = getValueList(dataBean.sponsors)
        list.add(getStockMingChengItem(dataBean))
        list.add(getQuanShengMingChengItem(dataBean))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.shangshishijian), formatSpacDate(dataBean.listedDate) ?: "--"))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.qingsuanri), formatSpacDate(dataBean.liquidationDate) ?: "--"))
        // This sponsor row has a null text value and shows only the list split from
        // dataBean.sponsors.
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.spac_baojianren), null, valueList = valueList))
        list.add(getBingGouBaoJianRenItem(dataBean))
        return list
    }

    /**
     * Base-info rows for section 1. setSpacInfoList always includes them, whatever the status.
     */
    private fun setShangShiHouList(dataBean: Databean): ArrayList<StockSpacProgressKeyValueItem> {
        val list = ArrayList<StockSpacProgressKeyValueItem>()
        val valueList = getValueList(dataBean.sponsors)
        list.add(getStockMingChengItem(dataBean))
        list.add(getQuanShengMingChengItem(dataBean))
        addBinGouMuBiaoHangYe(list, dataBean)
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.touxiangdiqu), dataBean.investmentArea ?: "--"))
        // Here the raw sponsors string is kept as the value next to its split list, unlike the
        // section-4 sponsor row.
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.spac_baojianren),
                dataBean.sponsors, valueList = valueList
            )
        )
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.shangshishijian), formatSpacDate(dataBean.listedDate)))
        list.add(StockSpacProgressKeyValueItem(toStr(R.string.spac_gudingjia), getPriceString(dataBean.ipopricing ?: "--")))

        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.spac_gushu),
                getGushuString(dataBean.issueNumber ?: "--")
            )
        )
        // The true flag selects the fen_no_en unit for warrant counts. Share counts in this list
        // use trade_gu.
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.spac_quanzhengfenshu),
                getGushuString(dataBean.warrantIssueNumber ?: "--", true)
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.spac_faqirenguzongshu),
                getGushuString(dataBean.promoterTotalShares ?: "--")
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.spac_faqirenqfenshu),
                getGushuString(dataBean.promoterTotalWarrants ?: "--", true)
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.faqirentichengquanshangxian),
                getGushuString(dataBean.promoterEarnoutRightLimit ?: "--")
            )
        )
        list.add(
            StockSpacProgressKeyValueItem(
                toStr(R.string.faxinghouzonggushu),
                getGushuString(dataBean.totalSharesAfterIssue ?: "--")
            )
        )
        return list
    }

    /**
     * Section 1 always comes first. The rest depend on progressStatus: 4 gives [1, 2?, 4], with 2
     * present only if acquisitionAnnounceDate is non-empty; any other value gives [1, 2, 3]. A
     * section is marked current when its id equals the status, so a status such as 0 yields [1, 2,
     * 3] with none marked.
     */
    private fun setSpacInfoList(
        data: Databean,
        baseInfoItems: List<StockSpacProgressKeyValueItem>,
        issueItems: List<StockSpacProgressKeyValueItem>,
        gongGaoHounList: ArrayList<StockSpacProgressKeyValueItem>,
        bingGouHouList: java.util.ArrayList<StockSpacProgressKeyValueItem>,
        qingSuanHouList: java.util.ArrayList<StockSpacProgressKeyValueItem>
    ): ArrayList<StockSpacProgressInfoDataBean> {

        val list = ArrayList<StockSpacProgressInfoDataBean>()
        // The only section with a second list: the issue-term rows.
        list.add(
            StockSpacProgressInfoDataBean(
                1,
                toStr(R.string.spac_shangshihou),
                data.progressStatus == 1,
                baseInfoItems,
                issueItems
            )
        )
        // Example: status 4 with an empty announce date gives [1, 4], and with a date gives [1, 2,
        // 4].
        if (data.progressStatus == 4) {//清算后
            if (!data.acquisitionAnnounceDate.isNullOrEmpty()) {
                addGongGaoHou(list, data, gongGaoHounList)
            }
            list.add(
                StockSpacProgressInfoDataBean(
                    4,
                    toStr(R.string.spac_qingsuanhou),
                    data.progressStatus == 4,
                    qingSuanHouList, null
                )
            )
        } else {
            // Reached for statuses 1, 2, 3 and any other value besides 4. Section 2 is added
            // unconditionally here.
            addGongGaoHou(list, data, gongGaoHounList)
            list.add(
                StockSpacProgressInfoDataBean(
                    3, toStr(R.string.spac_binggouhou),
                    data.progressStatus == 3, bingGouHouList, null
                )
            )
        }
        // LiveData.value is assigned directly, which Android allows only on the main thread. Every
        // call path here comes from the request coroutine or from a public caller.
        spacInfoListLiveData.value = list
        return list
    }

    //处理情况不正常的时候 默认请求接口出现Crash的 请求不到数据  将数据默认填充
    public fun setSpacPageDefaultData() {
        // A freshly constructed Databean, so every row is built from its default field values. The
        // result is section 1 marked current, followed by sections 2 and 3.
        val databean = Databean()
        databean.progressStatus = 1// 默认的情况是 上市界面的展示 包含但不限于情况  progressStatus!=1
        setSpackInfoListByData(databean)
    }

    /**
     * All five row lists are built on every call, including those the status leaves out. They do
     * not depend on each other, so their build order does not matter. Publishing happens inside
     * setSpacInfoList.
     */
    public fun setSpackInfoListByData(data: Databean) {
        val baseInfoItems = setShangShiHouList(data)
        val issueItems = setFaXingTiaoKuanList(data)
        val gongGaoHounList = setGongGaoHouList(data)
        val bingGouHouList = setBingGouHouList(data)
        val qingSuanHouList = setQingSuanHouList(data)
        setSpacInfoList(data, baseInfoItems, issueItems, gongGaoHounList, bingGouHouList, qingSuanHouList)
    }

    /**
     * Sets the request body to the JSON object {"code": stockCode}.
     */
    private fun BodyRequest.putCodeToBody(stockCode: String) {
        json(
            "code" to stockCode
        )
    }

    /**
     * Works through a callback on MarketFlowService rather than the coroutine scope used for the
     * section data. It only writes promoterInfoListLiveData.
     */
    public fun getPromoterInfoSpace(stockCode: String) {
        MarketFlowService.getInstance().getPromoterInfoSpac(stockCode, object : BaseCacheCallBack<PromoterInfo>() {
            override fun onFailure(failure: String?) {
                // Observers get null on failure, which they can tell apart from an empty list
                // produced by a successful response with no holders.
                promoterInfoListLiveData.value = null
            }

            override fun onFinish(t: PromoterInfo?, isFromCache: Boolean) {
                // With no response or no data object, nothing is posted and observers keep
                // whatever value they had.
                if (t == null || t.data == null) return
                val promoterListItems = arrayListOf<StockSpacPromoterItemBean>()
                for (i in t.data.data) {
                    // The size is checked before each add, so the loop stops once four entries
                    // exist. Each entry also carries the overall shareholdingRatioTotal from the
                    // response.
                    if (promoterListItems.size > 3) break
                    promoterListItems.add(
                        StockSpacPromoterItemBean(
                            i.promoterNameCn,
                            i.holdingShares,
                            i.shareholdingRatio,
                            i.promoterProfileCn,
                            i.sharesInPromoterShares,
                            t.data.shareholdingRatioTotal
                        )
                    )
                }
                // Every successful onFinish replaces the list, whether or not isFromCache is set.
                promoterInfoListLiveData.value = promoterListItems
            }

        })
    }

    public fun getSpacInfoListData(stockCode: String) {
        // Runs in Net's scopeNetLife on this ViewModel, and await suspends until the POST returns
        // or throws.
        scopeNetLife {
            try {
                val res = Post<ResponseIssuanceInfoSpac>("/jybapp/F10Service/IssuanceInfoSpac") {
                    putCodeToBody(stockCode)
                }.await()
                val data = res.data
                // A response without data is treated as failure: load state goes false first, then
                // the default sections are published.
                if (data != null) {
                    setSpackInfoListByData(data)
                    loadStateLiveData.value = true
                } else {
                    loadStateLiveData.value = false
                    setSpacPageDefaultData()
                }
            } catch (e: Exception) {
                // Any exception from building the request, the network or parsing publishes the
                // default sections before load state becomes false. Observers of the load state
                // can therefore already read the fallback list.
                setSpacPageDefaultData()
                loadStateLiveData.value = false
            }
        }
    }
}
