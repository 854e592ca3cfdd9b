/*
 * Groups Question entries under an FAQ title and description as one immutable value.
 */
package com.webank.repo.credit.model

data class InsuranceFaq(
    val title: String,
    val description: String,
    val questionList: List<Question>
)
