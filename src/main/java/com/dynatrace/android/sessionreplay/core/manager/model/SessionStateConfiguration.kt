/*
 * Holds a session's opt-in, capture, crash and traffic-control settings plus a dice result, with a
 * nested builder holding a dice simulator and a pending result.
 */
package com.dynatrace.android.sessionreplay.core.manager.model

import com.dynatrace.android.sessionreplay.core.utils.DiceSimulator
import com.dynatrace.android.sessionreplay.core.utils.DiceSimulatorImpl

internal data class SessionStateConfiguration(
    val trimCrashOptIn: Boolean,
    val screenRecordOptIn: Boolean = false,
    val fullSessionConfigReceived: Boolean,
    val capture: Boolean,
    val crashEnabled: Boolean,
    val trafficControlPercentage: Int,
    val diceResult: DiceSimulator.DiceResult,
) {
    class Builder(
        diceSimulatorImpl: DiceSimulatorImpl,
    ) {
        /**
         * Must be assigned before it is first read, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var diceSimulator: DiceSimulator
        val diceResult: DiceSimulator.DiceResult = DiceSimulator.DiceResult.PENDING
    }
}
