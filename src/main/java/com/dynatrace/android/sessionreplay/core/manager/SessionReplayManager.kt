/*
 * Singleton that ties the session replay agent to the Android application and drives it through a
 * lifecycle state machine with start, record and stop handlers. Start stores the application
 * context, queues a save of the agent configuration, links app foreground and background events to
 * the sync scheduler, and builds the events observer. The UI tracking setup in TrackingManager is
 * built only while its enabled flag is false. Record attaches that observer to the trackers and
 * registers for crash reports. Stop detaches both and queues a STOP task that carries the current
 * session id. All queued work goes through execute, which hands the stored application context to
 * the task manager, so start must run before anything is enqueued.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.content.Context
import android.graphics.Bitmap
import com.dynatrace.android.agent.crash.CrashCatcher
import com.dynatrace.android.lifecycle.appstate.ApplicationStateListener
import com.dynatrace.android.lifecycle.appstate.ApplicationStateTracker
import com.dynatrace.android.lifecycle.callback.ActivityComponentIdentifier
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.TrackingState
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationControllerProvider
import com.dynatrace.android.sessionreplay.core.configuration.masking.MaskingConfigProvider
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskManagerImpl
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.core.injection.AgentInjection
import com.dynatrace.android.sessionreplay.core.manager.listeners.SessionReplayCrashListener
import com.dynatrace.android.sessionreplay.core.manager.model.SessionStateConfiguration
import com.dynatrace.android.sessionreplay.core.observer.EventsObserver
import com.dynatrace.android.sessionreplay.core.observer.TrackingObserverProvider
import com.dynatrace.android.sessionreplay.core.scheduler.SyncSchedulerCoroutines
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.configuration.SaveAgentConfigurationUseCase
import com.dynatrace.android.sessionreplay.core.usecases.flow.StopFlow
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.SaveScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.utils.DiceSimulatorImpl
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfoHelper
import com.dynatrace.android.sessionreplay.data.screenshots.hashing.MD5ByteArrayHasher
import com.dynatrace.android.sessionreplay.tracking.Injection
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.InterceptorFactoryImpl
import com.dynatrace.android.sessionreplay.tracking.listeners.ApplicationCallback
import com.dynatrace.android.sessionreplay.tracking.listeners.NavigationCallbackImpl
import com.dynatrace.android.sessionreplay.tracking.listeners.NavigationWatcher
import com.dynatrace.android.sessionreplay.tracking.listeners.WindowTracker
import com.dynatrace.android.sessionreplay.tracking.model.CustomMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactoryImpl
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal object SessionReplayManager : ContextExecutor, CoroutineScope {

    /**
     * Each read builds a new Job on the IO dispatcher, so coroutines launched through separate
     * reads of this scope do not share a parent Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Shared with the sync scheduler, crash handler, configuration handler and events observer;
     * work queued from this object reaches it through enqueueTask.
     */
    private val taskManager: TaskManagerImpl = TaskManagerImpl()
    /**
     * One tracking state is shared with the scheduler, crash handler, configuration handler and
     * events observer, and the stop handler reads its sessionId.
     */
    private val trackingState = TrackingState()
    private val syncScheduler = SyncSchedulerCoroutines(
        trackingState,
        taskManager,
        this
    )
    private val maskingConfigProvider = MaskingConfigProvider()
    private val configurationControllerProvider = ConfigurationControllerProvider()

    /**
     * Start fills this holder with the events observer. The configuration handler gets this same
     * holder, and the record handler reads from it.
     */
    private val trackingObserverProvider = TrackingObserverProvider()
    private val crashHandler = CrashHandlerImpl(trackingState, taskManager, this)

    /**
     * Set only in the start handler. Until then execute, executeWithScope and enqueueTask throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    /**
     * Created in the start handler. Record and stop both use it, so they depend on start having
     * run first.
     */
    private lateinit var crashListener: SessionReplayCrashListener

    private val deviceResolutionProvider: DeviceResolutionProviderImpl = DeviceResolutionProviderImpl()
    private val sessionStateCalculator: SessionStateCalculatorImpl = SessionStateCalculatorImpl()
    private val srParamCalculator: SrParamCalculatorImpl = SrParamCalculatorImpl()
    private val appStateTracker: ApplicationStateTracker = ApplicationStateTracker(
        ActivityComponentIdentifier()
    )

    val configurationHandler: ConfigurationHandlerImpl = ConfigurationHandlerImpl(
        this,
        trackingState,
        taskManager,
        trackingObserverProvider,
        deviceResolutionProvider,
        SessionStateConfiguration.Builder(DiceSimulatorImpl()),
        sessionStateCalculator,
        srParamCalculator
    )

    val lifecycleStateMachine: LifecycleStateMachine = LifecycleStateMachine.lifecycleStateMachine {
        setOnStart { application, configurationWrapper ->
            appContext = application.applicationContext
            AgentInjection.initialize(appContext)

            DTLogger.setEnabled(configurationWrapper.loggingEnabled)

            val params = SaveAgentConfigurationUseCase.Params(
                configurationWrapper.appId,
                configurationWrapper.beaconUrl,
                configurationWrapper.loggingEnabled,
                configurationWrapper.certificateValidation
            )
            // Queued, not run inline; the task manager performs the save with the application
            // context.
            enqueueTask(Task(TaskType.SAVE_AGENT_CONFIG, params))

            ConfigurationController(application)

            appStateTracker.addStateListener(
                object : ApplicationStateListener {
                    override fun onApplicationResumed() {
                        syncScheduler.start()
                    }

                    // On background the app-backgrounded task is queued first. Then the
                    // scheduler's running job is cancelled and its reference cleared.
                    override fun onApplicationPaused() {
                        enqueueTask(Task(TaskType.APP_BACKGROUNDED, UseCase.EmptyParams))
                        DTLogger.logInfo("SyncSchedulerCoroutines task stop sync")
                        syncScheduler.job?.cancel(null)
                        syncScheduler.job = null
                    }
                }
            )

            // Registering the tracker for activity callbacks is what lets it deliver the resume
            // and pause events handled above.
            application.registerActivityLifecycleCallbacks(appStateTracker)

            val screenshotInfoHelper = ScreenshotInfoHelper(MD5ByteArrayHasher())
            val dataAccessUseCaseFactory = AgentInjection.getInstance().dataAccessUseCaseFactory
            val saveScreenshotUseCase = SaveScreenshotUseCase(dataAccessUseCaseFactory.imageRepository)

            val eventsObserver = EventsObserver(
                this@SessionReplayManager,
                trackingState,
                taskManager,
                screenshotInfoHelper,
                saveScreenshotUseCase
            )
            // Published here so the record handler can attach it to the trackers and the
            // configuration handler can reach it through the shared provider.
            trackingObserverProvider.trackingObserver = eventsObserver
            crashListener = SessionReplayCrashListener(crashHandler)

            // The tracking setup lives in the TrackingManager object and is built only while
            // enabled is false. A later start that finds the flag set reuses the existing
            // factories and callbacks.
            if (!TrackingManager.enabled.get()) {
                Injection.maskingConfigurationProvider = maskingConfigProvider
                val observerHolder = Injection.observerHolder
                val uiState = Injection.uiState
                val securedViewValidator = Injection.securedViewValidator
                val maskingValidator = Injection.maskingValidator
                val screenshotHandler = Injection.screenshotHandler
                // The interceptor factory, window tracker and callbacks below are all built on
                // this factory; its observerHolder is where the record handler later attaches the
                // observer.
                TrackingManager.trackerFactory = TrackerFactoryImpl(
                    observerHolder,
                    uiState,
                    screenshotHandler,
                    maskingValidator
                )
                TrackingManager.interceptorFactory = InterceptorFactoryImpl(
                    TrackingManager.trackerFactory,
                    maskingValidator,
                    securedViewValidator
                )
                TrackingManager.windowTracker = WindowTracker(TrackingManager.trackerFactory)
                val applicationCallback = ApplicationCallback(
                    TrackingManager.trackerFactory,
                    uiState,
                    TrackingManager.interceptorFactory
                )
                application.registerActivityLifecycleCallbacks(applicationCallback)
                NavigationWatcher(application, NavigationCallbackImpl(TrackingManager.trackerFactory)).register()
                // Set last, after every callback is registered, so the flag reads true only once
                // the setup is complete.
                TrackingManager.enabled.set(true)
            }

            DTLogger.logInfo("Session replay agent started.")
        }
        setOnRecord {
            val observer = trackingObserverProvider.trackingObserver
            // Without the tracking setup from start there is no factory to attach to, so only an
            // error is logged. The crash listener is still registered below.
            if (!TrackingManager.enabled.get()) {
                DTLogger.logError("TrackingManager not initialized.")
            } else {
                TrackingManager.trackerFactory.observerHolder.observer = observer
            }

            CrashCatcher.addReportListener(crashListener)
            DTLogger.logInfo("Session replay agent working.")
        }
        setOnStop { stopCleanConfig ->
            if (!TrackingManager.enabled.get()) {
                DTLogger.logError("TrackingManager not initialized.")
            } else {
                // Clearing the observer stops event delivery from the trackers while leaving them
                // registered.
                TrackingManager.trackerFactory.observerHolder.observer = null
            }

            CrashCatcher.removeReportListener(crashListener)
            // The session id is read at stop time and carried in the STOP task together with
            // stopCleanConfig.
            trackingState.sessionId.let { sessionId ->
                enqueueTask(Task(TaskType.STOP, StopFlow.Params(stopCleanConfig, sessionId)))
            }
            DTLogger.logInfo("Session replay agent stopped.")
        }
    }

    /**
     * Runs given task with the application context.
     */
    override fun execute(task: (Context) -> Unit) {
        // Runs synchronously on the caller's thread with the stored context.
        task(appContext)
    }

    override fun executeWithScope(task: (Context, CoroutineScope) -> Unit) {
        // Passes this object as the scope, so the task's coroutines run on the IO dispatcher with
        // a fresh Job.
        task(appContext, this)
    }

    /**
     * Public entry for queuing work; the task manager receives the application context along with
     * the task.
     */
    fun enqueueTask(task: Task) {
        execute {
            taskManager.enqueueTask(it, task)
        }
    }

    /**
     * Callback for a custom event on a captured view; it always ends in a NullPointerException.
     */
    private fun trackCustomEvent(): (ViewMetadata, Bitmap?) -> Unit = { viewMetadata, bitmap ->
        trackingObserverProvider.trackingObserver
        Date()
        CustomMetadata("")
        throw NullPointerException()
    }
}
