/*
 * Holds the repositories, API service, configuration controller and retry manager that
 * ComplexUseCaseFactory reads when assembling use cases, and builds SaveLogUseCase over the log
 * repository.
 */
package com.dynatrace.android.sessionreplay.core.injection

import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.connection.DynatraceAPIService
import com.dynatrace.android.sessionreplay.core.connection.SyncDynatraceAPIService
import com.dynatrace.android.sessionreplay.core.manager.RetryManager
import com.dynatrace.android.sessionreplay.core.manager.RetryManagerImpl
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.data.repositories.DataJobRepository
import com.dynatrace.android.sessionreplay.data.repositories.EventRepository
import com.dynatrace.android.sessionreplay.data.repositories.ImageRepository
import com.dynatrace.android.sessionreplay.data.repositories.LogRepository
import com.dynatrace.android.sessionreplay.data.repositories.ScreenshotJobRepository
import com.dynatrace.android.sessionreplay.data.repositories.SelfMonitoringRepository
import com.dynatrace.android.sessionreplay.data.repositories.SessionImageRepository
import com.dynatrace.android.sessionreplay.data.repositories.SessionRepository

/**
 * screenshotImageRepository and imageRepository share the ImageRepository type, so swapping them
 * at a positional call site still compiles; the API service and retry manager arrive as concrete
 * classes.
 */
class DataAccessUseCaseFactory(
    val dataJobRepository: DataJobRepository,
    val screenshotJobRepository: ScreenshotJobRepository,
    val sessionImageRepository: SessionImageRepository,
    val sessionRepository: SessionRepository,
    val eventRepository: EventRepository,
    val logRepository: LogRepository,
    val screenshotImageRepository: ImageRepository,
    val imageRepository: ImageRepository,
    val selfMonitoringRepository: SelfMonitoringRepository,
    dynatraceAPIService: SyncDynatraceAPIService,
    val configurationController: ConfigurationController,
    retryManager: RetryManagerImpl,
) {

    /**
     * Republished under the DynatraceAPIService interface; every SendBeaconUseCase built in
     * ComplexUseCaseFactory takes it from here.
     */
    val dynatraceAPIService: DynatraceAPIService = dynatraceAPIService
    val retryManager: RetryManager = retryManager

    /**
     * Returns a new SaveLogUseCase on each call, all writing to the same logRepository.
     */
    fun createSaveLogUseCase() = SaveLogUseCase(logRepository)
}
