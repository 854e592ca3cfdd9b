package com.webank.common_ui_compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Calls onResume each time this lifecycle resumes, while the caller stays in the composition. */
@Composable
fun Lifecycle.ObserveLifecycleEvents(onResume: () -> Unit) = onEach(Lifecycle.Event.ON_RESUME, onResume)

/** Calls onPause each time this lifecycle pauses, while the caller stays in the composition. */
@Composable
fun Lifecycle.observe(onPause: () -> Unit) = onEach(Lifecycle.Event.ON_PAUSE, onPause)

@Composable
private fun Lifecycle.onEach(event: Lifecycle.Event, action: () -> Unit) {
    val currentAction by rememberUpdatedState(action)
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, received ->
            if (received == event) currentAction()
        }
        addObserver(observer)
        onDispose { removeObserver(observer) }
    }
}
