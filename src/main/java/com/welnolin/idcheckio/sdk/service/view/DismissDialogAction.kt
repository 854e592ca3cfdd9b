/*
 * Lets a ViewService be passed as a plain function that dismisses its dialog when invoked.
 */
package com.welnolin.idcheckio.sdk.service.view

private class DismissDialogAction(private val receiver: ViewService) : () -> Unit {
    override fun invoke() = receiver.dismissDialog()
}
