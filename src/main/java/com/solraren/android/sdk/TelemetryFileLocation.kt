/*
 * Builds the telemetry directory path under the app's files directory and the report file path
 * inside it, e.g. <filesDir>/cs/telemetry/report. It also carries the storage helper used with
 * them.
 */
package com.solraren.android.sdk

import android.content.Context

import com.solraren.android.common.utils.FileStorageUtil

import java.io.File

internal class TelemetryFileLocation(
    applicationContext: Context,
    val storage: FileStorageUtil
) {
    val directory = applicationContext.filesDir.absolutePath + File.separator + "cs" + File.separator + "telemetry"
    val reportPath = directory + File.separator +
        "report"
}
