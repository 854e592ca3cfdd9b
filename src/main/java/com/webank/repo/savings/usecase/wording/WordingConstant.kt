package com.webank.repo.savings.usecase.wording

/**
 * Where each savings product's wording files live: the folder of the product ([WordingConfiguration.prefix])
 * joined to the folder of the wording ([WordingType.path]), and the file name of each wording type.
 */
object WordingConstant {

    enum class WordingType(val path: String) {
        BASIC_OFFER("offer"),
        PROMO_OFFER("offer"),
        BASIC_OFFER_DESCRIPTION("characteristics"),
        PROMO_OFFER_DESCRIPTION("characteristics"),
        PENDING_CREATION("creation"),
        CLOSURE("closure")
    }

    enum class WordingConfiguration(val prefix: String, val params: List<WordingTypeParam>) {
        CSL("savings/csl/", allWordings()),
        LDDS("savings/ldds/", allWordings()),
        LIVRET("savings/livret/", allWordings()),
        LIVRET_A("savings/livret-a/", allWordings()),
        BFB_PLUS("savings/bfb-plus/", allWordings())
    }

    private fun allWordings(): List<WordingTypeParam> =
        WordingType.entries.map { WordingTypeParam(it, it.name.lowercase() + ".json") }
}
