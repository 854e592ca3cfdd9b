/*
 * Titled and described list of services, each held as a Guarantee.
 */
package com.webank.repo.credit.model

data class Services(
    val title: String,
    val description: String,
    val serviceList: List<Guarantee>
)
