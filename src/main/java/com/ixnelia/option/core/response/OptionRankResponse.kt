/*
 * Models a three-level option ranking payload: an outer status with a result code and message
 * wraps update date and time strings and a mutable list of per-option rows, each row holding every
 * figure as a String.
 */
package com.ixnelia.option.core.response

import java.util.ArrayList

/**
 * Every level above the rows has defaults, so a no-argument instance has result 0, empty strings
 * and an empty list, while each row must be given all its fields.
 */
data class OptionRankResponse(
        val stext: Stext = Stext()
) : BaseODSResponse() {

    //最外层
    data class Stext(
            val data: Datadata = Datadata(),
            val result: Int = 0,
            val msg: String = ""
    )

    //二层
    data class Datadata(
            val dateUpdate: String = "",
            val timeUpdate: String = "",
            val list: ArrayList<ItemData> = arrayListOf()
    )

    //最里层
    data class ItemData(
            val code: String,       //期权代码
            val name: String,       //期权名称
            val xj: String,         //最新价
            val zdf: String,        //涨跌幅
            val dqrq: String,       //到期日
            val cjl: String       ,   //成交量
            val ccl: String     ,       //持仓量
            val zjcl: String       ,    //较上日
            val zcl: String     ,       //增仓量
            val jcl: String          , //净差量
            val pccjlb: String      ,   //PCR成交量比
            val pccclb: String      ,   //PCR持仓量比
            val yhbdl: String             //隐含波动率
    )
}
