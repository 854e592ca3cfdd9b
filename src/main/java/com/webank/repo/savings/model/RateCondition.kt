/*
 * A rate condition's title and description, both non-null strings.
 */
package com.webank.repo.savings.model

data class RateCondition(
    val title: String,
    val description: String,
)
