/*
 * Owns the capture modules of one SDK session and relays between them, the Sequencer and the host.
 * Modules live in an EnumMap keyed by EnumModule. The Sequencer asks this class to create,
 * connect, start, free and disconnect them step by step, and the UI module receives the Command
 * objects registered here. start checks the parameters, applies an optional language, marks the
 * session started and hands control to the Sequencer. The Sequencer's end and failure reports come
 * back through onSdkEnd and onSdkFailed, which post to the main thread, log, notify the
 * interaction listener and stop the view; when a CisManager is set, successful results go to it
 * instead.
 */
package com.welnolin.idcheckio.sdk.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.welnolin.idcheckio.gateway.repository.EventRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumExtraParametersInternal
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.ICisListener
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioErrorCause
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.module.camera.CameraModule
import com.welnolin.idcheckio.sdk.module.device.DeviceModule
import com.welnolin.idcheckio.sdk.module.network.NetworkModule
import com.welnolin.idcheckio.sdk.module.sensor.SensorModule
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener
import com.welnolin.idcheckio.sdk.module.ui.IPreviewReadyListener
import com.welnolin.idcheckio.sdk.module.ui.UIModule
import com.welnolin.idcheckio.sdk.module.ui.command.AcceptAdjustCrop
import com.welnolin.idcheckio.sdk.module.ui.command.AcceptResults
import com.welnolin.idcheckio.sdk.module.ui.command.Back
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.ConfirmDialogClick
import com.welnolin.idcheckio.sdk.module.ui.command.CustomButtonClick
import com.welnolin.idcheckio.sdk.module.ui.command.DeclineAdjustCrop
import com.welnolin.idcheckio.sdk.module.ui.command.DeclineResults
import com.welnolin.idcheckio.sdk.module.ui.command.EndColors
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommandInternal
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.module.ui.command.OneShotFocus
import com.welnolin.idcheckio.sdk.module.ui.command.SkipTutorial
import com.welnolin.idcheckio.sdk.module.ui.command.StartColors
import com.welnolin.idcheckio.sdk.module.ui.command.StartFlash
import com.welnolin.idcheckio.sdk.module.ui.command.StopFlash
import com.welnolin.idcheckio.sdk.module.ui.command.TakePicture
import com.welnolin.idcheckio.sdk.service.camera.ICameraException
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.utils.ParametersUtils
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "SdkManager"

/**
 * The Idcheckio camera manager.
 */
