/*
 * Does the same resolution as the crypto provider but for MyStockEditViewModel, and can be called
 * wherever a () -> ViewModel is expected.
 */
package com.ixnelia.watchlist.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * The opt-in is required because getKoinScope and resolveViewModel are Koin internal API.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class MyStockEditActivityViewModelProvider(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // A null extrasProducer falls back to the activity's default creation extras; a null
        // parameters lambda is passed through as is.
        return resolveViewModel(vmClass = MyStockEditViewModel::class, viewModelStore = activity.viewModelStore, extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras, qualifier = qualifier, scope = activity.getKoinScope(), parameters = parameters)
    }
}
