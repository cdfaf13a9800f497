/*
 * Holds a response whose required data object carries descriptive fields about one coin. Every
 * field is a string that defaults to empty, so any field left out reads as empty text rather than
 * null.
 */
package com.solvanix.crypto.response

data class ResponseCryptoBrief(
        val data: DataBean
) {

    /**
     * Supplies, rank, dates and issue price are kept as text, so callers must parse them before
     * using them as numbers.
     */
    data class DataBean(
            val id: String = "",
            val crawl_date: String = "",
            val coin_code: String = "",
            val coin_name: String = "",
            val coin_trade_code: String = "",
            val coin_rank: String = "",
            val circulating_supply: String = "",
            val max_supply: String = "",
            val total_supply: String = "",
            val explorers: String = "",
            val whitepaper: String = "",
            val whitepaper_oss: String = "",
            val web: String = "",
            val issue_date: String = "",
            val issue_price: String = "",
            val brief_chs: String = "",
            val brief_cht: String = "",
            val brief_en: String = "",
            val create_time: String = "",
            val update_time: String = "",
            val remark: String = ""
    )
}
