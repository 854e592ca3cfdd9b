/*
 * Describes one PDF entry by its id, title, icon, name and tag strings.
 */
package com.webank.repo.credit.model

data class PDF(
    val id: String,
    val title: String,
    val icon: String,
    val name: String,
    val tag: String
)
