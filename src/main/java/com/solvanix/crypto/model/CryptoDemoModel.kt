/*
 * Wraps one string in a data class, which gives it value-based equality and copy.
 */
package com.solvanix.crypto.model

data class CryptoDemoModel(val string: String)
