package com.ixnelia.option.core.response

/**
 * The result code and message every ODS answer carries; a result below 0 is a failure.
 */
open class BaseODSResponse {
    var result: Int = 0
    var msg: String? = ""
}
