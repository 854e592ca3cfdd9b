/*
 * Runs a suspend action once for each triggered event, then reports that it was consumed so the
 * holder can store a consumed value.
 */
package com.webank.common_ui_compose.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun EventEffect(
    event: StateEvent,
    onConsumed: () -> Unit,
    action: suspend () -> Unit,
) {
    LaunchedEffect(event, onConsumed) {
        if (event is StateEvent.Triggered) {
            action()
            // This runs only after action returns. If the effect is cancelled first, this call is
            // skipped and the event stays triggered.
            onConsumed()
        }
    }
}

@Composable
fun <T> EventEffect(
    event: StateEventWithContent<T>,
    onConsumed: () -> Unit,
    action: suspend (T) -> Unit,
) {
    LaunchedEffect(event, onConsumed) {
        if (event is StateEventWithContent.StateEventWithContentTriggered) {
            action(event.content)
            onConsumed()
        }
    }
}
