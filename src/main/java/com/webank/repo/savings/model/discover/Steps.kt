/*
 * Describes one subscription step by icon, title and body, all defaulting to empty.
 */
package com.webank.repo.savings.model.discover

data class Steps(
    val icon: String = "",
    val title: String = "",
    val body: String = ""
)
