/*
 * Open base with a message and a result code that defaults to 0.
 */
package com.ixnelia.quotes.ark.response

open class BaseDataResponse(
  val msg: String? = null,
  val result: Int = 0
)
