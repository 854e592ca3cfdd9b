package com.welnolin.idcheckio.sdk.service.view.mvi

import android.content.Context
import android.graphics.Bitmap
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.RetryType
import com.welnolin.idcheckio.sdk.bean.Side
import com.welnolin.idcheckio.sdk.bean.StepType
import com.welnolin.idcheckio.sdk.manager.IConsentCallback
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.manager.steps.UploadCallback
import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.service.view.MessageViewType
import com.welnolin.idcheckio.sdk.service.view.customview.RadioType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskType
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType
import com.welnolin.idcheckio.sdk.utils.TimerTs
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

/**
 * Sealed, so every subtype lives in this file and a `when` over an action can be exhaustive
 * without an else branch. Adding an action makes each such `when` fail to compile until it handles
 * the new case. Data classes compare by their fields, so actions holding a Context, a callback or
 * a lambda are equal only when those references compare equal.
 */
sealed class SdkAction : Action {

    /* Capture */

    /**
     * Set [CaptureParams] in state to allow processing
     */
    data class SetCaptureParams(val captureParams: CaptureParams, val isIps: Boolean) : SdkAction()

    /**
     * Update current side to detect and allow different processing
     */
    data class SetFaceSide(val side: Side) : SdkAction()

    /**
     * Update state to show logo animation
     */
    data class ShowLogo(val backgroundColor: Int? = null) : SdkAction()

    /**
     * Update state to show mask overlay
     */
    object ShowMask : SdkAction()

    /**
     * Hide mask overlay
     */
    object HideMask : SdkAction()

    /**
     * Show mask with infinite animation
     */
    data class ShowMaskInfiniteAnimation(val isFullPageAnimation: Boolean) : SdkAction()

    /**
     * Complete mask animation
     */
    data class ShowCompleteMask(val bioLiveness: Boolean) : SdkAction()

    /**
     * Update mask
     */
    data class UpdateMask(val quad: Quad) : SdkAction()

    /**
     * Show loading view
     */
    object ShowLoadingView : SdkAction()

    /**
     * Trigger loading card
     */
    object ShowLoadingCard : SdkAction()

    /**
     * Hide loading view
     */
    object HideLoadingView : SdkAction()

    /**
     * Show debug quad
     */
    data class ShowDebugQuad(val quad: Quad) : SdkAction()

    /**
     * Hide debug quad
     */
    object HideDebugQuad : SdkAction()

    /**
     * Show flash button
     */
    object ShowFlash : SdkAction()

    /**
     * Hide flash button
     */
    object HideFlash : SdkAction()

    /**
     * click on flash button
     */
    object SwitchFlash : SdkAction()

    /**
     * Show manual button
     */
    object ShowManualButton : SdkAction()

    /**
     * Click on manual button
     */
    object ManualButtonClick : SdkAction()

    /**
     * Hide manual button
     */
    object HideManualButton : SdkAction()

    /**
     * Show popup to confirm current step is valid
     */
    data class ShowConfirmPopup(val data: Data, val context: Context) : SdkAction()

    /**
     * Show popup to ask user if he wants to add verso page
     */
    data class ShowSide2Popup(
        val isSkipHidden: Boolean,
        val isVersoWithSignature: Boolean,
        val context: Context,
        val callback: UploadCallback
    ) : SdkAction()

    /**
     * Show message view
     */
    data class ShowMessageView(val messageView: EnumMessageView, val messageViewType: MessageViewType) : SdkAction()

    /**
     * hide message view
     */
    object HideMessageView : SdkAction()

    /**
     * show animation to indicate current step
     */
    data class ShowNewStepBanner(val stepType: StepType) : SdkAction()

    /**
     * hide animation
     */
    object HideBanner : SdkAction()

    /**
     * show step end
     */
    object ShowStepEnd : SdkAction()

    /* Tutorial */

    /**
     * Show tutorial view
     */
    data class ShowTutorial(val tutorialId: String, val documentBitmap: Bitmap?) : SdkAction()

    /**
     * Update tutorial with challenge duration
     */
    data class UpdateChallengesDuration(val duration: String) : SdkAction()

    /**
     * Update tutorial with expected steps number
     */
    data class UpdateExpectedSteps(val nbStepsExpected: Int) : SdkAction()

    /**
     * Reset current step
     */
    object ResetCurrentStep : SdkAction()

    /**
     * Show upload page
     */
    data class ShowUploadPage(val forceUpload: Boolean, val callback: UploadCallback) : SdkAction()

    /**
     * state notified that user has selected upload
     */
    data class NotifyUpload(val isUploadSelected: Boolean) : SdkAction()

    /**
     * Show error tutorial view after action fails or success
     */
    data class ShowErrorTutorial(val tutorialType: TutorialType, val successOrFailure: SuccessOrFailure) : SdkAction()

    /**
     * Hide tutorial view
     */
    object HideTutorial : SdkAction()

    /**
     * Hide video on tutorial
     */
    object HideVideoOnTutorial : SdkAction()

    /**
     * Hide tutorial for audio video
     */
    object HideTutorialForAudioVideo : SdkAction()

    /* Dialog */

    /**
     * Show dialog
     */
    data class ShowDialog(val dialogData: ZmqProtobuf.ShowDialog) : SdkAction()

    /**
     * On dialog button click
     */
    data class DialogButtonClick(
        val isStatusOK: Boolean = true,
        val errorMessage: String? = null,
        val timestamp: Long = TimerTs.time
    ) : SdkAction()

