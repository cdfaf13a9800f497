/*
 * Stand-in for the Net library's ViewModel scopes (com.drake.net, JitPack only), which it puts in
 * package androidx.lifecycle. They launch like the LifecycleOwner forms in com.drake.net.utils and
 * are cancelled when the ViewModel is cleared; scopeNetLife's scope takes a preview block.
 */
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.launchScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun ViewModel.scopeLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = launchScope(false, dispatcher, block).also { job -> addCloseable { job.cancel() } }

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope.start({ launchScope(true, dispatcher, it) }, block)
    .also { job -> addCloseable { job.cancel() } }
