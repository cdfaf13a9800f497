/*
 * Passes each value to the callback after casting it to ArrayList.
 */
package com.ixnelia.quotes.stock.data.report

import io.reactivex.functions.Consumer

class SHZPRankConsumer<T>(
    private val onFinish: (ArrayList<*>) -> Unit
) : Consumer<T> {

    override fun accept(t: T) {
        onFinish.invoke(t as ArrayList<*>)
    }

}
