/*
 * Binds SdkViewModel state streams to the views inside rootView and turns clicks, touches and the
 * back key into SdkAction dispatches. initView clears any earlier binding, finds the views, tags
 * each button listener and each forever-observer with a number, and keeps every LiveData and
 * observer pair so clearView and clearEmrtdObserver can remove them. Each state lands in a
 * companion handler that looks its views up by id on each call and skips any that are absent.
 * Views built at run time, such as the camera preview, the mask, the debug quads and the dialog,
 * are held in fields so that the next state replaces them instead of stacking them.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.Side
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailureNoOp
import com.welnolin.idcheckio.sdk.manager.steps.UploadCallback
import com.welnolin.idcheckio.sdk.module.ui.UIModule
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.customview.TopBannerView
import com.welnolin.idcheckio.sdk.service.view.maskview.MaskView
import com.welnolin.idcheckio.sdk.service.view.maskview.quad.QuadDisplay
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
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
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TiltDocumentAnimationState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TimerState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TorchState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TutorialState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.UploadAndAnalysisState
import com.welnolin.idcheckio.sdk.service.view.render.LivenessAndCropMaskHelper
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType
import com.welnolin.idcheckio.sdk.service.view.tutorial.activatenfc.ActivateNfcTutorialAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.activatenfc.ActivateNfcTutorialManager
import com.welnolin.idcheckio.sdk.service.view.tutorial.bioliveness.BioLivenessTutorialAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ErrorAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ErrorFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialManager
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.UploadTutorialManager
import com.welnolin.idcheckio.sdk.service.view.tutorial.croppedPicture.CroppedPictureTutorialAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.docliveness.DocLivenessTutorialAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.extractedData.ExtractedDataTutorialAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.qualityerror.QualityErrorTutorialAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.secondside.SecondSideTutorialAdapter
import com.welnolin.idcheckio.sdk.service.view.tutorial.upload.UploadTutorialAdapter
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility

/**
 * Tag for the dialog-dismissed log line.
 */
private const val TAG = "ViewService"

/**
 * Renders the capture screen: each SdkViewModel state stream is observed and drawn on the views of
 * idcheckio_sdk_root_view, and the user's touches and clicks go back to the view model as actions.
 */
