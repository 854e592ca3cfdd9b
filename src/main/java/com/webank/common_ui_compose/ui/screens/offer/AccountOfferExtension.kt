package com.webank.common_ui_compose.ui.screens.offer

import com.bforbank.android.R
import com.webank.domain.core.offer.Advantage
import com.webank.domain.core.offer.AdvantageType
import com.webank.domain.core.offer.Offer

/**
 * Used as an expression with no else branch, so every AdvantageType needs a mapping here or this
 * stops compiling.
 */
fun Advantage.toAdvantageUIModel() = when (type) {
    AdvantageType.CARD -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_card,
        titleRes = R.string.card_advantage_title,
        subtitleRes = R.string.card_advantage_subtitle
    )

    AdvantageType.INSURANCE -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_shield,
        titleRes = R.string.insurance_advantage_title,
        subtitleRes = R.string.insurance_advantage_subtitle
    )

    AdvantageType.REAL_TIME_OPERATIONS -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_flash,
        titleRes = R.string.real_time_operations_advantage_title,
        subtitleRes = R.string.real_time_operations_advantage_subtitle
    )

    AdvantageType.ANNUAL_SUMMARY -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_squared_task,
        titleRes = R.string.annual_summary_advantage_title,
        subtitleRes = R.string.annual_summary_advantage_subtitle
    )

    AdvantageType.REAL_TIME_TRANSFERS -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_instant_payment_black,
        titleRes = R.string.real_time_transfers_advantage_title,
        subtitleRes = R.string.real_time_transfers_advantage_subtitle
    )

    // Single and multiple withdrawals share one icon; only their texts tell them apart.
    AdvantageType.SINGLE_WITHDRAWAL -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_card_withdraw_black,
        titleRes = R.string.single_withdrawal_advantage_title,
        subtitleRes = R.string.single_withdrawal_advantage_subtitle
    )

    AdvantageType.MULTIPLE_WITHDRAWALS -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_card_withdraw_black,
        titleRes = R.string.multiple_withdrawals_advantage_title,
        subtitleRes = R.string.multiple_withdrawals_advantage_subtitle
    )

    // SEPA and other payments also share an icon and differ only in their texts.
    AdvantageType.SEPA_PAYMENTS -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_menu_payment,
        titleRes = R.string.sepa_payments_advantage_title,
        subtitleRes = R.string.sepa_payments_advantage_subtitle
    )

    AdvantageType.OTHER_PAYMENTS -> AdvantageUIModel(
        iconDrawable = R.drawable.ic_menu_payment,
        titleRes = R.string.other_payments_advantage_title,
        subtitleRes = R.string.other_payments_advantage_subtitle
    )
}

/**
 * Builds the choice-screen model: advantages always come from this offer and stay hidden.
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
    isSelected = isSelected,
    type = OfferTypeUIModel.valueOf(type.name),
    advantages = Advantages.Simple(advantages.map { it.toAdvantageUIModel() }),
    showAdvantages = false
)

/**
 * Change-screen variant: the caller supplies the advantages and whether they show, instead of
 * mapping this offer's own list.
 */
fun Offer.toChangeOfferUIModel(
    advantages: Advantages,
    isSelected: Boolean,
    showAdvantages: Boolean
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
    isSelected = isSelected,
    showAdvantages = showAdvantages
)
