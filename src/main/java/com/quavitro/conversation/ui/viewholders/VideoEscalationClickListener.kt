package com.quavitro.conversation.ui.viewholders

import android.view.View
import com.dynatrace.android.callback.Callback
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

// Forwards a click on one of the two video escalation choices; choice 0 reports true, any other false.
internal class VideoEscalationClickListener(
    val holder: VideoEscalationMessageViewHolder,
    val message: Message,
    val escalation: MessageKind.VideoEscalation,
    val choice: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        Callback.onClick_ENTER(v)
        try {
            when (choice) {
                // Only choice 0 reports true; 1, negative or any other value falls to the else
                // branch and reports false.
                0 -> holder.messageListeners.onVideoEscalationClicked(
                    message,
                    escalation.correlationId,
                    true
                )
                else -> holder.messageListeners.onVideoEscalationClicked(
                    message,
                    escalation.correlationId,
                    false
                )
            }
        } finally {
            // Sits in finally so onClick_EXIT always follows onClick_ENTER, even when onVideoEscalationClicked throws.
            Callback.onClick_EXIT()
        }
    }
}
