/*
 * Turns domain offers and their advantages into the UI models of the offer screens. Each Advantage
 * is mapped by its type alone to a fixed set of drawable and string resource ids, with no other
 * data taken from the advantage. Both offer builders copy the same name, price and promotional
 * fields into ChoiceOfOfferUIModel and look up the UI type by the domain type's name. They differ
 * in the screen context they set and in where the advantages and the current-offer flag come from.
 * The selection flag they take becomes isRecommended, not a separate selected field.
 */
package com.webank.common_ui_compose.ui.screens.offer

import com.bforbank.android.R
import com.webank.domain.core.offer.Advantage
import com.webank.domain.core.offer.AdvantageType
import com.webank.domain.core.offer.Offer

/**
 * The body is a when expression with no else branch, so it must cover every AdvantageType, and a
 * new type will not compile until it gets a branch here.
 */
fun Advantage.toAdvantageUIModel() = when (type) {
    // Each branch holds resource ids rather than text: icon is a drawable id, while title and
    // subTitle are string ids.
    AdvantageType.CARD -> AdvantageUIModel(
        icon = R.drawable.ic_card,
        title = R.string.card_advantage_title,
        subTitle = R.string.card_advantage_subtitle
    )

    AdvantageType.INSURANCE -> AdvantageUIModel(
        icon = R.drawable.ic_shield,
        title = R.string.insurance_advantage_title,
        subTitle = R.string.insurance_advantage_subtitle
    )

    // Real-time operations and real-time transfers are separate types, each with its own icon and
    // strings.
    AdvantageType.REAL_TIME_OPERATIONS -> AdvantageUIModel(
        icon = R.drawable.ic_flash,
        title = R.string.real_time_operations_advantage_title,
        subTitle = R.string.real_time_operations_advantage_subtitle
    )

    AdvantageType.ANNUAL_SUMMARY -> AdvantageUIModel(
        icon = R.drawable.ic_squared_task,
        title = R.string.annual_summary_advantage_title,
        subTitle = R.string.annual_summary_advantage_subtitle
    )

    AdvantageType.REAL_TIME_TRANSFERS -> AdvantageUIModel(
        icon = R.drawable.ic_instant_payment_black,
        title = R.string.real_time_transfers_advantage_title,
        subTitle = R.string.real_time_transfers_advantage_subtitle
    )

    // Single and multiple withdrawals share the same icon, so only their strings tell them apart.
    AdvantageType.SINGLE_WITHDRAWAL -> AdvantageUIModel(
        icon = R.drawable.ic_card_withdraw_black,
        title = R.string.single_withdrawal_advantage_title,
        subTitle = R.string.single_withdrawal_advantage_subtitle
    )

    AdvantageType.MULTIPLE_WITHDRAWALS -> AdvantageUIModel(
        icon = R.drawable.ic_card_withdraw_black,
        title = R.string.multiple_withdrawals_advantage_title,
        subTitle = R.string.multiple_withdrawals_advantage_subtitle
    )

    // SEPA and other payments likewise share one icon and differ only in their strings.
    AdvantageType.SEPA_PAYMENTS -> AdvantageUIModel(
        icon = R.drawable.ic_menu_payment,
        title = R.string.sepa_payments_advantage_title,
        subTitle = R.string.sepa_payments_advantage_subtitle
    )

    AdvantageType.OTHER_PAYMENTS -> AdvantageUIModel(
        icon = R.drawable.ic_menu_payment,
        title = R.string.other_payments_advantage_title,
        subTitle = R.string.other_payments_advantage_subtitle
    )
}

/**
 * Builds the choice-screen model: advantages always come from this offer; it is never the current one.
 * OfferTypeUIModel.valueOf throws IllegalArgumentException unless it has a constant named exactly
 * like the offer type.
 */
fun Offer.toChoiceOfOfferUIModel(isSelected: Boolean) = ChoiceOfOfferUIModel(
    screenContext = ScreenContext.CHOICE,
    name = name,
    price = price,
    shortDescription = shortDescription,
    promotionalPrice = promotionalPrice,
    promotionalPriceTitle = promotionalPriceTitle,
    promotionalPriceDescription = promotionalPriceDescription,
    promotionalPriceCta = promotionalPriceCta,
    promotionalPriceLink = promotionalPriceLink,
    isRecommended = isSelected,
    type = OfferTypeUIModel.valueOf(type.name),
    advantages = Advantages.Simple(advantages.map { it.toAdvantageUIModel() }),
    isCurrentOffer = false
)

/**
 * Change-screen variant: the caller supplies the advantages and whether this is the current offer,
 * instead of mapping this offer's own list.
 */
fun Offer.toChangeOfferUIModel(
    advantages: Advantages,
    isSelected: Boolean,
    isCurrentOffer: Boolean
) = ChoiceOfOfferUIModel(
    screenContext = ScreenContext.CHANGE,
    name = name,
    price = price,
    shortDescription = shortDescription,
    promotionalPrice = promotionalPrice,
    promotionalPriceTitle = promotionalPriceTitle,
    promotionalPriceDescription = promotionalPriceDescription,
    promotionalPriceCta = promotionalPriceCta,
    promotionalPriceLink = promotionalPriceLink,
    type = OfferTypeUIModel.valueOf(type.name),
    advantages = advantages,
    isRecommended = isSelected,
    isCurrentOffer = isCurrentOffer
)
