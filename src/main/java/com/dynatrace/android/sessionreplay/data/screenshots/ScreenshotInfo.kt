/*
 * Pairs a screenshot id with its size in an immutable data class that compares by value.
 */
package com.dynatrace.android.sessionreplay.data.screenshots

data class ScreenshotInfo(val screenshotId: String, val screenshotSize: Long)
