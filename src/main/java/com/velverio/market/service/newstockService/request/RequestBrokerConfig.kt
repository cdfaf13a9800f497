/*
 * Request parameters for broker configuration: a single org field, empty by default.
 */
package com.velverio.market.service.newstockService.request

class RequestBrokerConfig(
        var org: String = ""
)
