/*
 * Message codes for MessengerService: 1 leads to a stop with StopCleanConfig.CURRENT, and 2 to one
 * with StopCleanConfig.ALL.
 */
package com.dynatrace.android.sessionreplay.core.executor.services

enum class MessengerCode(
    val code: Int
) {
    STOP_CURRENT(1),
    STOP_EMERGENCY(2)
}
