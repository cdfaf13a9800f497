/*
 * Holds one share entry as ten mutable strings: business type, title, income figures, currency and
 * earning dates.
 */
package com.fennoto.module.tradeassets.bean

data class XJBShareBean(
    var BusinessType: String,
    var title: String,
    var sevenDayAnnualization: String,
    var todayIncome: String,
    var dailyAverageIncome: String,
    var totalIncome: String,
    var currency: String,
    var earningEndDate: String,
    var earningDuration: String,
    var earningUpdateDate: String

)
