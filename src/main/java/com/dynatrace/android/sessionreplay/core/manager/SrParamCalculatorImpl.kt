/*
 * Builds the short status string reported for session replay from a SessionStateConfiguration,
 * choosing characters by notification type. The string starts with "1" or "0" for whether replay
 * is active, and optional letter and digit flags follow in a fixed order.
 */
package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.sessionreplay.core.manager.model.SessionStateConfiguration
import com.dynatrace.android.sessionreplay.core.utils.DiceSimulator

/**
 * Defines the default implementation of [SrParamCalculator].
 */
internal class SrParamCalculatorImpl : SrParamCalculator {

    /**
     * The inner returns leave the function directly from each branch. Example for NEW_SESSION with
     * capture false, fullSessionConfigReceived true, screenRecordOptIn true and trimCrashOptIn
     * true: the received config gives "1", there is no "c" because both negations are false, and
     * then "r" and "3" are added, giving "1r3".
     */
    override fun getSrParameter(type: SrParamCalculator.NotificationType, configuration: SessionStateConfiguration): String {
        return when (type) {
            SrParamCalculator.NotificationType.NEW_SESSION -> {
                return with(configuration) {
                    buildString {
                        append(if (capture || fullSessionConfigReceived) "1" else "0")
                        if (trimCrashOptIn && (!fullSessionConfigReceived || !screenRecordOptIn)) {
                            append("c")
                        }
                        if (fullSessionConfigReceived) {
                            if (screenRecordOptIn) {
                                append("r")
                            }
                            append("3")
                        }
                    }
                }
            }

            SrParamCalculator.NotificationType.STATUS_CHANGED -> {
                return with(configuration) {
                    buildString {
                        // Unlike a new session, the leading digit here depends on the traffic
                        // percentage and the crash flag rather than on the full config having
                        // arrived.
                        append(if (capture || trafficControlPercentage > 0 || crashEnabled) "1" else "0")
                        if (trimCrashOptIn && (!fullSessionConfigReceived || !screenRecordOptIn)) {
                            append("c")
                        }
                        if (fullSessionConfigReceived) {
                            if (screenRecordOptIn) {
                                append("r")
                            }
                            if (crashEnabled) {
                                append("k")
                            }
                            if (trafficControlPercentage > 0) {
                                append("f")
                            }
                            if (diceResult == DiceSimulator.DiceResult.FAILED) {
                                append("2")
                            }
                        }
                    }
                }
            }
        }
    }
}
