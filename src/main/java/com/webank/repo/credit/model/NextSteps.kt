/*
 * Describes one next step as an id, an icon string and a description.
 */
package com.webank.repo.credit.model

data class NextSteps(
    val id: String,
    val icon: String,
    val description: String
)
