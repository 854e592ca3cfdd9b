/*
 * Describes one subscription step; notice is nullable, so a step may have none.
 */
package com.webank.repo.credit.model

data class HowToSubscribeSteps(
    val id: String,
    val title: String,
    val image: String,
    val description: String,
    val notice: String?
)
