package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

/**
 * @suppress
 */
interface ICisListener {
    /**
     * Callback launch when result is ready.
     * @param idcheckioResult : the result containing documents and images
     */
    fun onEnd(idcheckioResult: IdcheckioResult?)

    /**
     * Callback launched if an error occurred.
     */
    fun onFatalError()

    /**
     * launch when the SDK is ready.
     */
    fun onCisReady(captureParams: CaptureParams)
}