    /* Adjustment */

    /**
     * On adjust crop
     */
    data class ShowAdjustCrop(
        val mask: ZmqProtobufResponse.Mask,
        val image: ZmqProtobufResponse.Image,
        val context: Context
    ) : SdkAction()

    /**
     * Accept adjust crop
     */
    data class AcceptAdjustCrop(val quad: Quad) : SdkAction()

    /**
     * Hide message view and cancel its timer
     */
    object HideMessageViewAndCancelTimer : SdkAction()

    /**
     * Start message view timer
     */
    object StartMessageViewTimer : SdkAction()

    /**
     * Decline adjust crop
     */
    object DeclineAdjustCrop : SdkAction()

    /**
     * Start focus on touch
     */
    object StartFocusOnTouch : SdkAction()

    /**
     * On click focus tap button
     */
    object OnClickFocus : SdkAction()

    /**
     * Stop focus on touch
     */
    object StopFocusOnTouch : SdkAction()

    /**
     * Display quit popin with an optional lambda
     */
    data class ShowQuitConfirmation(val lambda: (() -> Unit)? = null) : SdkAction()

    /**
     * Discard quit popin
     */
    object HideQuitConfirmation : SdkAction()

    /**
     * Go back on step
     */
    object Back : SdkAction()

    /**
     * The text is carried as given. No length or content rule is applied by the action itself.
     */
    data class UpdateDebugText(val text: String) : SdkAction()
    /**
     * The id is the only field ClearDebugMask carries, so it is what ties a later clear to this
     * mask. The color string is not parsed or checked here.
     */
    data class UpdateDebugMask(val mask: Quad, val id: String, val color: String) : SdkAction()
    data class ClearDebugMask(val id: String) : SdkAction()
    /**
     * No payload. StartColors and EndColors are singletons, so handlers match them by type and
     * repeated sends cannot be told apart.
     */
    object StartColors : SdkAction()
    object EndColors : SdkAction()

    /* Nfc */

    /**
     * Show activate nfc tuto
     */
    data class ShowActivateNfcTutorial(val successOrFailure: SuccessOrFailure) : SdkAction()

    /**
     * show tuto to start emrtd
     */
    data class ShowStartEmrtdTutorial(val successOrFailure: SuccessOrFailure) : SdkAction()

    /**
     * Start nfc engine
     */
    object StartNfc : SdkAction()

    /**
     * Nfc found
     */
    object NfcFound : SdkAction()

    /**
     * Update nfc progress bar
     */
    data class UpdateEmrtdProgress(val progress: Int) : SdkAction()

    /**
     * hide bottom sheet for emrtd
     */
    object HideEmrtdBottomSheet : SdkAction()

    /**
     * event when back is pressed with nfc
     */
    object NfcBackPressed : SdkAction()

    /* Camera */

    /**
     * Redraw camera
     */
    data class Redraw(val context: Context) : SdkAction()

    /**
     * Store intermediate cropped bitmap
     */
    data class StoreIntermediateBitmap(val croppedBitmap: Bitmap?) : SdkAction()

    /**
     * Only the orientation flag is carried. The stop and fade-out actions below take no argument,
     * so they cannot name a particular animation to end.
     */
    data class ShowVideoIdScanTiltDocumentXAxisAnimation(val isPortrait: Boolean) : SdkAction()
    object StopVideoIdScanTiltDocumentAnimation : SdkAction()
    object FadeOutVideoIdScanTiltDocumentAnimation : SdkAction()
    data class ShowChallengeMask(val quad: Quad) : SdkAction()
    /**
     * face may be null, so handlers must accept a missing bitmap rather than assume one is
     * present.
     */
    data class StoreChallengeFace(val face: Bitmap?) : SdkAction()
    object HideFaceChallenge : SdkAction()
    data class ShowCropProgressQuad(val maskType: MaskType) : SdkAction()
    object VideoScanChallengeEnd : SdkAction()
    data class UpdateSide(val actualSide: Side) : SdkAction()

    /* Progressive retry */

    data class ShowRetryPopup(
        val context: Context,
        val successOrFailure: SuccessOrFailure,
        val retryType: RetryType
    ) : SdkAction()
    /**
     * The image is passed as a String, not a Bitmap. This type does not fix how the string encodes
     * it.
     */
    data class RegisterImageForRetry(val image: String) : SdkAction()

    /* Consent */

    data class ShowConsentCard(
        val consentCallback: IConsentCallback,
        val isConsentGiven: Boolean,
        val documentType: DocumentType,
    ) : SdkAction()
    data class SelectConsentItem(val radioType: RadioType) : SdkAction()
    /**
     * isConsentGiven is nullable here, unlike in ShowConsentCard. Three cases reach the handler:
     * true, false and null, and null is a distinct case from false.
     */
    data class ConsentClick(val isConsentGiven: Boolean?) : SdkAction()

    object ShowConsentLoading : SdkAction()

    object HideConsentCard : SdkAction()

    /**
     * The face mask actions below carry no data. As singletons, each is matched by type and is
     * equal only to itself.
     */
    object ShowFaceMask : SdkAction()

    object ShowFaceMaskProgress : SdkAction()

    object ShowFaceMaskUploading : SdkAction()

    object HideFaceMask : SdkAction()

    object ShowVideoPoint : SdkAction()

    object HideVideoPoint : SdkAction()
}
