package com.ixnelia.quotes.option.adapter

import android.content.Context
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.view.OptionRecycleView

/**
 * 美元期权适配器基类
 */

abstract class BaseOptionChainAdapter constructor(
        context: Context,    // 上下文
        var optionRecycleView: OptionRecycleView,    // 行情
        var mItemHeightDp: Float,         // 条目高度
        var mIsClickable:Boolean      // 是否可以点击
)  {


    /**
     * 刷新数据
     * @param [itemList] 报价表数据
     * @param [stockPrice] 股票价格
     * @param [layoutType] 列表类型
     */
    abstract fun updateAllData(itemList: List<OptionChainGroupingEntity>, stockPrice:Float, layoutType:Int, isCall:Int = 0)

    /**
     * 刷新股票的最新价
     *
     * @param [stockPrice]
     */
    abstract fun updateStockPrice(stockPrice:Float)

    /**
     * 分组行点击事件
     *
     * @param [block]
     */
    abstract fun setGroupingClick( block :(Int, OptionChainGroupingEntity)->Unit )


    /**
     * 设置条目点击
     *
     * @param [onItemContainerClick]
     */
    abstract fun setOnItemClickListener(onItemContainerClick :(Int, OptionChainItemEntity)->Unit)


}
