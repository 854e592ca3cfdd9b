/*
 * Callback through which a step reports its end: success with an optional next step, or an error.
 */
package com.welnolin.idcheckio.sdk.manager.steps

import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError

interface StepFinishedHandler {

    fun onStepFinished(nextStepId: StepId = StepId.NONE)

    /**
     * Step.parseOnlineResult passes only message and detail, so error stays INTERNAL_ERROR.
     */
    fun onStepFinishedWithError(
        error: IdcheckioError = IdcheckioError.INTERNAL_ERROR,
        message: String? = null,
        detail: String
    )

    fun onStepFinishedWithNetworkError(error: IdcheckioError = IdcheckioError.NETWORK_ERROR, message: String? = null)
}
