/*
 * Holds one block of legal text as a title, subtitle and description, none of them nullable.
 */
package com.webank.repo.credit.model

data class LegalTerms(
    val title: String,
    val subTitle: String,
    val description: String
)
