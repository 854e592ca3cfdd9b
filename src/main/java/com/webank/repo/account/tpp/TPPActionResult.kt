/*
 * Outcome of a consent status change: the consent id and its resulting status.
 */
package com.webank.repo.account.tpp

data class TPPActionResult(val consentId: String, val status: String)
