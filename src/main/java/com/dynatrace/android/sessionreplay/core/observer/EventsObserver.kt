/*
 * Turns tracking callbacks into session replay events and queues each one as a TRACK_EVENT task,
 * but only while TrackingState holds a session id. Every override builds one model event and
 * passes it to enqueueEvent, sometimes with a bitmap. When a bitmap is given, enqueueEvent wraps,
 * hashes and saves it on the IO dispatcher before queueing. A successful save copies the
 * screenshot id and size onto the event, while a failed save also queues a SAVE_LOG task. All of
 * this runs in coroutines launched from this class's own scope, inside ContextExecutor, which
 * supplies the context that TaskManager needs.
 */
package com.dynatrace.android.sessionreplay.core.observer

import android.graphics.Bitmap
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.TrackingState
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskManager
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.core.manager.ContextExecutor
import com.dynatrace.android.sessionreplay.core.usecases.event.TrackEventUseCase
import com.dynatrace.android.sessionreplay.core.usecases.log.SaveLogUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.SaveScreenshotUseCase
import com.dynatrace.android.sessionreplay.core.utils.BitmapWrapper
import com.dynatrace.android.sessionreplay.core.utils.DispatchersWrapper
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfoHelper
import com.dynatrace.android.sessionreplay.model.Checkpoint
import com.dynatrace.android.sessionreplay.model.CompoundButtonAction
import com.dynatrace.android.sessionreplay.model.CompoundButtonEvent
import com.dynatrace.android.sessionreplay.model.DisplayViewEvent
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.model.FragmentEvent
import com.dynatrace.android.sessionreplay.model.GenericEvent
import com.dynatrace.android.sessionreplay.model.GestureEvent
import com.dynatrace.android.sessionreplay.model.InputEndEvent
import com.dynatrace.android.sessionreplay.model.InputKeystrokeEvent
import com.dynatrace.android.sessionreplay.model.InputStartEvent
import com.dynatrace.android.sessionreplay.model.KeyboardHiddenEvent
import com.dynatrace.android.sessionreplay.model.KeyboardPosition
import com.dynatrace.android.sessionreplay.model.KeyboardShownEvent
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.LifecycleAction
import com.dynatrace.android.sessionreplay.model.LifecycleEvent
import com.dynatrace.android.sessionreplay.model.NavigationEvent
import com.dynatrace.android.sessionreplay.model.NavigationType
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ResolutionEvent
import com.dynatrace.android.sessionreplay.model.ScrollEvent
import com.dynatrace.android.sessionreplay.model.TableReloadEvent
import com.dynatrace.android.sessionreplay.model.TouchEvent
import com.dynatrace.android.sessionreplay.model.UIMetadata
import com.dynatrace.android.sessionreplay.model.WebViewLoadEvent
import com.dynatrace.android.sessionreplay.tracking.model.CompoundButtonMetadata
import com.dynatrace.android.sessionreplay.tracking.model.FragmentMetadata
import com.dynatrace.android.sessionreplay.tracking.model.GestureMetadata
import com.dynatrace.android.sessionreplay.tracking.model.InputEndMetadata
import com.dynatrace.android.sessionreplay.tracking.model.InputStartMetadata
import com.dynatrace.android.sessionreplay.tracking.model.KeyboardMetadata
import com.dynatrace.android.sessionreplay.tracking.model.KeystrokeMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ResolutionMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ScrollMetadata
import com.dynatrace.android.sessionreplay.tracking.model.TouchMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata
import com.dynatrace.android.sessionreplay.tracking.model.WebViewMetadata
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dispatchers default to Main and IO but are constructor parameters, so callers can supply their
 * own and control where the coroutine steps in enqueueEvent run.
 */
