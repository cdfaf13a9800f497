package com.ixnelia.quotes.quotes.mvvm

import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData

/**
 * 分时数据合并
 */
class MinuteDataMerger {

    /**
     * Fills mainCash from model and returns it; lowerItems stay mainCash's own when model's are
     * null or empty.
     */
    suspend operator fun invoke(model: FundFlowData, mainCash: FundFlowData): FundFlowData {
        mainCash.title = model.title
        mainCash.smallGroup.items = model.smallGroup.items
        mainCash.netGroup.items = model.netGroup.items
        mainCash.turnoverGroup.items = model.turnoverGroup.items
        mainCash.lowerItems = if (model.lowerItems.isNullOrEmpty()) {
            mainCash
        } else {
            model
        }.lowerItems
        return  mainCash
    }
}
