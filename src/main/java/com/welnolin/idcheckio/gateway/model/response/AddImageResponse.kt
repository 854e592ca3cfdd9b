/*
 * Bundles nullable nested statuses and integer error codes with three defaulted fields.
 */
package com.welnolin.idcheckio.gateway.model.response

/**
 * The other five properties have no defaults, so every constructor call must pass them, even as
 * null.
 */
data class AddImageResponse(
    val imageParts: List<ImagePart>?,
    val videoScanStatus: VideoScanStatus?,
    val livenessReadiness: LivenessReadiness?,
    val emrtdStatus: EmrtdStatus?,
    val docExpired: Boolean = false,
    val securityCheckErrors: List<Int>?,
    val sideStatus: SideStatus = SideStatus.OK,
    val qualityStatus: QualityStatus = QualityStatus.OK
)
