/*
 * Turns a queued Task into work by reading its taskType name as a TaskType and then, for each
 * type, building a fresh graph of use cases and flows around repositories and services taken from
 * the two factories. The graph is called once with the task's params, cast to the class that graph
 * expects. Nothing built here is kept between calls: each execute owns its objects, and they can
 * be collected once it returns. Whoever creates tasks must pair each task type with params of the
 * matching class, because a mismatch only fails when the cast runs.
 */
package com.dynatrace.android.sessionreplay.core.executor

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.core.injection.ComplexUseCaseFactory
import com.dynatrace.android.sessionreplay.core.injection.DataAccessUseCaseFactory
import com.dynatrace.android.sessionreplay.core.manager.SessionStopper
import com.dynatrace.android.sessionreplay.core.usecases.beacon.BuildBeaconsFromSessionChunkUseCase
import com.dynatrace.android.sessionreplay.core.usecases.beacon.SendBeaconUseCase
import com.dynatrace.android.sessionreplay.core.usecases.configuration.SaveAgentConfigurationUseCase
import com.dynatrace.android.sessionreplay.core.usecases.configuration.SaveServerConfigurationUseCase
import com.dynatrace.android.sessionreplay.core.usecases.configuration.SaveServerIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.configuration.SaveTransmissionModeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.datajob.SaveDataJobUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.DeleteEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsBetweenSystemTimesUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.GetAllEventsByVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.SaveEventUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.TrackEventUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.TrackRageTapUseCase
import com.dynatrace.android.sessionreplay.core.usecases.event.UpdateRageTapTouchesUseCase
import com.dynatrace.android.sessionreplay.core.usecases.flow.AppBackgroundedFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.CrashFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.NewSessionFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.SchedulerFlow
import com.dynatrace.android.sessionreplay.core.usecases.flow.StopFlow
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.CheckImageCanFitUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.DeleteScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.FreeUpSpaceUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.GetScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.MoveScreenshotFromTmpUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.SaveScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.StoreScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.CleanSelfMonitoringUseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CheckSessionExpiredUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.CleanAllDataUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.DeleteAllSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetAllSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.LogSessionScreenshotCountUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.ProcessAllSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.ProcessOldSessionsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RefreshAllSessionsEndTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.RefreshSessionEndTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.SaveSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionDidCrashUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionLastEventTimeUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionPartiallySentUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionStateUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.UpdateSessionVisitIdUseCase
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncCurrentSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.syncjob.CreateSyncJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.trim.TrimEventsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.trim.TrimSessionUseCase
import com.dynatrace.android.sessionreplay.core.usecases.user.ProcessCrashUseCase
import com.dynatrace.android.sessionreplay.core.utils.TimeHelper

/**
 * Dispatches tasks using two factories that supply repositories, the configuration controller,
 * services and ready-made composite use cases. The constructor's dataAccessUseCaseFactory is used
 * directly only by the log, configuration, visit id and state branches. Every other branch reaches
 * data access through complexUseCaseFactory.
 */
