/*
 * Initializes the Didomi SDK with the API key from the app configuration and registers error and
 * ready callbacks that only log. Any exception thrown during setup is caught and logged as a
 * warning, so startup continues.
 */
package com.webank.androidapp.initializer

import android.app.Application

import com.webank.core.AppLogger
import com.webank.utils.AppConfig
import com.webank.utils.AppInitializer

import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters

import javax.inject.Inject

class DidomiInitializer @Inject constructor(
    val logger: AppLogger,
    val appConfig: AppConfig
) : AppInitializer {
    override fun initialize(application: Application) {
        logger.logInfo("Didomi Initializing..")
        try {
            Didomi.getInstance().initialize(
                application,
                DidomiInitializeParameters(appConfig.didomiConfig.apiKey)
            )
            // Callback type 0 logs an error message; any other value, here 1, logs readiness.
            Didomi.getInstance().onError(DidomiEventCallback(this, 0))
            Didomi.getInstance().onReady(DidomiEventCallback(this, 1))
        } catch (e: Exception) {
            logger.logWarning("Didomi exception ${e.message}")
        }
    }
}
