package com.webank.repo.card.virtualdisclaimer

import com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepository
import com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl
import javax.inject.Inject

/**
 * Tells whether the virtual card disclaimer is still to be shown.
 */
class DisplayDisclaimerVirtualCardUseCase @Inject constructor(repository: DisclaimerVirtualCardRepositoryImpl) {
    val repository: DisclaimerVirtualCardRepository = repository

    operator fun invoke(): Boolean = repository.shouldShowDisclaimer()
}
