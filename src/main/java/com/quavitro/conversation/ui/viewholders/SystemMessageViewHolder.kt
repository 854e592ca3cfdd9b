package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration

/**
 * Extends RecyclerView.ViewHolder directly, so none of the MessageViewHolder binding, alignment or
 * bubble styling applies here.
 */
internal class SystemMessageViewHolder(view: View,
                                  private val messageClickListener: MessageListeners,
                                  private val conversationConfiguration: ConversationConfiguration) : RecyclerView.ViewHolder(view) {

    private val contentText: TextView = view.findViewById(R.id.quavitro_convui_message_system_content)
    private val dateText: TextView = view.findViewById(R.id.quavitro_convui_message_date)

    companion object {
        const val defaultValue = 0
    }

}
