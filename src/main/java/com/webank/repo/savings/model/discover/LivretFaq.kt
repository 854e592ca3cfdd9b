/*
 * A titled, described FAQ whose Questions entries are empty by default.
 */
package com.webank.repo.savings.model.discover

data class LivretFaq(
    val title: String = "",
    val description: String = "",
    val questions: List<Questions> = mutableListOf()
)
