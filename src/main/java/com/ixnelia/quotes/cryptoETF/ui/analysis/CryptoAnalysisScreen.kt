/*
 * Draws the crypto ETF analysis table from the view model's state flows and reloads it when the
 * intent state changes. Each new intent value refreshes the headers and fetches network data using
 * its analysis type, default sort field and sort type. Setting up the table data set runs only
 * once. Table events go to the analysis listener, whose callback raises a local flag that shows a
 * confirm dialog until the user dismisses it.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysis

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ixnelia.compose.ui.components.AppConfirmDialog
import com.ixnelia.compose.ui.tableview.ComposeTableView
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.ui.listener.onTableViewAnalysisListener

@Composable
fun CryptoAnalysisTable(
    isUsETF: Boolean,
    isInDetailActivity: Boolean?,
    viewModel: CryptoETFAnalysisViewModel,
) {
    val context = LocalContext.current.applicationContext
    val dataSet by viewModel.analysisTableDataState.collectAsState()
    // This is read as a plain value rather than delegated, so the intent object keys the effect
    // below; a new value cancels the running effect and starts it again.
    val intentStateValue = viewModel.analysisViewIntentState.collectAsState().value
    val analysisType = intentStateValue.analysisType

    // The flag is held in remember, so it survives recomposition but resets when this composable
    // leaves composition.
    var updateTip by remember { mutableStateOf(false) }

    // intent view state listener
    LaunchedEffect(intentStateValue) {
        // change table headers
        viewModel.changeAnalysisHeaders(isUsETF, analysisType)
        // get network data
        viewModel.getCryptoETFAnalysisData(
            isFromDetailActivity = isInDetailActivity!!,
            isUsEtf = isUsETF,
            analysisType = analysisType,
            sortField = intentStateValue.defaultSortField,
            sortType = intentStateValue.sortType,
        )
    }


    // The Unit key means this runs only when the composable first enters composition. A null
    // isInDetailActivity counts as false here.
    LaunchedEffect(Unit) {
        // init table data set
        viewModel.initAnalysisTableDataSet(
            isUsEtf = isUsETF,
            analysis_type = analysisType,
            isInDetailActivity = isInDetailActivity == true
        )
    }

    AppTheme {

        // Nothing is drawn until the view model publishes a non-null data set.
        dataSet?.let { set ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                ComposeTableView(set = set,
                    listener = onTableViewAnalysisListener(viewModel, context) {
                        updateTip = true
                    })
                // The dialog stays while updateTip is true; confirming clears the flag, so the
                // next recomposition drops it.
                if (updateTip) {
                    AppConfirmDialog(
                        stringResource(R.string.ti_shi_yu),
                        stringResource(R.string.crypto_us_update_tip),
                        onConfirm = {
                            updateTip = false
                        })
                }
            }
        }

    }
}
