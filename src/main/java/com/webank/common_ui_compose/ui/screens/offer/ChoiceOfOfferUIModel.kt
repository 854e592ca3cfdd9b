/*
 * Holds everything one offer card displays: prices, optional promotional text and link,
 * recommendation and current-offer flags, type and advantages, plus the screen context it is shown
 * in.
 */
package com.webank.common_ui_compose.ui.screens.offer

data class ChoiceOfOfferUIModel(
    val screenContext: ScreenContext,
    val name: String,
    val price: String,
    val shortDescription: String,
    val promotionalPrice: String?,
    val promotionalPriceTitle: String?,
    val promotionalPriceDescription: String?,
    val promotionalPriceCta: String?,
    val promotionalPriceLink: String?,
    val isRecommended: Boolean,
    val type: OfferTypeUIModel,
    val advantages: Advantages,
    val isCurrentOffer: Boolean,
) {
    /**
     * Internal shortcut for offers with simple advantages: it fixes the price to a constant
     * string, leaves the short description empty, sets cta and link to null, marks the offer as
     * not current and uses ScreenContext.CHOICE.
     */
    internal constructor(
        name: String,
        promotionalPrice: String? = null,
        promotionalPriceTitle: String? = null,
        promotionalPriceDescription: String? = null,
        isRecommended: Boolean,
        type: OfferTypeUIModel,
        advantages: Advantages.Simple,
    ) : this(
        name = name,
        promotionalPrice = promotionalPrice,
        promotionalPriceTitle = promotionalPriceTitle,
        promotionalPriceDescription = promotionalPriceDescription,
        price = "4,00€/mois",
        shortDescription = "",
        isRecommended = isRecommended,
        type = type,
        promotionalPriceCta = null,
        promotionalPriceLink = null,
        advantages = advantages,
        isCurrentOffer = false,
        screenContext = ScreenContext.CHOICE,
    )
}
