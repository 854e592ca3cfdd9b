/*
 * Turns messages from the message handler into SdkAction dispatches on a shared SdkViewModel,
 * which drives the screens built by ViewService. The constructor injects dependencies, loads theme
 * and resources into the view model, builds ViewService on top of it and sets the Lottie colours.
 * connectInModule subscribes to the RESULT, BROADCAST and UI message types plus a fixed NFC/video
 * list, and onMsg routes each message to one or more actions. View sizes measured in sendViewSize
 * and onViewUpdated go back through msgHandler; a size measured before start is held in viewSize
 * until startInModule sends it. Mutable state carries across messages: the document sides, the
 * last document crop, the NFC start flag and a fake progress timer.
 */
package com.welnolin.idcheckio.sdk.module.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DocumentStepType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.RetryType
import com.welnolin.idcheckio.sdk.bean.Side
import com.welnolin.idcheckio.sdk.bean.StepType
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.manager.steps.UploadCallback
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.service.view.MessageViewType
import com.welnolin.idcheckio.sdk.service.view.TutorialId
import com.welnolin.idcheckio.sdk.service.view.ViewService
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskType
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive
import com.airbnb.lottie.model.LottieCompositionCache
import com.welnolin.lottie.parser.ColorParser
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UIMessage.UIType
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.ViewSize
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eRotation.Rotation
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import javax.inject.Inject

/**
 * Log tag used by every LoggingService call in this file.
 */
private const val TAG = "UIModule"

/**
 * Acts as a module on the message bus, as a listener for a ready camera preview (onCameraReady)
 * and for view size changes (onViewUpdated). resultListener is used only by ExitSession to report
 * a fatal error.
 */
