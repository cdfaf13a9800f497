/* Stand-in for the Net library's request interceptor (com.drake.net, JitPack only): edits each request before it is built. */
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
