package com.ixnelia.quotes.option.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnelia.option.core.response.ODSFieldsResponse

/**
 * The stock page's option tab: the option's fields from the option server (its underlying's code),
 * asked by requestOptionFieldsData (StockOptionViewModelRequestOptionFieldsData.kt); null when the
 * request failed.
 */
class StockOptionViewModel : ViewModel() {

    val optionFieldsData = MutableLiveData<ODSFieldsResponse?>()

    val optionFieldsData_2: LiveData<ODSFieldsResponse?>
        get() = optionFieldsData
}
