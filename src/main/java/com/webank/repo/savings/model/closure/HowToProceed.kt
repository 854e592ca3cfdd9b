/*
 * Holds closure instructions: a title, a description, a postal address and an optional complement,
 * with a French default in the companion object.
 */
package com.webank.repo.savings.model.closure

data class HowToProceed(
    val title: String = "",
    val description: String = "",
    val address: String = "",
    val complement: String? = null,
) {
    companion object {
        /**
         * The address lines sit in one string split by newline characters; complement is the only
         * nullable field, while the others default to empty strings.
         */
        val defaultProceed = HowToProceed(
            title = "Comment faire?",
            description = "Afin de clôturer votre livret, merci d’envoyer un courrier recommandé à l’adresse suivante",
            address = "Nordia \n Libre Réponse 12345 \n 00 Exempleville Cedex 1",
            complement = "Sauf instruction contraire, le solde de votre livret sera automatiquement transféré sur votre compte courant Nordia."
        )
    }
}
