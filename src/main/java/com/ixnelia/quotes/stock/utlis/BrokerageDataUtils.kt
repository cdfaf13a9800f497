/*
 * Turns a broker-queue response into a pair of buy and sell BrokerList objects. getDemoBrokersList
 * walks each side's entries in order, letting mergeCodeList append one Broker per code row and
 * then adding a gear marker Broker when the entry has a qno, so each side's list interleaves
 * brokers with their gear labels.
 */
package com.ixnelia.quotes.stock.utlis

import android.text.TextUtils
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.markets.teletext.bean.Broker
import com.velverio.market.module.markets.teletext.bean.BrokerList
import com.velverio.market.service.stockSocket.response.RDSponseBrokersList
import unnamed.BrokerListPair

object BrokerageDataUtils {

    /**
     * Returns null only when the input is null; a missing b or s side still yields an empty
     * BrokerList for that side.
     */
    fun getDemoBrokersList(brokersList: RDSponseBrokersList.StextBean.BrokersBean?): BrokerListPair? {
        if (brokersList == null) {
            return null
        }
        val buyBrokerList = brokersList.b

        val brokerList = BrokerList()
        var buyBroker = buyBrokerList


        buyBroker?.let { b ->
            val brokersBs = mutableListOf<Broker>()
            val bSize = b.size
            for (i in 0 until bSize) {
                mergeCodeList(b[i].qlist,brokersBs)
                val qno = b[i].qno
                if (!TextUtils.isEmpty(qno)) {
                    val broker = Broker()
                    // A code of -1 marks this Broker as a gear label rather than a real broker,
                    // and it follows the brokers merged for the same entry.
                    broker.brokerCode = -1
                    broker.brokerGear = qno
                    brokersBs.add(broker)
                }
            }
            brokerList.brokers.addAll(brokersBs)
        }

        val sellBroker = brokersList.s
        val sellBrokerList = BrokerList()
        sellBroker?.let { s ->
            val brokersSs = mutableListOf<Broker>()
            val sSize = s.size
            for (i in 0 until sSize) {
                mergeCodeList(s[i].qlist,brokersSs)
                val qno = s[i].qno
                if (!TextUtils.isEmpty(qno)) {
                    val broker = Broker()
                    broker.brokerGear = qno
                    broker.brokerCode = -1
                    brokersSs.add(broker)
                }
            }
            sellBrokerList.brokers.addAll(brokersSs)
        }
        return BrokerListPair(brokerList,sellBrokerList)
    }

    /**
     * Appends to brokers rather than replacing them, so the caller can gather several entries into
     * one list.
     */
    fun mergeCodeList(qlist: List<List<String>>?, brokers: MutableList<com.velverio.market.module.markets.teletext.bean.Broker>) {
        if (qlist == null) {
            return
        }
        for (q in qlist.indices) {
            var brokerCode = ""
            var brokerName = ""
            var brokerVol = ""
            val broker = com.velverio.market.module.markets.teletext.bean.Broker()
            val length = qlist[q].size
            // Rows are read by size: one field is the code, two add the name, three add the
            // volume; a row of any other size keeps all three strings empty.
            if (length == 1) {
                brokerCode = qlist[q][0]
            }
            if (length == 2) {
                brokerCode = qlist[q][0]
                brokerName = qlist[q][1]
            }
            if (length == 3) {
                brokerCode = qlist[q][0]
                brokerName = qlist[q][1]
                brokerVol = qlist[q][2]
            }

            broker.brokerCode = JNumber.getInteger(brokerCode)
            broker.brokerName = brokerName
            broker.brokervolNum = JNumber.getInteger(brokerVol)
            brokers.add(broker)
        }
        // An empty list still adds one placeholder Broker with code 0 and no name, so an entry
        // without brokers keeps a row; a null list adds nothing.
        if (qlist.isEmpty()) {
            val broker = com.velverio.market.module.markets.teletext.bean.Broker()
            broker.brokerCode = 0
            broker.brokerName = ""
            broker.brokervolNum = 0
            brokers.add(broker)
        }
    }

    private fun isNeedBreakBrokerList(currentBidAsk :Int) :Int{
        return 20
    }
}
