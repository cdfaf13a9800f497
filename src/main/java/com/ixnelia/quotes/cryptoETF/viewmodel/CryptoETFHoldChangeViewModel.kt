package com.ixnelia.quotes.cryptoETF.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChange
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChangeData

/**
 * The spot crypto ETFs' holdings change (written: it stands in no file; its members are the ones
 * the spot page's section CryptoETFHoldSharesChangeFragment, the full list
 * CryptoETFPositionChangeActivity and the request files LoadHoldChangeData/LoadHoldChangeDataList/
 * HandlePositionChangeDataList use). The section asks for the ETFs' changes over a span (the
 * chart's blocks), the full list for the same sorted by a column (the table's rows). The path is
 * not in the first commit: named after the replies' bean (CryptoETFPositionChange).
 */
class CryptoETFHoldChangeViewModel : BaseCryptoETFViewModel() {

    /** The section's reply; null when the request failed. */
    val positionChangeData: MutableLiveData<CryptoETFPositionChange?> = MutableLiveData()
    val positionChangeData_2: LiveData<CryptoETFPositionChange?>
        get() = positionChangeData

    /** The full list's rows (HandlePositionChangeDataList); null when the request failed. */
    val positionChangeDataListBean: MutableLiveData<CryptoETFPositionChangeData?> = MutableLiveData()
    val positionChangeDataList: LiveData<CryptoETFPositionChangeData?>
        get() = positionChangeDataListBean

    /** The ETFs' changes over [span] days; [currencyType] 0 all spot ETFs, 1 BTC, 2 ETH; [marketType] 1 HK, 2 US. */
    fun requestHoldChangeData(context: Context, isList: Boolean, currencyType: Int, marketType: Int, span: Int) {
        requestHoldChangeData(PATH_POSITION_CHANGE, isList, context, currencyType, marketType, span)
    }

    /** The same sorted by [sortField] (1 net buy/sell, 2 change of holdings, 3 value, 4 change) in [sortType] (1 ascending, 2 descending). */
    fun requestHoldChangeDataList(
        context: Context, isList: Boolean, currencyType: Int, marketType: Int, sortField: Int, sortType: Int, span: Int
    ) {
        requestHoldChangeDataList(PATH_POSITION_CHANGE, isList, context, currencyType, marketType, sortField, sortType, span)
    }

    /** The spans (1, 5, 10, 20, 60 days), [dateType] checked. */
    fun getSelectDate(dateType: Int): ArrayList<BaseSelectListPopBean> = arrayListOf(
        BaseSelectListPopBean(1, toStr(R.string.jin1ri), dateType == 1),
        BaseSelectListPopBean(5, toStr(R.string.jin5ri), dateType == 5),
        BaseSelectListPopBean(10, toStr(R.string.jin10ri), dateType == 10),
        BaseSelectListPopBean(20, toStr(R.string.jin20ri), dateType == 20),
        BaseSelectListPopBean(60, toStr(R.string.jin60ri), dateType == 60)
    )

    /** The ETF types (0 all, 1 BTC, 2 ETH), [etfType] checked. */
    fun getSelectETFTypeData(etfType: Int): ArrayList<BaseSelectListPopBean> = arrayListOf(
        BaseSelectListPopBean(0, toStr(R.string.suoyou), etfType == 0),
        BaseSelectListPopBean(1, toStr(R.string.btc_xian_huo), etfType == 1),
        BaseSelectListPopBean(2, toStr(R.string.eth_xian_huo), etfType == 2)
    )

    /** The full list's columns, in HandlePositionChangeDataList's cell order; the net buy/sell sorted first. */
    fun getRiseAndFallListTopTitle(): ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        createHeaderTitle(R.string.crypto_hold_change_net, 1, true, 120.getDp()),
        createHeaderTitle(R.string.crypto_hold_change_percent, 2, false, 90.getDp()),
        createHeaderTitle(R.string.crypto_hold_change_value, 3, false, 120.getDp()),
        createHeaderTitle(R.string.zhang_die_fu, 4, false, 90.getDp())
    )

    companion object {
        const val PATH_POSITION_CHANGE = "/cryptocurrency/etfPositionChange"
    }
}
