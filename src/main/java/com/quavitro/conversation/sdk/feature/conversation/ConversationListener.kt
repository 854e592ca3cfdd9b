package com.quavitro.conversation.sdk.feature.conversation

import android.net.Uri
import androidx.annotation.Keep

/**
 * Told about the visitor's conversation: new operator messages, clicked links and the ongoing
 * conversation.
 */
@Keep
interface ConversationListener {

    /**
     * Returns true when the app handled the link itself.
     */
    @Keep
    fun handleClickedUrl(uri: Uri): Boolean

    @Keep
    fun onNewMessageReceived(content: String)

    @Keep
    fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?)
}
