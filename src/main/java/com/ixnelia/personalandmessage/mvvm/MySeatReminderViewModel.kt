package com.ixnelia.personalandmessage.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnelia.personalandmessage.bean.MySeatReminderBean
import com.ixnelia.quotes.stock.brokerseat.data.brokerSeatSubscribeCacheMap
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.request.RequestMySearReminder
import com.velverio.market.service.stockSocket.request.RequestMySearReminderBean
import com.velverio.market.service.stockSocket.response.RDSBrokerSeatSubscribeResponse
import com.velverio.market.service.stockSocket.response.RDSYiDongUpJsonSetResponse
import com.velverio.market.util.MarketDataUtils
import com.velverio.market.util.getBeanToJson

/**
 * The user's seat reminders (MySeatReminderActivity): the stocks whose broker seats are watched,
 * downloaded from the quote server (RDS seat subscriptions), and their deletion, which uploads the
 * list of the stocks that stay.
 */
class MySeatReminderViewModel : ViewModel() {

    /** The stocks with watched seats; an empty list when there are none or the request failed. */
    val mySearReminderBean = MutableLiveData<MutableList<MySeatReminderBean>>()

    /** The delete's answer: taken, and the server's message. */
    val deleteCallBack = MutableLiveData<Pair<Boolean, String>>()

    fun requestMyBorkerSeatList() {
        RDSRequestUtils.getInstance().requestDownBrokerSeatData(object : BaseRDSCallBack<RDSBrokerSeatSubscribeResponse>() {
            override fun onSuccess(response: RDSBrokerSeatSubscribeResponse) {
                val list = response.data.list.filter { it.brokers.isNotEmpty() }.map {
                    MySeatReminderBean(it.code, MarketDataUtils.queryHKNameByStockCode(it.code), it.brokers)
                }
                mySearReminderBean.postValue(list.toMutableList())
            }

            override fun onFailure(errorMsg: String?) {
                mySearReminderBean.postValue(mutableListOf())
            }
        })
    }

    /** Uploads the stocks that stay (with their brokers); the others lose their seat reminders. */
    fun requestDeleteMyBorkerSeatList(remain: List<RequestMySearReminderBean>) {
        val json = getBeanToJson(RequestMySearReminder(list = remain))
        RDSRequestUtils.getInstance().upBrokerSeatData(json, object : BaseRDSCallBack<RDSYiDongUpJsonSetResponse>() {
            override fun onSuccess(response: RDSYiDongUpJsonSetResponse) {
                if (response.result == 1) {
                    // The stock page's seat settings read their subscriptions again.
                    brokerSeatSubscribeCacheMap = null
                }
                deleteCallBack.postValue(Pair(response.result == 1, response.msg ?: ""))
            }

            override fun onFailure(errorMsg: String?) {
                deleteCallBack.postValue(Pair(false, errorMsg ?: ""))
            }
        })
    }
}
