/*
 * Exposes a Lifecycle's latest event as Compose state. The state starts at ON_ANY until the first
 * event arrives, and StateEventObserver is attached while the effect is active.
 */
package com.webank.ui.card.cardstatusentry.pincode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

@Composable
fun Lifecycle.observeAsState(): MutableState<Lifecycle.Event> {
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    // Keyed on the lifecycle, so a different lifecycle removes the old observer before adding a
    // new one.
    DisposableEffect(this) {
        val observer = StateEventObserver(state)

        this@observeAsState.addObserver(observer)

        onDispose {
            this@observeAsState.removeObserver(observer)
        }
    }

    return state
}
