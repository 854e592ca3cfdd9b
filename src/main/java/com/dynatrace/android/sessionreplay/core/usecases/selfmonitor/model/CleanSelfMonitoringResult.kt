/*
 * Pairs the entries a clean pass kept with those it handed over for deletion, in the order they
 * were loaded.
 */
package com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.model

import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData

data class CleanSelfMonitoringResult(
    val existingList: List<SelfMonitoringSerializedData>,
    val removedList: List<SelfMonitoringSerializedData>,
)
