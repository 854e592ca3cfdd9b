/*
 * Gets the PianoAnalytics instance for the application context and, during construction, points it
 * at the collect domain and site ID read from AppConfig.
 */
package com.webank.analytics.tracker.piano

import android.content.Context
import com.webank.core.AppLogger
import com.webank.utils.AppConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import io.piano.analytics.Configuration
import io.piano.analytics.PianoAnalytics
import javax.inject.Inject

class PianoTracker @Inject constructor(
    @ApplicationContext context: Context,
    appLogger: AppLogger,
    appConfig: AppConfig
) {
    val logger = appLogger
    val analytics: PianoAnalytics = PianoAnalytics.getInstance(context)

    /**
     * Configuration is set before the constructor returns, so any code that reads analytics after
     * injection gets the configured domain and site.
     */
    init {
        val builder = Configuration.Builder()
        builder.set(Configuration.ConfigurationKey.COLLECT_DOMAIN, appConfig.xitiHost)
        builder.set(Configuration.ConfigurationKey.SITE, appConfig.xitiSiteId)
        val configuration = builder.build()

        analytics.setConfiguration(configuration)
    }

    companion object

}
