/*
 * Carries account data for display: the held securities list plus buying-power, total-assets,
 * title and currency strings, each nullable and null by default.
 */
package com.fennoto.module.tradeassets.mvi

import com.fennoto.module.tradecomm.bean.local.ListViewItemBean

class AccInfoUIDataBean(
    val assetsListData: List<ListViewItemBean>? = null,   // 现存证券
    val maxPurch: String? = null,           // 最大可买
    val xianJinPurch: String? = null,       // 现金可购
    val totalAssets: String? = null,        // 总资产
    val pageTitle: String? = null,          // 总资产名称
    val ccyTitle: String? = null,          // 货币单位
)
