/*
 * Carries one flag, lastRetry, marking whether this is the final attempt.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class FastCheckRequest(
    val lastRetry: Boolean
)
