/*
 * Forwards a long-click on a message to the holder's listeners. The integer passed at construction
 * picks how the holder is cast and which view is reported. The view given to onLongClick is
 * ignored; the view stored at construction is the one passed on.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.TextView

import com.quavitro.conversation.ui.models.Message

// Long-click action on a given view of a message holder; viewTypeId selects the holder kind.
internal class MessageViewHolderLongClickListener(
    private val holder: MessageViewHolder,
    private val view: View,
    private val message: Message,
    private val viewTypeId: Int
) : View.OnLongClickListener {
    /**
     * Both branches return true, so the long-click is always consumed. An id of 0 needs a
     * PreviewLinkMessageViewHolder and a TextView; any other id needs a
     * TranslatedMessageViewHolder.
     */
    override fun onLongClick(view: View?): Boolean = when (viewTypeId) {
        0 -> {
            holder as PreviewLinkMessageViewHolder
            // This bare cast acts as a check: it throws ClassCastException before the listener
            // runs if the stored view is not a TextView.
            this.view as TextView
            holder.messageListeners.onMessageLongClicked(this.view as TextView, message)
            true
        }
        else -> {
            holder as TranslatedMessageViewHolder
            holder.messageListeners.onMessageLongClicked(this.view, message)
            true
        }
    }
}
