package com.solvanix.crypto.core.listener

import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse

/**
 * Receives the order-book (books) pushes of the CDS socket with the server type they came from.
 */
interface OnBooksPushClickListener {
    fun onBooksData(cdsServerType: Int, response: CDSSubscribeItemResponse)
}
