/*
 * Assembles the session-replay use-case graphs for cleaning, purging, syncing, validating,
 * chunking and screenshot storage by nesting constructor calls. The calls draw on the
 * repositories, API service and retry manager held by a DataAccessUseCaseFactory, plus this
 * class's own configuration, network, stop-handler, retry and time collaborators. Every create
 * method builds a fresh object tree on each call. Larger builders call smaller ones: purge sits
 * inside clean and inside the error handler, and the error handler and screenshot sync sit inside
 * job sync. So nested use-case objects are new instances, while repositories and services are
 * shared. All properties are vals, so the create methods can be called in any order.
 */
package com.dynatrace.android.sessionreplay.core.injection

import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProvider
import com.dynatrace.android.sessionreplay.core.connection.NetworkStatusProviderImpl
import com.dynatrace.android.sessionreplay.core.executor.services.SessionStopHandler
import com.dynatrace.android.sessionreplay.core.manager.RetryManager
import com.dynatrace.android.sessionreplay.core.manager.RetryManagerImpl
import com.dynatrace.android.sessionreplay.core.manager.SessionErrorHandlerImpl
import com.dynatrace.android.sessionreplay.core.manager.SessionStopper
import com.dynatrace.android.sessionreplay.core.usecases.beacon.BuildBeaconFromSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.BuildBeaconsFromByteArrayUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.SendBeaconUseCase
import com.dynatrace.android.sessionreplay.core.usecases.datajob.DeleteAllDataJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.datajob.DeleteDataJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.datajob.GetSessionDataJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.GetLogsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.DeleteAllScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.GetAllActiveScreenshotIdsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.GetScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.DeleteAllScreenshotJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.DeleteScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.GetAllScreenshotJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.GetSessionScreenshotJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.SaveScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.StoreScreenshotJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.DeleteSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.GetSessionSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.serialization.SerializeEventUseCase
import com.dynatrace.android.sessionreplay.core.usecases.serialization.SerializeLogUseCase
import com.dynatrace.android.sessionreplay.core.usecases.serialization.SerializeSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CheckSessionExpiredUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.DeleteSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetAllSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RemoveInvalidSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.SerializeDeviceInfoUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionPartiallySentUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionchunk.CreateSessionChunkUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionimage.GetSessionImagesUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sessionimage.SaveSessionImageUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.DeleteAllSyncDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncDataJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncSessionDataJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncSessionScreenshotJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncSessionSelfMonitoringDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CheckSessionEmptyUseCase
import com.dynatrace.android.sessionreplay.core.utils.SystemTimeProvider
import com.dynatrace.android.sessionreplay.core.utils.TimeHelper
import com.dynatrace.android.sessionreplay.core.utils.TimeProvider

/**
 * Takes the network status provider, retry manager and time provider as concrete implementation
 * classes, so callers must supply exactly those types; the properties below republish them under
 * their interfaces.
 */
