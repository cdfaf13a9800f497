/*
 * Koin module of the watchlist. Repositories are singletons, so every view model shares one
 * instance. The coordinator is a factory, so each injection builds a new one over those
 * singletons. View models with a parameter lambda need those values from the caller at injection,
 * in the order declared.
 */
package com.ixnelia.watchlist.di

import android.content.Context
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.watchlist.crypto.viewmodel.CryptoWatchlistEditViewModel
import com.ixnelia.watchlist.edit.MyStockEditViewModel
import com.ixnelia.watchlist.group.data.WatchListGroupRepository
import com.ixnelia.watchlist.group.data.WatchListGroupRepositoryImpl
import com.ixnelia.watchlist.group.viewmodel.WatchListGroupBottomDialogViewModel
import com.ixnelia.watchlist.group.viewmodel.WatchListGroupSettingViewModel
import com.ixnelia.watchlist.ui.data.MyStockListViewModelDataCoordinator
import com.ixnelia.watchlist.ui.data.WatchListHttpApiDataRepository
import com.ixnelia.watchlist.ui.data.WatchListOptionMarketDataRepository
import com.ixnelia.watchlist.ui.data.WatchListStockMarketDataRepository
import com.ixnelia.watchlist.ui.viewmodel.MyStockListFragmentDataViewModel
import com.ixnelia.watchlist.ui.viewmodel.MyStockListFragmentMenuOperateViewModel
import com.ixnelia.watchlist.ui.viewmodel.MyStockMainViewModel
import com.solvanix.crypto.core.data.CryptoWatchlistRepository
import com.solvanix.crypto.core.data.ICryptoWatchlistRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The watchlist's repositories and view models (the stock watchlist pages, the group sheet, the
 * group settings page and the editing pages); started with the data module by the application.
 */
val watchListModule = module {
    single<WatchListGroupRepository> { WatchListGroupRepositoryImpl() }
    single { WatchListHttpApiDataRepository() }
    single { WatchListStockMarketDataRepository() }
    single { WatchListOptionMarketDataRepository() }
    // Each get() is resolved by the constructor parameter's type from the singletons above.
    factory { MyStockListViewModelDataCoordinator(get(), get(), get()) }
    // CryptoFactoryHelper builds its own CryptoWatchlistRepository with the constructor, not this
    // singleton.
    single<ICryptoWatchlistRepository> { CryptoWatchlistRepository() }

    viewModel { MyStockMainViewModel(get()) }
    viewModel { MyStockListFragmentDataViewModel(get(), get()) }
    viewModel { MyStockListFragmentMenuOperateViewModel(get()) }
    viewModel { WatchListGroupSettingViewModel(get(), get()) }
    // The caller must supply groupType; the other two arguments come from the module.
    viewModel { (groupType: String) -> MyStockEditViewModel(groupType, get(), get()) }
    viewModel { CryptoWatchlistEditViewModel(get()) }
    // The caller must give four parameters in exactly this order and with these types; codeList
    // and selectGroupCode may be null.
    viewModel { (fromType: Int, codeList: List<StockInList>?, selectGroupCode: String?, context: Context) ->
        WatchListGroupBottomDialogViewModel(fromType, codeList, selectGroupCode, get(), get(), context)
    }
}
