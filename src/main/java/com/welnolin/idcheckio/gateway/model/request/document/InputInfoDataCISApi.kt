package com.welnolin.idcheckio.gateway.model.request.document

/**
 * Represents info data DTO
 */
data class InputInfoDataCISApi(
    val documentNumber: String? = null,
    val documentType: String? = null,
    val expirationDay: String? = null,
    val expirationMonth: String? = null,
    val expirationYear: String? = null,
    val personalNumber: String? = null,
    val referenceDocument: String? = null,
    val extra: List<MapItemCISApi>? = null
)
