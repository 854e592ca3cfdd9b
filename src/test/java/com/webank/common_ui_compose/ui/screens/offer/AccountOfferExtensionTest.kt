/*
 * Checks the two mappings from a domain Offer to the carousel's UI model. For the choice screen,
 * the type, the promotional price and the advantages come from the offer itself. For the change
 * screen, the caller's advantages and current-offer flag pass through unchanged. Both tests start
 * from one Boost offer with two advantages.
 */
package com.webank.common_ui_compose.ui.screens.offer

import com.bforbank.android.R
import com.webank.domain.core.offer.Advantage
import com.webank.domain.core.offer.AdvantageType
import com.webank.domain.core.offer.Offer
import com.webank.domain.core.offer.OfferType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The offer carousel's models, as the choice and change screens build them from an offer. */
class AccountOfferExtensionTest {

    private val offer = Offer(
        name = "Boost",
        price = "4,00€/mois",
        shortDescription = "6 mois offerts",
        promotionalPrice = "0,00€",
        score = 2,
        type = OfferType.BOOST,
        advantages = listOf(Advantage(AdvantageType.INSURANCE), Advantage(AdvantageType.SINGLE_WITHDRAWAL)),
    )

    @Test
    fun choiceModelMapsTypeAdvantagesAndRecommendation() {
        val model = offer.toChoiceOfOfferUIModel(isSelected = true)

        assertEquals(ScreenContext.CHOICE, model.screenContext)
        assertEquals(OfferTypeUIModel.BOOST, model.type)
        // The Boost offer comes out recommended. Its Basic copy below does not, and the choice
        // context never marks an offer as the current one.
        assertEquals(true, model.isRecommended)
        assertEquals(false, model.isCurrentOffer)
        assertEquals("0,00€", model.promotionalPrice)
        // Each AdvantageType becomes one icon with a title string and a subtitle string. They keep
        // the offer's order and are wrapped as Advantages.Simple.
        assertEquals(
            Advantages.Simple(
                listOf(
                    AdvantageUIModel(R.drawable.ic_shield, R.string.insurance_advantage_title, R.string.insurance_advantage_subtitle),
                    AdvantageUIModel(
                        R.drawable.ic_card_withdraw_black,
                        R.string.single_withdrawal_advantage_title,
                        R.string.single_withdrawal_advantage_subtitle
                    ),
                )
            ),
            model.advantages
        )
    }

    @Test
    fun changeModelKeepsGivenAdvantagesAndCurrentOffer() {
        val advantages = Advantages.Upgrade(basicAdvantages = emptyList(), advantageToGain = emptyList())

        // copy changes only the type, so the Boost price, score and advantages remain. The model
        // still carries the given Upgrade advantages instead of the offer's.
        val model = offer.copy(type = OfferType.BASIC).toChangeOfferUIModel(advantages, isSelected = false, isCurrentOffer = true)

        assertEquals(ScreenContext.CHANGE, model.screenContext)
        assertEquals(OfferTypeUIModel.BASIC, model.type)
        assertEquals(advantages, model.advantages)
        assertEquals(true, model.isCurrentOffer)
        assertEquals(false, model.isRecommended)
    }
}
