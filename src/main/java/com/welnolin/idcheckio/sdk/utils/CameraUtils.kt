/*
 * Builds one Characteristics record for each camera that the Camera2 CameraManager reports,
 * reading each key from CameraCharacteristics and turning null values into defaults, strings or
 * flags. getAllCameraInfos does all the work, and the private helpers compute the field-of-view
 * angles, a centred focus rectangle and whether region metering can be used, all from the same
 * CameraCharacteristics instance. Nothing is kept between calls except the TAG used for logging. A
 * CameraAccessException or RuntimeException ends the scan early, and the list gathered up to that
 * point is returned.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.MediaRecorder
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.camera.Facing
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlin.math.atan
import kotlin.math.roundToInt

/** Helpers around [CameraCharacteristics]. */
internal object CameraUtils {

    /**
     * Tag for LoggingService entries. It is internal, so other code in the module can use it.
     */
    internal const val TAG = "CameraUtils"

    /**
     * Returns the [CameraCharacteristics] used to get device specific data from the camera hardware.
     *
     * @param cameraManager Used to retrieve a [CameraCharacteristics] instance.
     * @param deviceId      The id of the device whose characteristics are requested.
     */
    private fun getCameraCharacteristics(cameraManager: CameraManager, deviceId: String): CameraCharacteristics {
        // This call can throw CameraAccessException, or IllegalArgumentException for an unknown
        // id, and both reach the catch blocks in getAllCameraInfos.
        return cameraManager.getCameraCharacteristics(deviceId)
    }

    /**
     * Returns the horizontal view angle of the camera.
     *
     * @param info The [CameraCharacteristics] instance used to get information from the camera.
     */
    private fun getHorizontalViewAngle(info: CameraCharacteristics): Double {
        return getViewAngle(info, false)
    }

    /**
     * Returns the vertical view angle of the camera.
     *
     * @param info The [CameraCharacteristics] instance used to get information from the camera.
     */
    private fun getVerticalViewAngle(info: CameraCharacteristics): Double {
        return getViewAngle(info, true)
    }

    /**
     * Returns the horizontal or vertical view angle of the camera.
     *
     * @param info     The [CameraCharacteristics] instance used to get information from the camera.
     * @param vertical If true, the vertical view angle is returned. false for the horizontal view angle.
     */
    private fun getViewAngle(info: CameraCharacteristics, vertical: Boolean): Double {
        // Fallback in radians, returned when the sensor size or focal lengths are missing or
        // empty. The caller still converts it with Math.toDegrees.
        var angle = 1.1
        val sensorSizeNullable = info.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
        val focalLengthsNullable = info.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        if (sensorSizeNullable != null && focalLengthsNullable != null && focalLengthsNullable.isNotEmpty()) {
            val sensorSize = if (vertical) sensorSizeNullable.height else sensorSizeNullable.width
            // Only the first listed focal length is used, so a camera with several focal lengths
            // reports the angle for that one.
            val focalLength = focalLengthsNullable[0]
            // Pinhole model: angle = 2·atan(size / (2·focal)). For a 6.4 mm wide sensor and a 4.0
            // mm lens, 2·atan(0.8) ≈ 1.349 rad, about 77.3°.
            val angleRadians = 2.0f * atan(sensorSize / (2.0f * focalLength))
            angle = angleRadians.toDouble()
        }
        return angle
    }

    /**
     * Takes half of each dimension, centred. A 4000×3000 array gives a 2000×1500 area with offsets
     * 1000 and 750, so the result is Rect(1000, 750, 3000, 2250).
     */
    private fun calculateSensorAreaRect(sensorRect: Rect): Rect {
        // The area will be half of the sensor size, centered on the sensor.
        val sensorAreaSizeY = sensorRect.height() * 2.0f / 4.0f
        val sensorAreaSizeX = sensorRect.width() * 2.0f / 4.0f
        val sensorAreaOffsetY = (sensorRect.height() - sensorAreaSizeY) / 2.0f
        val sensorAreaOffsetX = (sensorRect.width() - sensorAreaSizeX) / 2.0f
        val rectF = RectF(
            sensorAreaOffsetX,
            sensorAreaOffsetY,
            sensorAreaOffsetX + sensorAreaSizeX,
            sensorAreaOffsetY + sensorAreaSizeY
        )
        // Each edge is rounded on its own. For a height of 1001, the area is 500.5 tall and the
        // offset is 250.25, so top becomes 250 and bottom becomes 751.
        return Rect(rectF.left.roundToInt(), rectF.top.roundToInt(), rectF.right.roundToInt(), rectF.bottom.roundToInt())
    }

