package com.solvanix.crypto.core.base

/**
 * Body of a CDS request, sent as JSON: {"verify":..,"stext":{"<request type>":{"code":..,"fields":..}}},
 * the same shape as a subscription (BaseCDSPushBean). The reply carries the same verify.
 */
class BaseCDSRequestBean(var verify: String) {

    var stext: MutableMap<String, Map<String, String>> = linkedMapOf()

    /** fields: the field types joined by commas. */
    fun setStext(requestType: String, code: String, fields: String) {
        stext[requestType] = linkedMapOf("code" to code, "fields" to fields)
    }

    /** A request of the given type with its own parameters (the k-line requests). */
    fun setStext(requestType: String, params: Map<String, String>) {
        stext[requestType] = params
    }
}
