package com.webank.common_ui_compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Calls onResume each time this lifecycle resumes, while the caller stays in the composition. */
@Composable
fun Lifecycle.ObserveLifecycleEvents(onResume: () -> Unit) {
    val currentOnResume by rememberUpdatedState(onResume)
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        addObserver(observer)
        onDispose { removeObserver(observer) }
    }
}

/** Calls onPause each time this lifecycle pauses, while the caller stays in the composition. */
@Composable
fun Lifecycle.observe(onPause: () -> Unit) {
    val currentOnPause by rememberUpdatedState(onPause)
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) currentOnPause()
        }
        addObserver(observer)
        onDispose { removeObserver(observer) }
    }
}
