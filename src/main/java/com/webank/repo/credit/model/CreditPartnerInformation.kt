/*
 * Partner information reduced to a single url string.
 */
package com.webank.repo.credit.model

data class CreditPartnerInformation(val url: String)
