/*
 * Holds the text for the basic savings offer screen. Every field defaults to empty, so an instance
 * can be built with only the fields it needs, and the companion holds a filled-in example.
 */
package com.webank.repo.savings.model.wording

import com.webank.repo.savings.model.RateCondition

data class BasicOfferWording(
    val navTitle: String = "",
    val headerTitle: String = "",
    val title: String = "",
    val offerTitle: String = "",
    val offerBody: String = "",
    val actionLabel: String = "",
    val rateCondition: RateCondition = RateCondition("", "")
) {

    companion object {
        /**
         * offerBody takes the rate through its %s placeholder. Its \\n is an escaped backslash
         * followed by n, not a line break.
         */
        val basicOfferWordingExample = BasicOfferWording(
            navTitle = "Epargne",
            headerTitle = "Mon Livret Exemplia+",
            title = "Envie de faire travailler votre argent ?",
            offerTitle = "Votre solution d’épargne simple, souple et sûre",
            offerBody = "Vos économies sont rémunérées %s en toute sécurité dès le premier euro. \\nEt c’est totalement gratuit.",
            actionLabel = "J’ouvre mon Livret Exemplia",
            rateCondition = RateCondition(
                title = "Les conditions du taux",
                description = "C’est le taux en vigueur au 1er avril 2023. Il est brut et donc soumis aux prélèvement fiscaux et sociaux. Il peut être révisé à tout moment par la banque.",
            )
        )
    }


}
