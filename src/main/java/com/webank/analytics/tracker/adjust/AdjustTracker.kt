/*
 * Starts the Adjust SDK when constructed, choosing environment and log level from the build's
 * production flag and routing data through the EU URL strategy; it also exposes the logger that
 * AdjustStrategy uses.
 */
package com.webank.analytics.tracker.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.webank.core.AppLogger
import com.webank.utils.AppConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AdjustTracker @Inject constructor(
    @ApplicationContext context: Context,
    val logger : AppLogger,
    appConfig: AppConfig
)  {

    init {
        // Production pairs suppressed logging with the production environment; any other build
        // gets debug logging and the sandbox environment.
        val (logLevel, environment) = if (appConfig.isProduction()) {
            LogLevel.SUPRESS to AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            LogLevel.DEBUG to AdjustConfig.ENVIRONMENT_SANDBOX
        }

        val config = AdjustConfig(
            context,
            "YOUR_ADJUST_APP_TOKEN",
            environment
        ).apply {
            setLogLevel(logLevel)
            setUrlStrategy(AdjustConfig.DATA_RESIDENCY_EU)
        }

        Adjust.onCreate(config)
    }
}
