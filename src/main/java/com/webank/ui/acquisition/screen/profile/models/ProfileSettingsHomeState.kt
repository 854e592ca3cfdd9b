/*
 * Holds the user name and its initials for the profile settings home screen; both start empty.
 */
package com.webank.ui.acquisition.screen.profile.models

data class ProfileSettingsHomeState(
    val userNameInitials: String = "",
    val userName: String = "",
)
