/*
 * Forwards a long-click to the listeners of one of four holder types, chosen by the integer code.
 * Each branch reports the holder's own view for that message rather than the view that was
 * clicked.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.ui.models.Message

// Long-click action of a message view holder; viewTypeId selects which holder kind handles it.
class ViewHolderLongClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val message: Message,
    private val viewTypeId: Int
) : View.OnLongClickListener {
    /**
     * Every branch returns true. Codes 2, 0 and 1 map to system, image and quick-reply holders,
     * and any other code is treated as a TextMessageViewHolder. The system holder's listener is
     * reached through messageClickListener rather than messageListeners.
     */
    override fun onLongClick(view: View?): Boolean = when (viewTypeId) {
        2 -> {
            holder as SystemMessageViewHolder
            holder.messageClickListener.onMessageLongClicked(holder.contentText, message)
            true
        }
        0 -> {
            holder as ImageMessageViewHolder
            holder.messageListeners.onMessageLongClicked(holder.imageView, message)
            true
        }
        1 -> {
            holder as QuickReplyMessageViewHolder
            holder.messageListeners.onMessageLongClicked(holder.messageText, message)
            true
        }
        else -> {
            holder as TextMessageViewHolder
            holder.messageListeners.onMessageLongClicked(holder.messageTextView, message)
            true
        }
    }
}
