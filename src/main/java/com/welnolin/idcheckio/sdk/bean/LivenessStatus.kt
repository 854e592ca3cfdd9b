package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.gateway.model.response.LivenessReadiness

/**
 * Transforms [com.welnolin.idcheckio.gateway.model.response.LivenessReadiness] to compatible [LivenessStatus] object.
 */
internal fun LivenessReadiness.toLivenessStatus(): LivenessStatus {
    return when (this) {
        // A face missing only on this side still leaves liveness available; only NO_FACE_DETECTED
        // makes it unavailable.
        LivenessReadiness.NO_FACE_ON_THIS_SIDE, LivenessReadiness.FACE_OK -> LivenessStatus.AVAILABLE
        LivenessReadiness.NO_FACE_DETECTED -> LivenessStatus.UNAVAILABLE
        LivenessReadiness.NO_FACE_ON_DOCUMENT -> LivenessStatus.NO_FACE_ON_DOCUMENT
    }
}

/**
 * Tells if a face was detected on the submitted document. Status is considered to be positive even if liveness is [LivenessStatus.UNAVAILABLE].
 */
internal fun LivenessReadiness.isFaceOnThisSide(): Boolean {
    return when (this) {
        // Only NO_FACE_ON_THIS_SIDE reports no face; the other readiness values count as a face
        // present.
        LivenessReadiness.NO_FACE_ON_THIS_SIDE -> false
        LivenessReadiness.FACE_OK, LivenessReadiness.NO_FACE_DETECTED, LivenessReadiness.NO_FACE_ON_DOCUMENT -> true
    }
}

/** Whether a liveness check can be run against the reference document. */
enum class LivenessStatus { AVAILABLE, UNAVAILABLE, NO_FACE_ON_DOCUMENT }
