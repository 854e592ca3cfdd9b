package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

/**
 * Final result listener
 *
 */
interface IFinalResultListener {
    /**
     * On sdk end
     *
     * @param result Final result from SDK
     */
    fun onSdkEnd(result: IdcheckioResult)

    /**
     * On sdk failed
     *
     * @param error Final error from SDK
     */
    fun onSdkFailed(error: ErrorMsg)
}
