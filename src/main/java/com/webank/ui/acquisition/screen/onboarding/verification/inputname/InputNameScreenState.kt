/*
 * The screen states form a sealed set, so a when over Loading, Loaded and Failure can be
 * exhaustive.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import com.webank.core.model.Error

sealed interface InputNameScreenState {
    data class Failure(val error: Error) : InputNameScreenState

    data object Loaded : InputNameScreenState
    data object Loading : InputNameScreenState
}
