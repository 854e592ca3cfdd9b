/*
 * At app initialization, flushes the injected logger and ignores the application passed in.
 */
package com.webank.androidapp.initializer

import android.app.Application

import com.webank.core.AppLogger
import com.webank.utils.AppInitializer

import javax.inject.Inject

class TimberInitializer @Inject constructor(
    val logger: AppLogger
) : AppInitializer {
    override fun initialize(application: Application) = logger.flush()
}
