/*
 * Holds a titled, described group of Guarantee entries as one immutable value.
 */
package com.webank.repo.credit.model

data class Guarantees(
    val title: String,
    val description: String,
    val guarantee: List<Guarantee>
)