internal class EventsObserver(
    private val contextExecutor: ContextExecutor,
    private val trackingState: TrackingState,
    private val taskManager: TaskManager,
    private val screenshotInfoHelper: ScreenshotInfoHelper,
    private val saveScreenshotUseCase: SaveScreenshotUseCase,
    private val dispatchers: DispatchersWrapper = DispatchersWrapper(
        mainDispatcher = Dispatchers.Main,
        ioDispatcher = Dispatchers.IO
    )
) : TrackingObserver {

    /**
     * SupervisorJob keeps one failed event coroutine from cancelling the scope or other pending
     * events. Code outside the withContext blocks, including the taskManager.enqueueTask calls,
     * runs on mainDispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.mainDispatcher)

    private companion object {
        // Copies view height, width and x/y position into UIMetadata in that positional order,
        // together with the mask flag. The order must match UIMetadata's constructor, because
        // swapping the arguments would silently exchange size or position values.
        fun toUiMetadata(viewMetadata: ViewMetadata, isMasked: Boolean): UIMetadata =
            UIMetadata(
                viewMetadata.viewHeight,
                viewMetadata.viewWidth,
                viewMetadata.positionX,
                viewMetadata.positionY,
                isMasked
            )
    }

    override fun onViewUpdate(currentDate: Date, viewMetadata: ViewMetadata, bitmap: Bitmap?) {
        // A view update is recorded as START_SESSION with isMasked always false, whatever masking
        // applies to the other callbacks.
        val event = GenericEvent(
            eventType = EventType.START_SESSION,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, false)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onScreenChange(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        bitmap: Bitmap?
    ) {
        // A screen change becomes a DisplayViewEvent, with the optional screenshot attached
        // through enqueueEvent.
        val event = DisplayViewEvent(
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onViewChange(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        bitmap: Bitmap?
    ) {
        // A change inside the current view is recorded as a TableReloadEvent.
        val event = TableReloadEvent(
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onFragmentChange(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        fragmentMetadata: FragmentMetadata,
        bitmap: Bitmap?
    ) {
        // Only the fragment's name is taken from FragmentMetadata.
        val event = FragmentEvent(
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked),
            fragmentName = fragmentMetadata.name
        )
        enqueueEvent(event, bitmap)
    }

    override fun onWebViewEvent(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        webViewMetadata: WebViewMetadata,
        bitmap: Bitmap?
    ) {
        // The loaded URL is copied from WebViewMetadata unchanged.
        val event = WebViewLoadEvent(
            url = webViewMetadata.url,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onCompoundButtonChange(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        compoundButtonMetadata: CompoundButtonMetadata,
        bitmap: Bitmap?
    ) {
        // Maps the tracking-side action to the model enum by constant name. valueOf throws
        // IllegalArgumentException if the tracking enum has a name that CompoundButtonAction
        // lacks, and then no event is queued.
        val action = CompoundButtonAction.valueOf(compoundButtonMetadata.action.name)
        val event = CompoundButtonEvent(
            action = action,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onKeyboardChange(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        keyboardMetadata: KeyboardMetadata,
        bitmap: Bitmap?
    ) {
        DTLogger.logTrack("Keyboard change [isOpen: ${keyboardMetadata.isOpen}]")
        // An open keyboard yields a shown event carrying its frame as x, y, width and height. A
        // closed keyboard yields a hidden event without a frame.
        val event = if (keyboardMetadata.isOpen) {
            KeyboardShownEvent(
                keyboardFrame = KeyboardPosition(
                    keyboardMetadata.x,
                    keyboardMetadata.y,
                    keyboardMetadata.width,
                    keyboardMetadata.height
                ),
                startTime = currentDate,
                uiMetadata = toUiMetadata(viewMetadata, isMasked)
            )
        } else {
            KeyboardHiddenEvent(
                startTime = currentDate,
                uiMetadata = toUiMetadata(viewMetadata, isMasked)
            )
        }
        enqueueEvent(event, bitmap)
    }

    override fun onResolutionChange(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        resolutionMetadata: ResolutionMetadata,
        bitmap: Bitmap?
    ) {
        // Width and height come from the view metadata, so they repeat the size already stored in
        // uiMetadata. Only the orientation comes from ResolutionMetadata.
        val event = ResolutionEvent(
            orientation = resolutionMetadata.orientation,
            height = viewMetadata.viewHeight,
            width = viewMetadata.viewWidth,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onScroll(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        scrollMetadata: ScrollMetadata,
        bitmap: Bitmap?
    ) {
        // Scroll x and y are passed positionally as the first two constructor arguments.
        val event = ScrollEvent(
            scrollMetadata.x,
            scrollMetadata.y,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    /**
     * Checkpoint timestamps are stored relative to the gesture's date.
     */
    override fun onGesture(currentDate: Date, metadata: GestureMetadata) {
        // Each checkpoint's elapsedTime is its absolute timestamp minus the gesture date in
        // milliseconds. For example, a gesture at 10,000 with a checkpoint at 10,250 gives 250. A
        // checkpoint earlier than currentDate would give a negative value. Checkpoint ids are left
        // null.
        val event = GestureEvent(startTime = currentDate).apply {
            metadata.checkpoints.forEach {
                checkpoints.add(
                    Checkpoint(
                        elapsedTime = it.timestamp - currentDate.time,
                        x = it.x,
                        y = it.y,
                        id = null
                    )
                )
            }
        }
        // Gestures never carry a screenshot, so enqueueEvent takes its no-bitmap path.
        enqueueEvent(event, null)
    }

    override fun onTouch(currentDate: Date, timeSinceSessionStartMillis: Long, metadata: TouchMetadata) {
        // Each touch gets a fresh random UUID as its id. Its offset is the caller-supplied time
        // since session start, not a value derived from currentDate.
        val event = TouchEvent(
            duration = metadata.duration,
            x = metadata.x,
            y = metadata.y,
            timeOffsetMillis = timeSinceSessionStartMillis,
            id = UUID.randomUUID().toString(),
            startTime = currentDate
        )
        enqueueEvent(event, null)
    }

    override fun onInputStart(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        inputStartMetadata: InputStartMetadata
    ) {
        // Input start events are queued without a screenshot, unlike input end and keystroke
        // events.
        val event = InputStartEvent(
            source = inputStartMetadata.field,
            value = inputStartMetadata.value,
            name = inputStartMetadata.name,
            modificationId = inputStartMetadata.inputModificationId,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, null)
    }

    override fun onInputEnd(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        inputEndMetadata: InputEndMetadata,
        bitmap: Bitmap?
    ) {
        // Besides the final value, an input end carries the duration reported in InputEndMetadata
        // and the same modification id as the matching start.
        val event = InputEndEvent(
            source = inputEndMetadata.field,
            value = inputEndMetadata.value,
            duration = inputEndMetadata.duration,
            name = inputEndMetadata.name,
            modificationId = inputEndMetadata.inputModificationId,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onKeystroke(
        currentDate: Date,
        viewMetadata: ViewMetadata,
        isMasked: Boolean,
        keystrokeMetadata: KeystrokeMetadata,
        bitmap: Bitmap?
    ) {
        // The keystroke shares the inputModificationId of its input start and end events.
        val event = InputKeystrokeEvent(
            keystrokeValue = keystrokeMetadata.keystrokeValue,
            modificationId = keystrokeMetadata.inputModificationId,
            startTime = currentDate,
            uiMetadata = toUiMetadata(viewMetadata, isMasked)
        )
        enqueueEvent(event, bitmap)
    }

    override fun onNavigationEnd(currentDate: Date) {
        // Navigation callbacks map to fixed types: end becomes HOME, change becomes RECENTS, and
        // start becomes BACK.
        val event = NavigationEvent(
            NavigationType.HOME,
            startTime = currentDate
        )
        enqueueEvent(event, null)
    }

    override fun onNavigationChange(currentDate: Date) {
        val event = NavigationEvent(
            NavigationType.RECENTS,
            startTime = currentDate
        )
        enqueueEvent(event, null)
    }

    override fun onNavigationStart(currentDate: Date) {
        val event = NavigationEvent(
            NavigationType.BACK,
            startTime = currentDate
        )
        enqueueEvent(event, null)
    }

    override fun onLifecyclePause(currentDate: Date) {
        // Pausing is recorded as a move to the background, with no screenshot.
        val event = LifecycleEvent(
            LifecycleAction.TO_BACKGROUND,
            startTime = currentDate
        )
        enqueueEvent(event, null)
    }

    override fun onLifecycleResume(currentDate: Date) {
        // Resuming is recorded as a move to the foreground.
        val event = LifecycleEvent(
            LifecycleAction.TO_FOREGROUND,
            startTime = currentDate
        )
        enqueueEvent(event, null)
    }

    /**
     * Persists the screenshot, if any, before queueing the event for tracking.
     */
    private fun enqueueEvent(event: Event, bitmap: Bitmap?) {
        // The session id is read once, when the callback runs. If it is null, nothing is queued,
        // any bitmap is ignored, and only a warning is logged.
        trackingState.sessionId?.let { sessionId ->
            contextExecutor.execute { context ->
                scope.launch {
                    // The bitmap is wrapped off the main thread; the resulting bytes are used both
                    // for hashing and for saving.
                    val bitmapW = bitmap?.let {
                        withContext(dispatchers.ioDispatcher) {
                            BitmapWrapper(it)
                        }
                    }

                    bitmapW?.let {
                        val screenshotInfo = withContext(dispatchers.ioDispatcher) {
                            // The screenshot info pairs a hash of the wrapped bytes with their
                            // length, for example a 2048-byte image gives a size of 2048.
                            ScreenshotInfo(screenshotInfoHelper.hasher.hash(bitmapW.bytes), bitmapW.bytes.size.toLong())
                        }
                        val result = withContext(dispatchers.ioDispatcher) {
                            saveScreenshotUseCase.save(
                                SaveScreenshotUseCase.Params(screenshotInfo, bitmapW.bytes)
                            )
                        }

                        // On success, the event object itself is changed to carry the saved
                        // screenshot's id and size before it is queued.
                        if (result is Result.Success<ScreenshotInfo>) {
                            event.screenshotSize = result.value.screenshotSize
                            event.screenshotId = result.value.screenshotId
                        } else if (result is Result.Error<*>) {
                            // On failure, the error is logged locally and also stored as a Log
                            // tied to this session through a separate SAVE_LOG task.
                            val errorMessage =
                                "Error trying to persist screenshot to tmp for ${event.getEventType()} event: ${result.error}"
                            DTLogger.logError(errorMessage)
                            val log = Log(
                                visitId = sessionId,
                                value = errorMessage
                            )
                            val saveLogUseCaseParam = SaveLogUseCase.Params(log)
                            val saveLogTask = Task(
                                type = TaskType.SAVE_LOG,
                                params = saveLogUseCaseParam
                            )
                            taskManager.enqueueTask(context, saveLogTask)
                        }
                        // The event is queued whatever the save result was. After a failed save,
                        // it simply lacks screenshot id and size.
                        val params = TrackEventUseCase.Params(sessionId, event)
                        val enqueueTask = Task(
                            type = TaskType.TRACK_EVENT,
                            params = params
                        )
                        taskManager.enqueueTask(context, enqueueTask)
                    } ?: run {
                        val params = TrackEventUseCase.Params(sessionId, event)
                        val enqueueTask = Task(
                            type = TaskType.TRACK_EVENT,
                            params = params
                        )
                        taskManager.enqueueTask(context, enqueueTask)
                    }
                }
            }
        } ?: DTLogger.logWarning("There is no valid visit id")
    }
}
