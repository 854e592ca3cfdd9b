/*
 * Turns a validated nationality into the data for a card with a flag, taking the card title from
 * the country's name field and the flag from its flag field.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.common_ui_compose.design_system.display.CardTextWithFlagData
import com.webank.ui.acquisition.component.ValidatedNationality

internal object AdditionalInformationNationalitiesCardMapper :
    (ValidatedNationality) -> CardTextWithFlagData {

    override fun invoke(nationality: ValidatedNationality): CardTextWithFlagData {
        val country = nationality.country

        return CardTextWithFlagData(
            title = country.country,
            leadingFlag = country.flag
        )
    }
}
