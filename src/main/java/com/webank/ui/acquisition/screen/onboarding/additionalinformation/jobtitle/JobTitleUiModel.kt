/*
 * Immutable job title state; defaults mean empty, invalid, and no error shown.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle

data class JobTitleUiModel(
    val jobTitle: String = "",
    val isJobTitleValid: Boolean = false,
    val displayErrorField: Boolean = false
)
