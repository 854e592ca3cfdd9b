/*
 * Holds a message sender's id, shown name, optional avatar and side alignment.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
open class Sender(
    open val id: @JvmSuppressWildcards String,
    val displayName: @JvmSuppressWildcards String,
    val avatar: SenderAvatar?,
    val alignment: SenderAlignment
)