    /**
     * Checks if the specified camera can do "REGION" metering calculations.
     * This is supported if the hardware level is not [CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY],
     * CONTROL_MAX_REGIONS_AE is greater than 0 and the active array size is known.
     *
     * @param characteristics The characteristics describing the specified camera.
     */
    private fun isRegionControlSupported(characteristics: CameraCharacteristics): Boolean {
        // Check for hardware level.
        if (arrayOf(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                .contains(
                        characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                )
        ) {
            LoggingService.writeLog(
                TAG,
                "isRegionControlSupported: hardwareLevel too low (${characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)})",
                EnumLogLevel.DEBUG
            )
            // Only LEGACY is rejected here. A null hardware level is not contained in the array,
            // so it falls through to the checks below.
            return false
        }

        // Check for region capabilities
        val aeROIs: Int = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: return false
        // A missing CONTROL_MAX_REGIONS_AE returns false on the line above with no log entry.
        // Otherwise the count is logged before it is tested.
        LoggingService.writeLog(
            TAG,
            "isRegionControlSupported: ${aeROIs > 0} " +
                    "-> CONTROL_MAX_REGIONS_AE=$aeROIs ",
            EnumLogLevel.DEBUG
        )
        // Only zero is rejected here. Any other count goes on to the active array check.
        if (aeROIs == 0) {
            return false
        }

        // Metering regions are given in active array coordinates, so when that size is unknown the
        // feature is reported as unsupported.
        return if (characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) == null) {
            LoggingService.writeLog(
                TAG,
                "isRegionControlSupported: no data on SENSOR_INFO_ACTIVE_ARRAY_SIZE",
                EnumLogLevel.DEBUG
            )
            false
        } else true
    }

