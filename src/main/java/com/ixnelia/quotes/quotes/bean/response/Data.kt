/*
 * Holds the list of position-change rows under a response's data.
 */
package com.ixnelia.quotes.quotes.bean.response

data class Data(
        val detailOfPositionChangesVoOuts: ArrayList<DetailOfPositionChangesVoOut>
)
