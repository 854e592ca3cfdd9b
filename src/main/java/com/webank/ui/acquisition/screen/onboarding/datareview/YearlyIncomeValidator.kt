/*
 * Classifies the yearly income input: null gives DEFAULT, blank text such as "  " gives INVALID,
 * and any other text gives VALID.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState

object YearlyIncomeValidator : (String?) -> FormInputState {
    override fun invoke(value: String?): FormInputState {
        return when {
            value?.isBlank() == true -> FormInputState.INVALID
            value == null -> FormInputState.DEFAULT
            else -> FormInputState.VALID
        }
    }
}
