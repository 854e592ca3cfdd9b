package com.webank.ui.savings.utils

import com.webank.repo.savings.model.wording.BasicOfferWording
import com.webank.ui.commun.accountdetail.formatRate
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferStatus
import com.webank.utils.datetime.WeBankDateFormatter
import org.threeten.bp.LocalDate

internal object SavingAccountUtils {
    /**
     * offerBody must have one format specifier, which takes the rate with its symbol.
     * rateCondition.description must have one, which takes the full expiration date.
     * expirationDate may be null and is handed to formatFullDate as is.
     */
    fun createBasicOfferStatus(
        weBankDateFormatter: WeBankDateFormatter,
        basicOfferWording: BasicOfferWording,
        rate: Double,
        expirationDate: LocalDate?,
    ): BasicOfferStatus {
        return BasicOfferStatus(
            screenTitle = basicOfferWording.headerTitle,
            offerLabel = basicOfferWording.title,
            title = basicOfferWording.offerTitle,
            content = String.format(basicOfferWording.offerBody, rate.formatRate(withSymbol = true)),
            ctaLabel = basicOfferWording.actionLabel,
            conditionTitle = basicOfferWording.rateCondition.title,
            conditionContent = String.format(
                basicOfferWording.rateCondition.description,
                weBankDateFormatter.formatFullDate(expirationDate),
            ),
            rate = rate.formatRate(withSymbol = true),
        )
    }
}
