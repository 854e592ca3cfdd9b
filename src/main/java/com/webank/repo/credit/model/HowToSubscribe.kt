/*
 * Pairs a subscription guide's title and image with its list of HowToSubscribeSteps entries.
 */
package com.webank.repo.credit.model

data class HowToSubscribe(
    val howToSubscribeTitle: String,
    val howToSubscribeImage: String,
    val howToSubscribeSteps: List<HowToSubscribeSteps>
)
