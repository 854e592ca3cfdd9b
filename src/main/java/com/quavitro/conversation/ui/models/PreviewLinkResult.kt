/*
 * Sealed base shared by PreviewLink and PreviewLinkError, so when-expressions can check preview
 * results exhaustively.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
sealed class PreviewLinkResult
