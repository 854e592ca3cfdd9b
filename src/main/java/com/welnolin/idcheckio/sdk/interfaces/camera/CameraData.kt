/*
 * Mutable holder describing one camera: its ID, facing, flash support, model name, orientation,
 * and its supported picture, preview and video sizes, with a readable toString.
 */
package com.welnolin.idcheckio.sdk.interfaces.camera

/**
 * Open, and every field has a default, so an instance can be created empty and filled field by
 * field, or subclassed.
 */
open class CameraData  {
    var cameraID: Int=0
    var facing: Facing?=null
    var isFlashAvailable: Boolean=false
    var modelName: String?=null
    var orientationValue: Int=0
    /**
     * The size lists start null, and toString prints them as null until they are set.
     */
    var pictureSizeList: List<Size>?=null
    var previewSizeList: List<Size>?=null
    var videoSizeList: List<Size>?=null
    /**
     * Unlike the other flag, isEnabled starts true.
     */
    var isEnabled: Boolean=true

    override fun toString(): String {
        return "CameraData(cameraID=$cameraID, isEnabled=$isEnabled, " +
                "orientationValue=$orientationValue, " +
                "facing=$facing, " +
                "modelName=$modelName, " +
                "isFlashAvailable=$isFlashAvailable, " +
                "previewSizeList=$previewSizeList, " +
                "pictureSizeList=$pictureSizeList, " +
                "videoSizeList=$videoSizeList" +
                ")"
    }
}
