/*
 * Forwards resume and pause events of the current lifecycle owner to two callbacks for as long as
 * the composable stays in composition.
 */
package com.ixnelia.compose.ui.comm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Calls [onResume] each time the screen's lifecycle resumes and [onPause] each time it pauses. */
@Composable
fun ComposeLifecycleListener(onResume: () -> Unit = {}, onPause: () -> Unit = {}) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both lambdas are read through updated state, so recompositions with new callbacks reuse the
    // same observer.
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnPause by rememberUpdatedState(onPause)
    // The effect is keyed only on the owner, so the observer is replaced only when the lifecycle
    // owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_PAUSE -> currentOnPause()
                else -> {}
            }
        }
        // If the owner is already resumed, adding the observer delivers ON_RESUME right away,
        // which calls onResume on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops callbacks after the composable leaves
        // composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
