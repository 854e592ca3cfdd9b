/*
 * Holds the views of a system message row, its content text and date, for other code to fill. It
 * extends RecyclerView.ViewHolder directly, so it has no bind or bubble styling of its own.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration

internal class SystemMessageViewHolder(view: View,
                                  val messageClickListener: MessageListeners,
                                  val conversationConfiguration: ConversationConfiguration) : RecyclerView.ViewHolder(view) {

    val contentText: TextView = view.findViewById(R.id.quavitro_convui_message_system_content)
    val dateText: TextView = view.findViewById(R.id.quavitro_convui_message_date)

    companion object {
        const val defaultValue = 0
    }

}
