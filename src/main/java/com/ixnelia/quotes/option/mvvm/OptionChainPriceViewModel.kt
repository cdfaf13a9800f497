package com.ixnelia.quotes.option.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdevan.comm.service.reportService.stockdata.ItemReport

/**
 * The option chain's underlying: its price from the quote server (requestOptionTopPriceData, null
 * when the answer holds none) and the US market's trading status (requestUSStatusByRds, "" when
 * unknown); both requests are in the OptionChainPriceViewModelRequest*.kt files.
 */
class OptionChainPriceViewModel : ViewModel() {

    val optionTopPriceData = MutableLiveData<ItemReport?>()

    val optionTopPriceData_2: LiveData<ItemReport?>
        get() = optionTopPriceData

    val usStateLiveData = MutableLiveData<String>()
}
