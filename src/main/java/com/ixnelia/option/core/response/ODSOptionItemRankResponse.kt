/*
 * Models a ranked option-list response whose payload nests item rows inside a Data wrapper, with
 * every property defaulted so an absent value becomes zero, an empty string or an empty list.
 */
package com.ixnelia.option.core.response

/**
 * 期权排行榜响应
 */
data class ODSOptionItemRankResponse(
    val data: Data = Data()
) : BaseODSResponse() {

    data class Data(
        val dateUpdate: String = "",
        val list: List<RankItem> = emptyList(),
        val timeUpdate: Int = 0,
        val total: Double = 0.0
    ) {
        /**
         * One ranked row; the implied volatility is held as a String while the change percent is a
         * Float.
         */
        data class RankItem(
            val bp: Float = 0f,
            val bv: Double = 0.0,
            val ccl: Double = 0.0,
            val ccsz: Double = 0.0,
            val cje: Double = 0.0,
            val cjl: Double = 0.0,
            val code: String = "",
            val name: String = "",
            val sp: Float = 0f,
            val sv: Double = 0.0,
            val type: String = "",
            val xj: Float = 0f,
            val yhbdl: String = "", //隐含波动率
            val zdf: Float = 0f, //涨跌幅
            val zjcl: Double = 0.0,
            val zjclw: Double = 0.0,
            val zjcsz: Double = 0.0,
            val zjcszw: Double = 0.0
        ) {
            /**
             * Recomputed on each read as the mean of bp and sp; for example, bp 1.2 and sp 1.4
             * give 1.3, and unset prices give 0.
             */
            val middlePrice: Float get() = (bp + sp) / 2f
        }
    }
}
