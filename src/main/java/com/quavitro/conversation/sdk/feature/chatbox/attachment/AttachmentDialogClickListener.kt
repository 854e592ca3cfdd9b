/*
 * Click handler that dispatches on the index fixed at construction and ignores the clicked button:
 * 0 requests the camera, any other index requests the picker with false.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.content.DialogInterface

internal class AttachmentDialogClickListener(
    private val activity: AttachmentActivity,
    private val which: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, whichButton: Int) {
        when (which) {
            0 -> activity.requestCamera()
            else -> activity.requestPicker(false)
        }
    }
}
