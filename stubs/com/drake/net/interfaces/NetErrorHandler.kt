/* Stand-in for the Net library's error handler (com.drake.net, JitPack only): gets the errors of the net scopes. */
package com.drake.net.interfaces

interface NetErrorHandler {
    fun onError(e: Throwable)
}
