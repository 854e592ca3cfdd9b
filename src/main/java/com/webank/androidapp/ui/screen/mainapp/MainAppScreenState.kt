/*
 * Holds the main screen's displayed user initials, new-message flag and live-chat error flag.
 */
package com.webank.androidapp.ui.screen.mainapp

data class MainAppScreenState(
    val userNameInitials: String,
    val hasNewMessage: Boolean,
    val shouldShowOpeningLiveChatError: Boolean
) {
    companion object {
        /**
         * Starting value: empty initials, both flags false.
         */
        val EMPTY = MainAppScreenState(
            userNameInitials = "",
            hasNewMessage = false,
            shouldShowOpeningLiveChatError = false
        )
    }
}
