/*
 * A titled list of Steps, which stays empty unless a caller passes entries.
 */
package com.webank.repo.savings.model.discover

data class LivretHowToSubscribe(
    val title: String = "",
    val steps: List<Steps> = mutableListOf()
)
