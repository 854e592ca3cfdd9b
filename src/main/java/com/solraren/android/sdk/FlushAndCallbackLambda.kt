package com.solraren.android.sdk

internal class FlushAndCallbackLambda(
    private val dispatcher: EventQueue,
    private val onComplete: VoidCallback?,
) : () -> Unit {
    /**
     * Flushes first so that onComplete only runs after the flush call has returned.
     */
    override fun invoke() {
        dispatcher.handler.flush(0L, null)
        onComplete?.invoke()
    }
}
