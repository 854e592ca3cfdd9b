/*
 * A holder for the typing indicator that only looks up its typewriter and waiting-dots views.
 * Nothing in it binds data.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.views.TypewriterView
import com.quavitro.conversation.ui.views.WaitingDotsView

internal class TypingIndicatorMessageViewHolder(
    view: View,
    val conversationConfiguration: ConversationConfiguration
) : RecyclerView.ViewHolder(view) {
    val typewriterView: TypewriterView = view.findViewById(R.id.quavitro_convui_type_writer_view)
    val waitingDotsView: WaitingDotsView =
        view.findViewById(R.id.quavitro_convui_waiting_dots_view)
    /**
     * This flag starts as true. Nothing in this class reads or changes it.
     */
    var initialized: Boolean = true
}
