package com.welnolin.idcheckio.gateway.model.request.document

/**
 * Represents legal entity data DTO
 */
data class InputLegalEntityDataCISApi(
    val uid: String? = null
)
