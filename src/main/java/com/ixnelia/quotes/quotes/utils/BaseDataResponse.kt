/*
 * Holds a server reply: optional message, integer result code and string data, each with a
 * default.
 */
package com.ixnelia.quotes.quotes.utils

class BaseDataResponse constructor(val msg: String? = null, val result: Int = 0, val data: String = "")
