package com.solvanix.crypto.core.reponse

/**
 * Why a CDS request failed: a code and a message.
 */
data class CDSError(val code: Int, val msg: String)
