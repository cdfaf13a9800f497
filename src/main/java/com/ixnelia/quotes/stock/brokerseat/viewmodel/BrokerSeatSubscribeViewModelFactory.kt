/*
 * Lets a ViewModelProvider create the subscribe view model with the optional item info held by
 * this factory.
 */
package com.ixnelia.quotes.stock.brokerseat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.ixnelia.quotes.stock.brokerseat.subscribe.BrokerSeatSubscribeViewModel

class BrokerSeatSubscribeViewModelFactory(
    private val itemBaseInfo: ItemBaseInfo?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Any class the subscribe view model can be assigned to matches, so asking for a
            // supertype also returns it; other classes throw.
            modelClass.isAssignableFrom(BrokerSeatSubscribeViewModel::class.java) -> {
                BrokerSeatSubscribeViewModel(itemBaseInfo) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
