/*
 * Gets the bottom dialog view model from Koin, passing the group id, move list, feature source and
 * context in that order, and wraps it in a coordinator kept across recompositions.
 */
package com.ixnelia.watchlist.group.coordinator

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.watchlist.group.viewmodel.WatchListGroupBottomDialogViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin parameters for the bottom dialog view model.
 */
private fun buildParameters(
    currentGroupId: Int,
    moveToGroupList: List<StockInList>?,
    featureWhere: String?,
    context: Context,
    ) = parametersOf(currentGroupId, moveToGroupList, featureWhere, context)

@Composable
fun rememberWatchlistGroupBottomDialogCoordinator(
    currentGroupId: Int,
    moveToGroupList: List<StockInList>? = null,
    featureWhere: String?,
    context: Context,
    ): WatchListGroupBottomDialogCoordinator
{

    // The parameter order must match what the view model's Koin definition expects.
    val viewModel =
        koinViewModel<WatchListGroupBottomDialogViewModel>(parameters =
        { buildParameters(currentGroupId, moveToGroupList, featureWhere, context) })
    // Keyed on the view model, so a coordinator is rebuilt only when Koin returns a different
    // instance.
    return remember(viewModel) {
        WatchListGroupBottomDialogCoordinator(viewModel)
    }
}
