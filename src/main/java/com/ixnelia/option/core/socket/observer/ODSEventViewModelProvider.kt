package com.ixnelia.option.core.socket.observer

/**
 * Holds the one ODS push event model that the socket posts to and the pages observe.
 */
object ODSEventViewModelProvider {

    @get:JvmName("odsEventViewModel")
    val odsEventViewModel: ODSEventViewModel by lazy { ODSEventViewModel() }

    fun getOdsEventViewModel(): ODSEventViewModel = odsEventViewModel
}
