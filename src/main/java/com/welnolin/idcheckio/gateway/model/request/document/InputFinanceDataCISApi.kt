/*
 * Carries optional bank and account details for a request, plus a list of extra MapItemCISApi
 * entries; every field defaults to null, so any subset may be set.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class InputFinanceDataCISApi (
    val accountKey: String? = null,
    val accountNumber: String? = null,
    val accountOwner: String? = null,
    val accountOwnerAddress: String? = null,
    val bankAddressLines: String? = null,
    val bankCode: String? = null,
    val bankName: String? = null,
    val bic: String? = null,
    val branchCode: String? = null,
    val extra: List<MapItemCISApi>? = null,
    val iban: String? = null,
    val ibanCountry: String? = null
)
