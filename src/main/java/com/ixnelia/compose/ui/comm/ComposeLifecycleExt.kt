/*
 * Runs a callback on every resume, and also adds horizontal side padding.
 */
package com.ixnelia.compose.ui.comm

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Calls [onResume] each time the screen's lifecycle resumes (again when [key] changes). */
@Composable
fun ComposeLifecycleResumeEffect(key: Any?, onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer calls the latest onResume lambda, so a new lambda on recomposition doesn't need
    // a new observer.
    val currentOnResume by rememberUpdatedState(onResume)
    // Keying on key re-registers the observer. A lifecycle that is already resumed sends ON_RESUME
    // to a newly added observer, so a key change calls onResume at once.
    DisposableEffect(lifecycleOwner, key) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removes the observer when the composable leaves composition or a key changes, so an old
        // observer never fires again.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** The screen's side margins. */
fun Modifier.safeLeftRightPadding(): Modifier = padding(horizontal = 12.dp)
