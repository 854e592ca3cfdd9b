package com.welnolin.idcheckio.sdk.utils

/**
 * Object that contains camera related constants
 */
object Camera {

    /**
     * Timer used for area focus with Camera2
     */
    const val CAMERA_2_AREA_FOCUS_TIMER = 1500L
}
