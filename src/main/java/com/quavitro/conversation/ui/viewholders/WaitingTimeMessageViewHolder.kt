/*
 * A holder for the waiting-time item that exposes its content text and tooltip image, together
 * with the configuration and an optional Markwon instance.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration

import io.noties.markwon.Markwon

internal class WaitingTimeMessageViewHolder(
    itemView: View,
    val conversationConfiguration: ConversationConfiguration,
    val markwon: Markwon?
) : RecyclerView.ViewHolder(itemView) {
    val contentTextView = itemView.findViewById<TextView>(R.id.quavitro_convui_message_waiting_time_content)
    val tooltipImageView = itemView.findViewById<ImageView>(R.id.quavitro_convui_message_waiting_time_tooltip)

    companion object {
        // This constant is 0, the same value used by several other holders in this package.
        const val viewTypeId = 0
    }
}
