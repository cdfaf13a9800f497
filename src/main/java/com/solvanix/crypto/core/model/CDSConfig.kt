/*
 * Holds a mutable host address, port and optional login credentials.
 */
package com.solvanix.crypto.core.model

class CDSConfig(
    var ip: String = "",
    var port: Int = 0,
    var user: String? = null,
    var pwd: String? = null
)
