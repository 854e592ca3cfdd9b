/*
 * Asks the user to confirm ending the video call with a dialog. Its positive button hands control
 * to VideoExitClickListener, while its cancel button does nothing and just lets the dialog close.
 */
package com.quavitro.conversation.sdk.feature.video

import androidx.appcompat.app.AlertDialog
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineScope

class ConfirmHangUpBlock(private val activity: VideoActivity) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.logForObject(Logger.Level.VERBOSE, "confirmHangUp", null)

        val alertDialogBuilder = AlertDialog.Builder(activity).apply {
            setMessage(R.string.quavitro_video_call_refuse_explanation)
            setPositiveButton(R.string.quavitro_video_call_hang_up, VideoExitClickListener(activity))
            setNegativeButton(android.R.string.cancel, NoOpDialogClickListener())
        }

        // A new dialog is built and shown on each invoke, and no reference to it is kept, so
        // repeated calls open separate dialogs.
        alertDialogBuilder.create().show()
    }
}
