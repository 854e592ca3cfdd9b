package com.dynatrace.android.sessionreplay.core.configuration

/**
 * When screenshots may be sent; ALWAYS allows any connection.
 */
enum class TransmissionMode {
    ALWAYS,
}
