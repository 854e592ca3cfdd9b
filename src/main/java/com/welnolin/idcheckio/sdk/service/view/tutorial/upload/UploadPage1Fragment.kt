/*
 * Builds the first page of the upload tutorial. It is a card whose picture, title and button
 * depend on whether upload is enabled or forced, whether the document is unstructured and which
 * side is being captured. createFragment stores these flags in the arguments, onCreate reads them
 * back under the same keys, and onViewCreated picks the resources and fills the card through the
 * shared card helpers. Unless upload is forced, the page also sets up camera and file radio
 * options and switches one of them on. switchToImageFor picks each option's picture from the same
 * flags.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

internal class UploadPage1Fragment : ThemedFragment() {

    var tutorialInteraction: UploadTutorialManager? = null

    /**
     * All four flags are overwritten in onCreate. A missing key reads as false, so isFaceSide
     * stays true only if the arguments say so.
     */
    private var isUploadEnabled = false
    private var isFaceSide = true
    private var isUnstructuredDocument = false
    private var forceUpload = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so instances are expected to
        // come from createFragment.
        with(requireArguments()) {
            isUploadEnabled = getBoolean("is_upload_enabled")
            forceUpload = getBoolean("forceUpload")
            isUnstructuredDocument = getBoolean("isUnstructuredDocument")
            isFaceSide = getBoolean("actual_side")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.idcheckio_sdk_card_generic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.idcheckio_sdk_tv_card_content).setVisibility(false)

        // Upload enabled or forced gives a flat picture, otherwise a capture picture, and an
        // unstructured document takes precedence over the side. Example: upload enabled,
        // structured document, isFaceSide false gives idcheckio_sdk_svg_flat_id_verso.
        val svgImage = when {
            (forceUpload || isUploadEnabled) && isUnstructuredDocument -> R.drawable.idcheckio_sdk_svg_flat_unstructured_document
            (forceUpload || isUploadEnabled) && isFaceSide -> R.drawable.idcheckio_sdk_svg_flat_id_recto
            forceUpload || isUploadEnabled -> R.drawable.idcheckio_sdk_svg_flat_id_verso
            isUnstructuredDocument -> R.drawable.idcheckio_sdk_svg_capture_unstructured_document
            isFaceSide -> R.drawable.idcheckio_sdk_svg_capture_id_recto
            else -> R.drawable.idcheckio_sdk_svg_capture_id_verso
        }
        switchCardType(view, false)

        // Set texts, and click listener
        val title = when {
            // Both forceUpload branches give the same title, so the title depends only on
            // forceUpload. It is the upload title when set and the capture-method selection title
            // otherwise.
            forceUpload && !isUnstructuredDocument -> R.string.axt_unstructured_document_upload_title
            forceUpload -> R.string.axt_unstructured_document_upload_title
            else -> R.string.axt_select_capture_method_title
        }
        // The first value is the button text and the second its icon: file when upload is enabled
        // or forced, camera otherwise.
        val buttons = when {
            forceUpload || isUploadEnabled -> Pair(
                R.string.axt_document_capture_button_file, R.drawable.idcheckio_sdk_icon_file
            )
            else -> Pair(
                R.string.axt_document_capture_button_start, R.drawable.idcheckio_sdk_icon_camera
            )
        }

        // Whichever text and icon are shown, the click calls useUpload on the tutorial manager,
        // and does nothing when none was set.
        setGenericCardItems(
            view = view,
            lottieRawRes = svgImage,
            titleTextId = title,
            contentTextId = null,
            buttonTextId = buttons.first,
            buttonImageId = buttons.second,
            onRightButtonClicked = { tutorialInteraction?.useUpload() },
            isButtonOnEndSide = false
        )

        setGenericCardSvgColor(view, svgImage, theme.primaryColor)

        // With upload forced, no radio options are set up or switched here.
        if (!forceUpload) {
            // Set radiobuttons
            val svgCam = RadioType.CAMERA_CAPTURE.switchToImageFor()
            val svgUpload = RadioType.UPLOAD_FILE.switchToImageFor()

            // Both options are set up before either is switched. isUploadEnabled then decides
            // which one is passed to switchRadioState.
            setGenericRadioView(
                view, false, svgCam, RadioType.CAMERA_CAPTURE,
                interaction = tutorialInteraction,
                primaryColor = theme.primaryColor
            )
            setGenericRadioView(
                view, false, svgUpload, RadioType.UPLOAD_FILE,
                interaction = tutorialInteraction,
                primaryColor = theme.primaryColor
            )

            if (isUploadEnabled) {
                val svg = RadioType.UPLOAD_FILE.switchToImageFor()

                switchRadioState(
                    view, RadioType.UPLOAD_FILE, tutorialInteraction,
                    isLottie = false,
                    resId = svg,
                    primaryColor = theme.primaryColor
                )
            } else {
                val svg = RadioType.CAMERA_CAPTURE.switchToImageFor()

                switchRadioState(
                    view, RadioType.CAMERA_CAPTURE, tutorialInteraction,
                    isLottie = false,
                    resId = svg,
                    primaryColor = theme.primaryColor
                )
            }
        }
    }

    /**
     * Maps an option to a picture using the fragment's flags. Upload gives flat pictures and
     * camera gives capture pictures. An unstructured document is checked first, then the verso
     * picture when isFaceSide is false, and the recto one otherwise. Any other RadioType falls
     * through to the capture recto picture. For the same flags, this gives the same picture as
     * svgImage.
     */
    private fun RadioType.switchToImageFor() = when {
        this == RadioType.UPLOAD_FILE && isUnstructuredDocument -> R.drawable.idcheckio_sdk_svg_flat_unstructured_document
        this == RadioType.UPLOAD_FILE && !isFaceSide -> R.drawable.idcheckio_sdk_svg_flat_id_verso
        this == RadioType.UPLOAD_FILE -> R.drawable.idcheckio_sdk_svg_flat_id_recto
        this == RadioType.CAMERA_CAPTURE && isUnstructuredDocument -> R.drawable.idcheckio_sdk_svg_capture_unstructured_document
        this == RadioType.CAMERA_CAPTURE && !isFaceSide -> R.drawable.idcheckio_sdk_svg_capture_id_verso
        else -> R.drawable.idcheckio_sdk_svg_capture_id_recto
    }

    companion object {
        fun createFragment(
            theme: CardTheme,
            isUploadEnabled: Boolean,
            tutorialManager: UploadTutorialManager,
            isFaceSide: Boolean,
            forceUpload: Boolean,
            isUnstructuredDocument: Boolean
        ) = UploadPage1Fragment()
            .apply {
                // These keys must match the ones read in onCreate; the theme is stored here too,
                // as a serializable value.
                arguments = Bundle().apply {
                    putSerializable("theme", theme)
                    putBoolean("is_upload_enabled", isUploadEnabled)
                    putBoolean("isUnstructuredDocument", isUnstructuredDocument)
                    putBoolean("forceUpload", forceUpload)
                    putBoolean("actual_side", isFaceSide)
                }
                tutorialInteraction = tutorialManager
            }
    }
}
