/*
 * Wraps a ScreenshotJobDAO and exposes it as a public read-only property.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.ScreenshotJobDAO

class ScreenshotJobRepository(
    val screenshotJobDao: ScreenshotJobDAO
)
