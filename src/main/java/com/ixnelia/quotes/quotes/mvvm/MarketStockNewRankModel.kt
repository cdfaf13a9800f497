/*
 * Fetches a ranked stock list over a socket connection, turns the reply into table header titles
 * and row entities, and publishes the result as LiveData. requestRDSData connects the socket
 * manager, and requestTopN then builds a top-N request and sends it through
 * requestNewRDSResponseCallBack. That method wraps the socket reply in an RxJava chain with an
 * 8-second timeout and delivers the result on the main thread. Only replies whose pkgtype is the
 * top-N type are handled, by setTopNData, which builds titleList on the first reply only and posts
 * the total count and rows for observers of getTwoItemDataListData.
 */
package com.ixnelia.quotes.quotes.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.rds.BaseProtocol
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.impl.IReportServiceParser
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSTopN
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.MarketNewRankHeaderTitleEntity
import com.ixnelia.quotes.quotes.bean.MarketStockNewRankEntity
import com.ixnelia.quotes.quotes.bean.MarketStockNewRankItemEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.Subscribable
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class MarketStockNewRankModel : BaseViewModel() {

    /**
     * Holds the latest ranked result from setTopNData, which uses postValue so the value can be
     * set off the main thread.
     */
    private val etfConnectListData by lazy {
        MutableLiveData<MarketStockNewRankEntity>()
    }

    /**
     * Filled by setTopNData only while it is empty, so the titles built from the first reply stay
     * for the model's lifetime and later replies do not change them.
     */
    var titleList: ArrayList<IBaseTableViewHeaderItemEntity> = ArrayList()

    /**
     * Each branch hands back the same shared titleList, so callers see whatever setTopNData has
     * built so far, or an empty list before the first reply.
     */
    fun getTitleList(type: String): ArrayList<IBaseTableViewHeaderItemEntity> {
        if (type == "kcb") {       // 科创板
            return titleList
        }
        if (type == "11") {
            return titleList
        }
        return titleList
    }

    fun getTwoItemDataListData(): LiveData<MarketStockNewRankEntity> {
        return etfConnectListData
    }

    /**
     * The top-N request is built and sent from inside the connect callback, so it goes out only
     * once the socket manager reports back, and position is passed into the request unchanged.
     */
    fun requestRDSData(reqeust: RequestBlockSortInfo?, position: Int = 0) {
        StockSocketManager.getInstance(BaseApplication.baseContext).connect({ b: Boolean ->
            requestTopN(reqeust, position, this, b)
        })
    }

    /**
     * Any upstream error, including no network, is turned into "" by onErrorReturn, and flatMap
     * turns "" back into an error carrying the network-error text, so onFailure receives that
     * message. The timeout sits after onErrorReturn, so an 8-second timeout reaches onFailure with
     * its own message instead.
     */
    fun requestNewRDSResponseCallBack(baseRDSRequestProtocol: BaseProtocol, rdsCallBack: BaseRDSCallBack<String>): Disposable {
        return Observable.create(Subscribable<String> { t ->
            if (JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
                // The socket reply is pushed into emitter t by sendRDSRequestResultCallBack once
                // the connect callback fires.
                StockSocketManager.getInstance(null).connect { b: Boolean ->
                    StockSocketManager.getInstance(null).sendRDSRequestResultCallBack(baseRDSRequestProtocol, t)
                }
            } else {
                t.onError(Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR))
                t.onComplete()
            }
        }).onErrorReturn { "" }
                .subscribeOn(Schedulers.io())
                .timeout(8, TimeUnit.SECONDS)
                .flatMap {
                    // A non-empty reply is passed on, while an empty one becomes the error
                    // described above.
                    Observable.create<String> { em ->
                        if (TextUtils.isEmpty(it)) {
                            em.onError(Exception(LanguageTransferUtils.changeSkinUtils.BASE_NET_WORK_ERROR))
                            em.onComplete()
                        } else {
                            em.onNext(it)
                        }
                    }.subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        rdsCallBack.onSuccess(it)
                    }
                }, {
                    rdsCallBack.onFailure(it.message)
                })
    }

    /**
     * Without a request, the group is null, the sort order is 0 and the code is empty; otherwise
     * these three values come from the request, and all the other arguments stay the same.
     */
    private fun requestTopN(reqeust: RequestBlockSortInfo?, position: Int, adapter: MarketStockNewRankModel, b: Boolean) {
        val reqTop: RequestRDSTopN
        if (reqeust == null) {
            reqTop = RequestRDSTopN(null, AppHelper.getUUID(), 16, 0, 20, "", "B", position, 1)
        } else {
            reqTop = RequestRDSTopN(reqeust!!.m_group, AppHelper.getUUID(), 16, reqeust!!.m_asc, 20, reqeust!!.m_code ?: "", "B", position, 1)
        }
        val baseRDSRequestProtocol = BaseRDSRequestProtocol(reqTop)
        // Turns the callback into a stream. onFailure is empty, so a failed request emits nothing
        // and setTopNData is not called.
        Observable.create<String> { t ->
            this@MarketStockNewRankModel.requestNewRDSResponseCallBack(baseRDSRequestProtocol, object : BaseRDSCallBack<String>() {
                override fun onFailure(failure: String?) {

                }

                override fun onSuccess(result: String?) {
                    if (result != null) {
                        t.onNext(result)
                    }
                }

            })
        }.subscribe {
            //解析数据
            val jsonObject = JSONObject(it)
            // pkgtype picks the handler; only the top-N branch does any work.
            val pkgtype = jsonObject.optString("pkgtype")
            val mIReportServiceParser = IReportServiceParser()
            when (pkgtype) {
                RDSPkgTypeMethods.RDS_Method_TopN -> {
                    adapter.setTopNData(it!!, mIReportServiceParser, reqeust)
                }
                RDSPkgTypeMethods.RDS_METHOD_NewWeek52List -> {
                }
                RDSPkgTypeMethods.RDS_Method_RankBA -> {
                }
                RDSPkgTypeMethods.RDS_Method_Rank -> {
                }
                RDSPkgTypeMethods.RDS_Method_ah -> {
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun setTopNData(it: String, mIReportServiceParser: IReportServiceParser, reqeust: RequestBlockSortInfo?) {

        val mResponseBlockSortInfo = mIReportServiceParser.parseBlockSortInfoByRDSTOPN(it)
        val vector = mResponseBlockSortInfo.m_colsDrscript
        var count = 0
        // m_total must be numeric when present; otherwise toInt throws and the update stops.
        if (!mResponseBlockSortInfo.m_total.isNullOrEmpty()) {
            count = mResponseBlockSortInfo.m_total.toString().toInt()
        }
        if (vector != null && !vector.isEmpty()) {
            var index = 0
            if (titleList.isEmpty()) {
                for (ds in vector) {
                    var title: String?
                    title = ds.m_name
                    // The rise-list column is shown under the change title, and the name column is
                    // left out of the headers but still counted by index.
                    if (title == toStr(R.string.market_increace_list) || title == "Price-rise list") {
                        title = toStr(R.string.zhang_die_fu)
                    } else if (title == toStr(R.string.mingcheng)) {
                        index++
                        continue
                    }
                    var dp = getDp(100)
                    // index never reaches vector.size inside this loop, so every title gets half
                    // of the screen width left after 125dp; for example, a screenWidth of 1080
                    // with getDp(125) returning 375 gives 352.
                    if (index < vector.size) {
                        dp = (ScreenUtils.screenWidth - getDp(125)) / 2
                    }
                    var y = -1
                    var flag = false
                    var left = false
                    // Only columns with m_sort of 1 are flagged sortable and left-aligned, with y
                    // set to 0 for m_asc 0 or 1; all other columns keep y at -1.
                    if (ds.m_sort == 1) {
                        flag = true
                        left = true
                        y = if (ds.m_asc == 0 || ds.m_asc == 1) {
                            0
                        } else {
                            -1
                        }
                    }
                    titleList.add(MarketNewRankHeaderTitleEntity(title!!, flag, left, y, 0, dp, 12f))
                    index++
                }
            }
        }
        val top10 = arrayListOf<IBaseTableViewWithIconOrTextItemEntity>()
        val it = mResponseBlockSortInfo.m_rows
        for (i in 0 until it.size) {
            val obj = it[i] as CommonRankRowUnit
            // For US-market rows without US data authority, the change is blanked to NaN and the
            // price to 0 before display.
            if (reqeust?.m_market == "mkt_us" && !MarketDataAuthorityControl.isCanShowUSMarketData()) {
                obj.m_zdf = java.lang.Float.NaN
                obj.m_xj = 0f
            }
            // A null name, code or type throws NullPointerException, so no value is posted for
            // that reply.
            top10.add(MarketStockNewRankItemEntity(Objects.requireNonNull(obj.m_name),
                    Objects.requireNonNull(obj.m_code),
                    obj.m_zdf, obj.m_xj, Objects.requireNonNull(obj.m_type)))
        }

        // count is the server total, which can be larger than the number of rows in top10.
        etfConnectListData.postValue(MarketStockNewRankEntity(count, top10))
    }


}
