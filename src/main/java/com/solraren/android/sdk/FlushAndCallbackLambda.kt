package com.solraren.android.sdk

internal class FlushAndCallbackLambda(
    private val dispatcher: OverlayDialogState,
    private val onComplete: VoidCallback?,
) : () -> Unit {
    /**
     * Closes the dialog first, so onComplete only runs after that call has returned.
     */
    override fun invoke() {
        dispatcher.views.dismissAfter(0L, null)
        onComplete?.invoke()
    }
}
