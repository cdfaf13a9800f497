/*
 * Models the actions offered on a watchlist item, some of which carry a result flag.
 */
package com.ixnelia.watchlist.comm

sealed class MyStockOperateResultState {
    /**
     * Declared in the base class, so it stays mutable and is left out of the data classes' equals
     * and hashCode.
     */
    var title: String = ""

    data class StickTop(val result: Boolean, val isStickTop: Boolean) : MyStockOperateResultState()  //置顶或者取消置顶,返回结果

    data object Remark : MyStockOperateResultState()  //备注 无结果

    data class MoveToTop(val result: Boolean) : MyStockOperateResultState() //移到列表第一位,返回结果

    data class Delete(val result: Boolean) : MyStockOperateResultState()   //删除,返回结果

    data object Edit : MyStockOperateResultState()  //无结果

    data object Group : MyStockOperateResultState()    //分组

}
