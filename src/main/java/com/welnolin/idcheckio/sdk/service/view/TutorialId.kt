/*
 * Names each tutorial with a string code and resolves codes back to constants through a lookup
 * built once, when the companion object loads.
 */
package com.welnolin.idcheckio.sdk.service.view

import java.io.Serializable
import kotlin.jvm.JvmStatic

enum class TutorialId(val code: String): Serializable {

    FACE("face"),
    ERROR_TOO_MANY_FACES("facematch-error-too-many-faces"),
    MOTION("motion"),
    MOTION_ERROR_NO_FACE("motion-error-no-face"),
    MOTION_ERROR_GENERIC("motion-error-generic"),
    MOTION_ERROR_TOO_SLOW("motion-error-too-slow"),
    MOTION_ERROR_TOO_FAST("motion-error-too-fast"),
    MOTION_ERROR_FACE_MASK("motion-error-face-mask"),
    HAND("hand"),
    DOC("doc"),
    VIDEOIDSCAN("videoidscan"),
    VIDEOIDSCAN_ERROR_GENERIC("videoidscan-error-generic"),
    FACE_SIDE("faceside"),
    SPEECH("speech"),

    EMRTD_CUSTOM_TIPS("emrtd-custom-tips"),
    ERROR_EMRTD_MOVE_SLOWLY("emrtd-move-slowly"),
    ERROR_EMRTD_KEEP_PHONE_ON_DOC("emrtd-keep-phone-on-doc"),

    FATAL_NETWORK_TOO_SLOW("network-too-slow"),
    FATAL_VIDEO_RESOLUTION_TOO_LOW("video-resolution-too-low");

    companion object {
        /**
         * associateBy keeps the last constant for a repeated key, so every code must stay unique
         * or an earlier constant becomes unreachable here.
         */
        private val map = values().associateBy(TutorialId::code)

        @JvmStatic
        fun fromCode(code: String): TutorialId? {
            // The match is exact and case-sensitive; an unknown code gives null.
            return map[code]
        }
    }
}
