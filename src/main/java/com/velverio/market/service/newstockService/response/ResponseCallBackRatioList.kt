/*
 * Response bean for call-back ratios, where DataBean carries a code, modify time, subscribed value
 * and a list of ratio points. Every field is a string that defaults to empty, so an instance can
 * be built with no arguments.
 */
package com.velverio.market.service.newstockService.response

import com.evdevan.comm.http.BaseResponseBean
import java.util.ArrayList

/**
 * 回拨比例
 */
data class ResponseCallBackRatioList(val data: DataBean = DataBean()) : BaseResponseBean() {
    data class DataBean(val code: String = "",
                        val modifytime: String = "",
                        val subscribed: String = "",
                        val list: ArrayList<CallBaceRatioBean> = ArrayList()

    )
    /**
     * Each point pairs times, ratio, share and lot with x and y coordinates, all kept as strings.
     */
    data class CallBaceRatioBean( val times: String = "",
                                  val ratio: String = "",
                                  val share: String = "",
                                  val lot: String = "",
                                  val xCoordinate: String = "",
                                  val yCoordinate: String = "")
}
