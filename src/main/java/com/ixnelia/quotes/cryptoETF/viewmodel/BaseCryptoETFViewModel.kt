/*
 * Keeps a date-selection list for crypto ETF screens and publishes it through LiveData, and offers
 * helpers for table header entities, price text with a unit suffix and a day or night text color.
 * The list always starts with the "latest" label; requestETFDateListData fetches dates in a
 * coroutine, rebuilds the list and posts it. If the request fails, the earlier list and its last
 * posted value stay in place.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity

/**
 * 通用 viewModel 基类
 */
open class BaseCryptoETFViewModel : ViewModel() {

    //    时间选择状态
    private val _tradeDateListState: MutableLiveData<ArrayList<String>> = MutableLiveData()
    /**
     * Read-only view for observers; each posted value is the same ArrayList instance that
     * dateSelectListData holds at that moment.
     */
    val tradeDateListState: LiveData<ArrayList<String>>
        get() = _tradeDateListState

    //    时间选择 表格数据
    var dateSelectListData = arrayListOf(getZuiXinTag())
        /**
         * Only requestETFDateListData replaces this list, so before any request completes it holds
         * just the latest label.
         */
        private set

    /**
     * 创建表格 header 需要的数据 bean
     * title 表格试图 ui 控制; canSort 是否需要排序问题; isSelect 调用方自己控制，设置哪个列头处于点击状态; defaultSortType 点击表格头后 TableView 需要用到
     */
    fun createHeaderTitle(
        stringResId: Int,
        sortType: Int,
        isCurrentSortSelected: Boolean = false,
        widthDp: Int = 85.getDp()
    ): ShZPStockHeaderTitleEntity = ShZPStockHeaderTitleEntity(
        toStr(stringResId),
        true,
        isCurrentSortSelected,
        0,
        sortType, widthDp
    )

    //    最新 文字
    fun getZuiXinTag(): String = toStr(R.string.zuixin)

    //   价格后缀单位转换
    fun String?.getFormattedPrice(code: String?): String {
        // isEmpty treats null and "" alike for both values, so a price of "12.5" with a null code
        // returns "--" without being parsed.
        return if (TextUtils.isEmpty(code) || TextUtils.isEmpty(this)) {
            "--"
        } else {
            // Non-numeric price text also shows "--".
            this?.toFloatOrNull()?.let { StockUnitUtils.getStockPriceUnit(code ?: "", it) } ?: "--"
        }
    }

    /**
     * BaseConfig.IS_NIGHT_SKIN is read on every call and the color is not cached, so callers must
     * call again after a skin change.
     */
    fun getNightOrDayTextColor(): Int {
        return if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(
            BaseApplication.baseContext,
            R.color.color_CCCCCC
        ) else ContextCompat.getColor(BaseApplication.baseContext, R.color.jyb_base_color_333)
    }

    /**
     * 获取 时间选择 数据
     */
    fun requestETFDateListData(
        currencyType: Int,
        type: Int
    ) {
        scopeNetLife {
            try {
                // currencyType and type are passed to the API unchanged; await suspends this
                // coroutine until the response or an exception arrives.
                requestETFDateListAPI(
                    currencyType,
                    type
                ).await().run {
                    // Starts a new list with the latest tag first; dates from earlier calls are
                    // dropped. Each date is reformatted from yyyy-MM-dd to yyyy/MM/dd.
                    dateSelectListData = arrayListOf(getZuiXinTag())
                    // An empty data list leaves only the latest label.
                    dateSelectListData.addAll(data.map {
                        JDate.getFormatDate(
                            it,
                            "yyyy-MM-dd",
                            "yyyy/MM/dd"
                        )
                    })
                    // postValue can be called off the main thread, and observers receive the list
                    // on the main thread.
                    _tradeDateListState.postValue(dateSelectListData)
                }
            } catch (e: Exception) {
                //    请求失败时保持原有时间选择数据
            }
        }
    }
}
