/*
 * Creates OptionUSRankViewModel for ViewModelProvider and passes in the request object given to
 * the factory, which defaults to a new OptionUSRankViewRequest.
 */
package com.ixnelia.quotes.option.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixnelia.quotes.option.rank.OptionUSRankViewModel
import com.ixnelia.quotes.option.rank.OptionUSRankViewRequest

class OptionUSRankViewModelFactory(
    private val usRankViewRequest: OptionUSRankViewRequest? = OptionUSRankViewRequest()
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of OptionUSRankViewModel; any other class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(OptionUSRankViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OptionUSRankViewModel(
                usRankViewRequest
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
