/*
 * Groups optional client, info and person input; each defaults to null.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class DocumentInputDataCISApi(
    val clientData: ClientDataCISApi? = null,
    val infoData: InputInfoDataCISApi? = null,
    val persons: List<InputPersonCISApi>? = null,
)
