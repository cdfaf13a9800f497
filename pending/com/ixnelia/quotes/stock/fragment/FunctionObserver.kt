package com.ixnelia.quotes.stock.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<in T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Two wrappers of the same function compare equal, so a fresh wrapper matches an observer
     * registered earlier.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate
        else false

    override val functionDelegate: Function<*>
        get() = function


    /**
     * Hashes by the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T?) {
        function(t)
    }
}
