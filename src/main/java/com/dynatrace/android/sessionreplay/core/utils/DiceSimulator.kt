/*
 * Holds only the DiceResult outcomes, pending or failed; declares no methods.
 */
package com.dynatrace.android.sessionreplay.core.utils

interface DiceSimulator {
    enum class DiceResult {
        PENDING,
        FAILED,
    }
}
