/*
 * Contract for loading offers and holding the one the user selected.
 */
package com.webank.data.account

import com.webank.utils.model.Result

interface ChoiceOfOfferRepository {
     fun loadOffers(): Result<List<OfferDto>>
     fun setSelectedOffer(offer: OfferDto)
     fun getSelectedOffer(): OfferDto?
}
