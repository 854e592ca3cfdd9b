/*
 * Pairs a wording path with a file name, as built by WordingInformationFactory.
 */
package com.webank.repo.savings.usecase.wording

data class WordingInformation(
    val path: String,
    val fileName: String
)
