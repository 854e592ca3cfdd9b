/*
 * Shows one themed card that asks the user for a document's second side, or a passport's signature
 * page, built from boolean options. createFragment packs the options into the fragment arguments
 * and attaches the tutorial manager, and onCreate reads the options back. onViewCreated then picks
 * the illustration, button label and icon, title and content, and wires the start and decline
 * buttons to the manager. When upload is allowed but not forced, it adds two radio choices, gets
 * each one's illustration from switchToImageFor and preselects upload. The manager lives only in a
 * field, so it is not restored with the arguments.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.secondside

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.customview.RadioType
import com.welnolin.idcheckio.sdk.service.view.setGenericCardItems
import com.welnolin.idcheckio.sdk.service.view.setGenericCardSvgColor
import com.welnolin.idcheckio.sdk.service.view.setGenericRadioView
import com.welnolin.idcheckio.sdk.service.view.switchCardType
import com.welnolin.idcheckio.sdk.service.view.switchRadioState
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.UploadTutorialManager
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility

class SecondSideFragmentCard : ThemedFragment() {
    private var isSkippable = false
    private var tutorialInteraction: UploadTutorialManager? = null
    private var isVersoWithSignature = false
    /**
     * Only these two keys are shared constants. The other keys are literal strings that must match
     * exactly between createFragment and onCreate.
     */
    private val isSkippableKey = "is_skippable"
    private val isVersoWithSignatureKey = "is_verso_with_signature"
    private var isUploadEnabled = false
    private var forceUpload = false
    /**
     * Starts true, but onCreate always overwrites it from "actual_side", which reads false if that
     * key is missing.
     */
    private var isFaceSide = true

    private var isUnstructuredDocument = false

    /**
     * Called on a throwaway instance, it returns a new fragment rather than this one. The options
     * go into arguments so they survive recreation, while the manager is only set on the new
     * fragment's field.
     */
    fun createFragment(theme: CardTheme, isSkippable: Boolean, isVersoWithSignature: Boolean, isUploadEnabled: Boolean, tutorialManager: UploadTutorialManager, isFaceSide: Boolean, forceUpload: Boolean, isUnstructuredDocument: Boolean): SecondSideFragmentCard {
        val fragmentCard = SecondSideFragmentCard()
        val bundle = Bundle()
        bundle.putSerializable("theme", theme)
        bundle.putBoolean(isSkippableKey, isSkippable)
        bundle.putBoolean(isVersoWithSignatureKey, isVersoWithSignature)
        bundle.putBoolean("is_upload_enabled", isUploadEnabled)
        bundle.putBoolean("isUnstructuredDocument", isUnstructuredDocument)
        bundle.putBoolean("forceUpload", forceUpload)
        bundle.putBoolean("actual_side", isFaceSide)
        fragmentCard.arguments = bundle
        fragmentCard.setTutorialInteraction(tutorialManager)
        return fragmentCard
    }

    fun getTutorialInteraction() = tutorialInteraction

    fun setTutorialInteraction(tutorialInteraction: UploadTutorialManager?) {
        this.tutorialInteraction = tutorialInteraction
    }

    /**
     * requireArguments throws if the fragment was not built through createFragment. Any key that
     * is absent reads as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            isUploadEnabled = it.getBoolean("is_upload_enabled")
            isVersoWithSignature = it.getBoolean(isVersoWithSignatureKey)
            isSkippable = it.getBoolean(isSkippableKey)
            forceUpload = it.getBoolean("forceUpload")
            isUnstructuredDocument = it.getBoolean("isUnstructuredDocument")
            isFaceSide = it.getBoolean("actual_side")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.idcheckio_sdk_card_generic, container, false)
    }

    /**
     * Returns the pair (isLottie, resourceId): true means a raw Lottie animation and false an SVG
     * drawable. The signature flag overrides the radio type, and any type other than UPLOAD_FILE
     * takes the camera branch. For example, CAMERA_CAPTURE on a structured face side gives (true,
     * change_side_verso).
     */
    private fun switchToImageFor(radioType: RadioType): Pair<Boolean, Int> {
        return if (isVersoWithSignature) {
            Pair(false, R.drawable.idcheckio_sdk_svg_passport_signature)
        } else {
            if (radioType == RadioType.UPLOAD_FILE && isUnstructuredDocument) {
                Pair(false, R.drawable.idcheckio_sdk_svg_flat_unstructured_document)
            } else if (radioType == RadioType.UPLOAD_FILE && isFaceSide) {
                Pair(false, R.drawable.idcheckio_sdk_svg_flat_id_verso)
            } else if (radioType == RadioType.UPLOAD_FILE) {
                Pair(false, R.drawable.idcheckio_sdk_svg_flat_id_recto)
            } else {
                if (radioType == RadioType.CAMERA_CAPTURE && isUnstructuredDocument) {
                    Pair(false, R.drawable.idcheckio_sdk_svg_capture_unstructured_document)
                } else if (radioType == RadioType.CAMERA_CAPTURE && isFaceSide) {
                    Pair(true, R.raw.idcheckio_sdk_lottie_change_side_verso)
                } else {
                    Pair(true, R.raw.idcheckio_sdk_lottie_change_side_recto)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same precedence as switchToImageFor, but upload is decided by forceUpload or
        // isUploadEnabled instead of a radio type. withDraw is true only for the two Lottie
        // animations.
        val withDraw: Boolean
        val icon: Int
        if (isVersoWithSignature) {
            withDraw = false
            icon = R.drawable.idcheckio_sdk_svg_passport_signature
        } else {
            if ((forceUpload || isUploadEnabled) && isUnstructuredDocument) {
                withDraw = false
                icon = R.drawable.idcheckio_sdk_svg_flat_unstructured_document
            } else if ((forceUpload || isUploadEnabled) && isFaceSide) {
                withDraw = false
                icon = R.drawable.idcheckio_sdk_svg_flat_id_verso
            } else if (forceUpload || isUploadEnabled) {
                withDraw = false
                icon = R.drawable.idcheckio_sdk_svg_flat_id_recto
            } else if (isUnstructuredDocument) {
                withDraw = false
                icon = R.drawable.idcheckio_sdk_svg_capture_unstructured_document
            } else if (isFaceSide) {
                withDraw = true
                icon = R.raw.idcheckio_sdk_lottie_change_side_verso
            } else {
                withDraw = true
                icon = R.raw.idcheckio_sdk_lottie_change_side_recto
            }
        }

        if (withDraw) {
            switchCardType(view, true)
        }

        val pair: Pair<Int, Int>
        // Sets the left button's label and icon. They show file upload whenever upload is enabled
        // or forced, and otherwise the camera start.
        if (isUploadEnabled || forceUpload) {
            pair = Pair(R.string.axt_document_capture_button_file, R.drawable.idcheckio_sdk_icon_file)
        } else {
            pair = Pair(R.string.axt_document_capture_button_start, R.drawable.idcheckio_sdk_icon_camera)
        }

        val textRadioLeft = pair.first
        val iconRadioLeft = pair.second

        val title: Int = if (isVersoWithSignature) {
            R.string.axt_verso_with_signature_title
        } else {
            R.string.axt_verso_title
        }

        val content: Int = if (isVersoWithSignature) {
            R.string.axt_verso_with_signature_content
        } else {
            R.string.axt_verso_content
        }

        // Forced upload goes straight to useUpload. Both lambdas look up the manager at click
        // time, so a manager set after binding is still used, and a null manager makes the click
        // do nothing.
        val onStartClick: () -> Unit = if (forceUpload) {
            { getTutorialInteraction()?.useUpload() }
        } else {
            { getTutorialInteraction()?.startProcess() }
        }

        setGenericCardItems(view, icon, title, content, textRadioLeft, iconRadioLeft, null, onStartClick, isButtonOnEndSide = if (isSkippable) null else false)

        // Only SVG drawables get the theme tint. Lottie raw resources are left as they are.
        if (!withDraw) {
            setGenericCardSvgColor(view, icon, theme.primaryColor)
        }

        // The radio pair appears only when upload is optional. For a structured face side, camera
        // gets (true, change_side_verso) and upload gets (false, flat_id_verso), and then
        // switchRadioState selects upload.
        if (isUploadEnabled && !forceUpload) {
            val uploadFileType = RadioType.CAMERA_CAPTURE
            val (showLottie, imageAnim) = switchToImageFor(uploadFileType)
            val uploadFileTypeVal = RadioType.UPLOAD_FILE
            val (showLottieVal, imageAnimVal) = switchToImageFor(uploadFileTypeVal)
            setGenericRadioView(view, showLottie, imageAnim, uploadFileType, getTutorialInteraction(), theme.primaryColor, areTipsHidden = true)
            setGenericRadioView(view, showLottieVal, imageAnimVal, uploadFileTypeVal, getTutorialInteraction(), theme.primaryColor, areTipsHidden = true)

            // upload selected by default
            val selectedType = RadioType.UPLOAD_FILE
            val (showLottieSelected, imageAnimSelected) = switchToImageFor(selectedType)
            switchRadioState(view, selectedType, getTutorialInteraction(), showLottieSelected, imageAnimSelected, theme.primaryColor, areTipsHidden = true)
        }

        // The decline button is shown only for skippable flows, and clicking it cancels the
        // process through the manager.
        if (isSkippable) {
            requireView().findViewById<Button>(R.id.idcheckio_sdk_decline_btn_card)?.apply {
                setVisibility(isVisible = true)
                setOnClickListener {
                    getTutorialInteraction()?.cancelProcess()
                }
            }
        }
        // The small text is hidden in every configuration.
        requireView().findViewById<TextView>(R.id.idcheckio_sdk_small_text)?.apply { setVisibility(isVisible = false) }
    }
}
