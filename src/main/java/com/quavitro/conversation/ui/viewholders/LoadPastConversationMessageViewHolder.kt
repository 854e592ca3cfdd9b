/*
 * Holds the load button for the past-conversation row and keeps the listeners and configuration as
 * public properties; it extends RecyclerView.ViewHolder directly, so it has no bind or styling
 * hooks here.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration

internal class LoadPastConversationMessageViewHolder(
    view: View,
    val messageClickListener: MessageListeners,
    val conversationConfiguration: ConversationConfiguration
) : RecyclerView.ViewHolder(view) {

    val loadButton = view.findViewById<Button>(R.id.quavitro_convui_load)

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
