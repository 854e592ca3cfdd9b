/*
 * Turns a repository CardDetail into the CardStatusUI that the UI displays. toCardStatusUI picks a
 * branch from the position of the status in CardStatusEnum. Each branch fills in text resources
 * and a formatted status date, and copies the id, masked PAN, holder name and tokens as they are.
 * resolveCardOffer runs first and combines the offer with the physical flag into one design-system
 * CardOffer, which every branch shares. The caller supplies the date formatter, and no state is
 * kept between calls.
 */
package com.webank.ui.card.cardstatusentry

import com.bforbank.android.R
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.repo.card.common.cardstatus.model.CardDetail
import com.webank.repo.card.common.cardstatus.model.CardOfferEnum
import com.webank.utils.datetime.WeBankDateFormatter
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Text slots with nothing to show get -1 instead of a string resource id, so consumers must check
 * for -1 before resolving description or buttonTitle. For example, an ORDERED card gets -1 for
 * both, while a SHIPPED card gets real ids for both.
 */
fun CardDetail.toCardStatusUI(
    weBankDateFormatter: WeBankDateFormatter,
): CardStatusUI {
    // Computed once before the branch, so every status, UNKNOWN included, carries the same offer.
    val cardOffer = this.offer.resolveCardOffer(this.isPhysical)
    // Branches follow the declaration order of CardStatusEnum; the first two entries both show as ordered.
    return when (this.status.ordinal) {
        // Neither this branch nor SHIPPED passes isPhysical, so both take the default true
        // whatever the card is. An empty statusDate gives an empty dateStatus; otherwise the raw
        // string goes to formatLocalDateTime.
        0, 1 ->
            CardStatusUI(
                cardStatus = CardStatusEnum.ORDERED,
                id = this.id,
                expirationMonthYear = this.expirationMonthYear,
                dateStatus = if (this.statusDate == "") "" else weBankDateFormatter.formatLocalDateTime(this.statusDate),
                description = -1,
                buttonTitle = -1,
                panNumber = this.maskedPan,
                customerName = this.cardHolderName,
                cardOffer = cardOffer,
                tokens = this.tokens,
            )
        2 ->
            CardStatusUI(
                cardStatus = CardStatusEnum.SHIPPED,
                id = this.id,
                expirationMonthYear = this.expirationMonthYear,
                dateStatus = if (this.statusDate != "") weBankDateFormatter.formatLocalDateTime(this.statusDate) else "",
                description = R.string.card_status_shipped_description,
                buttonTitle = R.string.card_status_receive_code_pin_button_title,
                panNumber = this.maskedPan,
                customerName = this.cardHolderName,
                cardOffer = cardOffer,
                tokens = this.tokens,
            )
        // An activated card never shows a status date, even when statusDate is set, and has no
        // description or button.
        3 ->
            CardStatusUI(
                cardStatus = CardStatusEnum.ACTIVATED,
                id = this.id,
                expirationMonthYear = this.expirationMonthYear,
                isPhysical = this.isPhysical,
                dateStatus = "",
                description = -1,
                buttonTitle = -1,
                panNumber = this.maskedPan,
                customerName = this.cardHolderName,
                cardOffer = cardOffer,
                tokens = this.tokens,
            )
        // Ordinal 4 has no branch of its own, so it ends in the else case as UNKNOWN. Cancelled is
        // the only branch that forwards delayedRenewal; every other branch keeps the default
        // false.
        5 ->
            CardStatusUI(
                cardStatus = CardStatusEnum.CANCELLED,
                id = this.id,
                expirationMonthYear = this.expirationMonthYear,
                isPhysical = this.isPhysical,
                dateStatus =
                    if (this.statusDate ==
                        ""
                    ) {
                        ""
                    } else {
                        // The date is parsed as a zoned timestamp and moved to the device's
                        // default zone before formatting. If the string does not parse as a zoned
                        // date-time, ZonedDateTime.parse throws and the whole mapping fails.
                        weBankDateFormatter.customDateTimeCancelledCardFormatter.format(
                            ZonedDateTime.parse(
                                this.statusDate,
                            ).withZoneSameInstant(
                                ZoneId.systemDefault(),
                            ),
                        )
                    },
                description = R.string.opposition_card_result_description,
                buttonTitle = -1,
                panNumber = this.maskedPan,
                customerName = this.cardHolderName,
                cardOffer = cardOffer,
                tokens = this.tokens,
                delayedRenewal = this.delayedRenewal,
            )
        // Locked parses the date the same zoned way as cancelled, but it has no description and
        // does not forward delayedRenewal.
        6 ->
            CardStatusUI(
                cardStatus = CardStatusEnum.LOCKED,
                id = this.id,
                expirationMonthYear = this.expirationMonthYear,
                isPhysical = this.isPhysical,
                dateStatus =
                    if (this.statusDate ==
                        ""
                    ) {
                        ""
                    } else {
                        weBankDateFormatter.customDateTimeCancelledCardFormatter.format(
                            ZonedDateTime.parse(
                                this.statusDate,
                            ).withZoneSameInstant(
                                ZoneId.systemDefault(),
                            ),
                        )
                    },
                description = -1,
                buttonTitle = -1,
                panNumber = this.maskedPan,
                customerName = this.cardHolderName,
                cardOffer = cardOffer,
                tokens = this.tokens,
            )
        // Expired formats its date the same way as the ordered branch and shows the expired-card
        // description with no button.
        7 ->
            CardStatusUI(
                cardStatus = CardStatusEnum.EXPIRED,
                id = this.id,
                expirationMonthYear = this.expirationMonthYear,
                isPhysical = this.isPhysical,
                dateStatus = if (this.statusDate == "") "" else weBankDateFormatter.formatLocalDateTime(this.statusDate),
                description = R.string.expired_card_result_description,
                buttonTitle = -1,
                panNumber = this.maskedPan,
                customerName = this.cardHolderName,
                cardOffer = cardOffer,
                tokens = this.tokens,
            )
        else ->
            CardStatusUI(
                cardStatus = CardStatusEnum.UNKNOWN,
                id = this.id,
                expirationMonthYear = this.expirationMonthYear,
                isPhysical = false,
                dateStatus = "",
                description = -1,
                buttonTitle = -1,
                panNumber = maskedPan,
                customerName = this.cardHolderName,
                cardOffer = cardOffer,
                tokens = this.tokens,
            )
    }
}

/**
 * Only BOOST maps to a boost offer; every other CardOfferEnum value falls back to basic. For
 * example, a non-BOOST offer with isPhysical false gives VIRTUAL_BASIC.
 */
internal fun CardOfferEnum.resolveCardOffer(isPhysical: Boolean): CardOffer =
    when (this) {
        CardOfferEnum.BOOST -> if (isPhysical) CardOffer.PHYSICAL_BOOST else CardOffer.VIRTUAL_BOOST
        else -> if (isPhysical) CardOffer.PHYSICAL_BASIC else CardOffer.VIRTUAL_BASIC
    }
