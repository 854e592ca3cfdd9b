/*
 * Two singleton serialization failure values. As objects they compare by identity, so they need no
 * equals or hashCode override.
 */
package com.dynatrace.android.sessionreplay.model

sealed class SerializationError {
    object DisabledEvent : SerializationError() {
        override fun toString(): String {
            return "SerializationError.DisabledEvent"
        }
    }
    object JsonSerializationError : SerializationError() {
        override fun toString(): String {
            return "SerializationError.JsonSerializationError"
        }
    }
}
