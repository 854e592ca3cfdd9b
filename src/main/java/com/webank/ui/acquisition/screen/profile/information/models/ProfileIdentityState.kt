/*
 * Identity screen state with a loading flag, an optional title option and text fields that all
 * default to empty.
 */
package com.webank.ui.acquisition.screen.profile.information.models

import com.webank.ui.acquisition.screen.common.LocalizedOption

data class ProfileIdentityState(
    val isLoading: Boolean = false,
    val title: LocalizedOption? = null,
    val firstNames: String = "",
    val lastName: String = "",
    val birthDate: String = "",
    val birthDepartment: String = "",
    val birthCity: String = "",
    val birthCountry: String = "",
    val nationalities: String = ""
)
