/*
 * Four session states, each paired with a fixed integer from 0 to 3.
 */
package com.dynatrace.android.sessionreplay.model

enum class SessionState(val value: Int) {
    TRIM_CRASH(0),
    RECORDING(1),
    FULL(2),
    CRASH(3)
    ;

    companion object
}
