package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.sessionreplay.core.manager.model.SessionStateConfiguration

/**
 * Computes the session replay parameter that the agent adds to its beacons.
 */
internal interface SrParamCalculator {
    enum class NotificationType {
        NEW_SESSION,
        STATUS_CHANGED,
    }

    fun getSrParameter(type: NotificationType, configuration: SessionStateConfiguration): String
}
