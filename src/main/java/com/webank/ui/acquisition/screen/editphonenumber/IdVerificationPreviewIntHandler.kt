/*
 * Supplies an Int callback that discards its value, for previews.
 */
package com.webank.ui.acquisition.screen.editphonenumber

object IdVerificationPreviewIntHandler : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
