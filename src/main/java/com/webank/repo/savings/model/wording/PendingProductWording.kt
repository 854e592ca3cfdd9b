/*
 * Holds the text for the screen shown while a savings product is still being set up, and the
 * companion holds a ready-made example of it.
 */
package com.webank.repo.savings.model.wording

import com.webank.repo.savings.model.RateCondition

/*
 This data class contains all the data related to the wording modifiers for the savings product details pending page
 */

data class PendingProductWording(
    val navTitle: String,
    val headerTitle: String,
    val title: String,
    val waitTitle: String,
    val description: String,
    val rateCondition: RateCondition
) {

    companion object {
        /**
         * Unlike the other wording classes, no field here has a default, so this example and any
         * other instance must pass all six values. description separates its paragraphs with real
         * \n\n line breaks and ends with trailing spaces.
         */
        val pendingProductWordingExample = PendingProductWording(
            navTitle = "Mon épargne",
            headerTitle = "Mon livret rémunéré à",

            title = "Votre livret est en cours de création",
            waitTitle = "Encore un peu de patience...",
            description = "Une vérification de vos informations et la mise en place de votre livret est en cours. \n\n Nous vous informerons par mail et via une notification - si celles-ci sont activées sur votre application Exemplia- dès que votre livret sera finalisé et prêt à l’emploi! \n\n En moyenne il nous faut jusqu’à 24 heures pour activer votre livret. \n\n ",
            rateCondition = RateCondition(
                title = "Les conditions du taux",
                description = "C’est le taux en vigueur au 1er avril 2023. Il est brut et donc soumis aux prélèvement fiscaux et sociaux. Il peut être révisé à tout moment par la banque.",
            )
        )
    }
}