class ComplexUseCaseFactory(
    val dataAccessUseCaseFactory: DataAccessUseCaseFactory,
    val serializationUseCaseFactory: SerializationUseCaseFactory,
    val configurationController: ConfigurationController,
    networkStatusProvider: NetworkStatusProviderImpl,
    val sessionStopHandler: SessionStopHandler,
    retryManager: RetryManagerImpl,
    timeProvider: SystemTimeProvider,
) {

    /**
     * Narrowed to the NetworkStatusProvider interface; only createSyncJobsUseCase hands it on, to
     * SyncJobsUseCase.
     */
    val networkStatusProvider: NetworkStatusProvider = networkStatusProvider
    /**
     * This retry manager feeds only createSessionErrorHandler; every SendBeaconUseCase here uses
     * dataAccessUseCaseFactory.retryManager instead, so the two are the same object only if the
     * caller passes one instance to both factories.
     */
    val retryManager: RetryManager = retryManager
    /**
     * Used only through TimeHelper in createRemoveInvalidSessionsUseCase, for the session expiry
     * check.
     */
    val timeProvider: TimeProvider = timeProvider

    /**
     * Pairs session deletion with a newly built PurgeScreenshotsUseCase, so each clean use case
     * owns its own purge chain.
     */
    fun createCleanSessionUseCase() = CleanSessionUseCase(
        DeleteSessionUseCase(dataAccessUseCaseFactory.sessionRepository),
        createPurgeScreenshotsUseCase(),
    )

    /**
     * Feeds readers of all events and all screenshot jobs into the active-screenshot-id lookup and
     * deletes through screenshotImageRepository; the separate imageRepository in
     * DataAccessUseCaseFactory is not touched here.
     */
    fun createPurgeScreenshotsUseCase() = PurgeScreenshotsUseCase(
        GetAllActiveScreenshotIdsUseCase(
            GetAllEventsUseCase(
                dataAccessUseCaseFactory.eventRepository,
            ),
            GetAllScreenshotJobsUseCase(
                dataAccessUseCaseFactory.screenshotJobRepository,
            ),
        ),
        DeleteAllScreenshotsUseCase(
            dataAccessUseCaseFactory.screenshotImageRepository,
        ),
    )

    /**
     * Builds beacons with dataAccessUseCaseFactory.configurationController rather than this
     * factory's own controller. GetScreenshotUseCase receives a new SaveLogUseCase from
     * createSaveLogUseCase on each call, and the error handler is freshly built too.
     */
    fun createSyncSessionScreenshotJobsUseCase() = SyncSessionScreenshotJobsUseCase(
        GetSessionScreenshotJobsUseCase(
            dataAccessUseCaseFactory.screenshotJobRepository,
        ),
        GetScreenshotUseCase(
            dataAccessUseCaseFactory.screenshotImageRepository,
            dataAccessUseCaseFactory.createSaveLogUseCase(),
        ),
        BuildBeaconsFromByteArrayUseCase(
            tenantConfiguration = dataAccessUseCaseFactory.configurationController,
        ),
        SendBeaconUseCase(
            apiClient = dataAccessUseCaseFactory.dynatraceAPIService,
            retryManager = dataAccessUseCaseFactory.retryManager,
        ),
        DeleteScreenshotJobUseCase(dataAccessUseCaseFactory.screenshotJobRepository),
        createSessionErrorHandler(),
    )

    /**
     * Combines deletion of all data jobs, all screenshot jobs and purged screenshots with a
     * SessionStopper around sessionStopHandler and this factory's retryManager; each call returns
     * a separate handler with its own purge chain.
     */
    fun createSessionErrorHandler() = SessionErrorHandlerImpl(
        DeleteAllSyncDataUseCase(
            DeleteAllDataJobsUseCase(dataAccessUseCaseFactory.dataJobRepository),
            DeleteAllScreenshotJobsUseCase(dataAccessUseCaseFactory.screenshotJobRepository),
            createPurgeScreenshotsUseCase(),
        ),
        SessionStopper(
            sessionStopHandler = sessionStopHandler,
        ),
        retryManager,
    )

    /**
     * Builds the top-level sync graph. createSessionErrorHandler runs three times here: once for
     * data job sync, once through createSyncSessionScreenshotJobsUseCase and once for
     * self-monitoring sync. That gives three independent handlers that share only
     * sessionStopHandler, retryManager and the repositories. Three separate SendBeaconUseCase
     * instances are built the same way. configurationController fills two constructor parameters.
     */
    fun createSyncJobsUseCase() = SyncJobsUseCase(
        GetAllSessionsUseCase(
            dataAccessUseCaseFactory.sessionRepository,
        ),
        SyncSessionDataJobsUseCase(
            GetSessionDataJobsUseCase(
                dataAccessUseCaseFactory.dataJobRepository,
            ),
            SyncDataJobUseCase(
                SendBeaconUseCase(
                    dataAccessUseCaseFactory.dynatraceAPIService,
                    dataAccessUseCaseFactory.retryManager,
                ),
                DeleteDataJobUseCase(dataAccessUseCaseFactory.dataJobRepository),
                createSessionErrorHandler(),
            ),
        ),
        createSyncSessionScreenshotJobsUseCase(),
        SyncSessionSelfMonitoringDataUseCase(
            GetSessionSelfMonitoringDataUseCase(
                dataAccessUseCaseFactory.selfMonitoringRepository,
            ),
            BuildBeaconFromSelfMonitoringDataUseCase(
                tenantConfiguration = dataAccessUseCaseFactory.configurationController,
            ),
            DeleteSelfMonitoringDataUseCase(
                dataAccessUseCaseFactory.selfMonitoringRepository,
            ),
            SendBeaconUseCase(
                apiClient = dataAccessUseCaseFactory.dynatraceAPIService,
                retryManager = dataAccessUseCaseFactory.retryManager,
            ),
            createSessionErrorHandler(),
        ),
        UpdateSessionPartiallySentUseCase(
            dataAccessUseCaseFactory.sessionRepository,
        ),
        networkStatusProvider,
        configurationController,
        configurationController,
    )

    /**
     * Builds its own GetAllSessionsUseCase and clean chain; expiry is judged through TimeHelper
     * over timeProvider together with configurationController, and emptiness from the visit's
     * events, data jobs and screenshot jobs read from three repositories.
     */
    fun createRemoveInvalidSessionsUseCase() = RemoveInvalidSessionsUseCase(
        GetAllSessionsUseCase(dataAccessUseCaseFactory.sessionRepository),
        createCleanSessionUseCase(),
        CheckSessionExpiredUseCase(
            TimeHelper(timeProvider),
            configurationController,
        ),
        CheckSessionEmptyUseCase(
            GetAllEventsByVisitIdUseCase(dataAccessUseCaseFactory.eventRepository),
            GetSessionDataJobsUseCase(dataAccessUseCaseFactory.dataJobRepository),
            GetSessionScreenshotJobsUseCase(dataAccessUseCaseFactory.screenshotJobRepository),
        ),
    )

    /**
     * The serializers take no dependencies; the log repository is the only data read, and
     * configurationController is the last argument.
     */
    fun createSessionChunkUseCase() = CreateSessionChunkUseCase(
        SerializeSessionUseCase(),
        SerializeEventUseCase(),
        SerializeLogUseCase(),
        GetLogsByVisitIdUseCase(dataAccessUseCaseFactory.logRepository),
        SerializeDeviceInfoUseCase(),
        configurationController,
    )

    /**
     * The image reader and the image saver are built over the same sessionImageRepository, while
     * the job saver writes to screenshotJobRepository.
     */
    fun createStoreScreenshotJobUseCase() = StoreScreenshotJobUseCase(
        SaveScreenshotJobUseCase(
            dataAccessUseCaseFactory.screenshotJobRepository,
        ),
        GetSessionImagesUseCase(
            dataAccessUseCaseFactory.sessionImageRepository,
        ),
        SaveSessionImageUseCase(
            dataAccessUseCaseFactory.sessionImageRepository,
        ),
    )
}
