/*
 * Carries the URIs of the two documents to be signed, with hand-written equality, hashing and text
 * over both.
 */
package com.webank.repo.acquisition.applicant.model

import java.net.URI

class DocumentsToSign(
    val contract: URI,
    val eSigningTermsOfUsage: URI
) {

    /**
     * Two instances are equal only when both URIs match, and the class holds no other state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentsToSign) return false

        if (contract != other.contract) return false
        if (eSigningTermsOfUsage != other.eSigningTermsOfUsage) return false

        return true
    }

    /**
     * Folds both URI hashes with the factor 31, so instances that are equal always share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = contract.hashCode()
        result = 31 * result + eSigningTermsOfUsage.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentsToSign(contract=$contract, eSigningTermsOfUSage=$eSigningTermsOfUsage)"
    }
}
