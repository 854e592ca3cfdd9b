/*
 * Describes guided challenge steps as serializable values, each pairing a title and content string
 * resource with one raw media resource. Document steps use lottieRes, chosen by recto or verso
 * side, while face steps use videoRes; the sealed hierarchy lets callers branch exhaustively.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.R
import java.io.Serializable

sealed class StepType : Serializable {

    abstract val stepTitle: Int
    abstract val stepContent: Int
    /**
     * Media slots default to null; each shown subclass fills exactly one, either lottieRes or
     * videoRes.
     */
    open val lottieRes: Int? = null
    open val videoRes: Int? = null
    open val drawableRes: Int? = null

    /**
     * As a data class, two CenterDoc steps are equal when isRecto matches; the default false
     * selects the verso animation.
     */
    data class CenterDoc(val isRecto: Boolean = false) : StepType() {
        /**
         * Resolved once at construction from the constructor property, e.g. CenterDoc(true) gives
         * lottie_step1_center_recto.
         */
        override val lottieRes: Int = getLottieRes(isRecto)
        override val stepTitle = R.string.axt_doc_liveness_center_document
        override val stepContent = R.string.axt_doc_liveness_steps_center_description
        private fun getLottieRes(isRecto: Boolean) : Int {
            return if (isRecto) R.raw.lottie_step1_center_recto else R.raw.lottie_step1_center_verso
        }
    }

    data class TiltDoc(val isRecto: Boolean = false) : StepType() {
        override val lottieRes: Int = getLottieRes(isRecto)
        override val stepTitle = R.string.axt_doc_liveness_tilt_document_vertically
        override val stepContent = R.string.axt_doc_liveness_steps_tilt_description
        private fun getLottieRes(isRecto: Boolean) : Int {
            return if (isRecto) R.raw.lottie_step2_tilt_recto else R.raw.lottie_step2_tilt_verso
        }
    }

    /**
     * Only a recto animation is referenced here, so this step takes no side flag.
     */
    object FaceChallenge : StepType() {
        override val stepTitle = R.string.axt_doc_liveness_put_document_face_in_target
        override val stepContent = R.string.axt_doc_liveness_steps_face_description
        override val lottieRes: Int = R.raw.lottie_step3_facechallenge_recto
    }

    /**
     * Like CoverEye and CenterFace, this sets videoRes and leaves lottieRes null.
     */
    object TurnFace : StepType() {
        override val stepTitle = R.string.axt_tutorial_motion_title
        override val stepContent = R.string.axt_tips_eyes
        override val videoRes = R.raw.selfie_challenge_turn_1
    }

    object CoverEye : StepType() {
        override val stepTitle = R.string.axt_liveness_hand
        override val stepContent = R.string.axt_doc_liveness_steps_face_description
        override val videoRes = R.raw.selfie_challenge_hand_1
    }

    object CenterFace : StepType() {
        override val stepTitle = R.string.axt_center_your_face
        override val stepContent = R.string.axt_tips_single_face
        override val videoRes = R.raw.selfie_challenge_center_1
    }
}
