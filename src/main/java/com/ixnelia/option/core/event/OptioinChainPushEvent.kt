package com.ixnelia.option.core.event

import com.ixnelia.option.core.response.ODSPushItemResponse

/**
 * A pushed option quote, for the option chain pages.
 */
class OptioinChainPushEvent(val type: Int, val stockCode: String, val response: ODSPushItemResponse)
