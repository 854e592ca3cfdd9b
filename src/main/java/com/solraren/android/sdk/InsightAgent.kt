package com.solraren.android.sdk

import org.json.JSONObject

/**
 * Gives the facts about the app and device that open a report.
 */
internal interface InsightAgent {
    fun start(): JSONObject
}
