package com.quavitro.conversation.sdk.feature.conversation

import android.net.Uri
import androidx.annotation.Keep

/**
 * Let you implement only the method you're interested in
 */
@Keep
open class NoOpConversationListener : ConversationListener {

    @Keep
    override fun handleClickedUrl(uri: Uri): Boolean {
        // Reports every clicked URL as not handled.
        return false
    }

    @Keep
    override fun onNewMessageReceived(content: String) {
        // NoOp
    }

    @Keep
    override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
        // NoOp
    }

}
