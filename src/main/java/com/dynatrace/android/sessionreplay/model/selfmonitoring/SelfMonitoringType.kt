/*
 * Lists the kinds of self-monitoring record; toString returns the constant's name.
 */
package com.dynatrace.android.sessionreplay.model.selfmonitoring

enum class SelfMonitoringType {
    FULL_SESSION_METRIC;

    override fun toString(): String = this.name

    companion object
}
