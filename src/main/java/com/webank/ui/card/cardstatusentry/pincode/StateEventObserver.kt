/*
 * Writes every lifecycle event it receives into the shared Compose state, so readers of
 * observeAsState recompose with the latest event.
 */
package com.webank.ui.card.cardstatusentry.pincode

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateEventObserver(private val state: MutableState<Lifecycle.Event>) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        state.value = event
    }
}
