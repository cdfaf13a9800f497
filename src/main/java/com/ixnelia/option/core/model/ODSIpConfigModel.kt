/*
 * Mutable holder for one server's address, port, credentials and total.
 */
package com.ixnelia.option.core.model

class ODSIpConfigModel(var ip: String = "", var port: Int = 0, var user: String? = null,
                       var pwd: String? = null, var total: Int = 0)
