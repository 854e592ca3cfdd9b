/*
 * An event flag with two singleton states, triggered and consumed. The top-level vals are aliases
 * for them.
 */
package com.webank.common_ui_compose.events

sealed interface StateEvent {

    object Triggered : StateEvent {
        override fun toString() = "triggered"
    }

    object Consumed : StateEvent {
        override fun toString() = "consumed"
    }
}

val triggeredEvent = StateEvent.Triggered

val consumedEvent = StateEvent.Consumed
