package com.ixnelia.quotes.stock.brokerseat.viewholder

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.JToast
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils
import com.ixnelia.quotes.stock.brokerseat.subscribe.ShowAddStockDialog

/**
 * The seat picker's Compose part (subscribe mode): the add-to-watchlist dialog shown when a seat
 * is subscribed in a stock that is not in the user's watchlist. Seats are subscribed only in
 * watched stocks, so the picker's toggle waits for the listener, which hears the stock was added.
 */
class BrokerSelectSeatActivityViewHolder(composeView: ComposeView, private val selectCode: String?) {

    /** Compose state, so setting it from the picker's clicks recomposes the dialog. */
    internal var mIsShowDialog by mutableStateOf(false)

    private var showDialogResultListener: ((Boolean) -> Unit)? = null

    init {
        composeView.setContent {
            val isShowDialog = remember { mutableStateOf(mIsShowDialog) }
            LaunchedEffect(mIsShowDialog) {
                showDialogEffect(isShowDialog)
            }
            AppTheme {
                // Declining to add the stock counts as a failed subscription, as on the settings page.
                ShowAddStockDialog(
                    isShowDialog.value,
                    onClickCancel = {
                        JToast.toastCenter(R.string.subscribe_failed)
                        mIsShowDialog = false
                    },
                    onClickOk = ::addMyStock
                )
            }
        }
    }

    /** Asks to add the stock to the watchlist; [listener] runs once the stock was added. */
    fun setShowDialogResultListener(listener: (Boolean) -> Unit) {
        showDialogResultListener = listener
        mIsShowDialog = true
    }

    private fun addMyStock() {
        val stock = StockInList().apply { m_code = selectCode }
        // The dialog is closed whatever the result; only a successful add goes on to subscribe.
        BrokerSeatSubscribeUtils.addToMyStock(stock) {
            mIsShowDialog = false
            if (it) {
                showDialogResultListener?.invoke(true)
            }
        }
    }
}
