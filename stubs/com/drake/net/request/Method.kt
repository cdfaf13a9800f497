/* Stand-in for the Net library's request methods (com.drake.net, JitPack only): those the app uses. */
package com.drake.net.request

enum class Method {
    GET, POST
}
