/*
 * Builds the basic offer display model from wording templates. The offer body is filled with the
 * formatted rate, and the rate-condition text is filled with the formatted expiration date.
 */
package com.webank.ui.savings.utils

import com.webank.repo.savings.model.wording.BasicOfferWording
import com.webank.ui.commun.accountdetail.formatRate
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferStatus
import com.webank.utils.datetime.WeBankDateFormatter
import org.threeten.bp.LocalDate

internal object SavingAccountUtils {
    /**
     * offerBody and rateCondition.description are used as String.format patterns with exactly one
     * argument, in the default locale. A pattern with two specifiers throws
     * MissingFormatArgumentException. A pattern with no specifier silently drops the value.
     */
    fun createBasicOfferStatus(
        weBankDateFormatter: WeBankDateFormatter,
        basicOfferWording: BasicOfferWording,
        rate: Double,
        expirationDate: LocalDate?,
    ): BasicOfferStatus {
        // The same formatRate call feeds both offerBody and rate, so the rate shown in the offer
        // text and the standalone rate field always match.
        return BasicOfferStatus(
            headerTitle = basicOfferWording.headerTitle,
            title = basicOfferWording.title,
            offerTitle = basicOfferWording.offerTitle,
            offerBody = String.format(basicOfferWording.offerBody, formatRate(rate, appendSeparator = true)),
            actionLabel = basicOfferWording.actionLabel,
            rateConditionTitle = basicOfferWording.rateCondition.title,
            rateConditionDescription = String.format(
                basicOfferWording.rateCondition.description,
                weBankDateFormatter.formatFullDate(expirationDate),
            ),
            rate = formatRate(rate, appendSeparator = true),
        )
    }
}
