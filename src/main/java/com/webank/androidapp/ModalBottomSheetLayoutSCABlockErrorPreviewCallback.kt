/*
 * A string callback that does nothing with its argument.
 */
package com.webank.androidapp

object ModalBottomSheetLayoutSCABlockErrorPreviewCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
