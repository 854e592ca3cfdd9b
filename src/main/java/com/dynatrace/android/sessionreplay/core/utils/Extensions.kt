/*
 * Adds one helper that both reports a message as an error through DTLogger and stores it as a Log
 * for the visit.
 */
package com.dynatrace.android.sessionreplay.core.utils

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.model.Log

fun SaveLogUseCase.saveLogMessage(visitId: String, message: String) {
    // The "[visitId]" prefix goes only into the DTLogger line; the stored Log keeps the visitId
    // and the bare message separately.
    val logMessage = "[$visitId] $message"
    DTLogger.logError(logMessage)
    save(SaveLogUseCase.Params(Log(visitId, message)))
}
