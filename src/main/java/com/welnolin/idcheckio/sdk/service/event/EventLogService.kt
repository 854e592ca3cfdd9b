package com.welnolin.idcheckio.sdk.service.event

import android.content.Context
import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.repository.EventRepository
import com.welnolin.idcheckio.gateway.repository.Result
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keep track of certain type of events that happens during a flow.
 */
internal object EventLogService {

    private const val tag = "EventLogService"
    /**
     * Replaced as a whole by clear; reads and changes should hold eventMutex.
     */
    internal var eventLog: EventLog = EventLog()

    internal var tutorialStartedTime: Long? = null
    internal var loaderStartedTime: Long? = null
    /**
     * Reset to 0 by clear, so it counts retries within one capture only.
     */
    internal var currentNbRetry = AtomicInteger(0)
    private var fileName: String? = null

    // serializes the init and the end of a capture
    private val mutex = Mutex()

    // guards every change of the event log
    private val eventMutex = Mutex()

    // this scope is shared across flows
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Write this log into a file, doing so will keep track of the current event
     * even if the app crash suddenly.
     * The resulting log will be sent the next time a session is launched.
     */
    private fun actualizeFile() {
        // Before init there is no path, so changes stay in memory only.
        fileName ?: run {
            return
        }
        val file = File(fileName!!)

        // Writes stop once sendLog has deleted the file, until the next init creates it again.
        // Overwriting rather than appending keeps one complete JSON document of the latest state.
        if (file.exists()) {
            val json = Gson().toJson(eventLog)
            try {
                BufferedWriter(FileWriter(fileName!!, false)).use { writer -> writer.write(json) }
            } catch (e: IOException) {
                LoggingService.writeLog(tag, "Error while writing log to file.", EnumLogLevel.VERBOSE, e)
            }
        }
    }

    /**
     * Execute a function on the current step.
     * e.g. logging warnings, add quality control info, add time, etc.
     */
    private suspend fun doStuffOnCurrentStep(lambda: (EventStep) -> Unit): EventLogService {
        LoggingService.writeLog(tag, "doStuffOnCurrentStep()", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceDoStuffOnCurrentStep(lambda))
    }

    /**
     * @return the current timestamp
     */
    internal val date get() = Date().time

    internal fun logTimeline(eventStep: EventStep, eventName: String) {
        val now = date
        // The step must have been started first; a null start time throws here.
        val startedTime = eventStep.stepStartedTime!!
        // Milliseconds to seconds: a start at 1000 and now at 3500 give 2.5, appended as
        // "2.5-eventName|".
        val elapsedTime = (now - startedTime) / 1000f
        // Entries are joined with "|" and each carries the seconds since the step started.
        eventStep.eventQA.timeline += "$elapsedTime-$eventName|"
    }

    /**
     * Read the contents of a file as text using an InputStream.
     * @param file The file to read.
     * @return The contents of the file as a string.
     * @throws IOException If an I/O error occurs during file reading.
     */
    private fun readFileAsTextUsingInputStream(file: File): String {
        return file.inputStream().use { fileInputStream ->
            fileInputStream.readBytes().toString(Charsets.UTF_8)
        }
    }

    /**
     * Send a log through the event repository, then delete the log file
     * when the log was accepted or when a fallback log was sent.
     * @param eventRepository http.
     * @param eventLog log to send instead of the current one.
     *
     */
    private suspend fun sendLog(eventRepository: EventRepository, eventLog: EventLog? = null): EventLogService {
        LoggingService.writeLog(tag, "sendLog(${if (eventLog != null) "fallback" else ""})", EnumLogLevel.VERBOSE)
        val log = eventLog ?: this.eventLog

        val loginResult = eventRepository.login()

        // On a failed login the file stays on disk, so the next init sends the log again.
        if (loginResult == Result.KO) {
            return this
        }

        // Only a non-KO login gets here, and it is cast to OK, so its token must be non-null. The
        // file is deleted when the server accepts the current log, or always for a fallback log.
        if (eventRepository.sendEventLog(log, (loginResult as Result.OK).token!!) == Result.OK() || eventLog != null) {
            fileName?.let {
                LoggingService.writeLog(tag, "deleteFile()", EnumLogLevel.VERBOSE)
                File(it).delete()
            }
        }

        return this
    }

    /**
     * Generic step function used either to start or end a step.
     *
     * @param lambda extra things can be done on the step
     */
    private suspend fun step(start: Boolean, eventStep: EventStep?, lambda: (EventStep) -> Unit): EventLogService {
        return syncAndReturn(StepRunner(start, lambda, eventStep))
    }

