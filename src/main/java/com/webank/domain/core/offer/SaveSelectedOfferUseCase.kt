/*
 * Injectable use case that holds a ChoiceOfOfferRepository as a public property and defines no
 * operations.
 */
package com.webank.domain.core.offer

import com.webank.data.account.ChoiceOfOfferRepository
import com.webank.domain.core.BaseUseCase
import javax.inject.Inject

class SaveSelectedOfferUseCase @Inject constructor(
        val choiceOfOfferRepository: ChoiceOfOfferRepository
) : BaseUseCase() {

}
