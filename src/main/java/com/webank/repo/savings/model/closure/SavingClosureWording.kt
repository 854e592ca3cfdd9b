/*
 * Groups the closure wording: navigation title, info texts, a how-to-proceed block and an FAQ.
 */
package com.webank.repo.savings.model.closure

data class SavingClosureWording(
    val navTitle: String = "",
    val infoTitle: String = "",
    val infoBody: String = "",
    val howToProceed: HowToProceed = HowToProceed(),
    val closureFAQ: ClosureFAQ = ClosureFAQ()
) {
    companion object {
        /**
         * Equals SavingClosureWording(): its nested blocks are empty defaults, not defaultProceed
         * or defaultFaq.
         */
        val defaultWording = SavingClosureWording(navTitle = "")
    }
}
