/*
 * Describes each retry dialog variant as a serializable singleton holding string and drawable
 * resource identifiers plus two button-visibility flags. The sealed base class fixes the
 * properties every variant must supply and defaults both flags to true, so each object overrides
 * only what differs. Because the hierarchy is sealed, a `when` over RetryType can be exhaustive,
 * and Serializable lets a chosen variant be stored or passed as a serialized value.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.R
import java.io.Serializable

/**
 * Configuration of the retry dialog.
 * Predefined behaviour are listed by sub classes
 */
sealed class RetryType : Serializable {

    /**
     * Resource identifier of the title to be displayed
     */
    abstract val title: Int

    /**
     * Resource identifier of the content to be displayed
     */
    abstract val content: Int

    /**
     * Resource identifier of the svg to be displayed, if any
     */
    abstract val image: Int?

    /**
     * Resource identifier of the retry button to be displayed
     */
    abstract val buttonId: Int

    /**
     * Visibility of the give up button, by default it is visible
     */
    open val isGiveUpVisible: Boolean = true

    /**
     * Visibility of the show tutorial button, by default it is visible
     */
    open val isShowTutorialVisible: Boolean = true

    /**
     * Generic capture failure with no image, where the give-up button is hidden so only retry and
     * the tutorial remain. Being internal, only SDK code can pick it.
     */
    internal object Default : RetryType() {
        override val title: Int = R.string.axt_document_capture_error_failed
        override val content: Int = R.string.axt_retry_popup_content
        override val image: Int? = null
        override val buttonId: Int = R.string.axt_retry
        override val isGiveUpVisible: Boolean = false
    }

    /**
     * Holds exactly the same resources and flags as Default; being a separate object lets code
     * tell the two apart by identity or in a `when` branch.
     */
    internal object DefaultSide2 : RetryType() {
        override val title: Int = R.string.axt_document_capture_error_failed
        override val content: Int = R.string.axt_retry_popup_content
        override val image: Int? = null
        override val buttonId: Int = R.string.axt_retry
        override val isGiveUpVisible: Boolean = false
    }

    /**
     * Narrows image to a non-null Int, which Kotlin allows when overriding an Int? property; both
     * flags keep their true defaults, so give-up and tutorial are both shown.
     */
    object NoDocFoundSide1 : RetryType() {
        override val title: Int = R.string.axt_document_capture_error_failed
        override val content: Int = R.string.axt_document_capture_error_analyse_no_type_description
        override val image: Int = R.drawable.idcheckio_sdk_svg_quality_document
        override val buttonId: Int = R.string.axt_retry_optional
    }

    /**
     * The tutorial button is hidden while give-up stays visible, and the button uses the optional
     * retry string.
     */
    object ModelRejected : RetryType() {
        override val title: Int = R.string.axt_document_model_rejected_title_v2
        override val content: Int = R.string.axt_document_model_rejected_content_v2
        override val image: Int = R.drawable.idcheckio_sdk_svg_wrong_document
        override val buttonId: Int = R.string.axt_retry_optional
        override val isShowTutorialVisible: Boolean = false
    }

    /**
     * Same title, image, button and flags as ModelRejected; only the content string differs.
     */
    object PvidNotEligible : RetryType() {
        override val title: Int = R.string.axt_document_model_rejected_title_v2
        override val content: Int = R.string.axt_document_not_eligible_content
        override val image: Int = R.drawable.idcheckio_sdk_svg_wrong_document
        override val buttonId: Int = R.string.axt_retry_optional
        override val isShowTutorialVisible: Boolean = false
    }

    /**
     * Follows the ModelRejected pattern with its own title and content strings.
     */
    object DocExpired : RetryType() {
        override val title: Int = R.string.axt_document_expired_title_v2
        override val content: Int = R.string.axt_document_expired_content_v2
        override val image: Int = R.drawable.idcheckio_sdk_svg_wrong_document
        override val buttonId: Int = R.string.axt_retry_optional
        override val isShowTutorialVisible: Boolean = false
    }

    /**
     * Counterpart of NoDocFoundSide1 with the plain retry label and hidden give-up, as in the
     * Default variants, while the tutorial button stays visible.
     */
    object NoDocFoundSide2 : RetryType() {
        override val title: Int = R.string.axt_document_capture_error_failed
        override val content: Int = R.string.axt_document_capture_error_analyse_verso_no_type_description
        override val image: Int = R.drawable.idcheckio_sdk_svg_quality_man
        override val buttonId: Int = R.string.axt_retry
        override val isGiveUpVisible: Boolean = false
    }

    /**
     * NoFaceFound, NoFaceOnDocument and WrongFileFormat all hide the tutorial and keep give-up
     * visible, differing only in texts and image.
     */
    object NoFaceFound : RetryType() {
        override val title: Int = R.string.axt_document_capture_error_failed
        override val content: Int = R.string.axt_document_capture_error_no_cropped_face
        override val image: Int = R.drawable.idcheckio_sdk_svg_no_face_found
        override val buttonId: Int = R.string.axt_retry_optional
        override val isShowTutorialVisible: Boolean = false
    }

    object NoFaceOnDocument : RetryType() {
        override val title: Int = R.string.axt_document_capture_error_failed
        override val content: Int = R.string.axt_document_capture_error_doc_not_usable_facerec
        override val image: Int = R.drawable.idcheckio_sdk_svg_no_face_on_document
        override val buttonId: Int = R.string.axt_retry_optional
        override val isShowTutorialVisible: Boolean = false
    }

    object WrongFileFormat : RetryType() {
        override val title: Int = R.string.axt_document_capture_error_file_format_title
        override val content: Int = R.string.axt_document_capture_error_file_format_content_mobile
        override val image: Int = R.drawable.idcheckio_sdk_svg_warning_man
        override val buttonId: Int = R.string.axt_retry_optional
        override val isShowTutorialVisible: Boolean = false
    }
}
