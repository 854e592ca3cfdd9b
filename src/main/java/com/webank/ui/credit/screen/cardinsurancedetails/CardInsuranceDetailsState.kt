/*
 * Models the card insurance details screen as loading, failed or loaded, and only the loaded state
 * carries the fetched details and an application id.
 */
package com.webank.ui.credit.screen.cardinsurancedetails

import com.webank.repo.credit.model.CardInsuranceDetails

/*
 ************************************************
 * Card Insurance details page state
 ************************************************
 */

sealed class CardInsuranceDetailsState {

    object Loading : CardInsuranceDetailsState()

    object Error : CardInsuranceDetailsState()

    data class Success(
        val cardInsuranceDetails: CardInsuranceDetails,
        val applicationId: String
    ) : CardInsuranceDetailsState()
}
