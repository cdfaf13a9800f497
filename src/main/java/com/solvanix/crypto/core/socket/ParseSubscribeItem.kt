/*
 * Turns a raw response's JSON into a subscription item for the given codes, returning null when
 * the parser yields nothing.
 */
package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.reponse.CDSResponse
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse

internal fun parseSubscribeItem(
    result: CDSResponse,
    codes: List<String>
): CDSSubscribeItemResponse? {
    return CDSSocketParser.parseItemResponse(result.json, codes)
}
