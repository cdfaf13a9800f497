package com.ixnelia.quotes.US13F.response

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

/**
 * An institution's holding of one stock, report by report (US 13F; the HK loader maps its
 * shareholder history onto the same rows), newest first. Fields as the broker holding page reads them.
 */
class US13FInstitutionalHoldingHistory {
    var result: Int = 0
    var msg: String? = ""
    var data: DataBean = DataBean()

    class DataBean {
        var institutionalHoldingHistoryVoOutList: ArrayList<InstitutionalHoldingHistoryVoOutList>? = null
    }

    /** One report: its date (HK: the month), price, average cost, shares, their change, the change's value, the part of the float. */
    class InstitutionalHoldingHistoryVoOutList : IBaseTableViewItemEntity {
        var is13F: Boolean = true
        var holdDate: String = ""
        var holdPrice: String = ""
        var costPrice: String = ""
        var number: String = ""
        var changeVolume: String = ""
        var changeValue: String = ""
        var percentStock: String = ""

        /** The table's first column is the report's date. */
        override val firstItemName: String
            get() = holdDate
        override val firstItemValue: String?
            get() = null
        override val isShowFirstItemValue: Boolean
            get() = false
        /** The scrolling cells are bound from the row itself. */
        override val customMoveEntity: Any?
            get() = this
    }
}
