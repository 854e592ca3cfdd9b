/*
 * Turns SDK actions into UI state for the capture screens. handle receives each SdkAction with the
 * current SdkState and answers with updateState calls, passing either a named reducer or a lambda
 * that returns an altered copy of one sub-state; for some actions it also runs a Command looked up
 * in commandList. Colors placed in those states come from getters that prefer the host Theme and
 * fall back to DayNightTheme resources, so theme, dayNightTheme, appTheme and resources must be
 * set before any colored state is built, and captureParams before the branches that read it. A few
 * fields carry data across actions: the consent callback, a main-thread Handler for the message
 * timer, an audio/video ready flag and temporary bitmaps.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import android.graphics.Color
import androidx.annotation.ColorInt
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.welnolin.idcheckio.sdk.BuildConfig
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DebugMask
import com.welnolin.idcheckio.sdk.bean.DocumentStepType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.manager.IConsentCallback
import com.welnolin.idcheckio.sdk.module.ui.command.AcceptAdjustCrop
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.ConfirmDialogClick
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommandInternal
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.TiltingDocumentAnimator
import com.welnolin.idcheckio.sdk.service.view.customview.RadioType
import com.welnolin.idcheckio.sdk.service.view.maskview.quad.QuadDisplayType
import com.welnolin.idcheckio.sdk.service.view.mvi.specific.ShowTutorial
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.copyWithMaskType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType
import com.welnolin.idcheckio.sdk.utils.writeBitmapInTempFile
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.util.Timer

@ColorInt const val defaultTransparentColor = Color.TRANSPARENT
/**
 * A hex literal above Int.MAX_VALUE is a Long in Kotlin, so toInt is needed; it keeps the same 32
 * bits as an ARGB color int.
 */
@ColorInt const val defaultPrimaryColor = 0xFFE75C33.toInt()
@ColorInt const val defaultBackgroundColor = 0xFF23232B.toInt()
@ColorInt const val defaultForegroundColor = 0xFFFFFFFF.toInt()
@ColorInt const val defaultBorderColor = 0xFFFFFFFF.toInt()

/**
 * Reducer side of the MVI loop: BaseSdkViewModel calls handle with each action, and every visible
 * change goes through updateState rather than direct view calls.
 */
class SdkViewModel : BaseSdkViewModel() {

    // Kotlin runs init blocks and property initializers in declaration order, so this block runs
    // before commandList and the other fields below are initialized.
    init {
        // Initial state
        val initialState = SdkState()
        // Seeds the base class with a default SdkState, so every sub-state has values before the
        // first action arrives.
        init(initialState)
    }

    companion object{
        private val TAG = "SdkViewModel"
    }

    // Filled from outside, keyed by public or internal command enums; every lookup below uses
    // ?.execute, so an action whose command was never registered changes state but runs nothing.
    val commandList = mutableMapOf<IEnumCommand, Command>()
    // Set only by ShowConsentCard and read by ConsentClick; while it is null, a consent click is
    // ignored.
    private var consentCallback: IConsentCallback? = null
    // Assigned by SetCaptureParams; ShowManualButton, HideTutorial and ShowMaskInfiniteAnimation
    // read it, so they throw UninitializedPropertyAccessException if they are handled before it is
    // set.
    lateinit var captureParams: CaptureParams
    // These four lateinit fields feed the color getters at the end of the class, which most
    // branches call, so all of them must be assigned before the first colored state update.
    lateinit var theme: Theme
    lateinit var dayNightTheme: DayNightTheme
    lateinit var viewSize: Size
    lateinit var resources: Resources
    lateinit var appTheme: Resources.Theme
    // Only written here (StoreChallengeFace and StoreIntermediateBitmap); they are internal so
    // that code outside this class can read them later.
    internal var tempFaceImage : Bitmap? = null
    internal var tempCroppedImage : Bitmap? = null
    // Created lazily by the first StartMessageViewTimer and then reused, so one
    // removeCallbacksAndMessages call can cancel every pending timeout.
    private var adjustCropHandler : Handler? = null
    // Set by HideTutorial for video-ID-scan and liveness captures and consumed once by
    // HideTutorialForAudioVideo, so that action only hides the tutorial after a matching
    // HideTutorial.
    private var isAudioVideoReady : Boolean = false

    // Liveness view functions
    private fun displayLivenessMask(maskType: MaskType) {
        // Shared by the face, selfie and complete-liveness branches: it turns on the face-target
        // quad and the image-view mask with the liveness border width, and copyWithMaskType then
        // applies the given mask type on top.
        updateState {
            // The local is named backgroundColor but holds the secondary background, so the mask
            // background matches the other mask branches.
            val backgroundColor = secondaryBackgroundColor
            it.maskState.copy(
                isMaskDisplayed = true,
                maskColor = borderColor,
                backgroundColor = backgroundColor,
                quadToDisplayType = QuadDisplayType.FACE_TARGET,
                isImageViewMaskDisplayed = true,
                imageViewStrokeWidth = R.dimen.idcheckio_liveness_mask_border,
            ).copyWithMaskType(maskType)
        }
    }

