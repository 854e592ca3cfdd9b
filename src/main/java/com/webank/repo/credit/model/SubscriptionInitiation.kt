/*
 * Immutable data class of three strings (title, subtitle and action title), compared by value.
 */
package com.webank.repo.credit.model

data class SubscriptionInitiation(
    val title: String,
    val subTitle: String,
    val actionTitle: String,
)
