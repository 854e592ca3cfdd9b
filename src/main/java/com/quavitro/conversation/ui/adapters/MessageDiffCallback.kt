package com.quavitro.conversation.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.quavitro.conversation.ui.models.Message

/**
 * Compares the shown messages with the new ones: same id, same item; equal, same content.
 */
internal class MessageDiffCallback(
    private val oldMessages: List<Message>,
    private val newMessages: List<Message>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldMessages.size

    override fun getNewListSize() = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldMessages[oldItemPosition].id == newMessages[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldMessages[oldItemPosition] == newMessages[newItemPosition]
}
