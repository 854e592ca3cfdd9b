/*
 * Reads the stored contents at the source's report path and parses the first entry as JSON.
 */
package com.solraren.android.sdk

import org.json.JSONObject

internal class FirstStoredJsonLoader(private val source: TelemetryFileLocation) {
    suspend fun load(): JSONObject {
        val jsonContents = source.storage.readContents(source.reportPath)
        // With no stored entries the result is an empty object, and any entries after the first
        // are ignored.
        return if (jsonContents.size > 0) JSONObject(jsonContents[0]) else JSONObject()
    }
}