class SdkManager(
    val activity: Activity,
    private val idcheckioView: IdcheckioView,
):
    ICameraException,
    IdcheckioInteractionInterface,
    IFinalResultListener,
    ICisListener,
    ICommandRegistrar {
    /**
     * Set from outside for online sessions; its mere presence makes isOnLine true, and it supplies
     * onlineContext and realm.
     */
    var cisManager: CisManager? = null

    private lateinit var dayNightTheme: DayNightTheme
    /**
     * Back command built in initCommand; setBackToDefault reinstalls it, or builds a fresh
     * non-liveness Back when initCommand never ran.
     */
    private var defaultBackCommand: Command? = null
    private lateinit var theme: Theme

    /**
     * Final interaction interface reference.
     */
    private var interactionListener: IdcheckioInteractionInterface? = null
    /**
     * At most one module per EnumModule: each create function overwrites any earlier instance
     * under the same key. Iteration follows the enum's declaration order, so modules are started
     * and freed in that order rather than in the order they are requested.
     */
    private val modules: MutableMap<EnumModule, Module> = EnumMap(EnumModule::class.java)
    /**
     * Result handling, failure handling and the whenDone of stopAllPipes are posted here, so they
     * always run on the main thread.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Runs Idcheckio.stop away from the calling thread, for both stop and stopAllPipes.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * This instance is passed both as the SdkManager and as the IFinalResultListener, so the
     * Sequencer's final result comes back to onSdkEnd or onSdkFailed.
     */
    private val sequencer = Sequencer(Idcheckio.msgHandler, this, this)

    /**
     * Makes a second start call return early; cleared by stop. initView also reads it to choose
     * between reusing the UI module and creating one.
     */
    internal var isStarted = false
    /**
     * Set by start before the parameter check, so it is true even when that check fails and start
     * returns early.
     */
    var shouldSdkManagerBeStarted = false

    @Inject
    lateinit var eventRepository: EventRepository
    /**
     * Mirror of the commands handed to the UI module, keyed by command enum; setCommandToUiModule
     * updates both together.
     */
    private val commands: MutableMap<IEnumCommand, Command> = HashMap()

    /**
     * Injection has to come first, because the coroutine launched below reads eventRepository.
     */
    init {
        Idcheckio.sdkAppComponent.inject(this)
        // The event log is initialised in GlobalScope, outside any lifecycle, and the constructor
        // does not wait for it.
        GlobalScope.launch(Dispatchers.Default) {
            EventLogService.init(idcheckioView.requireContext(), eventRepository)
        }
    }

    val fragmentActivity: FragmentActivity?
        get() = idcheckioView.activity

    /**
     * Assigned only in init; createUiModule reads it, so init must run before the first initView.
     */
    private lateinit var rootView: FrameLayout

    // region internal functions
    private fun connectModuleAndStartIfWanted(module: EnumModule,
                                              params: CaptureParams,
                                              startModule: Boolean = false) {
        // A kind that has no module in the map is ignored.
        val module = modules[module]
        if (module != null) {
            module.connect(params)
            if (startModule) {
                module.start()
            }
        }

    }

    private fun createUiModule() {
        // An IllegalStateException while building the UI module is treated as the view having been
        // detached. It is logged and the message handler is stopped, and no UI entry is stored, so
        // later UI lookups find nothing.
        try {
            modules[EnumModule.UI] =
                UIModule(
                    Idcheckio.msgHandler,
                    rootView,
                    activity,
                    this,
                    theme,
                    idcheckioView,
                    dayNightTheme,
                )
        } catch (e: IllegalStateException) {
            LoggingService.writeLog(
                TAG,
                "IdcheckioView fragment has been detached. Failed to initialize ui module.",
                EnumLogLevel.DEBUG,
            )
            Idcheckio.msgHandler.stop()
        }

    }

    /**
     * Either asks the view to rotate and leaves it to invoke onOrientationChangeDone, or invokes
     * it at once. Sequencer.gotoNextStep starts a step's modules inside this callback. For
     * example, a step forcing portrait while the screen is landscape only starts once the view
     * reports that the rotation is done.
     */
    fun changeOrientation(
        mustPerformRotation: Boolean,
        targetOrientation: Orientation,
        onOrientationChangeDone: () -> Unit,
    ) {
        if (mustPerformRotation) {
            idcheckioView.requestOrientationChange(targetOrientation == Orientation.PORTRAIT,
                onOrientationChangeDone)
        } else {
            onOrientationChangeDone()
        }
    }

    val currentOrientation: Orientation
        get() = idcheckioView.currentOrientation

    /**
     * Requires the UI module to exist; the plain cast throws otherwise.
     */
    fun clearEmrtdObserver() {
        (modules[EnumModule.UI] as UIModule).clearEmrtdObserver()
    }

    /**
     * Only modules already created are connected and started; kinds in modulesToStart that have no
     * module are skipped. Each one is connected, then started, in EnumMap order.
     */
    fun connectAndStartModules(
        modulesToStart: Collection<EnumModule>,
        params: CaptureParams,
    ) {
        val modulesWithKeyToStart: MutableMap<EnumModule, Module> = LinkedHashMap()
        for ((key, value) in modules) {
            if (modulesToStart.contains(key)) {
                modulesWithKeyToStart[key] = value
            }
        }
        for (module in modulesWithKeyToStart.values) {
            if (module is UIModule) {
                // The UI module gets the current online context before connecting; when offline,
                // its previous value is left as it was.
                onlineContext?.let {
                    module.onlineContext = it
                }
            }
            module.connect(params)
            module.start()
        }
    }

    /**
     * The camera is linked to the UI as preview listener only if the UI module already exists;
     * otherwise it is stored without that link.
     */
    fun createCameraModule(params: CaptureParams) {
        val module = CameraModule(Idcheckio.msgHandler,
            activity,
            this,
            this,
            this,
            params,
            idcheckioView.lifecycleScope)
        if (modules[EnumModule.UI] != null) {
            module.linkToUI(modules[EnumModule.UI] as IPreviewReadyListener)
        }
        modules[EnumModule.CAMERA] = module
    }

    fun createDeviceModule() {
        modules[EnumModule.DEVICE] = DeviceModule(
            Idcheckio.msgHandler,
            activity,
        )
    }

    fun createNetworkModule() {
        modules[EnumModule.NETWORK] = NetworkModule(Idcheckio.msgHandler)
    }

    fun createSensorModule() {
        modules[EnumModule.SENSOR] = SensorModule(Idcheckio.msgHandler, this.activity)
    }

    /**
     * Frees the listed modules' resources but keeps them in the map, so a later
     * connectAndStartModules call can reuse them.
     */
    fun destroyModuleResources(modulesToDestroy: Collection<EnumModule>) {
        val modulesWithKeyToDestroy: MutableMap<EnumModule, Module> = LinkedHashMap()
        for ((key, value) in modules) {
            if (modulesToDestroy.contains(key)) {
                modulesWithKeyToDestroy[key] = value
            }
        }
        for (module in modulesWithKeyToDestroy.values) {
            module.destroyResources()
        }
    }

    /**
     * Frees every module's resources without removing any from the map.
     */
    fun destroyResourcesForAllModules() {
        for (module in modules.values) {
            module.destroyResources()
        }
    }

    /**
     * Disconnects every module and leaves the map untouched.
     */
    fun disconnectAllModules() {
        for (module in modules.values) {
            module.disconnect()
        }
    }

    /**
     * Throws IllegalArgumentException when the view has no activity.
     */
    val applicationContext: Context
        get() = requireNotNull(idcheckioView.activity).applicationContext

    val fragment get() = idcheckioView

    val lifecycleScope: LifecycleCoroutineScope get() = idcheckioView.lifecycleScope


    /**
     * Both come from cisManager, so both are null when offline.
     */
    val onlineContext: OnlineContext?
        get() = cisManager?.onlineContext
    val realm: String?
        get() = cisManager?.realm

    // endregion
    // region external functions
    fun init(rootView: FrameLayout, theme: Theme, dayNightTheme: DayNightTheme) {
        // rootView, theme and dayNightTheme are lateinit and read by createUiModule, so init must
        // precede the UI module's creation.
        this.rootView = rootView
        this.theme = theme
        this.dayNightTheme = dayNightTheme
    }

    /**
     * Requires the camera module to exist, because the flash and focus commands cast it without a
     * check. Commands are handed to the UI module only if that module already exists; otherwise
     * they stay in commands alone.
     */
    fun initCommand(msgHandler: IMsgHandler, captureParams: CaptureParams) {
        val cameraModuleType = EnumModule.CAMERA
        val uiModuleType = EnumModule.UI
        commands[EnumCommand.TakePicture] =
            TakePicture(msgHandler, cameraModuleType.seqModule)
        commands[EnumCommand.StopFlash] =
            StopFlash((modules[cameraModuleType] as CameraModule).cameraService)
        commands[EnumCommand.StartFlash] =
            StartFlash((modules[cameraModuleType] as CameraModule).cameraService)
        commands[EnumCommand.AcceptResults] =
            AcceptResults(msgHandler, uiModuleType.seqModule)
        commands[EnumCommand.DeclineResults] =
            DeclineResults(msgHandler, uiModuleType.seqModule)
        commands[EnumCommandInternal.StartColors] =
            StartColors(msgHandler, uiModuleType.seqModule)
        commands[EnumCommandInternal.SkipTutorial] =
            SkipTutorial(msgHandler, uiModuleType.seqModule)
        commands[EnumCommandInternal.ConfirmDialogClick] =
            ConfirmDialogClick(msgHandler, uiModuleType.seqModule)
        commands[EnumCommandInternal.EndColors] = EndColors(msgHandler, uiModuleType.seqModule)
        // Receives null when the camera service is not a Camera1Service.
        commands[EnumCommandInternal.OneShotFocus] =
            OneShotFocus(
                (modules[cameraModuleType] as CameraModule).cameraService
                        as? Camera1Service)
        commands[EnumCommand.DeclineAdjustCrop] =
            DeclineAdjustCrop(msgHandler, uiModuleType.seqModule)
        commands[EnumCommandInternal.CustomButtonClick] =
            CustomButtonClick(msgHandler, uiModuleType.seqModule)
        // Back is told whether the document type is LIVENESS, and it receives the TOKEN extra
        // parameter when that value is a String (null otherwise).
        commands[EnumCommandInternal.Back] = Back(activity,
            captureParams.documentType == DocumentType.LIVENESS,
            captureParams.getExtraParameterOrDefault(EnumExtraParametersInternal.TOKEN) as? String,
            Idcheckio.environment)
        // Remembered so that setBackToDefault can restore it after setBackBehavior has replaced
        // it.
        defaultBackCommand =
            commands[EnumCommandInternal.Back] as Back?
        val uiModule = modules[uiModuleType] as? UIModule
        if (uiModule != null) {
            // AcceptAdjustCrop needs the UI module's view service, so it is registered only when
            // that module exists.
            commands[EnumCommand.AcceptAdjustCrop] =
                AcceptAdjustCrop(msgHandler,
                    uiModuleType.seqModule,
                    uiModule.viewService)
            for ((key, value) in commands) {
                uiModule.setCommand(key, value)
            }
        }
    }

    /**
     * When isStarted is true, only an existing UI module is initialised; otherwise one is created
     * first. If creation failed, both branches find no UI module and do nothing.
     */
    fun initView() {
        if (isStarted) {
            (modules[EnumModule.UI] as? UIModule)?.initView()
        } else {
            createUiModule()
            // The view observes the view model from its creation, so that what comes before the first step (the consent) is drawn.
            (modules[EnumModule.UI] as? UIModule)?.initView()
        }
    }

    /**
     * True whenever a CisManager has been set, whatever its state.
     */
    val isOnLine: Boolean get() = this.cisManager != null

    override fun onCameraDisconnection() {
        onSdkFailed(IdcheckioError.CAMERA_DISCONNECTED.toErrorMsg())
    }

    /**
     * Maps the five Camera2 StateCallback error codes to named DEVICE_ERROR messages. Any other
     * code becomes CAMERA_ERROR with an unknown-error text. The message is then reported through
     * onSdkFailed.
     */
    override fun onCameraError(errorCode: Int) {
        val idcheckioError: ErrorMsg = when (errorCode) {
            CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> ErrorMsg(
                IdcheckioErrorCause.DEVICE_ERROR,
                "ERROR_CAMERA_IN_USE",
                "An hardware exception occurred while using the camera : Camera in use")
            CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> ErrorMsg(
                IdcheckioErrorCause.DEVICE_ERROR,
                "ERROR_MAX_CAMERAS_IN_USE",
                "An hardware exception occurred while using the camera : Maximum cameras in use")
            CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> ErrorMsg(
                IdcheckioErrorCause.DEVICE_ERROR,
                "ERROR_CAMERA_DISABLED",
                "An hardware exception occurred while using the camera : Device policy")
            CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> ErrorMsg(
                IdcheckioErrorCause.DEVICE_ERROR,
                "ERROR_CAMERA_DEVICE",
                "An hardware exception occurred while using the camera : Fatal (device)")
            CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> ErrorMsg(
                IdcheckioErrorCause.DEVICE_ERROR,
                "ERROR_CAMERA_SERVICE",
                "An hardware exception occurred while using the camera : Fatal (service)")
            else -> ErrorMsg(IdcheckioErrorCause.DEVICE_ERROR,
                IdcheckioError.CAMERA_ERROR.name,
                "An hardware exception occurred while using the camera : Unknown error")
        }
        onSdkFailed(idcheckioError)
    }

    /**
     * As ICisListener, starts the session with the parameters given once CIS is ready.
     */
    override fun onCisReady(captureParams: CaptureParams) {
        start(captureParams)
    }

    override fun onEnd(result: IdcheckioResult?) { }

    /**
     * Stops the view with false, the same call used after a normal RESULT or ERROR.
     */
    override fun onFatalError() {
        idcheckioView.stop(false)
    }

    /**
     * For RESULT and ERROR: the ERROR data must be an ErrorMsg (the cast throws otherwise) and is
     * logged as fatal, then the end log is sent, the listener is notified (or a warning is logged
     * when none is set), and finally the view is stopped. Other interactions are only forwarded.
     */
    override fun onIdcheckioInteraction(
        interaction: IdcheckioInteraction,
        data: Any?,
    ) {
        LoggingService.writeLog(TAG,
            "onIdcheckioInteraction(${interaction.name})",
            EnumLogLevel.DEBUG)
        if (interaction in listOf(IdcheckioInteraction.RESULT, IdcheckioInteraction.ERROR)) {
            if (interaction == IdcheckioInteraction.ERROR) {
                EventLogService.useScope {
                    fatalError(data as ErrorMsg)
                }
            }
            sendEndLog()
        }
        interactionListener?.onIdcheckioInteraction(interaction, data)
            ?: LoggingService.writeLog(TAG,
                "You need to give an interface to the sdk to receive the final result of the capture.",
                EnumLogLevel.WARN,
                null)

        when (interaction) {
            IdcheckioInteraction.ERROR, IdcheckioInteraction.RESULT -> {
                idcheckioView.stop(false)
            }
            else ->{ }

        }
    }

    /**
     * Posted rather than run inline, so handling always happens on the main thread after the
     * caller returns.
     */
    override fun onSdkEnd(result: IdcheckioResult) {
        mainThreadHandler.post { runOnSdkEnd(this, result) }
    }

    /**
     * Same main-thread posting as onSdkEnd; the error reaches the listener as an ERROR
     * interaction.
     */
    override fun onSdkFailed(error: ErrorMsg) {
        mainThreadHandler.post { runOnSdkFailed(this, error) }
    }

    /**
     * Hides the tutorial and shows the loading card before raising UPLOAD_RESULT with the uri,
     * which may be null.
     */
    fun onUploadDone(uuid: Uri?) {
        Idcheckio.msgHandler.raiseMsg(EnumMsg.HIDE_TUTORIAL, null)
        Idcheckio.msgHandler.raiseMsg(EnumMsg.SHOW_LOADING_CARD, null)
        Idcheckio.msgHandler.raiseMsg(EnumMsg.UPLOAD_RESULT, uuid)
    }

    fun redraw() {
        (modules[EnumModule.UI] as? UIModule)?.redraw()
    }

    /**
     * Closes the capture in the event log and sends it through eventRepository; runs for every
     * RESULT or ERROR interaction.
     */
    fun sendEndLog() {
        EventLogService.useScope {
            endCaptureAndSendLog(eventRepository)
        }
    }

    //region ICommandRegistrar

    override fun setBackBehavior(command: Command) {
        setCommandToUiModule(EnumCommandInternal.Back, command)
    }

    /**
     * Without a prior initCommand, installs a Back built as non-liveness with no token.
     */
    override fun setBackToDefault() {
        defaultBackCommand?.also { command ->
            setCommandToUiModule(EnumCommandInternal.Back, command)
        } ?: run {
            setCommandToUiModule(EnumCommandInternal.Back, Back(
                activity, false, null, Idcheckio.environment
            ))
        }
    }

    /**
     * Requires the UI module, as the cast throws otherwise; the map is updated only after the UI
     * module has accepted the command.
     */
    override fun setCommandToUiModule(enumCommand: IEnumCommand, command: Command) {
        (modules[EnumModule.UI] as UIModule).setCommand(enumCommand, command)
        this.commands[enumCommand] = command
    }

    //endregion ICommandRegistrar

    /** Register the interaction listener.
     * @param listener IdcheckioInteractionInterface
     */
    fun setInteractionListener(listener: IdcheckioInteractionInterface) {
        interactionListener = listener
    }

    /**
     * Start/prepare the SDK for lauching the camera.
     * @param baseParams see [CaptureParams]
     */
    fun start(baseParams: CaptureParams) {
        // Order matters: refuse a second start, check the parameters, log the CIS type, apply the
        // language, and only then mark the session started and hand it to the Sequencer.
        LoggingService.writeLog(TAG, "start: captureParams=$baseParams", EnumLogLevel.INFO)
        if (isStarted) {
            LoggingService.writeLog(TAG, "start: isStarted=$isStarted", EnumLogLevel.WARN)
            return
        }
        shouldSdkManagerBeStarted = true

        // A parameter error is reported through onSdkFailed (posted to the main thread) and the
        // session is not started, so isStarted stays false.
        ParametersUtils.checkParameters(baseParams, activity, isOnLine)?.also {
            onSdkFailed(it)
            return
        }

        EventLogService.useScope {
            // Uses the online config's CIS type, falling back to the document type's; when both
            // are null, nothing is logged.
            cisType(baseParams.getOnlineConfig()?.cisType ?: baseParams.documentType.cisType ?: return@useScope)
        }

        // When present, the LANGUAGE extra becomes the default Locale and the activity's resource
        // configuration. For example, "en" switches resources to English before any module is
        // created.
        baseParams.getExtraParameterOrDefault(EnumExtraParameters.LANGUAGE)?.let {
            val locale = Locale(it.toString()) // for example "en"
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            activity.resources.updateConfiguration(
                config,
                activity.resources.displayMetrics
            )
        }

        // Set before handing over, so any start call made from here on is refused.
        isStarted = true
        sequencer.start(baseParams)
    }

    /**
     * Start NFC capture module
     */
    fun startNfcManager() {
        // Requires the view to have a context, and Sequencer.start must have run already because
        // the activity receives the Sequencer's base parameters.
        val context = requireNotNull(idcheckioView.context)
        val intent: Intent = NfcManagerActivity.createIntent(
            context,
            sequencer.baseCaptureParams
        )
        idcheckioView.startActivity(intent)
    }

    /**
     * Stop camera.
     */
    fun stop() {
        // Stops in this order: refuse further starts, stop the message handler, stop the Sequencer
        // so that gotoNextStep becomes a no-op, free every module, clear the video directory, then
        // run Idcheckio.stop on the executor. Modules stay in the map.
        this.isStarted = false
        Idcheckio.msgHandler.stop()
        this.sequencer.stop()
        for (module in modules.values) {
            module.destroyResources()
        }
        Idcheckio.clearVideoDir(activity)
        this.executor.execute { runStop() }
    }

    /**
     * The message handler stops at once. Idcheckio.stop then runs on the executor, and whenDone is
     * posted to the main thread after it returns.
     */
    fun stopAllPipes(whenDone: () -> Unit) {
        Idcheckio.msgHandler.stop()
        this.executor.execute { runStopAllPipes(this, whenDone) }
    }

    /**
     * Does nothing when there is no camera module or the camera has no view.
     */
    fun updateCameraView(width: Int, height: Int) {
        LoggingService.writeLog(TAG, "Updating camera view...", EnumLogLevel.INFO)
        val cameraService = (modules[EnumModule.CAMERA] as? CameraModule)?.cameraService
        cameraService?.getCameraView()?.resetViewSize(width, height)
    }

    /**
     * Requires the UI module; the cast throws otherwise.
     */
    fun viewModel(): SdkViewModel {
        return (modules[EnumModule.UI] as UIModule).viewModel
    }
    // endregion
    companion object {
        private const val TAG = "SdkManager"

        //region internal-for-lambda functions
        private fun runStopAllPipes(
            sdkManager: SdkManager,
            whenDone: () -> Unit,
        ) {
            Idcheckio.stop()
            sdkManager.mainThreadHandler.post { runWhenDone(whenDone) }
        }

        /**
         * Without a listener, the result is dropped and the view is stopped. When online, the
         * result goes to the CisManager and no RESULT interaction is raised here.
         */
        private fun runOnSdkEnd(sdkManager: SdkManager, result: IdcheckioResult) {
            if (sdkManager.interactionListener == null) {
                LoggingService.writeLog(TAG,
                    "You need to give an interface to the sdk to receive the final result of the capture.",
                    EnumLogLevel.WARN,
                    null)
                sdkManager.idcheckioView.stop(false)
                return
            }
            sdkManager.cisManager?.also {
                it.sendResult(result)
                return
            }
            sdkManager.onIdcheckioInteraction(IdcheckioInteraction.RESULT, result)
        }

        private fun runOnSdkFailed(sdkManager: SdkManager, error: ErrorMsg) {
            sdkManager.onIdcheckioInteraction(IdcheckioInteraction.ERROR, error)
        }

        private fun runWhenDone(whenDone: () -> Unit) = whenDone()

        private fun runStop() = Idcheckio.stop()
        //endregion
    }
}
