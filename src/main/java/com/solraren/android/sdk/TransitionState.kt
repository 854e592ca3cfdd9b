package com.solraren.android.sdk

/**
 * Whether the app went to the background or came back to the foreground.
 */
internal enum class TransitionState {
    BACKGROUND,
    FOREGROUND,
}
