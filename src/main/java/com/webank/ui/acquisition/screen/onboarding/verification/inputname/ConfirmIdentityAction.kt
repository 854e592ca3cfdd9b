/*
 * Turns the applicant form model into an identity update request and passes it to the confirm
 * callback. Values are read at call time, so each invocation reflects the model's current state.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData

internal class ConfirmIdentityAction(
    private val onConfirm: (IdentityUpdateRequestData) -> Unit,
    val model: InputApplicantInfoUiModel
) : () -> Unit {
    override fun invoke() {
        // "99" is sent when no area of birth is to be shown
        val birthArea =
            if (model.birthPlace.shouldShowBirthArea) model.birthPlace.areaOfBirth else "99"

        // Throws if countryOfBirthIndex falls outside the countries list, so the caller must keep
        // the index in range.
        val countryOfBirth =
            model.birthPlace.countries[model.birthPlace.countryOfBirthIndex].alpha2

        onConfirm(
            IdentityUpdateRequestData(
                birthAreaCode = birthArea,
                birthCountry = countryOfBirth,
                title = model.civility.selectedCivilityType,
                firstName = model.nameInput.name,
                lastName = model.lastnameInput.name
            )
        )
    }
}
