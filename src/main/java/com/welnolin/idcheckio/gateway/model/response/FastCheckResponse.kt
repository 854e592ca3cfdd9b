/*
 * Bundles a quality flag with nullable security error codes, liveness readiness and a task id.
 */
package com.welnolin.idcheckio.gateway.model.response

data class FastCheckResponse(
        val qualityOk: Boolean,
        val securityCheckErrors: List<Int>?,
        val livenessReadiness: LivenessReadiness?,
        val taskUid: String?
)
