/*
 * Summary of a generated report, with every field nullable.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

data class ReportSummaryCISApi(
    val generationDate: String?,
    val globalStatus: GlobalStatus?,
    val uid: String?
)
