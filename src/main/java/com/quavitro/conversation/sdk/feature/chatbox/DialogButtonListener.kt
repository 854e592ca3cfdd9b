package com.quavitro.conversation.sdk.feature.chatbox

import android.content.DialogInterface

/**
 * A basic listener for [DialogInterface] buttons
 *
 * @param type [Int] 0 cancels the dialog, any other value dismisses it
 */
internal class DialogButtonListener(private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // cancel() also fires the dialog's cancel listener, while dismiss() does not. The clicked
        // button is ignored.
        when (type) {
            0 -> dialog.cancel()
            else -> dialog.dismiss()
        }
    }
}
