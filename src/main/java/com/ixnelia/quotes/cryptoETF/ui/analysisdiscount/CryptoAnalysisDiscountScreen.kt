/*
 * Renders the crypto ETF premium/discount analysis screen: a line chart, a trade-date selector and
 * a table, all fed by CryptoETFAnalysisDiscountViewModel. The entry composable collects the view
 * model's flows with lifecycle awareness and hands them to TableContent. Resuming the screen calls
 * updateRequestState and pausing calls cancelTimeTask, so the view model's timed work runs only
 * while the screen is resumed. A table listener can raise a confirm dialog whose visibility is a
 * local flag.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysisdiscount

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixnelia.compose.ui.canvas.data.LineDataSet
import com.ixnelia.compose.ui.comm.ComposeLifecycleListener
import com.ixnelia.compose.ui.components.AppConfirmDialog
import com.ixnelia.compose.ui.components.TimeSelectText
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.tableview.ComposeTableView
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.ui.analysisdiscount.state.CryptoETFAnalysisDiscountViewRequest
import com.ixnelia.quotes.cryptoETF.ui.listener.onTableViewAnalysisDiscountListener

/**
 * 套利分析折溢价
 */
@Composable
fun CryptoAnalysisDiscountTable(invokeTimeSelect: () -> Unit, viewModel: CryptoETFAnalysisDiscountViewModel = viewModel()) {
    // The table listener receives the application context, not the Activity-bound one.
    val context = LocalContext.current.applicationContext
    // remember keeps the dialog flag across recompositions but not across configuration changes,
    // so it resets to hidden on recreation.
    val showUpdateDialog = remember { mutableStateOf(false) }
    val discountAnalysisTableDataState by viewModel.discountAnalysisTableDataState.collectAsStateWithLifecycle()
    val analysisDiscountViewRequestState by viewModel.analysisDiscountViewRequestState.collectAsStateWithLifecycle()
    val uiTableState by viewModel.uiTableState.collectAsStateWithLifecycle()
    // Kept as a State object instead of a delegated value, so its value is read inside
    // TableContent rather than here.
    val uiLineState = viewModel.uiLineState.collectAsStateWithLifecycle()
    val analysisDiscountViewRequest = analysisDiscountViewRequestState
    // Every resume re-runs updateRequestState, and every pause cancels the timer task, pairing
    // start and stop with the lifecycle.
    ComposeLifecycleListener(onResume = {
        viewModel.updateRequestState()
    }, onPause = {
        viewModel.cancelTimeTask()
    })
    AppTheme {
        TableContent(
            uiLineState,
            analysisDiscountViewRequest,
            invokeTimeSelect,
            discountAnalysisTableDataState,
            viewModel,
            context,
            showUpdateDialog
        )
    }
}

@Composable
private fun LineChart(
    uiState: BaseViewModelUiState
) {
    // Only a Success state carrying a LineDataSet draws the chart; any other state or data type
    // renders nothing, with no placeholder.
    if (uiState is BaseViewModelUiState.Success<*>) {
        (uiState.data as? LineDataSet)?.let {
            CryptoAnalysisLineChart(it)
        }
    }
}

@Composable
private fun TableContent(
    uiLineState: State<BaseViewModelUiState>,
    analysisDiscountViewRequest: CryptoETFAnalysisDiscountViewRequest,
    invokeTimeSelect: () -> Unit,
    discountAnalysisTableDataState: TableViewDataSet?,
    viewModel: CryptoETFAnalysisDiscountViewModel,
    context: Context,
    showUpdateDialog: MutableState<Boolean>
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 折溢价曲线
        LineChart(uiState = uiLineState.value)
        // An empty tradeDate shows the R.string.zuixin text instead of a blank selector.
        val tradeDate = analysisDiscountViewRequest.tradeDate.ifEmpty {
            stringResource(id = R.string.zuixin)
        }
        //时间选择
        TimeSelectText(tradeDate) { invokeTimeSelect() }
        //Table
        discountAnalysisTableDataState?.let {
            // The table and the dialog are both inside this let, so a null data set hides both.
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                ComposeTableView(
                    set = it,
                    onTableViewAnalysisDiscountListener(viewModel, context) {
                        // The listener's callback is the only place that opens the dialog.
                        showUpdateDialog.value = true
                    })
            }
            if (showUpdateDialog.value) {
                AppConfirmDialog(
                    stringResource(id = R.string.ti_shi_yu),
                    stringResource(id = R.string.crypto_update_tip)
                ) {
                    // Confirming the dialog just hides it again; no other action is taken.
                    showUpdateDialog.value = false
                }
            }
        }
    }
}
