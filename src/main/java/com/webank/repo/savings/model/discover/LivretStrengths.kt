/*
 * A titled, described list of Strengths items, empty by default.
 */
package com.webank.repo.savings.model.discover

data class LivretStrengths(
    val title: String = "",
    val description: String = "",
    val strengths: List<Strengths> = mutableListOf()
)
