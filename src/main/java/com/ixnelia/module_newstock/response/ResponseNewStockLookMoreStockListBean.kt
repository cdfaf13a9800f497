/*
 * Kotlin model of a SPAC section's list: data holds one LookMoreStockListData per SPAC, and every
 * field of a row is a nullable String that starts as null. One row class carries the columns of
 * all four sections, so a reader must expect null in any column its section does not fill.
 */
package com.ixnelia.module_newstock.response

import com.evdevan.comm.http.BaseResponseBean

/**
 * A Hong Kong SPAC section's "more" list (F10Service/NewStockSpacListedStocks,
 * NewStockSpacAftAnnouncement, NewStockSpacAftMerger, NewStockSpacAftLiquidation): one row per SPAC,
 * each section filling the fields of its columns.
 */
class ResponseNewStockLookMoreStockListBean : BaseResponseBean() {
    /**
     * Null until set; being a MutableList, it lets callers add or remove rows in place.
     */
    var data: MutableList<LookMoreStockListData>? = null

    class LookMoreStockListData {
        var code: String? = null
        var name: String? = null
        /**
         * Every value here, including prices, dates, rates and share counts, is text, so numeric
         * use needs parsing first.
         */
        var prices: String? = null
        var prevclose: String? = null
        var fistdaychg: String? = null
        var cumulativechg: String? = null
        var listeddate: String? = null
        var acquisitionTarget: String? = null
        var acquisitionTargetIndustry: String? = null
        var issueNumber: String? = null
        var warrantIssueNumber: String? = null
        var promoterTotalShares: String? = null
        var promoterTotalWarrants: String? = null
        var promoterEarnoutRightLimit: String? = null
        var totalSharesAfterIssue: String? = null
        var acquisitionAnnounceDate: String? = null
        var votingDeadline: String? = null
        var redemptionDeadline: String? = null
        var acquisitionFinishDate: String? = null
        var targetValuation: String? = null
        var pipePercent: String? = null
        var redemptionRate: String? = null
        var warrantExercisePrice: String? = null
        var warrantsExercise: String? = null
        var earnoutRightExercisePrice: String? = null
        var earnoutRightExercisable: String? = null
        var liquidationDate: String? = null
        var sponsors: String? = null
        var acquisitionSponsors: String? = null
    }
}
