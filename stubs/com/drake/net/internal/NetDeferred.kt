/* Stand-in for the Net library's deferred wrapper (com.drake.net, JitPack only): the request's Deferred. */
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
