package com.solraren.android.sdk

/**
 * The layout that shows a snapshot's progress; it holds nothing of its own yet.
 */
internal class ScreenshotLayout
