/*
 * Requests one quote package for a given code over the RDS socket, indexes the returned entries by
 * their code, builds two NorthSouthFundBean rows from four fixed keys chosen by isTypeGGT, and
 * publishes them through LiveData. Observers obtain the LiveData from getNorthSouthFundData_2 and
 * then trigger requestSouthFundTrends.
 */
package com.ixnelia.quotes.quotes.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSPkg100
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse.StextDTO.DataDTO
import com.velverio.market.util.rxComMain
import com.ixnelia.quotes.quotes.bean.NorthSouthFundBean

import io.reactivex.Observable

class MarketListViewModel : BaseViewModel() {
    /**
     * Receives null on failure, an empty list when the response has no entries, and otherwise
     * exactly two beans.
     */
    private val northSouthFundData by lazy { MutableLiveData<List<NorthSouthFundBean>>() }

    fun getNorthSouthFundData_2(): LiveData<List<NorthSouthFundBean>> {
        return northSouthFundData
    }

    /**
     * Each branch reads two key pairs: from the first entry of a pair only zd is used, and from
     * the second xj and zs; the first bean is flagged true and the second false. A missing entry
     * turns zd, xj and zs into "0", while the third argument is whatever StringHelper.sub returns
     * for those nulls.
     */
    private fun exeFundData(isTypeGGT: Boolean, dataSouthNorth: HashMap<String, DataDTO.ListDTO?>): ArrayList<NorthSouthFundBean> {
        val fundList = ArrayList<NorthSouthFundBean>()
        if (isTypeGGT) {
            val ESHSBN = dataSouthNorth["ESHSBN"]
            val BHKDQB = dataSouthNorth["BHKDQB"]

            val ZD_1 = ESHSBN?.zd
            val XJ_1 = BHKDQB?.xj
            val ZS_1 = StringHelper.sub(BHKDQB?.zs, XJ_1)

            fundList.add(NorthSouthFundBean(true, ZD_1 ?: "0", ZS_1, XJ_1 ?: "0", BHKDQB?.zs ?: "0"))

            val ESZSBN = dataSouthNorth["ESZSBN"]
            val AHKSQB = dataSouthNorth["AHKSQB"]

            val ZD_2 = ESZSBN?.zd
            val XJ_2 = AHKSQB?.xj
            val ZS_2 = StringHelper.sub(AHKSQB?.zs, XJ_2)

            fundList.add(NorthSouthFundBean(false, ZD_2 ?: "0", ZS_2, XJ_2 ?: "0", AHKSQB?.zs ?: "0"))
        } else {
            val ESHNBN = dataSouthNorth["ESHNBN"]
            val ESHDQB = dataSouthNorth["ESHDQB"]

            val ZD_1 = ESHNBN?.zd
            val XJ_1 = ESHDQB?.xj
            val ZS_1 = StringHelper.sub(ESHDQB?.zs, XJ_1)

            fundList.add(NorthSouthFundBean(true, ZD_1 ?: "0", ZS_1, XJ_1 ?: "0", ESHDQB?.zs ?: "0"))

            val ESZNBN = dataSouthNorth["ESZNBN"]
            val ESZDQB = dataSouthNorth["ESZDQB"]

            val ZD_2 = ESZNBN?.zd
            val XJ_2 = ESZDQB?.xj
            val ZS_2 = StringHelper.sub(ESZDQB?.zs, XJ_2)

            fundList.add(NorthSouthFundBean(false, ZD_2 ?: "0", ZS_2, XJ_2 ?: "0", ESZDQB?.zs ?: "0"))
        }


        return fundList

    }

    fun requestSouthFundTrends(isTypeGGT: Boolean, code: String) {
        // A fresh key per call is sent with the request; the response carries it back in verify.
        val key = AppHelper.getUUID()
        val reqSouth = BaseRDSRequestProtocol(RequestRDSPkg100(code, key))
        RDSRequestUtils.getInstance()
                .requestBaseRDSResponseCallBack(reqSouth, object : OnRDSResponseSuccessErrorListener {
                    override fun onFailure(msg: String) {
                        northSouthFundData.postValue(null)
                    }

                    override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                        // The cast throws ClassCastException if the response is of another type.
                        val rsp = baseRDSResponse as RDSStockPriceInfoResponse
                        val sameMsgid = rsp.verify.equals(key)
                        var dataSouthNorth = HashMap<String, DataDTO.ListDTO?>()
                        var fundList = ArrayList<NorthSouthFundBean>()
                        Observable.create<Unit> {
                            val list = rsp.stext.data.list
                            if (list != null && list.size > 0) {
                                for (listDTO in list) {
                                    // Entries with the same code overwrite each other, so the last
                                    // one wins.
                                    dataSouthNorth[listDTO.code] = listDTO
                                }
                                // The captured var is reassigned here and read later in the
                                // subscriber, which sees the new list only because it runs after
                                // this emission.
                                fundList = exeFundData(isTypeGGT, dataSouthNorth)
                            }

                            // Emitted once, whether or not the list was empty, so the subscriber
                            // always posts a value.
                            it.onNext(Unit)
                        }.rxComMain().subscribe {
                            // postValue dispatches to the main thread; if several values are
                            // posted before dispatch, only the latest is delivered.
                            northSouthFundData.postValue(fundList)
                        }
                    }

                })
    }

}
