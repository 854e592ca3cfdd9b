package com.welnolin.idcheckio.sdk.utils.extension

object ContextExtension {
    /**
     * A compile-time constant, so it is inlined wherever it is used.
     */
    const val TAG = "ContextExtension"
}
