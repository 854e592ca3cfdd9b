package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.ScreenshotJobDAO

internal class ScreenshotJobRepository(
    private val screenshotJobDao: ScreenshotJobDAO
)