    /**
     * Synchronize a function so that it does not overwrite an EventLog at the same time than another one.
     * It also tries to update a file (if present) to keep track of current status
     * @return itself to run intermediate function
     */
    private suspend fun syncAndReturn(lambda: () -> Unit): EventLogService {
        // The file is rewritten under the same lock as the change, so writes reach disk in the
        // order the changes were made.
        eventMutex.withLock {
            lambda.invoke()
            actualizeFile()
        }
        return this
    }

    /**
     * Add the loading time to the current step.
     */
    suspend fun addLoadingTime(): EventLogService {
        LoggingService.writeLog(tag, "addLoadingTime()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceAddLoadingTime)
    }

    /**
     * Set back as the capture result.
     */
    suspend fun back(): EventLogService {
        LoggingService.writeLog(tag, "back()", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceBack)
    }

    /**
     * Pass a doc blur result to the current step.
     */
    suspend fun blur(): EventLogService {
        LoggingService.writeLog(tag, "blur()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceBlur)
    }

    /**
     * Pass a doc brightness result to the current step.
     */
    suspend fun brightness(): EventLogService {
        LoggingService.writeLog(tag, "brightness()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceBrightness)
    }

    /**
     * Inits the whole event log.
     */
    suspend fun captureType(eventCaptureType: EventCaptureType): EventLogService {
        // A new capture starts from an empty log and zero retries. clear and the next action take
        // the lock separately, so another change can run in between.
        clear()
        LoggingService.writeLog(tag, "captureType($eventCaptureType)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceCaptureType(eventCaptureType))
    }

    /**
     * Log the cis document.
     @param cisDocumentType the cis document.
     */
    suspend fun cisDocumentUid(cisDocumentType: String): EventLogService {
        LoggingService.writeLog(tag, "cisDocumentUid($cisDocumentType)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceCisDocumentUid(cisDocumentType))
    }

    /**
     * Log the cis folder.
     @param cisFolderUid the folder.
     */
    suspend fun cisFolderUid(cisFolderUid: String): EventLogService {
        LoggingService.writeLog(tag, "cisFolderUid($cisFolderUid)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceCisFolderUid(cisFolderUid))
    }

    /**
     * Log the cis type.
     @param type the cis provider
     */
    suspend fun cisType(type: CISType): EventLogService {
        LoggingService.writeLog(tag, "cisType($type)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceCisType(type))
    }

    /**
     * Clear everything to start fresh
     */
    suspend fun clear() {
        LoggingService.writeLog(tag, "clear()", EnumLogLevel.VERBOSE)
        // The file is not touched here; it picks up the new empty log on the next locked change.
        eventMutex.withLock {
            eventLog = EventLog()
            currentNbRetry.set(0)
        }
    }

    /**
     * Log the clientId.
     */
    suspend fun clientId(clientId: String): EventLogService {
        LoggingService.writeLog(tag, "clientId($clientId)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceClientId(clientId))
    }

    /**
     * Log the device model.
     */
    suspend fun deviceModel(): EventLogService {
        LoggingService.writeLog(tag, "deviceModel()", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceDeviceModel)
    }

    /**
     * Log a device instability.
     */
    suspend fun deviceUnstable(): EventLogService {
        LoggingService.writeLog(tag, "deviceUnstable()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceDeviceUnstable)
    }

    /**
     * Log a document liveness status.
     */
    suspend fun docLivenessStatus(status: VideoScanStatus): EventLogService {
        LoggingService.writeLog(tag, "docLivenessStatus($status)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceDocLivenessStatus(status))
    }

    /**
     * Log the Document Type.
     */
    suspend fun documentType(type: DocumentType): EventLogService {
        LoggingService.writeLog(tag, "documentType($type)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceDocumentType(type))
    }

    /**
     * Log emrtd info.
     */
    suspend fun emrtdInfo(idcheckioError: String): EventLogService {
        LoggingService.writeLog(tag, "emrtdInfo($idcheckioError)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceEmrtdInfo(idcheckioError))
    }

    /**
     * Log emrtd status.
     */
    suspend fun emrtdStatus(status: EmrtdStatus): EventLogService {
        LoggingService.writeLog(tag, "emrtdStatus($status)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceEmrtdStatus(status))
    }

    /**
     * End the capture and send the log.
     */
    suspend fun endCaptureAndSendLog(eventRepository: EventRepository): EventLogService {
        LoggingService.writeLog(tag, "endCapture()", EnumLogLevel.VERBOSE)
        // The outer mutex covers both ending the capture and sending, so init cannot start between
        // them.
        return mutex.withLock {
            syncAndReturn(EventLogServiceEndCaptureAndSendLog)
            sendLog(eventRepository)
        }
    }

    /**
     * Log a fatal error.
     */
    suspend fun fatalError(msg: ErrorMsg): EventLogService {
        LoggingService.writeLog(tag, "fatalError(${msg.cause}, ${msg.details})", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceFatalError(msg))
    }

    /**
     * Log a give up on a retry.
     */
    suspend fun gaveUpOnRetry(): EventLogService {
        LoggingService.writeLog(tag, "gaveUpOnRetry()", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceGaveUpOnRetry)
    }

    /**
     * Not under eventMutex; the atomic counter is enough for concurrent increments, and nothing is
     * written to the file.
     */
    fun increaseCurrentRetryNb(): EventLogService {
        LoggingService.writeLog(tag, "increaseCurrentRetryNb()", EnumLogLevel.VERBOSE)
        currentNbRetry.incrementAndGet()
        return this
    }

    /**
     * Init log service: send the log left by a previous session, if any, then create the log file.
     *
     * @param eventRepository http
     */
    suspend fun init(context: Context, eventRepository: EventRepository) {
        LoggingService.writeLog(tag, "init()", EnumLogLevel.VERBOSE)
        // Taking and releasing the lock at once makes init wait until any running
        // endCaptureAndSendLog has finished its send and file deletion, so that file is not read
        // or rewritten halfway.
        mutex.lock()
        mutex.unlock()
        // A fixed name in the app's private files directory, so the next session finds a log left
        // behind by a crash.
        fileName = context.filesDir.toString() + "/sdk-event-log"
        val file = File(fileName!!)
        if (file.exists()) {
            val previousLogString = readFileAsTextUsingInputStream(file)
            // A null result here makes sendLog fall back to the in-memory log and treat it as a
            // normal send.
            // Content that cannot be parsed is removed and not sent.
            val log = try {
                Gson().fromJson(previousLogString, EventLog::class.java) as EventLog?
            } catch (e: JsonParseException) {
                LoggingService.writeLog(tag, "Previous log file could not be parsed.", EnumLogLevel.WARN, e)
                file.delete()
                null
            }
            log?.sessionHasCrashed = true
            // As a fallback send, the file is deleted even if the server rejects the log, so a
            // stale log is tried once rather than on every launch; a failed login still keeps it.
            if (file.exists()) {
                sendLog(eventRepository, log)
            }
        }
        try {
            LoggingService.writeLog(tag, "createNewFile()", EnumLogLevel.VERBOSE)
            // actualizeFile only writes to an existing file, so this creation is what turns on
            // persistence. If it fails, every later write is skipped for this session.
            // createNewFile does nothing when the file already exists.
            file.createNewFile()
            // Writing the current log at once makes sure the file never holds the previous
            // session's content once that log has been handled.
            eventMutex.withLock {
                actualizeFile()
            }
        } catch (e: IOException) {
            LoggingService.writeLog(tag, "Failed to create a log file", EnumLogLevel.WARN)
        }
    }

    /**
     * Log the integrity status.
     */
    suspend fun integrityCheck(check: IntegrityCheck): EventLogService {
        LoggingService.writeLog(tag, "integrityCheck($check)", EnumLogLevel.VERBOSE)
        return syncAndReturn(EventLogServiceIntegrityCheck(check))
    }

    /**
     * Add an invalid document to the current step
     */
    suspend fun invalidDocument(): EventLogService {
        LoggingService.writeLog(tag, "invalidDocument()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceInvalidDocument)
    }

    /**
     * Pass a message toward the current step, so that it can be transformed into a warning.
     */
    suspend fun livenessQa(msg: EnumMessageView): EventLogService {
        LoggingService.writeLog(tag, "livenessQa($msg)", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceLivenessQa(msg))
    }

    /**
     * Log the click on the tutorial video.
     */
    suspend fun logClickOnTutorial(): EventLogService {
        LoggingService.writeLog(tag, "logLoadingAndStartTutorial()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceLogClickOnTutorial)
    }

    /**
     * Log the loading and the start of the tutorial on the current step.
     */
    suspend fun logLoadingAndStartTutorial(): EventLogService {
        LoggingService.writeLog(tag, "logLoadingAndStartTutorial()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(EventLogServiceLogLoadingAndStartTutorial)
    }

    /**
     * Add information on the current step that no MRZ was found.
     */
    suspend fun noMrzFound(): EventLogService {
        LoggingService.writeLog(tag, "noMrzFound()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(NoMrzFoundUpdate)
    }

    /**
     * Set the online context for the flow.
     */
    suspend fun onlineContext(context: OnlineContext): EventLogService {
        LoggingService.writeLog(tag, "onlineContext()", EnumLogLevel.VERBOSE)
        return syncAndReturn(OnlineContextSetter(context))
    }

    /**
     * Store the time at which the loader started.
     */
    fun prepareLoadingTime(): EventLogService {
        LoggingService.writeLog(tag, "prepareLog()", EnumLogLevel.VERBOSE)
        // Set without the lock and without writing the file.
        loaderStartedTime = date
        return this
    }

    /**
     * Add warning data to the current step.
     */
    suspend fun retry(msg: String): EventLogService {
        LoggingService.writeLog(tag, "msg($msg)", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(RetryCauseUpdate(msg))
    }

    /**
     * Set whether or not upload was used to capture side 1.
     */
    suspend fun side1Upload(useUpload: Boolean): EventLogService {
        LoggingService.writeLog(tag, "side1Upload(useUpload=$useUpload)", EnumLogLevel.VERBOSE)
        return syncAndReturn(Side1UploadSetter(useUpload))
    }

    /**
     * Set whether or not upload was used to capture side 2.
     */
    suspend fun side2Upload(useUpload: Boolean): EventLogService {
        LoggingService.writeLog(tag, "side2Upload(useFallback=$useUpload)", EnumLogLevel.VERBOSE)
        return syncAndReturn(Side2UploadSetter(useUpload))
    }

    /**
     * Add related time and QA calculation.
     */
    suspend fun stepDocLivenessSide1(start: Boolean): EventLogService {
        LoggingService.writeLog(tag, "stepDocLivenessSide1(start=$start)", EnumLogLevel.VERBOSE)
        return step(start, eventLog.stepDocLivenessSide1, DocLivenessSide1Step)
    }

    /**
     * Add related time and QA calculation.
     */
    suspend fun stepDocLivenessSide2(start: Boolean): EventLogService {
        LoggingService.writeLog(tag, "stepDocLivenessSide2(start=$start)", EnumLogLevel.VERBOSE)
        return step(start, eventLog.stepDocLivenessSide2, DocLivenessSide2Step)
    }

    /**
     * Add related time and QA calculation.
     */
    suspend fun stepEmrtd(start: Boolean): EventLogService {
        LoggingService.writeLog(tag, "stepEmrtd(start=$start)", EnumLogLevel.VERBOSE)
        return step(start, eventLog.stepEmrtd, EmrtdStep)
    }

    /**
     * Add related time and QA calculation.
     */
    suspend fun stepLiveness(start: Boolean): EventLogService {
        LoggingService.writeLog(tag, "stepLiveness(start=$start)", EnumLogLevel.VERBOSE)
        return step(start, eventLog.stepLiveness, LivenessStep)
    }

    /**
     * Add related time and QA calculation.
     */
    suspend fun stepSide1(start: Boolean): EventLogService {
        LoggingService.writeLog(tag, "stepSide1(start=$start)", EnumLogLevel.VERBOSE)
        return step(start, eventLog.stepSide1, Side1Step)
    }

    /**
     * Add related time and QA calculation.
     */
    suspend fun stepSide2(start: Boolean): EventLogService {
        LoggingService.writeLog(tag, "stepSide2(start=$start)", EnumLogLevel.VERBOSE)
        return step(start, eventLog.stepSide2, Side2Step)
    }

    /**
     * Add related time and QA calculation.
     */
    suspend fun stepUpload(start: Boolean): EventLogService {
        LoggingService.writeLog(tag, "stepUpload(start=$start)", EnumLogLevel.VERBOSE)
        return step(start, eventLog.stepUpload, UploadStep)
    }

    /**
     * Use the event log within a scope where the context is shared amongst all flows.
     */
    fun useScope(lambda: suspend EventLogService.(EventLogService) -> Unit) {
        // This returns at once; the lambda runs later on Dispatchers.IO, so the caller gets no
        // ordering against its own following code.
        coroutineScope.launch { lambda(this@EventLogService, this@EventLogService) }
    }

    /**
     * Add a UI event to the timeline of the current step.
     */
    suspend fun logUiEvent(eventName: String): EventLogService {
        LoggingService.writeLog(tag, "logUiEvent($eventName)", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep { logTimeline(it, eventName) }
    }

    /**
     * Add zoom in info to the current event.
     */
    suspend fun zoomIn(): EventLogService {
        LoggingService.writeLog(tag, "zoomIn()", EnumLogLevel.VERBOSE)
        return doStuffOnCurrentStep(ZoomInUpdate)
    }
}
