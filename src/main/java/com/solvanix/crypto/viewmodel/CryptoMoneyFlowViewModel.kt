package com.solvanix.crypto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.view.piechart.IPieChartListItemEntity

/**
 * The crypto money-flow page's data: the pie chart's rows with their list (nothing fills them
 * until a money-flow source is given; the page then shows its "no data" text).
 */
class CryptoMoneyFlowViewModel : BaseViewModel() {
    val pieCharListItemData = MutableLiveData<ArrayList<IPieChartListItemEntity>>()

    val moneyFllowPieData_2: LiveData<ArrayList<IPieChartListItemEntity>>
        get() = pieCharListItemData
}
