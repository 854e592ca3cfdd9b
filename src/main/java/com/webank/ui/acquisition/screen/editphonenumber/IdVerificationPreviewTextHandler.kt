/*
 * Supplies a String callback that discards its text, for previews.
 */
package com.webank.ui.acquisition.screen.editphonenumber

object IdVerificationPreviewTextHandler : (String) -> Unit {
    override fun invoke(text: String) {}
}
