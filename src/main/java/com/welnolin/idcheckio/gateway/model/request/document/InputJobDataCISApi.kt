package com.welnolin.idcheckio.gateway.model.request.document

/**
 * Represents job data DTO
 */
data class InputJobDataCISApi(
    val employer: String? = null,
    val extra: List<MapItemCISApi>? = null,
    val income: String? = null,
    val siret: String? = null
)
