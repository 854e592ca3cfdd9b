package com.webank.analytics.tracker.solraren

import com.webank.core.AppLogger
import javax.inject.Inject

/**
 * Holds only the logger that SolraRenStrategy uses for its trace lines.
 */
class SolraRenTracker @Inject constructor(
    val logger: AppLogger,
)
