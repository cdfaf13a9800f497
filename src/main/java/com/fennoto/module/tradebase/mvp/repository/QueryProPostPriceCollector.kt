/*
 * Maps each Boolean from queryProPostPrice to a string callback: true becomes "1" and false
 * becomes "-1".
 */
package com.fennoto.module.tradebase.mvp.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataCallBack

class QueryProPostPriceCollector(private val callBack: DataCallBack<String>) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (it){
            //更新下单股票的名字
            callBack.onCallBack("1")
        }else{
            callBack.onCallBack("-1")
        }
    }
}
