/*
 * Holds one camera's capabilities and chosen settings as mutable properties, added to the fields
 * inherited from CameraData. Nothing is computed at construction: each property starts at a
 * default or null, and other code fills it in when it inspects the camera. hardwareLevelAsString
 * turns the stored integer level into a label on every read. toString prints inherited and own
 * values together on one line.
 */
package com.welnolin.idcheckio.sdk.bean

import android.graphics.Point
import android.graphics.Rect

import com.welnolin.idcheckio.sdk.interfaces.camera.CameraData
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.service.camera.CameraType

/**
 * Represents the detailed technical characteristics and capabilities of a specific camera.
 *
 * This class extends [CameraData] by adding a comprehensive set of properties that describe
 * the camera's hardware features, supported modes, and current operational settings.
 *
 * @see CameraData
 */
class Characteristics : CameraData() {
    /**
     * Non-null defaults give a usable state before any camera is read: 30 fps and preview capture.
     */
    var videoFps: Int = 30
    var captureType: CameraType = CameraType.PREVIEW
    var videoActionId: Int? = null
    var withAudio: Boolean = false
    var canRecordAndGrabPreviews: Boolean = false
    /**
     * Raw integer level; hardwareLevelAsString reads it on every access, so changing this value
     * changes the label too.
     */
    var hardWareLevel: Int? = null
    /**
     * Nullable flags keep a third state: null means the value was never set, which differs from
     * false.
     */
    var isVideoStabilized: Boolean? = null
    var isVideoStabilizationSupported: Boolean? = null
    var focalLength: Float? = null
    var sensorSize: String? = null
    var zoom: Int? = null
    var horizontalViewAngle: Double? = null
    var verticalViewAngle: Double? = null
    var antiBanding: String? = null
    var sceneMode: String? = null
    var exposureCompensation: Int? = null
    var isAutoExposureLocked: Boolean? = null
    var isAutoWhiteBalanceLocked: Boolean? = null
    var isAutoExposureLockSupported: Boolean? = null
    var isAutoWhiteBalanceLockSupported: Boolean? = null
    var timeSource: String? = null
    var sensorPreCorrectionInfoActiveArraySize: Rect? = null
    var sensorInfoActiveArraySize: Rect? = null
    var imageFormat: String? = null
    var videoSize: Size? = null
    var videoFormat: String? = null
    /**
     * Unlike the nullable flags above, these region and metering flags default to false, so an
     * unset flag reads the same as an unsupported one.
     */
    var isRegionControlSupported: Boolean = false
    var focusRect: Rect? = null
    var isMeteringAreaAFSupported: Boolean = false
    var isMeteringAreaAESupported: Boolean = false
    var isMeteringAreaAWBSupported: Boolean =false
    var distortionMode: List<Int>? = null
    var cameraOffset: Point? = null
    var afAvailableMode: List<Int>? = null
    var pictureSize: Size? = null
    var previewSize: Size? = null
    var zoomRatio: Double? = null

    // Readable name of the camera2 hardware level value
    val hardwareLevelAsString: String
        get() = when (hardWareLevel) {
            // Cases follow the camera2 hardware level constants, so 2 maps to LEGACY even though
            // it sits between FULL and LEVEL_3 numerically; null or an unlisted value such as 5
            // yields UNKNOWN.
            0 -> "LIMITED"
            1 -> "FULL"
            2 -> "LEGACY"
            3 -> "LEVEL_3"
            4 -> "EXTERNAL"
            else -> "UNKNOWN"
        }

    override fun toString(): String {
        // afAvailableMode is printed through joinToString with the default ", " separator, so a
        // list of 1 and 4 shows as [1, 4], while an unset list shows as null.
        return "Characteristics(previewSizeList=$previewSizeList, pictureSizeList=$pictureSizeList, videoSizeList=$videoSizeList, cameraID=$cameraID, isEnabled=$isEnabled, orientationValue=$orientationValue, facing=$facing, previewSize=$previewSize, pictureSize=$pictureSize, videoSize=$videoSize, modelName=$modelName, isFlashAvailable=$isFlashAvailable, imageFormat=$imageFormat, videoFormat=$videoFormat, videoFps=$videoFps, captureType=$captureType, videoActionId=$videoActionId, withAudio=$withAudio, canRecordAndGrabPreviews=$canRecordAndGrabPreviews, hardWareLevel=$hardWareLevel, focalLength=$focalLength, sensorSize=$sensorSize, zoom=$zoom, horizontalViewAngle=$horizontalViewAngle, verticalViewAngle=$verticalViewAngle, antiBanding=$antiBanding, sceneMode=$sceneMode, exposureCompensation=$exposureCompensation, isAutoExposureLocked=$isAutoExposureLocked, isAutoExposureLockSupported=$isAutoExposureLockSupported, isAutoWhiteBalanceLocked=$isAutoWhiteBalanceLocked, isAutoWhiteBalanceLockSupported=$isAutoWhiteBalanceLockSupported, isVideoStabilized=$isVideoStabilized, isVideoStabilizationSupported=$isVideoStabilizationSupported),timeSource=$timeSource, isRegionControlSupported=$isRegionControlSupported, isMeteringAreaAFSupported=$isMeteringAreaAFSupported, isMeteringAreaAESupported=$isMeteringAreaAESupported, isMeteringAreaAWBSupported=$isMeteringAreaAWBSupported, +cameraOffset=$cameraOffset, afAvailableMode=${afAvailableMode?.joinToString(prefix = "[", postfix = "]")}."
    }
}
