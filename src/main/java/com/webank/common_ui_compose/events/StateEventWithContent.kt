/*
 * An event that carries a payload. The triggered form holds content for the effect, and the
 * consumed form may keep an optional value.
 */
package com.webank.common_ui_compose.events

sealed interface StateEventWithContent<T> {

    data class StateEventWithContentTriggered<T>(val content: T) : StateEventWithContent<T> {

        override fun toString() = "triggered($content)"
    }

    data class StateEventWithContentConsumed<T>(val content: T? = null) : StateEventWithContent<T> {

        override fun toString() = "consumed"
    }
}

/**
 * Returns a consumed event with null content, typed by the caller.
 */
fun <T> createConsumed(): StateEventWithContent.StateEventWithContentConsumed<T> {
    return StateEventWithContent.StateEventWithContentConsumed(null)
}
