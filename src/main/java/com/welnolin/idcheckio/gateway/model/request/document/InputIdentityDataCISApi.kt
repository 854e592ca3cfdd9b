package com.welnolin.idcheckio.gateway.model.request.document

/**
 * Represents identity data DTO
 */
data class InputIdentityDataCISApi(
    val birthDay: String? = null,
    val birthDepartment: String? = null,
    val birthMonth: String? = null,
    val birthPlace: String? = null,
    val birthYear: String? = null,
    val extra: List<MapItemCISApi>? = null,
    val firstNames: List<String>? = null,
    val fullName: String? = null,
    val gender: String? = null,
    val lastName: String? = null,
    val nationality: String? = null,
    val ssn: String? = null,
    val usageName: String? = null
)
