/*
 * Resolves the crypto watchlist edit view model through Koin for one activity, packaged as a
 * function that returns it when called.
 */
package com.ixnelia.watchlist.crypto

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.ixnelia.watchlist.crypto.viewmodel.CryptoWatchlistEditViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class CryptoEditWatchListActivityViewModelProvider(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Extras come from extrasProducer on each call when it is given, else from the activity's
        // defaults; resolution uses the activity's ViewModelStore and Koin scope, with the
        // optional qualifier and parameters.
        return resolveViewModel(vmClass = CryptoWatchlistEditViewModel::class, viewModelStore = activity.viewModelStore, extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras, qualifier = qualifier, scope = activity.getKoinScope(), parameters = parameters)
    }
}
