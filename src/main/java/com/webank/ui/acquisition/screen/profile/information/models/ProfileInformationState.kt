/*
 * Contact details state for the profile screen, with loading off and every field empty by default.
 */
package com.webank.ui.acquisition.screen.profile.information.models

data class ProfileInformationState(
    val isLoading: Boolean = false,
    val email: String = "",
    val phoneNumber: String = "",
    val address: String = ""
)
