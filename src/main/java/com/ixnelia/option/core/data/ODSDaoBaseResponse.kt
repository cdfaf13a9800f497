package com.ixnelia.option.core.data

import com.ixnelia.option.core.response.BaseODSResponse

/**
 * An ODS answer whose data is read from the top of the reply (next to result and msg).
 */
class ODSDaoBaseResponse<T> : BaseODSResponse() {
    var data: T? = null
}
