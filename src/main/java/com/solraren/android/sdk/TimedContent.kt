/*
 * Pairs a JSON object with a start time and an end time.
 */
package com.solraren.android.sdk

import org.json.JSONObject

internal class TimedContent(
    val content: JSONObject,
    val startTime: Long,
    val endTime: Long,
)
