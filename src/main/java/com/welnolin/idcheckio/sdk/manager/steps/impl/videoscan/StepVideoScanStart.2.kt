package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import androidx.annotation.VisibleForTesting

import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.model.response.isEmrtdStatusConsideredAvailable
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.isVideoScanUsed
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider

/**
 * Returns the first image part that has not been treated yet, or null if there is none.
 */
@VisibleForTesting
fun determineImagePart(imageParts: List<ImagePart>?, treatedImageParts: Set<ImagePart>): ImagePart? {
    // A null list gives null, the same result as a list whose parts have all been treated.
    if (imageParts == null) {
        return null
    }
    // The list order is kept, so the earliest untreated part wins; for example, with [RECTO,
    // VERSO] and RECTO treated, the result is VERSO.
    return imageParts.filterNot { imagePart ->
        treatedImageParts.contains(imagePart)
    }.getOrNull(0)

}

/**
 * The video scan is used when it is requested in the capture params, the eMRTD is not considered
 * available and the video scan is available.
 */
fun isVideoScanUsed(captureParams: CaptureParams?, statesProvider: IStatesProvider): Boolean =
    captureParams.isVideoScanUsed() && !statesProvider.emrtdStatus.isEmrtdStatusConsideredAvailable &&
            statesProvider.videoScanStatus == VideoScanStatus.AVAILABLE
