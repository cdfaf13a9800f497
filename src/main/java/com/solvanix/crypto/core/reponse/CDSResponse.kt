package com.solvanix.crypto.core.reponse

/**
 * Keeps the JSON as unparsed text, paired with its Int server type.
 */
data class CDSResponse(val cdsServerType: Int, val json: String) {
    companion object {
        /** A request that got no reply in time. */
        val TIMEOUT = CDSError(-2, "Request timed out")
    }
}