    // Upload and analysis end functions
    private fun reduceUploadAndAnalysisState(show: Boolean = true, isCompleteMask: Boolean = false) {
        // Chooses text, animation and cycle value as one triple: a complete mask gives the thanks
        // text, the checkmark animation and 0; any other case gives the analysis text, the looping
        // loading animation and -1.
        val (id, resId, maxCycles) = if (isCompleteMask)
            Triple(R.string.axt_thanks, R.raw.idcheckio_sdk_lottie_animation_checkmark, 0)
        else
            Triple(R.string.axt_upload_analysis_desc, R.raw.idcheckio_sdk_lottie_animation_loading, -1)
        // The same reducer both shows and hides the view; callers pass show = false to clear it,
        // as HideMask and ShowTutorial do.
        updateState(ReduceUploadAndAnalysisStateLambda(show, id, resId, maxCycles, this, isCompleteMask))
    }

    // Tutorial functions
    private fun sendHideTutorial(hideUi: Boolean = true) {
        // With hideUi false the displayed tutorial stays on screen, but the SkipTutorial command
        // below still runs.
        if (hideUi) {
            // Keeps the tutorial visible in one case only: a message with errors is present and
            // the current tutorial is START_NFC. A null live-data value or null message counts as
            // having no errors, so the tutorial is hidden.
            if ((newTutorialLiveData.value?.tutorialMessage == null ||
                        newTutorialLiveData.value?.tutorialMessage?.containErrors() == false) ||
                state.tutorialState.tutorialToShow != TutorialType.START_NFC
            ) {
                updateState(HideTutorialState)
            }
        }
        // Runs whether or not the UI was hidden, so the capture flow moves past the tutorial in
        // every case.
        commandList[EnumCommandInternal.SkipTutorial]?.execute()
    }

