/*
 * Holds the name text, an error flag and the invalid characters, which default to empty and false.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

data class InputNameUiModel(
    val name: String = "",
    val isNameError: Boolean = false,
    val nameInvalidChar: String = ""
)