class ViewService(
    rootView: FrameLayout,
    private val context: Context,
    private val uiModule: UIModule,
    private val theme: Theme,
    private val viewModel: SdkViewModel,
    private val idcheckioView: IdcheckioView
) {
    /**
     * Once set to null, find returns null everywhere, so every state handler stops touching views.
     */
    var rootView: FrameLayout? = rootView
    /**
     * Set by initView. It holds the camera preview at index 0, then the mask and debug quads above
     * it.
     */
    var mainView: FrameLayout? = null
    /**
     * 90 in landscape and 0 for any other configuration value.
     */
    var deviceOrientationDegrees = 0

    /** Commands set by UIModule.setCommand; the same map as the view model's. */
    val commandList = mutableMapOf<IEnumCommand, Command>()

    /**
     * observeForever is not tied to a lifecycle, so each exact observer instance is kept here;
     * without it, the observers could never be removed and would keep this service alive.
     */
    private val observers = mutableListOf<Pair<LiveData<*>, Observer<*>>>()
    private val maskHelper = LivenessAndCropMaskHelper()
    private val tiltingDocumentAnimator = TiltingDocumentAnimator()
    /**
     * Reused across MaskState updates and updated in place. Null means no mask view is attached.
     */
    private var maskView: MaskView? = null
    /**
     * Debug quads from DebugMaskState, keyed by mask id, all replaced on each new state.
     */
    private val debugViews = mutableMapOf<String, DebugQuadView>()
    /**
     * The single debug quad from DebugState, kept apart from debugViews so each state replaces
     * only its own view.
     */
    private var debugQuadView: DebugQuadView? = null
    /**
     * At most one dialog at a time; null means none is shown, and the handlers check it to avoid
     * stacking popups.
     */
    private var dialog: AlertDialog? = null
    private var cameraView: SurfaceViewRenderer? = null

    /**
     * Returns null when rootView is null or the id is not in the layout, which the handlers treat
     * as nothing to draw.
     */
    private fun <T : View> find(id: Int): T? = rootView?.findViewById(id)

    /** Looks up the views, hooks the buttons and observes every state stream of the view model. */
    fun initView(orientation: Int) {
        // Runs first so that calling initView again does not register every observer twice. With
        // null, no child is kept, so everything already in mainView is removed.
        clearView(null)
        // ORIENTATION_LANDSCAPE gives 90; portrait or undefined gives 0.
        deviceOrientationDegrees = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 90 else 0
        mainView = find(R.id.idcheckio_sdk_main_view)
        // Each button listener carries a code from 0 to 5. The adjust-crop accept button is wired
        // later in onAdjustCropStateChanged, because it needs that state's mask.
        find<View>(R.id.idcheckio_sdk_btn_close)?.setOnClickListener(ViewServiceClickListener(this, 0))
        find<View>(R.id.idcheckio_sdk_btn_torch)?.setOnClickListener(ViewServiceClickListener(this, 1))
        find<View>(R.id.idcheckio_sdk_btn_manual_capture)?.setOnClickListener(ViewServiceClickListener(this, 2))
        find<View>(R.id.idcheckio_sdk_btn_consent_accept)?.setOnClickListener(ViewServiceClickListener(this, 3))
        find<View>(R.id.idcheckio_sdk_btn_consent_decline)?.setOnClickListener(ViewServiceClickListener(this, 4))
        find<View>(R.id.idcheckio_sdk_btn_adjust_crop_decline)?.setOnClickListener(ViewServiceClickListener(this, 5))
        // onViewTouched always returns true, so mainView consumes every touch.
        mainView?.setOnTouchListener { view, event -> onViewTouched(this, view, event) }
        // observeForever delivers a LiveData's current value at once, so views already set in the
        // view model are drawn during initView, in the order of these calls (codes 0 to 18).
        observe(viewModel.emrtdLiveData, 0)
        observe(viewModel.adjustCropLiveData, 1)
        observe(viewModel.debugLiveData, 2)
        observe(viewModel.actionLiveData, 3)
        observe(viewModel.debugTextLiveData, 4)
        observe(viewModel.debugMaskLiveData, 5)
        observe(viewModel.timerLiveData, 6)
        observe(viewModel.tiltDocumentAnimationLiveData, 7)
        observe(viewModel.consentLiveData, 8)
        observe(viewModel.uploadAndAnalysisState, 9)
        observe(viewModel.logoLiveData, 10)
        observe(viewModel.torchLiveData, 11)
        observe(viewModel.messageViewLiveData, 12)
        observe(viewModel.bannerViewLiveData, 13)
        observe(viewModel.manualButtonLiveData, 14)
        observe(viewModel.loadingViewLiveData, 15)
        observe(viewModel.maskLiveData, 16)
        observe(viewModel.newTutorialLiveData, 17)
        observe(viewModel.dialogLiveData, 18)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(liveData: LiveData<T>, code: Int) {
        // One observer class serves all nineteen streams, and the code picks the handler; the cast
        // only fixes the generic type.
        val observer = ViewServiceStateObserver(this, code) as Observer<T>
        liveData.observeForever(observer)
        observers += liveData to observer
    }

    /** Stops observing the view model and empties the capture area; [view] is kept if given. */
    @Suppress("UNCHECKED_CAST")
    fun clearView(view: View?) {
        // Stored pairs lost their types, so both sides are cast back to Any? to match
        // removeObserver's signature.
        observers.forEach { (liveData, observer) -> (liveData as LiveData<Any?>).removeObserver(observer as Observer<Any?>) }
        observers.clear()
        dismissDialog()
        mainView?.let { main ->
            (0 until main.childCount).map { main.getChildAt(it) }.filter { it != view }.forEach { main.removeView(it) }
        }
        // The removed views are forgotten here, so the next MaskState or debug state builds fresh
        // ones instead of updating detached views.
        maskView = null
        debugQuadView = null
        debugViews.clear()
    }

    fun clearCamera() {
        // Removes the preview from whatever parent it has, not only from mainView.
        cameraView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        cameraView = null
    }

    /** The camera preview goes below the mask, filling the capture area. */
    fun addCameraViewToLayout(cameraView: SurfaceViewRenderer?) {
        // Clears first, so passing null simply removes the current preview.
        clearCamera()
        cameraView ?: return
        this.cameraView = cameraView
        // Index 0 puts the preview at the bottom of the z-order, so the mask and debug views added
        // later draw over it.
        mainView?.addView(cameraView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    @Suppress("UNCHECKED_CAST")
    fun clearEmrtdObserver() {
        // The filter makes a separate list, so removing from observers while iterating does not
        // modify the list being walked. Pair equality finds the entry to drop.
        observers.filter { it.first == viewModel.emrtdLiveData }.forEach { (liveData, observer) ->
            (liveData as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
            observers.remove(liveData to observer)
        }
    }

    fun dismissDialog() {
        // Does nothing when no dialog is shown.
        dialog?.dismiss()
        dialog = null
    }

    private fun cardTheme(primaryColor: Int, backgroundColor: Int, foregroundColor: Int, textColor: Int?, titleColor: Int?) =
        CardTheme(primaryColor, backgroundColor, foregroundColor, textColor, titleColor)

    /** Draws the document or face mask, and the animated image mask over it. */
    fun render(maskState: MaskState) {
        // Without mainView there is nothing to draw on.
        val main = mainView ?: return
        if (!maskState.isMaskDisplayed) {
            // Removing and forgetting the view means the next displayed state builds a new
            // MaskView.
            maskView?.let { main.removeView(it) }
            maskView = null
        } else {
            // A null quad is drawn as an empty quad.
            val quad = maskState.quad ?: Quad.buildEmpty()
            val quadDisplay = QuadDisplay.build(context, maskState.quadToDisplayType)
            // apply returns the mask view itself, so the elvis branch runs only when no mask view
            // exists yet; a new one is added full size above the preview.
            maskView?.apply {
                updateQuadToDisplay(quadDisplay)
                updateMask(quad, maskState.maskColor, maskState.backgroundColor)
            } ?: MaskView(context, quad, maskState.maskColor, maskState.backgroundColor, quadDisplay, viewModel = viewModel).also {
                maskView = it
                main.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
        // The image mask is handled whether or not the quad mask is shown. A new image is set only
        // when it is displayed, isNewMaskType is set and the helper returns a resource; otherwise
        // the previous image stays.
        find<ImageView>(R.id.idcheckio_sdk_iv_mask)?.run {
            setVisibility(maskState.isImageViewMaskDisplayed)
            if (maskState.isImageViewMaskDisplayed && maskState.isNewMaskType)
                maskHelper.manageMask(this@ViewService, rootView, maskState)?.let { setImageResource(it) }
        }
    }

    private fun showTutorial(state: TutorialState) {
        // Without the pager view no tutorial can be shown.
        val pager = find<ViewPager2>(R.id.idcheckio_sdk_tutorial_pager) ?: return
        val type = state.tutorialToShow
        pager.setVisibility(type != null)
        if (type == null) {
            // Dropping the adapter hides the tutorial and releases its fragments.
            pager.adapter = null
            return
        }
        val theme = cardTheme(state.primaryColor, state.backgroundColor, state.foregroundColor, state.textColor, state.titleColor)
        // Callbacks of another type fall back to a no-op, so adapters can call it without checks.
        val successOrFailure = state.callback as? SuccessOrFailure ?: SuccessOrFailureNoOp()
        // Lazy, so the cast to UploadCallback happens only in the SECOND_SIDE and UPLOAD branches.
        // An eager cast would throw ClassCastException for tutorials whose callback has a
        // different type.
        val uploadManager by lazy { UploadTutorialManager(pager, state.callback as UploadCallback) }
        // Built for every type because it also picks the start page at the end of this method.
        val twoPages = TwoPagesTutorialManager(pager, successOrFailure)
        val message = state.tutorialMessage
        // True when the side being captured is the face side.
        val isFaceSide = state.actualSide == state.faceSide
        // The when covers every TutorialType, so adding a type requires adding an adapter here.
        val adapter: FragmentStateAdapter = when (type) {
            TutorialType.ACTIVATE_NFC, TutorialType.START_NFC -> ActivateNfcTutorialAdapter(
                idcheckioView, ActivateNfcTutorialManager(idcheckioView.lifecycle, pager, successOrFailure), theme)
            // These types require a tutorialMessage; a null one throws here.
            TutorialType.BIO_LIVENESS, TutorialType.SPEECH -> BioLivenessTutorialAdapter(idcheckioView, twoPages, message!!, theme)
            TutorialType.DOC_LIVENESS, TutorialType.DOC_LIVENESS_RETRY -> DocLivenessTutorialAdapter(idcheckioView, twoPages, message!!, theme)
            TutorialType.QUALITY_RETRY -> QualityErrorTutorialAdapter(idcheckioView, twoPages, message!!, theme, state.retryType, state.imageForRetry)
            TutorialType.SECOND_SIDE, TutorialType.SECOND_SIDE_WITH_SIGNATURE, TutorialType.SECOND_SIDE_SKIPPABLE -> SecondSideTutorialAdapter(
                idcheckioView, uploadManager, type == TutorialType.SECOND_SIDE_SKIPPABLE, type == TutorialType.SECOND_SIDE_WITH_SIGNATURE,
                theme, state.isUploadEnabled, isFaceSide, state.forceUpload, state.isUnstructuredDocument)
            // Both fatal types use ErrorAdapter and differ only in icon and text: network icon and
            // network tip for the slow-network case, warning icon and failure text otherwise.
            TutorialType.FATAL_NETWORK_TOO_SLOW, TutorialType.FATAL_VIDEO_RESOLUTION_TOO_LOW -> ErrorAdapter(
                idcheckioView, successOrFailure, if (type == TutorialType.FATAL_NETWORK_TOO_SLOW)
                    ErrorFragment.DataToDisplay(R.drawable.idcheckio_sdk_icon_network, R.string.axt_tips_good_network)
                else ErrorFragment.DataToDisplay(R.drawable.idcheckio_sdk_icon_warning, R.string.axt_document_capture_error_failed), theme)
            // EXTRACTED_DATA requires a dataCardView.
            TutorialType.EXTRACTED_DATA -> ExtractedDataTutorialAdapter(idcheckioView, successOrFailure, state.dataCardView!!, theme)
            TutorialType.CROPPED_PICTURE -> CroppedPictureTutorialAdapter(idcheckioView, successOrFailure, state.croppedImage, theme)
            // UPLOAD accepts a missing message and uses a default TutorialMessage instead.
            TutorialType.UPLOAD -> UploadTutorialAdapter(idcheckioView, uploadManager, state.isUploadEnabled, theme, isFaceSide,
                state.forceUpload, state.isUnstructuredDocument, message ?: TutorialMessage())
        }
        // Swiping is off, so the page changes only from code.
        pager.isUserInputEnabled = false
        pager.adapter = adapter
        // A start page is chosen only with a message and more than one page; a one-page adapter
        // stays on page 0.
        if (message != null && adapter.itemCount > 1) pager.currentItem = twoPages.getStartPage(message)
    }

    /**
     * State and input handlers as static functions that take the ViewService. Each looks its views
     * up by id on every call and skips any that are absent.
     */
    companion object {

        @JvmStatic
        fun onEmrtdStateChanged(viewService: ViewService, state: EmrtdState) = viewService.run {
            find<View>(R.id.idcheckio_sdk_emrtd_view)?.setVisibility(state.isBottomSheetDisplayed)
            find<TextView>(R.id.idcheckio_sdk_tv_emrtd)?.setText(state.contentText)
            find<ProgressBar>(R.id.idcheckio_sdk_emrtd_progress)?.run {
                setVisibility(state.showProgressBar)
                // max is set before progress because ProgressBar clamps progress to the current
                // max. Going from max 100 to max 200 with progress 150, setting progress first
                // would leave it at 100.
                max = state.maxProgress
                progress = state.progress
            }
        }

        @JvmStatic
        fun onAdjustCropStateChanged(viewService: ViewService, state: AdjustCropState) = viewService.run {
            find<View>(R.id.idcheckio_sdk_adjust_crop_view)?.setVisibility(state.isAdjustCropDisplayed)
            if (state.isAdjustCropDisplayed) {
                find<ImageView>(R.id.idcheckio_sdk_iv_adjust_crop)?.setImageBitmap(state.source)
                // The listener is set again for each displayed state, so accepting sends the mask
                // of the latest state. A null mask is sent as an empty quad.
                find<View>(R.id.idcheckio_sdk_btn_adjust_crop_accept)?.setOnClickListener {
                    val mask = state.mask
                    viewModel.dispatch(SdkAction.AcceptAdjustCrop(
                        if (mask != null) Quad(mask.leftTop, mask.leftBottom, mask.rightTop, mask.rightBottom) else Quad.buildEmpty()))
                }
            }
        }

        @JvmStatic
        fun onDebugStateChanged(viewService: ViewService, state: DebugState) = viewService.run {
            // The previous quad is always removed; a new one is added only when the mask is
            // displayed and a quad is present.
            debugQuadView?.let { mainView?.removeView(it) }
            debugQuadView = null
            if (state.isMaskDisplayed && state.quad != null)
                debugQuadView = DebugQuadView(context, state.quad).also { mainView?.addView(it) }
        }

        @JvmStatic
        fun onActionStateChanged(viewService: ViewService, state: ActionState) = viewService.run {
            // The root must take focus for the key listener to receive the back key.
            rootView?.isFocusableInTouchMode = true
            rootView?.requestFocus()
            // The listener is replaced on each ActionState, so it always acts on the latest state.
            rootView?.let { root -> root.setOnKeyListener { view, keyCode, event -> onActionKeyPressed(state, this, root, view, keyCode, event) } }
            // The null check keeps repeated states from opening a second popup. Confirming runs
            // confirmAction, or dispatches Back when there is none; cancelling dispatches
            // HideQuitConfirmation. Both clear dialog first.
            if (state.isConfirmPopupDisplayed && dialog == null) {
                dialog = createAndShowConfirmAbortDialog(context, state.primaryColor,
                    { dialog = null; state.confirmAction?.invoke() ?: viewModel.dispatch(SdkAction.Back) },
                    { dialog = null; viewModel.dispatch(SdkAction.HideQuitConfirmation) })
            }
        }

        @JvmStatic
        fun onDebugTextStateChanged(viewService: ViewService, state: DebugTextState) = viewService.run {
            find<TextView>(R.id.idcheckio_sdk_tv_debug)?.run {
                // Visibility and text follow the state on each update.
                setVisibility(state.isDebugTextDisplayed)
                text = state.debugText
            }
        }

        @JvmStatic
        fun onDebugMaskStateChanged(viewService: ViewService, state: DebugMaskState) = viewService.run {
            debugViews.values.forEach { mainView?.removeView(it) }
            debugViews.clear()
            state.debugMaskList.forEach { mask ->
                debugViews[mask.id] = DebugQuadView(context, mask.quad).also { mainView?.addView(it) }
            }
        }

        @JvmStatic
        fun onTimerStateChanged(viewService: ViewService, state: TimerState) = viewService.run {
            find<TextView>(R.id.idcheckio_sdk_tv_timer)?.run {
                // Shown only for values above zero: 3 shows "3", and 0 hides the timer.
                setVisibility(state.currentValue > 0)
                text = state.currentValue.toString()
            }
        }

        @JvmStatic
        fun onTiltDocumentAnimationStateChanged(viewService: ViewService, state: TiltDocumentAnimationState) = viewService.run {
            // Without the image view there is nothing to animate.
            val image = find<ImageView>(R.id.idcheckio_sdk_iv_tilt_document) ?: return@run
            image.setVisibility(state.isDisplayed)
            // Three cases: hidden stops the animation at once; fade-out fades and ends the
            // rotation; otherwise the bitmap is set and rotation starts only when mustRotate and
            // canStartAnimation both agree.
            when {
                !state.isDisplayed -> tiltingDocumentAnimator.stopAnimationNow(image)
                state.isFadeout -> tiltingDocumentAnimator.startFadeOutAndEndRotation(image)
                else -> {
                    image.setImageBitmap(state.bitmap)
                    if (state.mustRotate && tiltingDocumentAnimator.canStartAnimation(image, state.animationType))
                        tiltingDocumentAnimator.startAnimation(context.resources, image, state.animationType)
                }
            }
        }

        @JvmStatic
        fun onConsentStateChanged(viewService: ViewService, state: ConsentState) = viewService.run {
            // The consent panel and its loading indicator are shown independently.
            find<View>(R.id.idcheckio_sdk_consent_view)?.setVisibility(state.isConsentDisplayed)
            find<View>(R.id.idcheckio_sdk_consent_progress)?.setVisibility(state.isLoadingDisplay)
        }

        @JvmStatic
        fun onUploadAndAnalysisStateChanged(viewService: ViewService, state: UploadAndAnalysisState) = viewService.run {
            find<View>(R.id.idcheckio_sdk_upload_analysis_view)?.setVisibility(state.showUploadAndAnalysisView)
            find<TextView>(R.id.idcheckio_sdk_tv_upload_analysis)?.run {
                // A null body keeps the current text. A null textColor falls back to
                // foregroundColor.
                state.uploadAndAnalysisBody?.let { setText(it) }
                setTextColor(state.textColor ?: state.foregroundColor)
            }
        }

        @JvmStatic
        fun onLogoStateChanged(viewService: ViewService, state: LogoState) = viewService.run {
            find<View>(R.id.idcheckio_sdk_iv_logo)?.setVisibility(state.isLogoDisplayed)
        }

        @JvmStatic
        fun onTorchStateChanged(viewService: ViewService, state: TorchState) = viewService.run {
            find<View>(R.id.idcheckio_sdk_btn_torch)?.run {
                setVisibility(state.isFlashDisplayed)
                // isSelected mirrors whether the flash is on.
                isSelected = state.isFlashPressed
            }
        }

        @JvmStatic
        fun onMessageViewStateChanged(viewService: ViewService, state: MessageViewState) = viewService.run {
            val message = find<TextView>(R.id.idcheckio_sdk_tv_message) ?: return@run
            // Shown only when the flag is set and a message is present.
            message.setVisibility(state.isMessageViewDisplayed && state.messageView != null)
            state.messageView?.let { messageView ->
                message.setText(messageView.msgId)
                // The icon goes above the text; 0 on the other sides means no drawable there.
                message.setCompoundDrawablesRelativeWithIntrinsicBounds(0, messageView.iconId, 0, 0)
                (message.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // The params are edited in place for the display type and then assigned back
                    // so the view lays out again.
                    MessageViewLayoutParamsInitializer(state.displayType)(it)
                    message.layoutParams = it
                }
            }
        }

        @JvmStatic
        fun onBannerViewStateChanged(viewService: ViewService, state: BannerViewState) = viewService.run {
            find<TopBannerView>(R.id.idcheckio_sdk_banner)?.run {
                // Hidden when there is no step type; in that case setType is not called and the
                // last type is kept.
                setVisibility(state.isBannerViewDisplayed && state.stepType != null)
                state.stepType?.let { setType(it, state.currentIndex, state.maxIndex, state.backgroundColor) }
            }
        }

        @JvmStatic
        fun onManualButtonStateChanged(viewService: ViewService, state: ManualButtonState) = viewService.run {
            find<View>(R.id.idcheckio_sdk_btn_manual_capture)?.setVisibility(state.isManualButtonDisplayed)
        }

        @JvmStatic
        fun onLoadingViewStateChanged(viewService: ViewService, state: LoadingViewState) = viewService.run {
            // Either flag shows the loading view; the red point has its own flag.
            find<View>(R.id.idcheckio_sdk_loading_view)?.setVisibility(state.isLoadingViewDisplayed || state.isLoadingCardDisplayed)
            find<View>(R.id.idcheckio_sdk_red_point)?.setVisibility(state.isLoadingRedPointDisplayed)
        }

        @JvmStatic
        fun onMaskStateChanged(viewService: ViewService, state: MaskState) = viewService.render(state)

        @JvmStatic
        fun onTutorialStateChanged(viewService: ViewService, state: TutorialState) = viewService.showTutorial(state)

        @JvmStatic
        fun onDialogStateChanged(viewService: ViewService, state: DialogState) = viewService.run {
            // Hidden state dismisses the dialog. A shown state builds a new dialog only when none
            // exists or needRedraw is set; otherwise the open one is kept. Its button clears the
            // field before dispatching DialogButtonClick(true).
            if (!state.isDialogDisplayed) {
                dismissDialog()
            } else if (dialog == null || state.needRedraw) {
                dismissDialog()
                dialog = DialogCreator().createAndShowDialog(
                    context = context,
                    dialogType = state.dialogType,
                    message = state.text,
                    buttonSuccessLabel = state.buttonLabel,
                    buttonFailureLabel = null,
                    primaryColor = state.primaryColor,
                    onSuccess = { dialog = null; viewModel.dispatch(SdkAction.DialogButtonClick(true)) }
                )
            }
        }

        /** A touch on the capture area asks the camera for a focus when focus on touch is on. */
        @JvmStatic
        @SuppressLint("ClickableViewAccessibility")
        fun onViewTouched(viewService: ViewService, view: View, event: MotionEvent): Boolean {
            // Only a finger lift with focus on touch enabled asks for focus. The method still
            // returns true, so every touch is consumed.
            if (event.action == MotionEvent.ACTION_UP && viewService.viewModel.state.actionState.isFocusOnTouchActivated)
                viewService.viewModel.dispatch(SdkAction.OnClickFocus)
            return true
        }

        @JvmStatic
        fun onDialogDismissed(dialogInterface: DialogInterface) =
            LoggingService.writeLog(TAG, "Dialog dismissed", EnumLogLevel.VERBOSE)

        /** Back asks for a confirmation first when the integrator turned confirmAbort on. */
        @JvmStatic
        fun onActionKeyPressed(state: ActionState, viewService: ViewService, rootView: FrameLayout, view: View, keyCode: Int, event: KeyEvent): Boolean {
            // Non-back keys return false and pass on. Back key-down returns true and does nothing,
            // so the close action runs once per press, on key-up.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return keyCode == KeyEvent.KEYCODE_BACK
            onCloseButtonClicked(viewService, rootView)
            return true
        }

        @JvmStatic
        fun onCloseButtonClicked(viewService: ViewService, view: View) = viewService.viewModel.run {
            // Without confirmAbort, Back is dispatched straight away.
            if (state.actionState.isConfirmAbortActivated) dispatch(SdkAction.ShowQuitConfirmation())
            else dispatch(SdkAction.Back)
        }

        @JvmStatic
        fun onTorchButtonClicked(viewService: ViewService, view: View) = viewService.viewModel.dispatch(SdkAction.SwitchFlash)

        @JvmStatic
        fun onManualCaptureClicked(viewService: ViewService, view: View) = viewService.viewModel.dispatch(SdkAction.ManualButtonClick)

        @JvmStatic
        fun onConsentAcceptClicked(viewService: ViewService, view: View) = viewService.viewModel.dispatch(SdkAction.ConsentClick(true))

        @JvmStatic
        fun onConsentDeclineClicked(viewService: ViewService, view: View) = viewService.viewModel.dispatch(SdkAction.ConsentClick(false))

        /**
         * Retry answers the crop adjustment with DeclineAdjustCrop.
         */
        @JvmStatic
        fun onRetryClicked(viewService: ViewService, view: View) = viewService.viewModel.dispatch(SdkAction.DeclineAdjustCrop)
    }
}
