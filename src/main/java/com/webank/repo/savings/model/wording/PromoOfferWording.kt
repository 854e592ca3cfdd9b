/*
 * Holds the text for the promotional offer screen. All fields default to empty, and the companion
 * holds a filled-in example built with named arguments.
 */
package com.webank.repo.savings.model.wording

import com.webank.repo.savings.model.RateCondition

/*
 This data class contains all the data related to the wording modifiers for the Promotional Offer
 */

data class PromoOfferWording(
    val navTitle: String = "",
    val headerTitle: String = "",
    val title: String = "",
    val periodBody: String = "",
    val offerTitle: String = "",
    val offerBody: String = "",
    val actionLabel: String = "",
    val rateCondition: RateCondition = RateCondition("", "")
) {

    companion object {
        /**
         * periodBody has two %@ placeholders for the start and end of the period. offerBody has
         * the rate written into its text instead of the %s placeholder BasicOfferWording uses, and
         * title ends with a trailing space.
         */
        val promoOfferWordingExample = PromoOfferWording(
            navTitle = "Epargne",
            headerTitle = "Mon Livret Exemplia+",
            title = "Envie de faire travailler votre argent ? ",
            periodBody = "du %@ au %@ inclus",
            offerTitle = "Votre solution d’épargne simple, souple et sûre",
            offerBody = "Envie de faire travailler votre argent ? \n Avec le Livret Exemplia, c’est facile : vos économies \n sont rémunérées 0,6 % en toute sécurité dès le premier euro. Et c’est totalement gratuit. ",
            actionLabel = "J’ouvre mon Livret Exemplia",
            rateCondition = RateCondition(
                title = "Les conditions du taux",
                description = "C’est le taux en vigueur au 1er avril 2023. Il est brut et donc soumis aux prélèvement fiscaux et sociaux. Il peut être révisé à tout moment par la banque.",
            )
        )
    }
}