    // The state parameter is the snapshot from before this action; branches that must see the
    // result of an update they just made read this.state instead.
    override fun handle(action: SdkAction, state: SdkState) {
        // canonicalName is null for local or anonymous classes, so an empty string is logged in
        // that case.
        LoggingService.writeLog(TAG, action::class.java.canonicalName ?: "", EnumLogLevel.VERBOSE)
        when (action) {
            is SdkAction.SetCaptureParams -> {
                this.captureParams = action.captureParams
                // Compared with == true because the extra parameter may be missing or not a
                // Boolean; either case takes the plain reducer.
                if (captureParams.getExtraParameterOrDefault(EnumExtraParameters.CONFIRM_ABORT) == true) {
                    updateState(ConfirmAbortCaptureParams(action))
                } else {
                    updateState(CaptureParamsState(action))
                }
            }
            is SdkAction.SetFaceSide -> {
                updateState(FaceSideState(action))
            }
            is SdkAction.ShowLogo -> {
                updateState(ShowLogoState(action))
            }
            is SdkAction.ShowLoadingView -> {
                // Tells the loading reducer whether the consent card is on screen at the moment
                // the loading view is requested.
                val isCgu = state.consentState.isConsentDisplayed
                updateState(ShowLoadingViewState(isCgu, this))
            }
            is SdkAction.HideLoadingView -> {
                updateState(HideLoadingViewState)
            }
            is SdkAction.ShowMask -> {
                // Document capture uses the crop quad and no image-view mask, unlike the face
                // masks, which enable both.
                updateState { state ->
                    state.maskState.copy(
                        isMaskDisplayed = true,
                        maskColor = borderColor,
                        backgroundColor = secondaryBackgroundColor,
                        quadToDisplayType = QuadDisplayType.CROP_QUAD,
                        isImageViewMaskDisplayed = false
                    )
                }
            }
            is SdkAction.HideMask -> {
                // Hiding the mask also takes down any upload/analysis overlay, so the two never
                // stay out of step.
                updateState(HideMaskState)
                reduceUploadAndAnalysisState(false)
            }
            is SdkAction.UpdateMask -> {
                updateState(UpdateMaskState(action))
            }
            is SdkAction.ShowDebugQuad -> {
                // Shows the quad only for a non-empty quad in a debug build; in every other case
                // the empty-hide reducer clears whatever was drawn.
                if (!action.quad.isEmpty && BuildConfig.BUILD_TYPE == "debug") {
                    updateState(ShowDebugQuadReducer(action))
                } else {
                    updateState(HideDebugQuadEmptyState)
                }
            }
            is SdkAction.HideDebugQuad -> {
                updateState(HideDebugQuadState)
            }
            is SdkAction.ShowFlash -> {
                updateState { state ->
                    state.torchState.copy(
                        isFlashDisplayed = true,
                        backgroundColor = secondaryBackgroundColor
                    )
                }
                // Reads this.state after the update, so a torch left switched on before the button
                // was hidden is turned back on when the button reappears.
                if (this.state.torchState.isFlashPressed) {
                    commandList[EnumCommand.StartFlash]?.execute()
                }
            }
            is SdkAction.HideFlash -> {
                updateState(HideFlashState)
                commandList[EnumCommand.StopFlash]?.execute()
            }
            is SdkAction.SwitchFlash -> {
                // Toggles from the stored pressed flag; the state update comes before the command,
                // so the button already shows the new state when the torch is switched.
                if (this.state.torchState.isFlashPressed) {
                    updateState(SwitchFlashOffState)
                    commandList[EnumCommand.StopFlash]?.execute()
                } else {
                    updateState(SwitchFlashOnState)
                    commandList[EnumCommand.StartFlash]?.execute()
                }
            }
            is SdkAction.ShowManualButton -> {
                // The orientation is cast from the generic parameter map, so the capture
                // parameters must hold an Orientation for this key.
                updateState { state ->
                    state.manualButtonState.copy(
                        isManualButtonDisplayed = true,
                        orientation = captureParams.getParameterOrDefault(EnumParameters.ORIENTATION) as Orientation,
                        backgroundColor = secondaryBackgroundColor
                    )
                }
            }
            is SdkAction.HideManualButton -> {
                updateState(HideManualButtonState)
            }
            is SdkAction.ManualButtonClick -> {
                commandList[EnumCommand.TakePicture]?.execute()
            }
            is SdkAction.ShowConfirmPopup -> {
                val viewModel = this
                // One callback object serves whichever popup is chosen below, so the user's answer
                // reaches the same handler in all three cases.
                val successOrFailure = ConfirmResultsCallback(viewModel)
                val popupData = action.data.confirmRequest.data
                // A recognized document class shows the extracted-data popup; otherwise the user
                // confirms an image instead: the crop result if there is one, else the source
                // frame. With neither, no popup is shown.
                if (popupData.extractResult.document.classInfo.type != ZmqProtobufResponse.ClassInfo.DocumentType.UNKNOWN) {
                    updateState(ShowExtractedDataReducer(action, viewModel, successOrFailure))
                } else {
                    if (popupData.hasCropResult()) {
                        val bmp = popupData.cropResult.image
                        // Decodes a reduced copy sized from the requested 500 by 500 pixels, so
                        // the preview does not hold a full-resolution frame in memory.
                        val bitmap = ViewUtils.decodeSampledBitmapFromByteArray(
                            byteArray = bmp.data.toByteArray(),
                            width = bmp.width,
                            height = bmp.height,
                            format = bmp.formatValue,
                            reqWidth = 500,
                            reqHeight = 500
                        )
                        // The tutorial state carries a file path rather than a bitmap, so the
                        // image is written to a temporary file first.
                        val imagePath = writeBitmapInTempFile(
                            bitmap = bitmap,
                            fileName = "crop.jpg",
                            context = action.context
                        )
                        // Reuses the tutorial view to show the cropped image; foregroundColor
                        // takes the getter named backgroundColor, which reads the theme
                        // foreground.
                        updateState { state ->
                            state.tutorialState.copy(
                                tutorialToShow = TutorialType.CROPPED_PICTURE,
                                croppedImage = imagePath,
                                callback = successOrFailure,
                                primaryColor = primaryColor,
                                backgroundColor = secondaryBackgroundColor,
                                foregroundColor = backgroundColor,
                                titleColor = titleColor,
                                textColor = textColor
                            )
                        }
                    } else if (popupData.hasSource()) {
                        // Same steps as the crop branch, but for the uncropped source frame,
                        // written under its own file name.
                        val bmp = popupData.source
                        val bitmap = ViewUtils.decodeSampledBitmapFromByteArray(
                            byteArray = bmp.data.toByteArray(),
                            width = bmp.width,
                            height = bmp.height,
                            format = bmp.formatValue,
                            reqWidth = 500,
                            reqHeight = 500
                        )
                        val imagePath = writeBitmapInTempFile(
                            bitmap = bitmap,
                            fileName = "source.jpg",
                            context = action.context
                        )
                        updateState { state ->
                            state.tutorialState.copy(
                                tutorialToShow = TutorialType.CROPPED_PICTURE,
                                croppedImage = imagePath,
                                callback = successOrFailure,
                                primaryColor = primaryColor,
                                backgroundColor = secondaryBackgroundColor,
                                foregroundColor = backgroundColor,
                                titleColor = titleColor,
                                textColor = textColor
                            )
                        }
                    }
                }
            }
            is SdkAction.ShowSide2Popup -> {
                updateState(ShowSide2PopupReducer(action, this))
            }
            is SdkAction.ShowUploadPage -> {
                updateState(ShowUploadPageReducer(action, this))
            }
            is SdkAction.NotifyUpload -> {
                updateState(NotifyUploadReducer(action))
            }
            is SdkAction.RegisterImageForRetry -> {
                updateState(RegisterImageForRetryReducer(action))
            }
            is SdkAction.ShowRetryPopup -> {
                updateState(ShowRetryPopupReducer(action, this))
            }
            is SdkAction.ShowMessageView -> {
                updateState(ShowMessageViewReducer(action))
            }
            is SdkAction.HideMessageView -> {
                updateState(HideMessageViewReducer)
                // Checks the snapshot from before the hide: if the completion overlay with the
                // thanks text was showing, it is taken down together with the message.
                if (state.uploadAndAnalysisState.isCompleteMask
                    && state.uploadAndAnalysisState.showUploadAndAnalysisView
                ) {
                    reduceUploadAndAnalysisState(false)
                }
            }
            is SdkAction.HideTutorial -> {
                // Video ID scan: the tutorial is hidden at once only when it is the
                // document-liveness retry; otherwise it stays until audio starts, and the
                // HideTutorialForAudioVideo action then removes it.
                if (captureParams.documentStepType == DocumentStepType.VIDEOIDSCAN) {
                    isAudioVideoReady = true
                    // If the tutorial is "DOC_LIVENESS_RETRY", hide the UI;
                    // otherwise, don't remove the displayed tutorial before the audio start
                    val tutorialToShow = newTutorialLiveData.value?.tutorialToShow
                    if (tutorialToShow == TutorialType.DOC_LIVENESS_RETRY) {
                        sendHideTutorial(true)
                    } else {
                        sendHideTutorial(false)
                    }
                    // Applied in both video-ID-scan cases, after sendHideTutorial has run
                    // SkipTutorial.
                    updateState(HideTutorialVideoIdScanState)
                } else if (captureParams.documentType == DocumentType.LIVENESS) {
                    // Liveness keeps its tutorial visible as well and waits for
                    // HideTutorialForAudioVideo, but it gets no extra reducer.
                    isAudioVideoReady = true
                    sendHideTutorial(false)
                } else {
                    sendHideTutorial(true)
                }
            }
            is SdkAction.HideTutorialForAudioVideo -> {
                // Clears the flag before hiding, so a second HideTutorialForAudioVideo without a
                // new HideTutorial does nothing.
                if (isAudioVideoReady) {
                    isAudioVideoReady = false
                    updateState(HideTutorialState)
                }
            }
            is SdkAction.HideVideoOnTutorial -> {
                // Only the bio-liveness tutorial has a video to hide; for any other tutorial this
                // action is ignored.
                if (state.tutorialState.tutorialToShow == TutorialType.BIO_LIVENESS)
                    updateState(HideVideoOnTutorialState)
            }
            is SdkAction.ShowErrorTutorial -> {
                updateState(ErrorTutorialState(action, this))
            }
            is SdkAction.ShowTutorial -> {
                // A tutorial never appears over the upload/analysis overlay; the overlay is
                // cleared first.
                if (state.uploadAndAnalysisState.showUploadAndAnalysisView) {
                    reduceUploadAndAnalysisState(false)
                }
                // Maps the tutorial id to a tutorial type and its message, and both are passed to
                // the reducer.
                val (tutorialType, tutorialMessage) = ShowTutorial().process(action.tutorialId)
                updateState(ShowTutorialState(action, this, tutorialType, tutorialMessage))
            }
            is SdkAction.ShowDialog -> {
                // Only the three known protobuf types map to a DialogType; any other value gives
                // null, which the reducer receives as is.
                val dialogType = when (action.dialogData.dialogType) {
                    ZmqProtobuf.ShowDialog.Type.ERROR -> DialogType.ERROR
                    ZmqProtobuf.ShowDialog.Type.WARNING -> DialogType.WARNING
                    ZmqProtobuf.ShowDialog.Type.INFO -> DialogType.INFO
                    else -> null
                }
                updateState(ShowDialogState(action, this, dialogType))
            }
            is SdkAction.DialogButtonClick -> {
                LoggingService.writeLog(
                    TAG,
                    "SdkAction.DialogButtonClick(isStatusOK=${action.isStatusOK})",
                    EnumLogLevel.DEBUG
                )
                (commandList[EnumCommandInternal.ConfirmDialogClick] as? ConfirmDialogClick)
                    ?.execute(action.isStatusOK, action.timestamp, action.errorMessage)
                // The click is reported before the dialog state is reset and hidden, so the
                // command runs while the dialog data is still in place.
                updateState(RedrawDialogReset)
                updateState(DialogClickedHide)
            }
            is SdkAction.ShowAdjustCrop -> {
                // A zero width or height means there is no image to adjust: the mask corners are
                // accepted as they are and the default state is set instead of opening the editor.
                if (action.image.width > 0 && action.image.height > 0) {
                    val dataBuffer = action.image.data.toByteArray()
                    // Converts the protobuf bytes a second time only to get their length;
                    // decodeByteArray then reads the whole array from offset 0.
                    val readBytes = action.image.data.toByteArray().size
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888

                    // BitmapFactory returns null when the bytes cannot be decoded; the result is
                    // passed on unchecked.
                    val bitmap = BitmapFactory.decodeByteArray(dataBuffer, 0, readBytes, options)

                    // The loading state is applied before the bitmap state, so the editor shows
                    // the loading stage before the image arrives.
                    updateState(AdjustCropLoadingState)
                    updateState(AdjustCropBitmapState(action, this, bitmap))
                } else {
                    (commandList[EnumCommand.AcceptAdjustCrop] as? AcceptAdjustCrop)?.execute(
                        Quad(
                            action.mask.leftTop,
                            action.mask.leftBottom,
                            action.mask.rightTop,
                            action.mask.rightBottom
                        )
                    )
                    // Runs after the command, so the crop view resets only once the default quad
                    // has been handed on.
                    updateState(AdjustCropDefaultState)
                }
            }
            is SdkAction.AcceptAdjustCrop -> {
                (commandList[EnumCommand.AcceptAdjustCrop] as? AcceptAdjustCrop)?.execute(action.quad)
                // Command first, then state, in the same order as the decline branch below.
                updateState(AcceptAdjustCropState)
            }
            is SdkAction.DeclineAdjustCrop -> {
                commandList[EnumCommand.DeclineAdjustCrop]?.execute()
                updateState(DeclineAdjustCropState)
            }
            is SdkAction.StartMessageViewTimer -> {
                // Every start posts on the same stored handler, so the cancel below clears all
                // pending timeouts. After 3000 ms, onMessageViewTimeout runs on the main
                // thread.
                adjustCropHandler = adjustCropHandler ?: Handler(Looper.getMainLooper())
                adjustCropHandler?.postDelayed(this::onMessageViewTimeout, 3000)
            }
            is SdkAction.HideMessageViewAndCancelTimer -> {
                updateState(HideMessageViewAndCancelState)
                // removeCallbacksAndMessages(null) drops every pending post on this handler; if no
                // timer was ever started, the handler is null and nothing happens.
                adjustCropHandler?.removeCallbacksAndMessages(null)
            }
            is SdkAction.ShowQuitConfirmation -> {
                // The lambda stored here is what the popup runs when the user confirms leaving.
                updateState { state ->
                    state.actionState.copy(
                        isConfirmPopupDisplayed = true,
                        confirmAction = action.lambda,
                        foregroundColor = backgroundColor,
                        primaryColor = primaryColor
                    )
                }
            }
            is SdkAction.HideQuitConfirmation -> updateState(HideQuitConfirmationState)
            is SdkAction.Back -> {
                // Both NFC messages are raised before the Back command, so any NFC reading is told
                // to stop before navigation.
                Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_BACK, null)
                Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_CANCEL, null)
                commandList[EnumCommandInternal.Back]?.execute()
            }
            is SdkAction.StartFocusOnTouch -> updateState(StartFocusState)
            is SdkAction.StopFocusOnTouch -> updateState(StopFocusState)
            is SdkAction.OnClickFocus -> {
                // A tap asks for one focus pass; it does not change the focus-on-touch state set
                // by the two actions above.
                commandList[EnumCommandInternal.OneShotFocus]?.execute()
            }
            is SdkAction.UpdateDebugText -> {
                // An empty text clears the debug text instead of setting an empty string.
                if (action.text.isEmpty())
                    updateState(ClearDebugTextState)
                else
                    updateState(UpdateDebugTextState(action))
            }
            is SdkAction.UpdateDebugMask -> {
                // Edits the list held in the current state in place, then hands that same list to
                // the reducer.
                val currentMasks = state.debugMaskState.debugMaskList
                val maskToUpdate = currentMasks.find { it.id == action.id }
                maskToUpdate?.let {
                    // The updated copy is appended and the old entry removed, so an updated mask
                    // moves to the end: with [A(id 1), B(id 2)], updating id 1 gives [B, A'].
                    currentMasks.add(
                        it.copy(
                            quad = action.mask,
                            color = Color.parseColor(action.color)
                        )
                    )
                    currentMasks.remove(it)
                } ?: currentMasks.add(
                    DebugMask(
                        id = action.id,
                        quad = action.mask,
                        color = Color.parseColor(action.color)
                    )
                )
                updateState(UpdateDebugMaskState(currentMasks))
            }
            is SdkAction.ClearDebugMask -> {
                val currentMasks = state.debugMaskState.debugMaskList
                // Removes every mask with this id from the state's list in place; no updateState
                // call follows.
                currentMasks.removeAll { it.id == action.id }
            }
            is SdkAction.StartColors -> {
                commandList[EnumCommandInternal.StartColors]?.execute()
            }
            is SdkAction.EndColors -> {
                commandList[EnumCommandInternal.EndColors]?.execute()
            }
            is SdkAction.ShowActivateNfcTutorial -> {
                updateState(ActivateNfcTutorialState(action, this))
            }
            is SdkAction.ShowStartEmrtdTutorial -> {
                // The upload/analysis overlay is cleared before the e-passport tutorial is shown.
                reduceUploadAndAnalysisState(false)
                updateState(StartEmrtdTutorialState(action, this))
            }
            is SdkAction.StartNfc -> {
                // Opens the NFC bottom sheet before a chip is found: instruction text only, with
                // no progress bar.
                updateState { state ->
                    val emrtdState = state.emrtdState
                    emrtdState.copy(
                        contentText = R.string.axt_emrtd_put_now_phone_on_document,
                        inProgress = false,
                        isBottomSheetDisplayed = true,
                        showProgressBar = false,
                        primaryColor = primaryColor,
                        foregroundColor = backgroundColor,
                        titleColor = titleColor,
                        textColor = textColor
                    )
                }
            }
            is SdkAction.NfcFound -> {
                // Chip found: switches to the reading text and restarts progress at 0 for
                // UpdateEmrtdProgress to advance.
                updateState { state ->
                    val emrtdState = state.emrtdState
                    emrtdState.copy(
                        contentText = R.string.axt_emrtd_reading,
                        inProgress = true,
                        isBottomSheetDisplayed = true,
                        showProgressBar = true,
                        progress = 0,
                        primaryColor = primaryColor
                    )
                }
            }
            is SdkAction.UpdateEmrtdProgress -> {
                updateState(UpdateEmrtdProgressState(action))
            }
            is SdkAction.HideEmrtdBottomSheet -> {
                updateState(HideEmrtdState)
            }
            is SdkAction.NfcBackPressed -> {
                // When abort needs confirmation, or when isIps is set, Back only opens the confirm
                // popup and keeps the stored confirmAction; otherwise it raises the NFC messages,
                // in the reverse order from the Back branch, and runs Back.
                if (state.actionState.isConfirmAbortActivated || state.actionState.isIps) {
                    updateState { state ->
                        state.actionState.copy(
                            isConfirmPopupDisplayed = true,
                            foregroundColor = backgroundColor,
                            primaryColor = primaryColor
                        )
                    }
                } else {
                    Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_CANCEL, null)
                    Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_BACK, null)
                    commandList[EnumCommandInternal.Back]?.execute()
                }
            }
            is SdkAction.Redraw -> {
                // Each getter resolves again on every call, so the colors are read once here and
                // the same values go to every sub-state in this pass.
                val primaryColor = primaryColor
                val textColor = textColor
                val borderColor = borderColor
                val secondaryBackgroundColor = secondaryBackgroundColor
                val backgroundColor = backgroundColor
                val titleColor = titleColor

                // Update MaskState
                updateState { state ->
                    state.maskState.copy(
                        maskColor = borderColor,
                        backgroundColor = secondaryBackgroundColor,
                    )
                }

                // Update AdjustCropState
                updateState { state ->
                    state.adjustCropState.copy(
                        primaryColor = primaryColor,
                        borderColor = borderColor,
                        foregroundColor = backgroundColor,
                        backgroundColor = secondaryBackgroundColor
                    )
                }

                // Update TutorialState
                updateState { state ->
                    state.tutorialState.copy(
                        primaryColor = primaryColor,
                        backgroundColor = secondaryBackgroundColor,
                        foregroundColor = backgroundColor,
                        textColor = textColor,
                        titleColor = titleColor,
                        needRedraw = true
                    )
                }
                // Each needRedraw flag set above is followed at once by its reset state; keep each pair
                // together and in this order.
                updateState(RedrawTutorialReset)

                // Update EmrtdState
                updateState { state ->
                    state.emrtdState.copy(
                        primaryColor = primaryColor,
                        needRedraw = true
                    )
                }
                updateState(RedrawEmrtdReset)

                // Update DialogState
                updateState { state ->
                    state.dialogState.copy(
                        primaryColor = primaryColor,
                        foregroundColor = backgroundColor,
                        needRedraw = true
                    )
                }
                updateState(RedrawDialogReset)

                // Update ConsentState
                updateState { state ->
                    state.consentState.copy(
                        primaryColor = primaryColor,
                        foregroundColor = backgroundColor,
                        backgroundColor = secondaryBackgroundColor,
                        titleColor = titleColor,
                        textColor = textColor,
                        needRedraw = true
                    )
                }
                updateState(RedrawConsentReset)
            }
            is SdkAction.StoreIntermediateBitmap -> {
                // A null bitmap leaves the stored image as it was rather than clearing it.
                action.croppedBitmap?.let {
                    tempCroppedImage = it
                }
            }
            is SdkAction.ShowVideoIdScanTiltDocumentXAxisAnimation -> {
                // Portrait tilts around the Y axis with inversion; landscape uses the X axis
                // without it.
                val (animationType, isInverted) = when (action.isPortrait) {
                    true -> TiltingDocumentAnimator.AnimationType.AXIS_Y to true
                    false -> TiltingDocumentAnimator.AnimationType.AXIS_X to false
                }
                updateState(TiltAnimationState(animationType, this, isInverted))
            }
            is SdkAction.StopVideoIdScanTiltDocumentAnimation -> {
                updateState(StopTiltAnimationState)
            }
            is SdkAction.FadeOutVideoIdScanTiltDocumentAnimation -> {
                // Fades only an animation that is showing, so a stray fade does not change the
                // state of an animation that was never started.
                if (state.tiltDocumentAnimationState.isDisplayed) {
                    updateState(FadeOutTiltState)
                }
            }
            is SdkAction.ShowConsentCard -> {
                consentCallback = action.consentCallback
                updateState(ConsentCardState(action, this))
            }
            is SdkAction.ConsentClick -> {
                // Consent counts as given if the click says so or if the AUTO option is selected;
                // a null isConsentGiven counts as false here.
                consentCallback?.onConsentCallback(action.isConsentGiven == true || state.consentState.selected == RadioType.AUTO)
            }
            is SdkAction.ShowConsentLoading -> {
                updateState(ConsentLoadingState)
            }
            is SdkAction.SelectConsentItem -> {
                updateState(SelectConsentItemState(action))
            }
            is SdkAction.HideConsentCard -> {
                updateState(HideConsentCardState)
            }
            is SdkAction.ShowFaceMask -> {
                displayLivenessMask(MaskType.LIVENESS_IDLE_FOUR_SLICES)
            }
            is SdkAction.ShowFaceMaskProgress -> {
                // With no challenge duration known yet there is nothing to fill, so the idle
                // four-slice mask is shown instead of the determinate progress mask.
                if (state.maskState.challengeDuration == 0f) {
                    displayLivenessMask(MaskType.LIVENESS_IDLE_FOUR_SLICES)
                } else {
                    updateState { state ->
                        val backgroundColor = secondaryBackgroundColor
                        state.maskState.copy(
                            isMaskDisplayed = true,
                            maskColor = borderColor,
                            backgroundColor = backgroundColor,
                            quadToDisplayType = QuadDisplayType.FACE_TARGET,
                            isImageViewMaskDisplayed = true,
                            imageViewMaskType = MaskType.LIVENESS_DETERMINATE,
                            imageViewStrokeWidth = R.dimen.idcheckio_liveness_mask_border
                        )
                    }
                }
            }
            is SdkAction.ShowFaceMaskUploading -> {
                // Only moves on from the determinate progress mask: it shows the analysis overlay
                // and then the indeterminate liveness mask. In any other mask state the action is
                // ignored.
                if (maskLiveData.value?.imageViewMaskType == MaskType.LIVENESS_DETERMINATE) {
                    reduceUploadAndAnalysisState(isCompleteMask = false)
                    displayLivenessMask(MaskType.LIVENESS_INDETERMINATE)
                }
            }
            is SdkAction.HideFaceMask -> {
                updateState(HideFaceMaskState)
                reduceUploadAndAnalysisState(false)
            }
            is SdkAction.ShowMaskInfiniteAnimation -> {
                if (action.isFullPageAnimation) {
                    // Full-page animation also shows the upload/analysis overlay with its default
                    // arguments (shown, not complete).
                    reduceUploadAndAnalysisState()
                }
                // Selfie reuses the face-target liveness mask; other documents keep their quad and
                // only switch the image-view mask to the crop animation.
                if (captureParams.documentType == DocumentType.SELFIE) {
                    displayLivenessMask(MaskType.SELFIE_INDETERMINATE)
                } else {
                    updateState { state ->
                        state.maskState.copy(
                            isMaskDisplayed = true,
                            maskColor = borderColor,
                            backgroundColor = secondaryBackgroundColor,
                            isImageViewMaskDisplayed = true,
                            imageViewMaskType = MaskType.CROP_INDETERMINATE,
                            imageViewStrokeWidth = R.dimen.idcheckio_mask_border
                        )
                    }
                }
            }
            is SdkAction.ShowCompleteMask -> {
                // The thanks and checkmark overlay is shown first, then the mask is switched to
                // its finished look.
                reduceUploadAndAnalysisState(isCompleteMask = true)
                if (action.bioLiveness) {
                    displayLivenessMask(MaskType.LIVENESS_FULL)
                } else {
                    updateState { state ->
                        state.maskState.copy(
                            maskColor = borderColor,
                            backgroundColor = secondaryBackgroundColor,
                            quadToDisplayType = QuadDisplayType.COMPLETE_CROP_QUAD,
                            isImageViewMaskDisplayed = false
                        )
                    }
                }
            }
            is SdkAction.StoreChallengeFace -> {
                tempFaceImage = action.face
            }
            is SdkAction.ShowChallengeMask -> {
                updateState(ChallengeMaskState(action, this))
            }
            is SdkAction.HideFaceChallenge -> {
                updateState(HideFaceChallengeState)
            }
            is SdkAction.ShowCropProgressQuad -> {
                updateState { state ->
                    state.maskState.copy(
                        maskColor = borderColor,
                        backgroundColor = secondaryBackgroundColor,
                        isImageViewMaskDisplayed = true,
                        imageViewMaskType = action.maskType,
                        imageViewStrokeWidth = R.dimen.idcheckio_mask_border
                    )
                }
            }
            is SdkAction.VideoScanChallengeEnd -> {
                // Ends the challenge only while its mask is on screen; a late or repeated end
                // action is ignored.
                if (state.maskState.isChallengeMaskDisplayed) {
                    updateState(VideoChallengeEndState)
                    reduceUploadAndAnalysisState()
                }
            }

            SdkAction.ShowVideoPoint -> {
                updateState(ShowVideoPointState)
            }

            SdkAction.HideVideoPoint -> {
                updateState(HideVideoPointState)
            }

            is SdkAction.ShowLoadingCard -> {
                updateState { state ->
                    state.loadingViewState.copy(
                        isLoadingCardDisplayed = true,
                        primaryColor = primaryColor,
                        foregroundColor = backgroundColor,
                        backgroundColor = secondaryBackgroundColor,
                        titleColor = titleColor,
                        textColor = textColor
                    )
                }
            }

            is SdkAction.UpdateSide -> {
                updateState(UpdateSideState(action))
            }

            SdkAction.HideBanner -> {
                updateState(HideBannerState)
            }

            is SdkAction.ShowNewStepBanner -> {
                updateState { state ->
                    state.maskState.copy(
                        maskColor = borderColor
                    )
                }
                // Inside this lambda, state is the snapshot passed to handle, not the lambda
                // argument, so the index is that snapshot's value plus one: 2 becomes 3.
                updateState {
                    it.bannerViewState.copy(
                        isBannerViewDisplayed = true,
                        stepType = action.stepType,
                        backgroundColor = secondaryBackgroundColor,
                        currentIndex = state.bannerViewState.currentIndex + 1
                    )
                }
            }

            is SdkAction.UpdateExpectedSteps -> {
                updateState(UpdateExpectedStepsState(action))
            }

            is SdkAction.UpdateChallengesDuration -> {
                updateState(UpdateChallengesDurationState(action))
            }

            SdkAction.ResetCurrentStep -> {
                updateState(ResetCurrentStepState)
            }

            SdkAction.ShowStepEnd -> {
                // Shows the step-done color, hides the challenge mask and applies the current
                // image-view mask type again through copyWithMaskType.
                updateState { state ->
                    state.maskState.copy(
                        maskColor = ViewUtils.getColorForId(R.color.idcheckio_sdk_step_ok, appTheme, resources),
                        isChallengeMaskDisplayed = false,
                    ).copyWithMaskType(state.maskState.imageViewMaskType)
                }
                // Each call creates a new java.util.Timer, whose task runs once after 1000 ms on
                // that timer's own thread, not the main thread.
                Timer().schedule(StepAcknowledgedTimerTask(), 1000)
            }
        }
    }

    // Posted through the main-looper Handler, so the reset runs on the main thread 3000 ms after
    // each StartMessageViewTimer that was not cancelled.
    private fun onMessageViewTimeout() {
        updateState(MessageViewTimeoutReset)
    }

    // A color set in the host theme wins; otherwise the day/night resource id is resolved against
    // appTheme on each access.
    internal val borderColor: Int
        get() {
            return theme.borderColor ?: ViewUtils.getColorForId(
                dayNightTheme.borderColor,
                appTheme,
                resources
            )
        }

    internal val primaryColor: Int
        get() {
            return theme.primaryColor ?: ViewUtils.getColorForId(
                dayNightTheme.primaryColor,
                appTheme,
                resources
            )
        }

    // Reads the theme background; the states use it as their background color.
    internal val secondaryBackgroundColor: Int
        get() = theme.backgroundColor ?: ViewUtils.getColorForId(
            dayNightTheme.backgroundColor,
            appTheme,
            resources
        )

    // Despite the name, reads the theme foreground; the states pass it as foregroundColor.
    internal val backgroundColor: Int
        get() = theme.foregroundColor ?: ViewUtils.getColorForId(
            dayNightTheme.foregroundColor,
            appTheme,
            resources
        )

    // Nullable: it is null when neither the theme nor the day/night theme gives a text color.
    internal val textColor: Int?
        get() = theme.textColor ?: dayNightTheme.textColor?.let {
            ViewUtils.getColorForId(it, appTheme, resources)
        }


    // Same fallback as textColor; null when neither source gives a title color.
    internal val titleColor: Int?
        get() = theme.titleColor ?: dayNightTheme.titleColor?.let {
            ViewUtils.getColorForId(it, appTheme, resources)
        }
}
