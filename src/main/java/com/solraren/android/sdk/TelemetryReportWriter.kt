/*
 * Turns a JSON report into UTF-8 bytes and stores them at the location's report path, through the
 * location's storage helper.
 */
package com.solraren.android.sdk

import java.nio.charset.Charset

import org.json.JSONObject

internal class TelemetryReportWriter(private val reportLocation: TelemetryFileLocation, private val report: JSONObject) {
    suspend fun write() {
        // The directory is created before the write, so the file write does not depend on the
        // directory already existing.
        reportLocation.storage.createDirectoryIfNotExists(reportLocation.directory)

        reportLocation.storage.writeFile(
            reportLocation.reportPath,
            report.toString().toByteArray(Charset.forName("UTF-8")),
            false
        )
    }
}
