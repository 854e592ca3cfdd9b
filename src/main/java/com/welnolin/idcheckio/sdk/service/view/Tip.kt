/*
 * Describes one on-screen hint as a category, a string resource for its message, a drawable
 * resource for its icon and an error flag, with companion factories that build each preset hint.
 * Because it is a data class, equality and hashing compare all four fields, so two hints with the
 * same message and icon still differ when their type or flag differs. Serialization works because
 * every field is an Int, a Boolean or an enum.
 */
package com.welnolin.idcheckio.sdk.service.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnolin.idcheckio.sdk.R
import java.io.Serializable

/**
 * isError defaults to false; among the factories below, only buildErrorTooManyFaces sets it to
 * true.
 */
data class Tip(val type: TipType,
               @StringRes val messageId: Int,
               @DrawableRes val imageId: Int,
               val isError: Boolean = false) : Serializable {
    companion object {
        fun buildAloneInFrontOfCamera(): Tip {
           // Uses the same message and icon as buildErrorTooManyFaces, so only the type and the
           // false error flag tell the two apart.
           return Tip(TipType.ALONE_IN_FONT_OF_CAMERA, R.string.axt_tips_single_face, R.drawable.idcheckio_sdk_icon_too_many_faces)
        }

        fun buildAvoidTooDarkOrLightPlaces(): Tip {
            return Tip(TipType.AVOID_TOO_DARK_OR_LIGHT_PLACES, R.string.axt_tips_light, R.drawable.idcheckio_sdk_icon_sun)
        }

        fun buildCenterYourFace(): Tip {
            return Tip(TipType.CENTER_YOUR_FACE, R.string.axt_tips_face_keep_center, R.drawable.idcheckio_sdk_icon_center_face)
        }

        fun buildClosedPassport(): Tip {
            return Tip(TipType.CLOSED_PASSPORT, R.string.axt_tips_nfc_closed_passport, R.drawable.idcheckio_sdk_icon_doc_stable)
        }

        fun buildDontHideWithFingers(): Tip {
            return Tip(TipType.DONT_HIDE_WITH_FINGERS, R.string.axt_tips_fingers, R.drawable.idcheckio_sdk_icon_eye)
        }

        fun buildDontMoveDuringReading(): Tip {
            // Shares its icon with buildKeepDocumentInCenter, and buildClosedPassport shares one
            // with buildStabilizeDocumentAndCamera, so code that must tell hints apart should
            // compare type rather than imageId.
            return Tip(TipType.DONT_MOVE, R.string.axt_tips_nfc_dont_move, R.drawable.idcheckio_sdk_icon_doc_center_vertical)
        }

        fun buildErrorTooManyFaces(): Tip {
            return Tip(TipType.ERROR_TOO_MANY_FACES, R.string.axt_tips_single_face, R.drawable.idcheckio_sdk_icon_too_many_faces, true)
        }

        fun buildGoodNetwork(): Tip {
            return Tip(TipType.GOOD_NETWORK, R.string.axt_tips_good_network, R.drawable.idcheckio_sdk_icon_network)
        }

        fun buildKeepDocumentInCenter(): Tip {
            return Tip(TipType.KEEP_DOCUMENT_IN_CENTER, R.string.axt_tips_document_keep_center, R.drawable.idcheckio_sdk_icon_doc_center_vertical)
        }

        fun buildKeepEyesOnCamera(): Tip {
            return Tip(TipType.KEEP_EYES_ON_CAMERA, R.string.axt_tips_eyes, R.drawable.idcheckio_sdk_icon_eye)
        }

        fun buildStabilizeDocumentAndCamera(): Tip {
            return Tip(TipType.STABILIZE_DOCUMENT_AND_CAMERA, R.string.axt_tips_document_stabilize, R.drawable.idcheckio_sdk_icon_doc_stable)
        }

        fun buildTakeOffMask(): Tip {
            return Tip(TipType.TAKE_OFF_MASK, R.string.axt_tips_remove_mask, R.drawable.idcheckio_sdk_icon_mask)
        }

        fun buildTopDeviceOfToMiddleOfDocument(): Tip {
            return Tip(TipType.TOP_DEVICE_TO_MIDDLE_OF_DOCUMENT, R.string.axt_tips_nfc_middle_document, R.drawable.idcheckio_sdk_icon_phone)
        }

        fun buildTurnHeadSlowlyAsExplained(): Tip {
            return Tip(TipType.TURN_HEAD_SLOWLY_AS_EXPLAINED, R.string.axt_tips_slowly_turn_head, R.drawable.idcheckio_sdk_icon_right)
        }
    }
}

/**
 * Java serialization stores enum constants by name, so renaming a constant, including the spelling
 * of ALONE_IN_FONT_OF_CAMERA, breaks reading back tips serialized before the rename.
 */
enum class TipType {
    ALONE_IN_FONT_OF_CAMERA, AVOID_TOO_DARK_OR_LIGHT_PLACES, CENTER_YOUR_FACE, CLOSED_PASSPORT, DONT_HIDE_WITH_FINGERS,
    DONT_MOVE, ERROR_TOO_MANY_FACES, GOOD_NETWORK, KEEP_DOCUMENT_IN_CENTER, KEEP_EYES_ON_CAMERA,
    STABILIZE_DOCUMENT_AND_CAMERA, TAKE_OFF_MASK, TOP_DEVICE_TO_MIDDLE_OF_DOCUMENT, TURN_HEAD_SLOWLY_AS_EXPLAINED
}