    /**
     * Get camera info
     * @param context Context of the application
     * @return A list of [Characteristics], a custom object containing information of each available camera
     */
    fun getAllCameraInfos(context: Context): List<Characteristics> {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        LoggingService.writeLog(TAG, "getAllCameraInfos()", EnumLogLevel.DEBUG)
        // Filled in camera-id order. If a later camera fails, the cameras added before it stay in
        // the list.
        val characteristicsList: MutableList<Characteristics> = ArrayList()
        try {
            val deviceIdList: Array<String> = cameraManager.cameraIdList
            for (deviceID in deviceIdList) {
                val cameraCharacteristics = getCameraCharacteristics(cameraManager, deviceID)
                val map =
                    cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                val hardwareLevel =
                    cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                // True unless the level is exactly LEGACY. A missing level also counts as true.
                val canRecordAndGrabPreviews =
                    hardwareLevel == null || hardwareLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY

                val characteristics = Characteristics()
                // toInt throws NumberFormatException for a non-numeric id, which is a
                // RuntimeException and ends the whole scan.
                characteristics.cameraID = deviceID.toInt()
                characteristics.previewSizeList =
                    SizeUtils.convertToAXTSize(map!!.getOutputSizes(SurfaceTexture::class.java))
                characteristics.pictureSizeList =
                    SizeUtils.convertToAXTSize(map.getOutputSizes(ImageFormat.YUV_420_888))
                characteristics.videoSizeList =
                    SizeUtils.convertToAXTSize(map.getOutputSizes(MediaRecorder::class.java))
                // A missing sensor orientation fails the non-null assertion and ends the scan in
                // the same way.
                characteristics.orientationValue =
                    cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                // Only LENS_FACING_FRONT maps to FRONT. External lenses and a missing value are
                // reported as BACK.
                characteristics.facing =
                    if (facing == null || facing != CameraMetadata.LENS_FACING_FRONT) Facing.BACK else Facing.FRONT
                characteristics.isFlashAvailable =
                    cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                characteristics.modelName = DeviceUtils.modelName
                characteristics.imageFormat = "NV21"
                characteristics.videoFormat = "MPEG_4"
                characteristics.hardWareLevel = hardwareLevel
                characteristics.canRecordAndGrabPreviews = canRecordAndGrabPreviews
                // getViewAngle returns radians, which are converted to degrees here. The 1.1 rad
                // fallback becomes about 63.0°.
                characteristics.horizontalViewAngle =
                    Math.toDegrees(getHorizontalViewAngle(cameraCharacteristics))
                characteristics.verticalViewAngle =
                    Math.toDegrees(getVerticalViewAngle(cameraCharacteristics))
                // Null when the key is missing or the array is empty, whereas getViewAngle falls
                // back to a fixed angle in that case.
                characteristics.focalLength =
                    cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                // A missing physical size produces the text "null x null" through the string
                // templates.
                characteristics.sensorSize =
                    "${cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)?.width} x ${cameraCharacteristics.get(
                        CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE
                    )?.height}"
                // The array is rendered as text such as "[0, 1, 3]". A missing key gives the
                // literal string "null".
                characteristics.antiBanding =
                    cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES)
                        ?.contentToString()
                        ?: "null"
                characteristics.sceneMode =
                    cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES)
                        ?.contentToString()
                        ?: "null"
                characteristics.isAutoExposureLockSupported =
                    cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE)
                characteristics.isAutoWhiteBalanceLockSupported =
                    cameraCharacteristics.get(CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE)
                characteristics.sensorPreCorrectionInfoActiveArraySize =
                    cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PRE_CORRECTION_ACTIVE_ARRAY_SIZE)
                characteristics.afAvailableMode =
                    cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                        ?.toList()
                // Read from the lens optical stabilization list. It is true when any listed mode
                // is not OFF, and false for an empty or missing list.
                characteristics.isVideoStabilizationSupported =
                    cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION)
                        ?.any { it != CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_OFF } ?: false
                // Only REALTIME gets a name. Any other source, and a missing key, both become
                // "UNKNOWN".
                characteristics.timeSource =
                    cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE)
                        ?.let {
                            when (it) {
                                CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME -> "REALTIME"
                                else                                                 -> "UNKNOWN"
                            }
                        } ?: "UNKNOWN"
                // Each metering flag treats a missing maximum as 0, so only a positive region
                // count sets it.
                characteristics.isMeteringAreaAFSupported =
                    (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) ?: 0) > 0
                characteristics.isMeteringAreaAESupported =
                    (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: 0) > 0
                characteristics.isMeteringAreaAWBSupported =
                    (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) ?: 0) > 0
                // Stricter than isMeteringAreaAESupported, because it also rejects LEGACY hardware
                // and a missing active array size.
                characteristics.isRegionControlSupported = isRegionControlSupported(cameraCharacteristics)
                // A missing active array size throws here through !!. The RuntimeException handler
                // catches it, and the scan ends.
                characteristics.focusRect =
                    calculateSensorAreaRect(cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!)
                characteristics.sensorInfoActiveArraySize =
                    cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                // NoSuchFieldError is an Error, not a RuntimeException, so only this local catch
                // handles it. The key constant exists only from API 28 onward.
                characteristics.distortionMode = try {
                    cameraCharacteristics.get(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES)?.toList()
                } catch (noSuchFieldError: NoSuchFieldError) {
                    null
                } // fix for some old devices
                LoggingService.writeLog(TAG, "getAllCameraInfos() >  characteristics : $characteristics", EnumLogLevel.DEBUG)

                // A camera is added only after all of its fields are set, so a camera that throws
                // never appears half-filled.
                characteristicsList.add(characteristics)
            }
        } catch (e: CameraAccessException) {
            // Raised, for example, when a camera is disconnected. The cameras already added are
            // still returned.
            LoggingService.writeLog(TAG, "Failed to access cameraCharacteristics.", EnumLogLevel.ERROR, e)
        } catch (e: RuntimeException) {
            LoggingService.writeLog(TAG, "Camera released during process...", EnumLogLevel.ERROR, e)
        }

        return characteristicsList
    }
}
