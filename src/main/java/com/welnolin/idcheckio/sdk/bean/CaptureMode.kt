package com.welnolin.idcheckio.sdk.bean

/**
 * Defines available capture modes
 */
enum class CaptureMode {
    /**
     * Scan only available, the client will have access to the system camera.
     */
    CAMERA,

    /**
     * New camera: scanning assisted mode: assisted & unassisted steps if specify.
     * This is the same as scanning but with the advantage that the client is guided.
     */
    PROMPT,

    /**
     * Only upload from device gallery available: no Scanning.
     */
    UPLOAD
}
