/*
 * Bundles the discovery wording for a savings product: navigation title, strengths, subscription
 * steps, FAQ and action label, each defaulting to empty.
 */
package com.webank.repo.savings.model.discover

data class SavingCharacteristicsWording(
    val id: Int = 0,
    val navTitle: String = "",
    val livretStrengths: LivretStrengths = LivretStrengths(),
    val livretHowToSubscribe: LivretHowToSubscribe = LivretHowToSubscribe(),
    val livretFAQ: LivretFaq = LivretFaq(),
    val actionLabel: String = ""
) {
    companion object {
        /**
         * Uses id 1 and the same text for the strengths title and description; the strengths and
         * FAQ stay empty, actionLabel stays blank, and the subscribe block holds exactly one Steps
         * whose fields are all empty strings.
         */
        val defaultWording = SavingCharacteristicsWording(
            id = 1,
            navTitle = "Mon livret",
            livretStrengths = LivretStrengths(
                title = "Votre épargne simple, souple et sûre",
                description = "Votre épargne simple, souple et sûre"
            ),
            livretHowToSubscribe = LivretHowToSubscribe(steps = listOf(Steps()))
        )
    }
}