class TaskExecutorImpl(
    val dataAccessUseCaseFactory: DataAccessUseCaseFactory,
    val complexUseCaseFactory: ComplexUseCaseFactory
) : TaskExecutor {
    /**
     * Runs one task synchronously on the calling thread and returns nothing. A failure in valueOf,
     * in a params cast or inside the invoked use case is not caught here, so it propagates to the
     * caller.
     */
    override fun execute(task: Task) {
        // Logging happens before dispatch, so a task that then throws still appears in the log.
        DTLogger.logInfo("Executing task: $task")

        // valueOf needs the stored name to match a constant exactly. An unknown or differently
        // cased name throws IllegalArgumentException before any branch runs.
        when (TaskType.valueOf(task.taskType)) {
            // Both types are accepted and logged, but neither runs a use case nor reads params.
            TaskType.TEST_TASK, TaskType.RESET_EMERGENCY_STOP_STATUS -> {
                // Do nothing
            }

            TaskType.TRACK_EVENT -> {
                // This local shadows the constructor property, so every repository below comes
                // from the instance held by complexUseCaseFactory rather than from the one passed
                // in directly.
                val dataAccessUseCaseFactory = complexUseCaseFactory.dataAccessUseCaseFactory
                // Composes saving the event, looking up its session and moving a screenshot out of
                // temporary storage. Storing the screenshot goes through FreeUpSpaceUseCase, which
                // is given all sessions, session cleaning, a SessionStopper over the factory's
                // stop handler, a fit check on the screenshot repository and a screenshot purge.
                // The temporary copy is removed through DeleteScreenshotUseCase on
                // imageRepository.
                TrackEventUseCase(
                    SaveEventUseCase(
                        dataAccessUseCaseFactory.eventRepository,
                        dataAccessUseCaseFactory.createSaveLogUseCase()
                    ),
                    GetSessionUseCase(
                        dataAccessUseCaseFactory.sessionRepository,
                        dataAccessUseCaseFactory.createSaveLogUseCase()
                    ),
                    MoveScreenshotFromTmpUseCase(
                        GetScreenshotUseCase(
                            dataAccessUseCaseFactory.imageRepository,
                            dataAccessUseCaseFactory.createSaveLogUseCase()
                        ),
                        StoreScreenshotUseCase(
                            SaveScreenshotUseCase(dataAccessUseCaseFactory.screenshotImageRepository),
                            FreeUpSpaceUseCase(
                                GetAllSessionsUseCase(dataAccessUseCaseFactory.sessionRepository),
                                complexUseCaseFactory.createCleanSessionUseCase(),
                                SessionStopper(complexUseCaseFactory.sessionStopHandler),
                                CheckImageCanFitUseCase(dataAccessUseCaseFactory.screenshotImageRepository),
                                complexUseCaseFactory.createPurgeScreenshotsUseCase()
                            ),
                            dataAccessUseCaseFactory.createSaveLogUseCase()
                        ),
                        DeleteScreenshotUseCase(dataAccessUseCaseFactory.imageRepository)
                    )
                ).trackEvent(task.params as TrackEventUseCase.Params)
            }

            TaskType.TRACK_RAGE_TAPS -> {
                val dataAccessUseCaseFactory = complexUseCaseFactory.dataAccessUseCaseFactory
                // Both parts share one event repository: events are read between two system times,
                // and their rage tap touch data is updated. Params must be
                // TrackRageTapUseCase.Params.
                TrackRageTapUseCase(
                    GetAllEventsBetweenSystemTimesUseCase(
                        dataAccessUseCaseFactory.eventRepository
                    ),
                    UpdateRageTapTouchesUseCase(
                        dataAccessUseCaseFactory.eventRepository
                    )
                ).trackRageTap(task.params as TrackRageTapUseCase.Params)
            }

            TaskType.SAVE_LOG -> {
                // Uses the constructor's factory, unlike the branches that build their own local
                // alias.
                dataAccessUseCaseFactory.createSaveLogUseCase().execute(task.params as SaveLogUseCase.Params)
            }

            TaskType.SAVE_SERVER_ID -> {
                // The four configuration branches all wrap the constructor factory's
                // configurationController in a single-step use case, and each passes its own
                // Params class.
                SaveServerIdUseCase(dataAccessUseCaseFactory.configurationController).execute(task.params as SaveServerIdUseCase.Params)
            }

            TaskType.SAVE_AGENT_CONFIG -> {
                SaveAgentConfigurationUseCase(dataAccessUseCaseFactory.configurationController).execute(
                    task.params as SaveAgentConfigurationUseCase.Params
                )
            }

            TaskType.SAVE_SERVER_CONFIG -> {
                SaveServerConfigurationUseCase(dataAccessUseCaseFactory.configurationController).execute(
                    task.params as SaveServerConfigurationUseCase.Params
                )
            }

            TaskType.SAVE_TRANSMISSION_MODE -> {
                SaveTransmissionModeUseCase(dataAccessUseCaseFactory.configurationController).execute(
                task.params as SaveTransmissionModeUseCase.Params
                )
            }

            TaskType.UPDATE_VISIT_ID -> {
                // Both session update branches write through sessionRepository of the
                // constructor's factory and take their own Params class.
                UpdateSessionVisitIdUseCase(dataAccessUseCaseFactory.sessionRepository).updateVisitId(task.params as UpdateSessionVisitIdUseCase.Params)
            }

            TaskType.UPDATE_STATE -> {
                UpdateSessionStateUseCase(dataAccessUseCaseFactory.sessionRepository).updateState(
                    task.params as UpdateSessionStateUseCase.Params
                )
            }

            TaskType.NEW_SESSION -> {
                val dataAccessUseCaseFactory = complexUseCaseFactory.dataAccessUseCaseFactory
                // NewSessionFlow is given three parts: ProcessOldSessionsUseCase for already
                // stored sessions, the factory's sync jobs use case, and SaveSessionUseCase for
                // the Session carried in params. Stored sessions are handled by refreshing their
                // end times from events found by visit id, removing invalid sessions, and building
                // sync jobs from beacons, session chunks and screenshot jobs. DeleteEventsUseCase
                // is supplied alongside. The two GetAllSessionsUseCase objects are separate
                // instances over the same repository.
                NewSessionFlow(
                    ProcessOldSessionsUseCase(
                        RefreshAllSessionsEndTimeUseCase(
                            GetAllSessionsUseCase(dataAccessUseCaseFactory.sessionRepository),
                            RefreshSessionEndTimeUseCase(
                                GetAllEventsByVisitIdUseCase(dataAccessUseCaseFactory.eventRepository),
                                UpdateSessionLastEventTimeUseCase(
                                    dataAccessUseCaseFactory.sessionRepository
                                )
                            )
                        ),
                        complexUseCaseFactory.createRemoveInvalidSessionsUseCase(),
                        ProcessAllSessionsUseCase(
                            GetAllSessionsUseCase(dataAccessUseCaseFactory.sessionRepository),
                            CreateSyncJobsUseCase(
                                GetSessionUseCase(
                                    dataAccessUseCaseFactory.sessionRepository,
                                    dataAccessUseCaseFactory.createSaveLogUseCase()
                                ),
                                SaveDataJobUseCase(
                                    dataAccessUseCaseFactory.dataJobRepository
                                ),
                                complexUseCaseFactory.createStoreScreenshotJobUseCase(),
                                BuildBeaconsFromSessionChunkUseCase(
                                    dataAccessUseCaseFactory.configurationController
                                ),
                                complexUseCaseFactory.createSessionChunkUseCase()
                            ),
                            GetAllEventsByVisitIdUseCase(dataAccessUseCaseFactory.eventRepository),
                            DeleteEventsUseCase(dataAccessUseCaseFactory.eventRepository)
                        )
                    ),
                    complexUseCaseFactory.createSyncJobsUseCase(),
                    SaveSessionUseCase(dataAccessUseCaseFactory.sessionRepository)
                ).execute(task.params as Session)
            }

            TaskType.SCHEDULER -> {
                // The params cast is to String?, so this branch accepts a null value, unlike
                // TRIM_SESSION. SyncCurrentSessionUseCase receives session lookup, last event time
                // updates, an expiry check, beacon building and sending, event deletion,
                // screenshot job storage and an error handler. Everything is reached through
                // complexUseCaseFactory.dataAccessUseCaseFactory without a local alias.
                SchedulerFlow(
                    complexUseCaseFactory.createRemoveInvalidSessionsUseCase(),
                    complexUseCaseFactory.createSyncJobsUseCase(),
                    SyncCurrentSessionUseCase(
                        GetSessionUseCase(
                            complexUseCaseFactory.dataAccessUseCaseFactory.sessionRepository,
                            complexUseCaseFactory.dataAccessUseCaseFactory.createSaveLogUseCase()
                        ),
                        UpdateSessionLastEventTimeUseCase(
                            complexUseCaseFactory.dataAccessUseCaseFactory.sessionRepository
                        ),
                        CheckSessionExpiredUseCase(
                            TimeHelper(complexUseCaseFactory.timeProvider),
                            complexUseCaseFactory.configurationController
                        ),
                        UpdateSessionPartiallySentUseCase(
                            complexUseCaseFactory.dataAccessUseCaseFactory.sessionRepository
                        ),
                        BuildBeaconsFromSessionChunkUseCase(
                            complexUseCaseFactory.dataAccessUseCaseFactory.configurationController
                        ),
                        complexUseCaseFactory.createSessionChunkUseCase(),
                        SendBeaconUseCase(
                            complexUseCaseFactory.dataAccessUseCaseFactory.dynatraceAPIService,
                            complexUseCaseFactory.dataAccessUseCaseFactory.retryManager
                        ),
                        DeleteEventsUseCase(
                            complexUseCaseFactory.dataAccessUseCaseFactory.eventRepository
                        ),
                        complexUseCaseFactory.createStoreScreenshotJobUseCase(),
                        SaveDataJobUseCase(complexUseCaseFactory.dataAccessUseCaseFactory.dataJobRepository),
                        complexUseCaseFactory.createSyncSessionScreenshotJobsUseCase(),
                        complexUseCaseFactory.createSessionErrorHandler()
                    )
                ).execute(task.params as String?)
            }

            TaskType.TRIM_SESSION -> {
                // This branch builds ProcessCrashUseCase from nine collaborators and runs it
                // through CrashFlow. Params must be a non-null String, and a null value fails the
                // cast.
                val dataAccessUseCaseFactory = complexUseCaseFactory.dataAccessUseCaseFactory
                // Purging trims the session's events: it reads them by visit id, selects with
                // TrimEventsUseCase, deletes through the event repository, and also purges
                // screenshots.
                val purgeSessionUseCase = PurgeSessionUseCase(
                    TrimSessionUseCase(
                        GetAllEventsByVisitIdUseCase(dataAccessUseCaseFactory.eventRepository),
                        TrimEventsUseCase(),
                        DeleteEventsUseCase(dataAccessUseCaseFactory.eventRepository),
                        dataAccessUseCaseFactory.createSaveLogUseCase()
                    ),
                    complexUseCaseFactory.createPurgeScreenshotsUseCase()
                )

                // This has the same dependency shape as the CreateSyncJobsUseCase built for
                // NEW_SESSION, but it is a separate instance.
                val saveJobUseCase = CreateSyncJobsUseCase(
                    GetSessionUseCase(
                        dataAccessUseCaseFactory.sessionRepository,
                        dataAccessUseCaseFactory.createSaveLogUseCase()
                    ),
                    SaveDataJobUseCase(dataAccessUseCaseFactory.dataJobRepository),
                    complexUseCaseFactory.createStoreScreenshotJobUseCase(),
                    BuildBeaconsFromSessionChunkUseCase(dataAccessUseCaseFactory.configurationController),
                    complexUseCaseFactory.createSessionChunkUseCase()
                )

                val getSessionUseCase = GetSessionUseCase(
                    dataAccessUseCaseFactory.sessionRepository,
                    dataAccessUseCaseFactory.createSaveLogUseCase()
                )

                val cleanSessionUseCase = complexUseCaseFactory.createCleanSessionUseCase()

                val deleteEventsUseCase =
                    DeleteEventsUseCase(dataAccessUseCaseFactory.eventRepository)

                val updateSessionDidCrashUseCase =
                    UpdateSessionDidCrashUseCase(dataAccessUseCaseFactory.sessionRepository)

                // Recomputes the session's last event time from its events by visit id and writes
                // it back through sessionRepository.
                val refreshSessionEndTimeUseCase =
                    RefreshSessionEndTimeUseCase(
                        GetAllEventsByVisitIdUseCase(dataAccessUseCaseFactory.eventRepository),
                        UpdateSessionLastEventTimeUseCase(
                            dataAccessUseCaseFactory.sessionRepository
                        )
                    )

                // This is a separate instance from those nested in the trim and refresh use cases,
                // although all of them read the same event repository.
                val getAllEventsByVisitIdUseCase =
                    GetAllEventsByVisitIdUseCase(dataAccessUseCaseFactory.eventRepository)
                val processCrashUseCase = ProcessCrashUseCase(
                    purgeSessionUseCase,
                    saveJobUseCase,
                    getSessionUseCase,
                    cleanSessionUseCase,
                    deleteEventsUseCase,
                    updateSessionDidCrashUseCase,
                    refreshSessionEndTimeUseCase,
                    getAllEventsByVisitIdUseCase,
                    LogSessionScreenshotCountUseCase()
                )

                // CrashFlow is also given the factory's sync jobs use case next to the crash
                // processing.
                val crashFlow = CrashFlow(processCrashUseCase, complexUseCaseFactory.createSyncJobsUseCase())
                crashFlow.execute(task.params as String)
            }

            TaskType.APP_BACKGROUNDED -> {
                // task.params is not read here; the flow only receives the factory's sync jobs use
                // case.
                AppBackgroundedFlow(complexUseCaseFactory.createSyncJobsUseCase()).execute()
            }

            TaskType.STOP -> {
                val dataAccessUseCaseFactory = complexUseCaseFactory.dataAccessUseCaseFactory
                // StopFlow is given CleanAllDataUseCase, which bundles deleting every stored
                // session, purging screenshots and cleaning self-monitoring data, together with
                // the factory's session cleaning use case. Params must be StopFlow.Params.
                StopFlow(
                    CleanAllDataUseCase(
                        DeleteAllSessionsUseCase(dataAccessUseCaseFactory.sessionRepository),
                        complexUseCaseFactory.createPurgeScreenshotsUseCase(),
                        CleanSelfMonitoringUseCase(dataAccessUseCaseFactory.selfMonitoringRepository)
                    ),
                    complexUseCaseFactory.createCleanSessionUseCase()
                ).execute(task.params as StopFlow.Params)
            }
        }
    }
}
