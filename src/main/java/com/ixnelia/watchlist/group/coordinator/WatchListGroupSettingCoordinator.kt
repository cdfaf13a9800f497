/*
 * Builds a WatchListGroupSettingsCoordinator around a WatchListGroupSettingViewModel resolved from
 * Koin and tied to the ViewModelStoreOwner currently in the composition.
 */
package com.ixnelia.watchlist.group.coordinator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ixnelia.watchlist.group.viewmodel.WatchListGroupSettingViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.viewmodel.defaultExtras

/**
 * 基于 Koin 提供的 [WatchListGroupSettingViewModel] 记住一个分组设置协调器。
 */
@Composable
fun rememberWatchlistGroupSettingsCoordinator(): WatchListGroupSettingsCoordinator {
    // With no owner provided, the elvis branch calls error and throws IllegalStateException.
    return LocalViewModelStoreOwner.current?.let { owner ->
        val viewModel = koinViewModel<WatchListGroupSettingViewModel>(
            viewModelStoreOwner = owner,
            extras = defaultExtras(owner),
            scope = currentKoinScope()
        )
        // Keyed on the view model, the coordinator survives recomposition and is rebuilt only when
        // a different view model instance comes back.
        remember(viewModel) { WatchListGroupSettingsCoordinator(viewModel) }
    } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
}
