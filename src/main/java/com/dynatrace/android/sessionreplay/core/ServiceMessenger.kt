package com.dynatrace.android.sessionreplay.core

/**
 * Singleton that exposes a default message id of zero as a read-only property.
 */
object ServiceMessenger {
    val defaultMessageId = 0
}
