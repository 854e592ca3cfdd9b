/*
 * Gathers the state of each part of the SDK screen into one immutable value that is itself a
 * State. The whole screen can then be held, passed and compared as a single object, with equality
 * decided field by field as for any data class.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Every property defaults to its own freshly built instance, so SdkState() gives a complete
 * starting state. A call such as copy(torchState = newTorch) replaces one part and keeps the same
 * instances for all the others.
 */
data class SdkState(
    val logoState: LogoState = LogoState(),
    val maskState: MaskState = MaskState(),
    val debugState: DebugState = DebugState(),
    val torchState: TorchState = TorchState(),
    val manualButtonState: ManualButtonState = ManualButtonState(),
    val messageViewState: MessageViewState = MessageViewState(),
    val bannerViewState: BannerViewState = BannerViewState(),
    val adjustCropState: AdjustCropState = AdjustCropState(),
    val loadingViewState: LoadingViewState = LoadingViewState(),
    val tutorialState: TutorialState = TutorialState(),
    val dialogState: DialogState = DialogState(),
    val actionState: ActionState = ActionState(),
    val debugMaskState: DebugMaskState = DebugMaskState(),
    val debugTextState: DebugTextState = DebugTextState(),
    val emrtdState: EmrtdState = EmrtdState(),
    val timerState: TimerState = TimerState(),
    val tiltDocumentAnimationState: TiltDocumentAnimationState = TiltDocumentAnimationState(),
    val consentState: ConsentState = ConsentState(),
    val uploadAndAnalysisState: UploadAndAnalysisState = UploadAndAnalysisState(),
) : State
