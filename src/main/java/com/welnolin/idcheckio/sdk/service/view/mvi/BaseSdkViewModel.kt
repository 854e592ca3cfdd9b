/*
 * Keeps the whole SDK screen state as one immutable SdkState and mirrors each of its nineteen
 * sub-states into its own LiveData, so views can observe each piece separately. init must run
 * first: it sets the lateinit state and seeds every LiveData. Calling dispatch or updateState
 * before init throws UninitializedPropertyAccessException. dispatch forwards each action, with the
 * current state, to the subclass's handle. updateState runs a handler on the current state,
 * matches the returned sub-state by type, publishes it to the matching LiveData and swaps state
 * for a copy that carries it.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welnolin.idcheckio.sdk.service.view.mvi.state.ActionState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.AdjustCropState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.BannerViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.ConsentState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugMaskState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugTextState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.EmrtdState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.LoadingViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.LogoState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.ManualButtonState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MessageViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TiltDocumentAnimationState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TimerState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TorchState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TutorialState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.UploadAndAnalysisState

abstract class BaseSdkViewModel : ViewModel(), StateUpdater {
    /**
     * Volatile makes each reassignment of state visible to other threads. LiveData.setValue must
     * still be called on the main thread, so init and updateState have to run there.
     */
    @Volatile
    lateinit var state: SdkState

    var logoLiveData: MutableLiveData<LogoState> = MutableLiveData()
    var maskLiveData: MutableLiveData<MaskState> = MutableLiveData()
    var debugLiveData: MutableLiveData<DebugState> = MutableLiveData()
    var torchLiveData: MutableLiveData<TorchState> = MutableLiveData()
    var manualButtonLiveData: MutableLiveData<ManualButtonState> = MutableLiveData()
    var messageViewLiveData: MutableLiveData<MessageViewState> = MutableLiveData()
    var bannerViewLiveData: MutableLiveData<BannerViewState> = MutableLiveData()
    var adjustCropLiveData: MutableLiveData<AdjustCropState> = MutableLiveData()
    var loadingViewLiveData: MutableLiveData<LoadingViewState> = MutableLiveData()
    /**
     * Fed from SdkState.tutorialState, both in init and in the TutorialState branch of
     * updateState.
     */
    var newTutorialLiveData: MutableLiveData<TutorialState> = MutableLiveData()
    var dialogLiveData: MutableLiveData<DialogState> = MutableLiveData()
    var actionLiveData: MutableLiveData<ActionState> = MutableLiveData()
    var debugMaskLiveData: MutableLiveData<DebugMaskState> = MutableLiveData()
    var debugTextLiveData: MutableLiveData<DebugTextState> = MutableLiveData()
    var emrtdLiveData: MutableLiveData<EmrtdState> = MutableLiveData()
    var timerLiveData: MutableLiveData<TimerState> = MutableLiveData()
    var tiltDocumentAnimationLiveData: MutableLiveData<TiltDocumentAnimationState> =
        MutableLiveData()

    var consentLiveData: MutableLiveData<ConsentState> = MutableLiveData()
    /**
     * Despite its name, this is the LiveData for SdkState.uploadAndAnalysisState, not the state
     * itself.
     */
    var uploadAndAnalysisState: MutableLiveData<UploadAndAnalysisState> = MutableLiveData()

    /**
     * Receives the state snapshot read at dispatch time, not a live reference to this.state.
     */
    abstract fun handle(action: SdkAction, state: SdkState)

    fun init(state: SdkState) {
        this.state = state
        // Seeding each LiveData means an observer gets the initial sub-state as soon as it becomes
        // active, even if it attaches after init.
        logoLiveData.value = state.logoState
        maskLiveData.value = state.maskState
        debugLiveData.value = state.debugState
        torchLiveData.value = state.torchState
        manualButtonLiveData.value = state.manualButtonState
        messageViewLiveData.value = state.messageViewState
        bannerViewLiveData.value = state.bannerViewState
        adjustCropLiveData.value = state.adjustCropState
        loadingViewLiveData.value = state.loadingViewState
        newTutorialLiveData.value = state.tutorialState
        dialogLiveData.value = state.dialogState
        actionLiveData.value = state.actionState
        debugMaskLiveData.value = state.debugMaskState
        debugTextLiveData.value = state.debugTextState
        emrtdLiveData.value = state.emrtdState
        timerLiveData.value = state.timerState
        tiltDocumentAnimationLiveData.value = state.tiltDocumentAnimationState
        consentLiveData.value = state.consentState
        uploadAndAnalysisState.value = state.uploadAndAnalysisState
    }

    fun dispatch(action: SdkAction) {
        // If handle calls updateState more than once, its state parameter keeps the snapshot from
        // this call. Later changes are visible only through this.state or the handler argument.
        handle(action, state)
    }

    // Publishes the new sub-state to its LiveData and stores it in the SDK state.
    override fun updateState(handler: (SdkState) -> State) {
        // The handler always sees the latest stored state and returns one sub-state. For example,
        // a handler returning a TorchState goes to the torch branch, which updates torchLiveData
        // and replaces only the torchState field. The other eighteen sub-states carry over
        // unchanged.
        val newState = handler(state)
        // Used as a statement, so a State subtype not listed below matches no branch. In that case
        // neither the LiveData nor state changes.
        when (newState) {
            is LogoState -> {
                // The LiveData is set before state is copied. setValue notifies active observers
                // synchronously, so an observer that reads this.state at that moment still sees
                // the old sub-state. Each branch below follows the same order.
                logoLiveData.value = newState
                // copy builds a new SdkState, so any snapshot passed to handle earlier is left
                // untouched.
                state = state.copy(logoState = newState)
            }
            is MaskState -> {
                maskLiveData.value = newState
                state = state.copy(maskState = newState)
            }
            is DebugState -> {
                debugLiveData.value = newState
                state = state.copy(debugState = newState)
            }
            is TorchState -> {
                torchLiveData.value = newState
                state = state.copy(torchState = newState)
            }
            is ManualButtonState -> {
                manualButtonLiveData.value = newState
                state = state.copy(manualButtonState = newState)
            }
            is MessageViewState -> {
                messageViewLiveData.value = newState
                state = state.copy(messageViewState = newState)
            }
            is BannerViewState -> {
                bannerViewLiveData.value = newState
                state = state.copy(bannerViewState = newState)
            }

            is AdjustCropState -> {
                adjustCropLiveData.value = newState
                state = state.copy(adjustCropState = newState)
            }

            is LoadingViewState -> {
                loadingViewLiveData.value = newState
                state = state.copy(loadingViewState = newState)
            }

            is TutorialState -> {
                newTutorialLiveData.value = newState
                // The field is tutorialState, while the LiveData it pairs with is
                // newTutorialLiveData.
                state = state.copy(tutorialState = newState)
            }

            is DialogState -> {
                dialogLiveData.value = newState
                state = state.copy(dialogState = newState)
            }

            is ActionState -> {
                actionLiveData.value = newState
                state = state.copy(actionState = newState)
            }

            is DebugMaskState -> {
                debugMaskLiveData.value = newState
                state = state.copy(debugMaskState = newState)
            }

            is DebugTextState -> {
                debugTextLiveData.value = newState
                state = state.copy(debugTextState = newState)
            }

            is EmrtdState -> {
                emrtdLiveData.value = newState
                state = state.copy(emrtdState = newState)
            }

            is TimerState -> {
                timerLiveData.value = newState
                state = state.copy(timerState = newState)
            }

            is TiltDocumentAnimationState -> {
                tiltDocumentAnimationLiveData.value = newState
                state = state.copy(tiltDocumentAnimationState = newState)
            }

            is ConsentState -> {
                consentLiveData.value = newState
                state = state.copy(consentState = newState)
            }

            is UploadAndAnalysisState -> {
                uploadAndAnalysisState.value = newState
                // This updates the uploadAndAnalysisState field of SdkState, and the LiveData
                // property with the same name is set on the line above.
                state = state.copy(uploadAndAnalysisState = newState)
            }
        }
    }
}
