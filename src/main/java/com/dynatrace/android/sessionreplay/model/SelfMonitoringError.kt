/*
 * Two singleton failure values whose toString yields a readable message instead of a type name, so
 * string templates print the message directly.
 */
package com.dynatrace.android.sessionreplay.model

sealed class SelfMonitoringError {
    object NotFound : SelfMonitoringError() {
        override fun toString(): String {
            return "Cannot retrieve self monitoring data"
        }
    }
    object DeleteError : SelfMonitoringError() {
        override fun toString(): String {
            return "Error removing self monitoring data"
        }
    }
}