class UIModule(msgHandler: IMsgHandler,
               rootView: FrameLayout,
               private val context: Context,
               private val resultListener: IFinalResultListener,
               theme: Theme,
               idcheckioView: IdcheckioView,
               dayNightTheme: DayNightTheme
) : AbstractModule(msgHandler), IPreviewReadyListener, IAbstractMsgSender, IViewSizeChanged {

    /**
     * Filled by the sdkAppComponent.inject call at the start of init. Reading it before that
     * throws UninitializedPropertyAccessException. sendViewSize passes every outgoing size builder
     * through it.
     */
    @Inject
    lateinit var viewSizeInterceptor: IViewSizeInterceptor

    /**
     * Built in init after viewModel is configured, because it receives that view model and reads
     * its theme state.
     */
    val viewService: ViewService
    /**
     * Comes from a ViewModelProvider scoped to idcheckioView, so a second UIModule on the same
     * view gets the same instance, and its init overwrites theme and resources on it.
     */
    val viewModel: SdkViewModel

    /**
     * Pending size message. sendViewSize sets it only while the module is not started;
     * startInModule sends it once and clears it, and destroyInModule drops it so that a later
     * start cannot send a stale size.
     */
    var viewSize: ViewSize? = null

    /**
     * Its ipsSession goes to the view model together with the capture parameters in startInModule.
     */
    var onlineContext: OnlineContext = OnlineContext()

    /**
     * Side that carries the face, set by SET_FACE_SIDE. DOC_CENTER and DOC_TILT compare it with
     * currentSide to choose the banner variant.
     */
    private var faceSide = Side.FIRST
    /**
     * Side being captured now, set by UPDATE_SIDE. Both sides start as FIRST, so isFace is true
     * until one of them changes.
     */
    private var currentSide = Side.FIRST
    /**
     * Last crop received from VIDEOIDSCAN_CROP_IMAGE. It is handed to every tutorial shown by
     * onShowLivenessTutorial and stays null until a crop arrives.
     */
    private var documentCrop: Bitmap? = null

    /**
     * Handshake flag shared by START_NFC and NFC_READY_TO_START. See checkAndStartNfc.
     */
    private var isNfcWaitingToStart = false
    /**
     * Timer that fakes eMRTD read progress. It is cancelled on NFC_RESULT, NFC_ERROR and
     * NFC_CANCEL, and before CHIP_FOUND replaces it.
     */
    private var emrtdTimerFakeProgress: CountDownTimer? = null

    /**
     * These messages are registered one by one in connectInModule and removed with the same list
     * in disconnectInModule, so both calls must use this list.
     */
    private val messagesListenedTo = listOf(
        EnumMsg.START_NFC,
        EnumMsg.NFC_READY_TO_START,
        EnumMsg.NFC_ERROR,
        EnumMsg.NFC_CANCEL,
        EnumMsg.START_VIDEO,
        EnumMsg.STOP_VIDEO,
    )

    override val currentModule: EnumModule
        get() = EnumModule.UI

    /**
     * Order matters: injection comes first so that viewSizeInterceptor exists, and the view model
     * is filled before ViewService is built on it.
     */
    init {
        LoggingService.writeLog(TAG, "Create UI Module", EnumLogLevel.INFO)
        Idcheckio.sdkAppComponent.inject(this)

        // The Context's theme and resources go to the view model so that actions can resolve
        // colours and strings without holding this module.
        viewModel = ViewModelProvider(idcheckioView).get(SdkViewModel::class.java)

        viewModel.theme = theme
        viewModel.dayNightTheme = dayNightTheme
        viewModel.resources = context.resources
        viewModel.appTheme = context.theme

        // Passes this module as a listener, so the camera and size callbacks below come back from
        // ViewService.
        viewService = ViewService(rootView, context, this, theme, viewModel, idcheckioView)

        // An explicit theme colour wins. Only when theme.primaryColor is null is the day/night
        // colour resource resolved against the current app theme.
        val primaryColorToUse = theme.primaryColor ?: ViewUtils.getColorForId(
            dayNightTheme.primaryColor, context.theme, context.resources)
        // Fallback colour for SVG assets, read from the SDK's colour resources.
        val defaultSvgColor = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_default_svg_color)

        // Lottie setup: composition cache and the colors applied to the animations
        LottieCompositionCache.getInstance().clear()
        val colorParser = ColorParser.c
        colorParser.a = defaultSvgColor
        colorParser.b = primaryColorToUse
    }

    /**
     * Starts NFC only on the second of two calls. Example: NFC_READY_TO_START arrives first, so
     * the flag becomes true and the loading view shows; START_NFC then clears the flag, hides the
     * loading view and dispatches StartNfc. If START_NFC comes first, the flag is set and no
     * loading view shows, because isReady defaults to false.
     */
    private fun checkAndStartNfc(isReady: Boolean = false) {
        if (isNfcWaitingToStart) {
            isNfcWaitingToStart = false
            viewModel.dispatch(SdkAction.HideLoadingView)
            viewModel.dispatch(SdkAction.StartNfc)
        } else {
            isNfcWaitingToStart = true
            if (isReady)
                viewModel.dispatch(SdkAction.ShowLoadingView)
        }
    }

    /**
     * Used when the step banner hides, so that the tilt animation of the video scan does not stay
     * on screen.
     */
    private fun fadeOutTiltDocumentAnimation() {
        viewModel.dispatch(SdkAction.FadeOutVideoIdScanTiltDocumentAnimation)
    }

    /**
     * Message payloads that are not a UIType, including null, fall back to TOAST, so showMessage
     * still displays them.
     */
    private fun getUiType(data: Any?): ZmqProtobuf.UIMessage.UIType {
        val uiType = data as? UIType
        LoggingService.writeLog(TAG, "Received UIType: $uiType", EnumLogLevel.VERBOSE)
        return uiType ?: UIType.TOAST
    }

    /**
     * Shared by several handlers that clear the capture overlay before showing a popup.
     */
    private fun hideMaskAndMessage() {
        viewModel.dispatch(SdkAction.HideMask)
        viewModel.dispatch(SdkAction.HideMessageView)
    }

    /**
     * Reads the current configuration on each call, so the value follows rotation.
     */
    private fun isPortrait() =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun redraw() {
        viewModel.dispatch(SdkAction.Redraw(context))
    }

    /**
     * Must run before anything that reads viewService.mainView, because sendViewSize dereferences
     * mainView with !!.
     */
    fun initView() {
        LoggingService.writeLog(TAG, "Initializing view.", EnumLogLevel.DEBUG)
        viewService.initView(context.resources.configuration.orientation)
        sendViewSize()
    }

    /**
     * Subscribes to three whole message types and then to the individual NFC/video messages.
     */
    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Init UI Module", EnumLogLevel.INFO)
        msgHandler.registerListenerForMsgType(this, MsgType.RESULT)
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgType(this, MsgType.UI)
        msgHandler.registerListenerForMsgList(this, messagesListenedTo, false)
    }

    /**
     * Removes the per-message lists built from each type with EnumMsg.groupBy, and then the
     * individual list registered in connectInModule.
     */
    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.RESULT))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.UI))
        msgHandler.removeListenerForMsgList(this, messagesListenedTo)
    }

    override fun createInModule() {}

    /**
     * Clears the view and the camera. The pending size is dropped first so that it cannot be sent
     * after destruction.
     */
    override fun destroyInModule() {
        viewSize = null
        viewService.clearView(null)
        viewService.clearCamera()
    }

    /**
     * The capture parameters reach the view model before any pending size is sent, so screens
     * drawn for that size already know the step being captured.
     */
    override fun startInModule() {
        viewModel.dispatch(SdkAction.SetCaptureParams(captureParams, onlineContext.ipsSession))
        if (viewSize != null) {
            // The module's toString() is the first argument. The pending size is sent at most once
            // and then cleared.
            msgHandler.sendMessage(toString(), viewSize!!)
            viewSize = null
        }
    }

    /**
     * ViewService and the view model each hold a command map. Both are changed together so they
     * stay in sync.
     */
    fun removeCommand(enumCommand: IEnumCommand) {
        viewService.commandList.remove(enumCommand)
        viewModel.commandList.remove(enumCommand)
    }

    /**
     * Adding a command overwrites any earlier command stored under the same key in both maps.
     */
    fun setCommand(enumCommand: IEnumCommand, command: Command) {
        viewService.commandList[enumCommand] = command
        viewModel.commandList[enumCommand] = command
    }

    // preview
    override fun onCameraReady(cameraView: SurfaceViewRenderer?) {
        // Called when the preview surface is ready. The renderer may be null, and ViewService
        // receives it as it is.
        viewService.addCameraViewToLayout(cameraView)
    }

    fun clearEmrtdObserver(){
        viewService.clearEmrtdObserver()
    }

    /**
     * Central dispatcher. Payloads cast with plain as throw ClassCastException when the payload
     * type is wrong; casts with as? fall back to a default. Messages with no branch are logged at
     * VERBOSE level and otherwise ignored.
     */
    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(TAG, "Receive Msg => $msg", EnumLogLevel.DEBUG)
        when (msg) {
            EnumMsg.CLEAR -> viewModel.dispatch(SdkAction.HideMessageView)
            EnumMsg.SHOW_LOGO -> viewModel.dispatch(SdkAction.ShowLogo())
            EnumMsg.SHOW_LOADING -> viewModel.dispatch(SdkAction.ShowLoadingView)
            EnumMsg.SHOW_LOADING_CARD -> viewModel.dispatch(SdkAction.ShowLoadingCard)
            EnumMsg.HIDE_MASK_AND_MESSAGE -> hideMaskAndMessage()
            EnumMsg.HIDE_CONFIRM -> {}
            // The payload must be an AdjustCropRequest; onAdjustCrop forwards its mask and source.
            EnumMsg.ADJUST_CROP -> onAdjustCrop(data as ZmqProtobuf.AdjustCropRequest)
            EnumMsg.DIALOG -> onShowDialog(data as ZmqProtobuf.ShowDialog)
            EnumMsg.SHOW_MASK -> viewModel.dispatch(SdkAction.ShowMask)
            // Entering the face step clears tutorial, consent card and loading view so that only
            // the face mask remains.
            EnumMsg.SHOW_FACE_MASK -> {
                viewModel.dispatch(SdkAction.ShowFaceMask)
                viewModel.dispatch(SdkAction.HideTutorialForAudioVideo)
                viewModel.dispatch(SdkAction.HideConsentCard)
                viewModel.dispatch(SdkAction.HideLoadingView)
            }
            // An empty quad is ignored completely: the mask keeps its last position and no overlay
            // is hidden. A non-empty quad shows the mask, clears overlays and then moves the mask.
            EnumMsg.QUAD -> {
                val quad = data as Quad
                LoggingService.writeLog(TAG, "Receive quad => $quad", EnumLogLevel.DEBUG)
                if (!quad.isEmpty) {
                    viewModel.dispatch(SdkAction.ShowMask)
                    viewModel.dispatch(SdkAction.HideLoadingView)
                    viewModel.dispatch(SdkAction.HideTutorialForAudioVideo)
                    viewModel.dispatch(SdkAction.UpdateMask(quad))
                }
            }
            // Unlike QUAD, there is no empty check and no overlay changes; the mask is updated
            // with whatever quad arrives.
            EnumMsg.FACE_QUAD -> {
                val quad2 = data as Quad
                LoggingService.writeLog(TAG, "Receive quad => $quad2", EnumLogLevel.DEBUG)
                viewModel.dispatch(SdkAction.UpdateMask(quad2))
            }
            EnumMsg.START_TOUCH_SCREEN -> viewModel.dispatch(SdkAction.StartFocusOnTouch)
            EnumMsg.STOP_TOUCH_SCREEN -> viewModel.dispatch(SdkAction.StopFocusOnTouch)
            EnumMsg.SHOW_MANUAL_BUTTON -> viewModel.dispatch(SdkAction.ShowManualButton)
            EnumMsg.HIDE_MANUAL_BUTTON -> viewModel.dispatch(SdkAction.HideManualButton)
            // Quality messages follow one pattern: show the matching message, which only appears
            // for TOAST, then log the UI event under the message name.
            EnumMsg.IMAGE_BLUR -> {
                showMessage(EnumMessageView.IMAGE_BLUR, uiType = getUiType(data))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.IMAGE_BLUR.name) }
            }
            EnumMsg.IMAGE_GLARE -> {
                showMessage(EnumMessageView.IMAGE_GLARE, uiType = getUiType(data))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.IMAGE_GLARE.name) }
            }
            EnumMsg.OCR_FAILED -> {
                showMessage(EnumMessageView.DISPLAY_MRZ, uiType = getUiType(data))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.OCR_FAILED.name) }
            }
            EnumMsg.OCR_CHECKSUM_KO -> {
                showMessage(EnumMessageView.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT, uiType = getUiType(data))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.OCR_CHECKSUM_KO.name) }
            }
            EnumMsg.OCR_BAD_DOCTYPE -> {
                showMessage(EnumMessageView.REJECTED_DOCUMENT, uiType = getUiType(data))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.OCR_BAD_DOCTYPE.name) }
            }
            EnumMsg.DISPLAY_MOTION -> {
                showMessage(EnumMessageView.DISPLAY_MOTION, uiType = getUiType(data))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.DISPLAY_MOTION.name) }
            }
            EnumMsg.PICTURE_IN_PROGRESS -> showMessage(EnumMessageView.DISPLAY_APPERTURE, uiType = getUiType(data))
            EnumMsg.SHOW_SCANNER_ANIMATION -> {
                viewModel.dispatch(SdkAction.HideMessageView)
                // A missing or non-Boolean payload counts as false.
                val isWorldWide = data as? Boolean ?: false
                viewModel.dispatch(SdkAction.ShowMaskInfiniteAnimation(isWorldWide))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.SHOW_SCANNER_ANIMATION.name) }
            }
            // Only logged; the scanner animation is not hidden here.
            EnumMsg.HIDE_SCANNER_ANIMATION -> EventLogService.useScope {
                EventLogService.logUiEvent(EnumMsg.HIDE_SCANNER_ANIMATION.name)
            }
            // The SuccessOrFailure payload is passed to the tutorial, which reports the user's
            // choice through it.
            EnumMsg.NFC_MISSING_TUTORIAL -> {
                viewModel.dispatch(SdkAction.HideMessageView)
                viewModel.dispatch(SdkAction.ShowActivateNfcTutorial(data as SuccessOrFailure))
            }
            EnumMsg.START_NFC_TUTORIAL -> {
                viewModel.dispatch(SdkAction.HideMessageView)
                viewModel.dispatch(SdkAction.ShowStartEmrtdTutorial(data as SuccessOrFailure))
            }
            // START_NFC is also in messagesListenedTo, so it arrives here even when it is outside
            // the subscribed types.
            EnumMsg.START_NFC -> checkAndStartNfc()
            EnumMsg.NFC_READY_TO_START -> checkAndStartNfc(true)
            // Any earlier timer is cancelled before it is replaced, so only one timer updates the
            // progress.
            EnumMsg.CHIP_FOUND -> {
                viewModel.dispatch(SdkAction.NfcFound)
                emrtdTimerFakeProgress?.cancel()

                // Fake progress while the chip is being read, capped at 10
                emrtdTimerFakeProgress = object : CountDownTimer(10000L, 1000L) {
                    // Counter local to this timer instance, so each CHIP_FOUND restarts it from 0.
                    private var progress = 0

                    // Each tick, about once per second over 10 seconds, adds one until 10 is
                    // reached and dispatches the value. Example: after ten ticks the bar shows 10,
                    // and any later tick still sends 10.
                    override fun onTick(millisUntilFinished: Long) {
                        if (progress != 10)
                            progress++
                        viewModel.dispatch(SdkAction.UpdateEmrtdProgress(progress))
                    }

                    // Nothing happens at the end; the bar stays at the last value until NFC_RESULT
                    // sets 100 or the sheet is hidden.
                    override fun onFinish() {}
                }.start()

            }
            // The real result stops the fake count and jumps straight to 100 before the bottom
            // sheet closes.
            EnumMsg.NFC_RESULT -> {
                emrtdTimerFakeProgress?.cancel()
                viewModel.dispatch(SdkAction.UpdateEmrtdProgress(100))
                viewModel.dispatch(SdkAction.HideEmrtdBottomSheet)
            }
            EnumMsg.NFC_BACK_PRESSED -> {
                viewModel.dispatch(SdkAction.NfcBackPressed)
            }
            // Errors and cancels close the sheet without setting progress to 100.
            EnumMsg.NFC_ERROR, EnumMsg.NFC_CANCEL -> {
                stopEmrtdBottomSheet()
            }
            EnumMsg.HIDE_TUTORIAL -> viewModel.dispatch(SdkAction.HideTutorial)
            EnumMsg.SHOW_ZOOM -> {
                showMessage(EnumMessageView.SHOW_ZOOM, uiType = getUiType(data))
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.SHOW_ZOOM.name) }
            }
            EnumMsg.HIDE_ZOOM -> viewModel.dispatch(SdkAction.HideMessageView)
            // Capture overlays and loading are cleared so that the confirmation popup showing the
            // extracted Data stands alone.
            EnumMsg.DATA -> {
                hideMaskAndMessage()
                viewModel.dispatch(SdkAction.HideLoadingView)
                viewModel.dispatch(SdkAction.ShowConfirmPopup(data as Data, context))
            }
            EnumMsg.DEBUG_TEXT -> {
                val textData = data as ZmqProtobuf.ShowDebug.ShowText
                viewModel.dispatch(SdkAction.UpdateDebugText(textData.text))
            }
            // Builds a Quad from the mask corners in the order leftTop, leftBottom, rightTop,
            // rightBottom, and keeps the debug id and colour.
            EnumMsg.DEBUG_MASK -> {
                val dataMask = data as ZmqProtobuf.ShowDebug.ShowMask
                viewModel.dispatch(SdkAction.UpdateDebugMask(
                    mask = Quad(
                        dataMask.m.leftTop, dataMask.m.leftBottom, dataMask.m.rightTop, dataMask.m.rightBottom
                    ),
                    id = dataMask.id,
                    color = dataMask.color
                ))
            }
            // A missing or non-Boolean payload means not biometric liveness.
            EnumMsg.SHOW_END_CAPTURE_MASK -> {
                val isBiometricLiveness = data as? Boolean ?: false
                showThanksAndCompleteMask(isBiometricLiveness)
            }
            EnumMsg.RESET_CURRENT_STEP -> {
                viewModel.dispatch(SdkAction.ResetCurrentStep)
            }
            EnumMsg.HIDE_STEP_BANNER -> {
                fadeOutTiltDocumentAnimation()
                viewModel.dispatch(SdkAction.ShowStepEnd)
                viewModel.dispatch(SdkAction.HideBanner)
            }
            // Stored so that later DOC_CENTER and DOC_TILT banners know whether the face side is
            // being captured.
            EnumMsg.UPDATE_SIDE -> {
                val side = data as Side
                currentSide = side
                viewModel.dispatch(SdkAction.UpdateSide(side))
            }
            // Type erasure means the cast only checks that the payload is a Function0. The lambda
            // runs if the user confirms quitting.
            EnumMsg.CONFIRM_ABORT_ACTION -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.dispatch(SdkAction.ShowQuitConfirmation(data as () -> Unit))
            }
            EnumMsg.NB_STEPS_EXPECTED -> {
                viewModel.dispatch(SdkAction.UpdateExpectedSteps(data as Int))
            }
            EnumMsg.LIVE_CENTER -> {
                val step = StepType.CenterFace
                viewModel.dispatch(SdkAction.ShowNewStepBanner(step))
            }
            EnumMsg.LIVE_TURN -> {
                viewModel.dispatch(SdkAction.ShowFaceMaskProgress)
                val step = StepType.TurnFace
                viewModel.dispatch(SdkAction.ShowNewStepBanner(step))
            }
            EnumMsg.LIVE_HAND -> {
                viewModel.dispatch(SdkAction.ShowFaceMaskProgress)
                val step = StepType.CoverEye
                viewModel.dispatch(SdkAction.ShowNewStepBanner(step))
            }
            // Example: SET_FACE_SIDE set faceSide to SECOND and currentSide is still FIRST, so
            // isFace is false and the banner asks for the side without a face.
            EnumMsg.DOC_CENTER -> {
                val isFace = currentSide == faceSide
                val step = StepType.CenterDoc(isFace)
                viewModel.dispatch(SdkAction.ShowNewStepBanner(step))
            }
            // Also switches the mask to determinate crop progress and starts the X-axis tilt
            // animation sized to the current orientation.
            EnumMsg.DOC_TILT -> {
                val isFace = currentSide == faceSide
                val step = StepType.TiltDoc(isFace)
                viewModel.dispatch(SdkAction.ShowNewStepBanner(step))
                viewModel.dispatch(SdkAction.ShowCropProgressQuad(MaskType.CROP_DETERMINATE))
                showTileDocumentXAxisAnimation()
            }
            // The face challenge uses its own determinate mask type.
            EnumMsg.DOC_TARGET -> {
                val step = StepType.FaceChallenge
                viewModel.dispatch(SdkAction.ShowNewStepBanner(step))
                viewModel.dispatch(SdkAction.ShowCropProgressQuad(MaskType.FACE_CHALLENGE_DETERMINATE))
            }
            EnumMsg.CHALLENGES_DURATION -> {
                val duration = data as String
                viewModel.dispatch(SdkAction.UpdateChallengesDuration(duration))
            }
            EnumMsg.REGISTER_IMAGE_FOR_RETRY -> viewModel.dispatch(SdkAction.RegisterImageForRetry(data as String))
            EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT -> showMessage(EnumMessageView.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT, uiType = getUiType(data))
            EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE -> showMessage(EnumMessageView.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE, uiType = getUiType(data))
            EnumMsg.VIDEOIDSCAN_PUT_FACE_IN_TARGET -> viewModel.dispatch(SdkAction.HideMessageView)
            // Listed explicitly so that these messages do nothing and skip the unhandled-message
            // log.
            EnumMsg.VIDEOIDSCAN_GET_DOCUMENT_CLOSER,
            EnumMsg.VIDEOIDSCAN_GET_DOCUMENT_FURTHER,
            EnumMsg.VIDEOIDSCAN_GET_DOCUMENT_CENTERED,
            EnumMsg.VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY,
            EnumMsg.VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY,
            EnumMsg.VIDEOIDSCAN_DOCUMENT_NOT_FOUND -> { }
            // Stops the tilt animation and clears any message once the video scan is over.
            EnumMsg.VIDEOIDSCAN_CAPTURE_FINISHED -> {
                stopTiltDocumentAnimation()
                viewModel.dispatch(SdkAction.HideMessageView)
            }
            EnumMsg.VIDEOIDSCAN_DOC_ACQUISITION_PROGRESS -> {
                //not used at the moment
            }
            EnumMsg.VIDEOIDSCAN_HOLD_POSITION -> showMessage(EnumMessageView.VIDEOIDSCAN_HOLD_POSITION, uiType = getUiType(data))
            // A payload that is not an Image leaves onMsg at once through the return, and
            // documentCrop keeps its old value. A conversion that yields null clears documentCrop.
            EnumMsg.VIDEOIDSCAN_CROP_IMAGE -> {
                val cropImage: Bitmap? = ImageUtils.convertProtobufImageToBitmap(data as? ZmqProtobufResponse.Image ?: return)
                documentCrop = cropImage
                viewModel.dispatch(SdkAction.StoreIntermediateBitmap(croppedBitmap = cropImage))
            }
            EnumMsg.VIDEOIDSCAN_CAPTURE_TORCH_ON,
            EnumMsg.VIDEOIDSCAN_CAPTURE_TORCH_OFF,
            EnumMsg.VIDEOIDSCAN_RECORD_PENDING,
            EnumMsg.VIDEOIDSCAN_CAPTURE_WITHOUT_QA,
            EnumMsg.VIDEOIDSCAN_DOCUMENT_LOST -> {
                /*we do nothing*/
            }
            EnumMsg.SHOW_INITIALIZATION_SPINNER -> {
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.SHOW_INITIALIZATION_SPINNER.name) }
                viewModel.dispatch(SdkAction.ShowLoadingView)
            }
            EnumMsg.HIDE_INITIALIZATION_SPINNER -> {
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.HIDE_INITIALIZATION_SPINNER.name) }
                viewModel.dispatch(SdkAction.HideLoadingView)
            }
            // The effect depends on the step. Example: a VIDEOIDSCAN step ends the challenge; a
            // LIVENESS document shows the uploading face mask; any other step only logs the event.
            EnumMsg.DISPLAY_PROGRESS_BAR -> {
                EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.DISPLAY_PROGRESS_BAR.name) }
                if (captureParams.documentStepType == DocumentStepType.VIDEOIDSCAN) {
                    viewModel.dispatch(SdkAction.VideoScanChallengeEnd)
                } else if (captureParams.documentType == DocumentType.LIVENESS) {
                    viewModel.dispatch(SdkAction.ShowFaceMaskUploading)
                }
            }
            EnumMsg.HIDE_PROGRESS_BAR -> {}
            // Only the first result is used, and only when docLiveness is enabled and at least one
            // result exists. If the crop file cannot be decoded, decodeFile gives null and a null
            // bitmap is stored.
            EnumMsg.PROCESSING_RESULT -> {
                val results = data as ZmqProtobufResponse.FinalProcessingResults
                if (captureParams.getIntegrityCheck().docLiveness && results.resultsCount > 0) {
                    viewModel.dispatch(
                        SdkAction.StoreIntermediateBitmap(
                            results.getResults(0).cropResult?.let { BitmapFactory.decodeFile(it.image.path) }
                        )
                    )
                }
            }
            EnumMsg.DEBUG_QUAD -> showDebugQuad(data as Quad)
            EnumMsg.SHOW_FLASH -> viewModel.dispatch(SdkAction.ShowFlash)
            EnumMsg.HIDE_FLASH -> viewModel.dispatch(SdkAction.HideFlash)
            EnumMsg.LIVENESS_TUTORIAL -> onShowLivenessTutorial(data as ZmqProtobuf.ShowLivenessTutorial)

            // The Boolean separates the choice variant (false) from the direct upload variant
            // (true); both carry the same UploadCallback.
            EnumMsg.PROMPT_UPLOAD_CHOICE -> viewModel.dispatch(SdkAction.ShowUploadPage(false, data as UploadCallback))
            EnumMsg.PROMPT_UPLOAD -> viewModel.dispatch(SdkAction.ShowUploadPage(true, data as UploadCallback))
            // Each retry message maps to exactly one RetryType, and all of them share
            // showRetryPopUp with the SuccessOrFailure payload.
            EnumMsg.PROMPT_RETRY -> showRetryPopUp(data as SuccessOrFailure, RetryType.Default)
            EnumMsg.PROMPT_RETRY_SIDE_2 -> showRetryPopUp(data as SuccessOrFailure, RetryType.DefaultSide2)
            EnumMsg.PROMPT_RETRY_PVID_NOT_ELIGIBLE -> showRetryPopUp(data as SuccessOrFailure, RetryType.PvidNotEligible)
            EnumMsg.PROMPT_RETRY_NO_DOC_SIDE_1 -> showRetryPopUp(data as SuccessOrFailure, RetryType.NoDocFoundSide1)
            EnumMsg.PROMPT_RETRY_NO_DOC_SIDE_2 -> showRetryPopUp(data as SuccessOrFailure, RetryType.NoDocFoundSide2)
            EnumMsg.PROMPT_RETRY_MODEL_REJECTED -> showRetryPopUp(data as SuccessOrFailure, RetryType.ModelRejected)
            EnumMsg.PROMPT_RETRY_DOC_EXPIRED -> showRetryPopUp(data as SuccessOrFailure, RetryType.DocExpired)
            EnumMsg.PROMPT_RETRY_FACE_NOT_FOUND -> showRetryPopUp(data as SuccessOrFailure, RetryType.NoFaceFound)
            EnumMsg.PROMPT_RETRY_WRONG_FILE_FORMAT -> showRetryPopUp(data as SuccessOrFailure, RetryType.WrongFileFormat)
            EnumMsg.PROMPT_RETRY_DOC_NOT_USABLE_FOR_FACEREC -> showRetryPopUp(data as SuccessOrFailure, RetryType.NoFaceOnDocument)

            // Skip is hidden for the signature and non-skippable variants and shown only for the
            // skippable one.
            EnumMsg.PROMPT_SCAN_VERSO_SCAN_VERSO_WITH_SIGNATURE -> showSide2Popup(isSkipHidden = true, isVersoWithSignature = true, data)
            EnumMsg.PROMPT_SCAN_VERSO_NON_SKIPABLE -> showSide2Popup(isSkipHidden = true, isVersoWithSignature = false, data)
            EnumMsg.PROMPT_SCAN_VERSO_SKIPABLE -> showSide2Popup(isSkipHidden = false, isVersoWithSignature = false, data)

            // These go through showLivenessMessage, which logs the event and moves the message to
            // the top for SELFIE documents.
            EnumMsg.FALCON_NETWORK_RECO_LATER_GENERIC -> showLivenessMessage(EnumMessageView.FALCON_NETWORK_RECO_LATER_GENERIC, uiType = getUiType(data))
            EnumMsg.FALCON_NETWORK_RECO_LATER_SATURATED -> showLivenessMessage(EnumMessageView.FALCON_NETWORK_RECO_LATER_SATURATED, uiType = getUiType(data))
            EnumMsg.FALCON_NETWORK_ABORTED_TOKEN -> showLivenessMessage(EnumMessageView.FALCON_NETWORK_ABORTED_TOKEN, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_ACQUIRING_DATA -> showLivenessMessage(EnumMessageView.LIVENESS_QA_ACQUIRING_DATA, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_TOO_BLUR -> showLivenessMessage(EnumMessageView.LIVENESS_QA_TOO_BLUR, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_WRONG_EXPOSURE -> showLivenessMessage(EnumMessageView.LIVENESS_QA_WRONG_EXPOSURE, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_EXPOSURE_SIDE -> showLivenessMessage(EnumMessageView.LIVENESS_QA_EXPOSURE_SIDE, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_ROLLING_INTENSITY -> showLivenessMessage(EnumMessageView.LIVENESS_QA_ROLLING_INTENSITY, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_FACE_DETECTION -> showLivenessMessage(EnumMessageView.LIVENESS_QA_FACE_DETECTION, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_TOO_MANY_FACES -> showLivenessMessage(EnumMessageView.LIVENESS_QA_TOO_MANY_FACES, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_FACE_TOO_SMALL -> showLivenessMessage(EnumMessageView.LIVENESS_QA_FACE_TOO_SMALL, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_FACE_TOO_BIG -> showLivenessMessage(EnumMessageView.LIVENESS_QA_FACE_TOO_BIG, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_NOT_CENTERED -> showLivenessMessage(EnumMessageView.LIVENESS_QA_NOT_CENTERED, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_MOTION -> showLivenessMessage(EnumMessageView.LIVENESS_QA_MOTION, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_TOOBIG -> showLivenessMessage(EnumMessageView.LIVENESS_QA_MOTION_ABORT_TOOBIG, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_LOSTFACE -> showLivenessMessage(EnumMessageView.LIVENESS_QA_MOTION_ABORT_LOSTFACE, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_TOOBLURY -> showLivenessMessage(EnumMessageView.LIVENESS_QA_MOTION_ABORT_TOOBLURY, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_TRANSLATE -> showLivenessMessage(EnumMessageView.LIVENESS_QA_MOTION_ABORT_TRANSLATE, uiType = getUiType(data))
            // The two head-turn messages map to the MOTION_ variants of EnumMessageView.
            EnumMsg.LIVENESS_QA_TURN_HEAD_RIGHT -> showLivenessMessage(EnumMessageView.LIVENESS_QA_MOTION_TURN_HEAD_RIGHT, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_TURN_HEAD_BACK -> showLivenessMessage(EnumMessageView.LIVENESS_QA_MOTION_TURN_HEAD_BACK, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_SECURE_WAIT -> showLivenessMessage(EnumMessageView.LIVENESS_QA_SECURE_WAIT, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_ENV_TOO_BRIGHT -> showLivenessMessage(EnumMessageView.LIVENESS_QA_ENV_TOO_BRIGHT, uiType = getUiType(data))
            EnumMsg.LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW -> showLivenessMessage(EnumMessageView.LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW, uiType = getUiType(data))
            EnumMsg.START_COLORS -> viewModel.dispatch(SdkAction.StartColors)
            EnumMsg.END_COLORS -> viewModel.dispatch(SdkAction.EndColors)
            EnumMsg.CHALLENGE_QUAD -> viewModel.dispatch(SdkAction.ShowChallengeMask(data as Quad))
            // A null payload gives a null challenge bitmap. A non-null payload that is not an
            // Image throws.
            EnumMsg.CHALLENGE_FACE -> {
                val challengeBitmap = (data as ZmqProtobufResponse.Image?)?.let {
                    ImageUtils.convertProtobufImageToBitmap(it)
                }
                viewModel.dispatch(SdkAction.StoreChallengeFace(challengeBitmap))
            }
            EnumMsg.START_VIDEO -> {
                viewModel.dispatch(SdkAction.ShowVideoPoint)
            }
            EnumMsg.STOP_VIDEO -> {
                viewModel.dispatch(SdkAction.HideVideoPoint)
            }
            EnumMsg.NOTIFY_UPLOAD -> {
                val notify = data as Boolean
                viewModel.dispatch(SdkAction.NotifyUpload(notify))
            }
            EnumMsg.HIDE_VIDEO_IN_TUTORIAL -> {
                viewModel.dispatch(SdkAction.HideVideoOnTutorial)
            }
            // Stored for the DOC_CENTER and DOC_TILT comparison and also sent to the view model.
            EnumMsg.SET_FACE_SIDE -> {
                val side = data as Side
                faceSide = side
                viewModel.dispatch(SdkAction.SetFaceSide(side))
            }
            EnumMsg.FACE_LOCATION -> {}
            else -> LoggingService.writeLog(TAG, "Unhandled msg: $msg", EnumLogLevel.VERBOSE)
        }
    }

    /**
     * Logs and forwards the debug crop quad unchanged.
     */
    private fun showDebugQuad(quad: Quad) {
        LoggingService.writeLog(TAG, "Receive UIMsg => Quad : DEBUGCROPMASK", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.ShowDebugQuad(quad))
    }

    /**
     * Sends the mainView layout size with the given rotation right away, whether or not the module
     * is started, without passing through viewSizeInterceptor. It also stores the size on the view
     * model. mainView must already exist.
     */
    override fun onViewUpdated(rotation: Rotation) {
        val viewSize = ViewSize.newBuilder().apply {
            orientation = rotation
            size = ZmqProtobuf.Size.newBuilder()
                .setW(viewService.mainView!!.layoutParams.width)
                .setH(viewService.mainView!!.layoutParams.height)
                .build()
        }.build()

        msgHandler.sendMessage(toString(), viewSize)
        viewModel.viewSize = Size(viewService.mainView!!.layoutParams.width, viewService.mainView!!.layoutParams.height)

        LoggingService.writeLog(TAG,
            "onViewUpdated(" +
                    "rotation : ${rotation.name}, " +
                    "width : ${viewService.mainView!!.layoutParams.width}, " +
                    "height : ${viewService.mainView!!.layoutParams.height})",
            EnumLogLevel.DEBUG
        )
    }

    /**
     * Forwards the crop mask, its source and the Context so that the adjust-crop screen can be
     * built.
     */
    private fun onAdjustCrop(adjustCropRequest: ZmqProtobuf.AdjustCropRequest){
        LoggingService.writeLog(TAG, "onAdjustCropRequest => Mask = ${adjustCropRequest.cropMask}", EnumLogLevel.DEBUG)
        viewModel.dispatch(
            SdkAction.ShowAdjustCrop(adjustCropRequest.cropMask, adjustCropRequest.source, context)
        )
    }

    /**
     * Besides showing the dialog, each dialog counts as a retry and raises RESET_CURRENT_STEP on
     * the global handler. This module also handles that message in onMsg when it is routed here.
     */
    private fun onShowDialog(dialog: ZmqProtobuf.ShowDialog){
        LoggingService.writeLog(TAG, "onShowDialog => dialog = [${dialog.dialogType}] ${dialog.text}", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.HideMessageView)
        viewModel.dispatch(SdkAction.HideBanner)
        viewModel.dispatch(SdkAction.ShowDialog(dialog))
        EventLogService.increaseCurrentRetryNb()
        Idcheckio.msgHandler.raiseMsg(EnumMsg.RESET_CURRENT_STEP, null)
    }

    /**
     * Clears message, banner, loading view and consent card first, so the tutorial is the only
     * overlay.
     */
    private fun onShowLivenessTutorial(livenessTutorial: ZmqProtobuf.ShowLivenessTutorial){
        LoggingService.writeLog(TAG, "onShowLivenessTutorial => tutorial = '${livenessTutorial.id}'", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.HideMessageView)
        viewModel.dispatch(SdkAction.HideBanner)
        viewModel.dispatch(SdkAction.HideLoadingView)
        viewModel.dispatch(SdkAction.HideConsentCard)
        val id = livenessTutorial.id

        // Matching is by substring: any id that contains one of these codes counts as an error,
        // raises a step reset and increases the retry count.
        if (listOf(
                TutorialId.ERROR_TOO_MANY_FACES.code,
                TutorialId.MOTION_ERROR_FACE_MASK.code,
                TutorialId.MOTION_ERROR_GENERIC.code,
                TutorialId.MOTION_ERROR_NO_FACE.code,
                TutorialId.MOTION_ERROR_TOO_FAST.code,
                TutorialId.MOTION_ERROR_TOO_SLOW.code,
                TutorialId.VIDEOIDSCAN_ERROR_GENERIC.code,
                TutorialId.FATAL_NETWORK_TOO_SLOW.code,
                TutorialId.FATAL_VIDEO_RESOLUTION_TOO_LOW.code,
            ).any { id.contains(it) }
        ) {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.RESET_CURRENT_STEP, null)
            EventLogService.increaseCurrentRetryNb()
        }

        // The first matching branch wins. The two fatal ids show an error tutorial whose
        // ExitSession ends the session with the matching error. The eMRTD ids must match exactly
        // and are not logged; all other ids are logged as LIVENESS_TUTORIAL. Both non-fatal cases
        // pass documentCrop.
        viewModel.dispatch(
            when {
                id.contains(TutorialId.FATAL_NETWORK_TOO_SLOW.code) -> SdkAction.ShowErrorTutorial(
                    TutorialType.FATAL_NETWORK_TOO_SLOW,
                    ExitSession(IdcheckioError.NETWORK_TOO_SLOW_ERROR.toErrorMsg(null))
                )
                id.contains(TutorialId.FATAL_VIDEO_RESOLUTION_TOO_LOW.code) -> SdkAction.ShowErrorTutorial(
                    TutorialType.FATAL_VIDEO_RESOLUTION_TOO_LOW,
                    ExitSession(IdcheckioError.VIDEO_RESOLUTION_TOO_LOW.toErrorMsg(null))
                )
                listOf(
                    TutorialId.ERROR_EMRTD_MOVE_SLOWLY.code,
                    TutorialId.ERROR_EMRTD_KEEP_PHONE_ON_DOC.code,
                    TutorialId.EMRTD_CUSTOM_TIPS.code
                ).contains(id) -> SdkAction.ShowTutorial(
                    id,
                    documentCrop,
                )
                else -> {
                    EventLogService.useScope { EventLogService.logUiEvent(EnumMsg.LIVENESS_TUTORIAL.name) }
                    SdkAction.ShowTutorial(id, documentCrop)
                }
            }
        )
    }

    /**
     * For SELFIE documents the message always goes to TOP, whatever messageIsTop says; other
     * documents use the argument, which defaults to MIDDLE.
     */
    private fun showLivenessMessage(
        messageView: EnumMessageView,
        messageIsTop: MessageViewType = MessageViewType.MIDDLE,
        uiType: UIType = UIType.TOAST
    ) {
        EventLogService.useScope { EventLogService.logUiEvent(messageView.name) }

        if (captureParams.documentType == DocumentType.SELFIE) {
            showMessage(messageView, MessageViewType.TOP, uiType)
        } else {
            showMessage(messageView, messageIsTop, uiType)
        }
    }

    /**
     * Any uiType other than TOAST is dropped silently; exhaustive makes the when an expression so
     * that every case is covered.
     */
    private fun showMessage(
        dataMessageView: EnumMessageView,
        messageIsTop: MessageViewType = MessageViewType.MIDDLE,
        uiType: UIType = UIType.TOAST,
    ) {
        // Only toasts are displayed
        when(uiType) {
            UIType.TOAST -> viewModel.dispatch(SdkAction.ShowMessageView(dataMessageView, messageIsTop))
            else -> {}
        }.exhaustive
    }

    /**
     * Clears mask, message and loading view before the retry popup. The SuccessOrFailure payload
     * receives the user's answer.
     */
    private fun showRetryPopUp(retryCount: SuccessOrFailure, retryType: RetryType) {
        hideMaskAndMessage()
        viewModel.dispatch(SdkAction.HideLoadingView)
        viewModel.dispatch(SdkAction.ShowRetryPopup(context, retryCount, retryType))
    }

    /**
     * The payload must be an UploadCallback; any other type throws before the popup is shown.
     */
    private fun showSide2Popup(isSkipHidden: Boolean, isVersoWithSignature: Boolean, data: Any?) {
        hideMaskAndMessage()
        viewModel.dispatch(SdkAction.HideLoadingView)
        viewModel.dispatch(
            SdkAction.ShowSide2Popup(isSkipHidden, isVersoWithSignature, context, data as UploadCallback)
        )
    }

    /**
     * Shared by NFC_ERROR and NFC_CANCEL. The fake timer stops so that it cannot dispatch progress
     * after the sheet is gone.
     */
    private fun stopEmrtdBottomSheet() {
        emrtdTimerFakeProgress?.cancel()
        viewModel.dispatch(SdkAction.HideEmrtdBottomSheet)
    }

    private fun showThanksAndCompleteMask(isBiometricLiveness: Boolean) {
        viewModel.dispatch(SdkAction.ShowCompleteMask(isBiometricLiveness))
    }

    /**
     * Reads the orientation at dispatch time, so the animation matches the current layout.
     */
    private fun showTileDocumentXAxisAnimation() {
        viewModel.dispatch(SdkAction.ShowVideoIdScanTiltDocumentXAxisAnimation(isPortrait = isPortrait()))
    }

    private fun stopTiltDocumentAnimation() {
        viewModel.dispatch(SdkAction.StopVideoIdScanTiltDocumentAnimation)
    }

    /**
     * Device orientations other than 0, 90, 180 and 270 degrees fall back to ROTATION_0.
     */
    private fun sendViewSize() {
        val rotation = when (viewService.deviceOrientationDegrees) {
            0 -> Rotation.ROTATION_0
            90 -> Rotation.ROTATION_90
            180 -> Rotation.ROTATION_180
            270 -> Rotation.ROTATION_270
            else -> Rotation.ROTATION_0
        }

        val viewSizeBuilder = ViewSize.newBuilder().apply {
            orientation = rotation
            // Only the width decides the source. Example: a mainView laid out at 1080x1920 sends
            // 1080x1920; with a MATCH_PARENT width, the measured root size, such as 1080x2200, is
            // sent instead. The height always comes from the same source as the width.
            size = if (viewService.mainView!!.layoutParams.width != MATCH_PARENT) {
                // The view model gets the same size that is sent, so drawing and the receiver
                // agree.
                viewModel.viewSize = Size(viewService.mainView!!.layoutParams.width, viewService.mainView!!.layoutParams.height)
                LoggingService.writeLog(TAG,
                    "sendViewSize(" +
                            "rotation : ${rotation.name}, " +
                            "width : ${viewService.mainView!!.layoutParams.width}, " +
                            "height : ${viewService.mainView!!.layoutParams.height})",
                    EnumLogLevel.DEBUG
                )
                ZmqProtobuf.Size.newBuilder()
                    .setW(viewService.mainView!!.layoutParams.width)
                    .setH(viewService.mainView!!.layoutParams.height)
            } else {
                // Measured sizes are 0 until rootView has been through a layout pass.
                viewModel.viewSize = Size(viewService.rootView!!.measuredWidth, viewService.rootView!!.measuredHeight)
                LoggingService.writeLog(TAG,
                    "sendViewSize(" +
                            "rotation : ${rotation.name}, " +
                            "width : ${viewService.rootView!!.measuredWidth}, " +
                            "height : ${viewService.rootView!!.measuredHeight})",
                    EnumLogLevel.DEBUG
                )
                ZmqProtobuf.Size.newBuilder()
                    .setW(viewService.rootView!!.measuredWidth)
                    .setH(viewService.rootView!!.measuredHeight)
            }.build()
        }
        // The interceptor may change or replace the builder; whatever it returns is what gets sent
        // or stored.
        val builder = viewSizeInterceptor.onViewSizeBuilderReceived(viewSizeBuilder)

        // Sent right away once started, else kept until startInModule
        if (isStarted) msgHandler.sendMessage(toString(), builder.build())
        else viewSize = builder.build() as ViewSize
    }

    /**
     * Passed to fatal error tutorials. Confirming the tutorial reports errorMsg to resultListener
     * as a failed SDK run; onFailure throws because the fatal tutorials are never expected to call
     * it.
     */
    inner class ExitSession(private val errorMsg: ErrorMsg) : SuccessOrFailure {

        override fun onFailure() {
            throw IllegalArgumentException("Not supposed to be called.")
        }

        override fun onSuccess() {
            resultListener.onSdkFailed(errorMsg)
        }
    }
}
