/*
 * Groups optional person data for a request; every field defaults to null, so callers fill in only
 * the parts they have.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class InputPersonCISApi(
    val addressData: InputAddressDataCISApi? = null,
    val financeData: InputFinanceDataCISApi? = null,
    val identityData: InputIdentityDataCISApi? = null,
    val jobData: InputJobDataCISApi? = null,
    val legalEntityData: InputLegalEntityDataCISApi? = null,
    val pluginConfiguration: List<MapItemCISApi>? = null,
    val role: String? = null
)
