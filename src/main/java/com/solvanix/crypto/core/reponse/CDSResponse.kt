package com.solvanix.crypto.core.reponse

/**
 * Keeps the JSON as unparsed text, paired with its Int server type.
 */
data class CDSResponse(val cdsServerType: Int, val json: String)
