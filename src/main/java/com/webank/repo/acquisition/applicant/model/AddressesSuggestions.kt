/*
 * Holds address fields in a plain class with hand-written equality, hashing and text form. Every
 * field defaults to empty or null, so an instance can be built with no arguments.
 */
package com.webank.repo.acquisition.applicant.model

import com.webank.repo.acquisition.model.Country

class AddressesSuggestions(
    val streetAndNumber: String = "",
    val city: String = "",
    val postCode: String = "",
    val country: Country? = null,
    val additionalAddress: String? = null
) {
    /**
     * Two instances are equal only when all five fields match; Kotlin's != on nullable fields
     * treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressesSuggestions) return false

        if (streetAndNumber != other.streetAndNumber) return false
        if (city != other.city) return false
        if (postCode != other.postCode) return false
        if (country != other.country) return false
        if (additionalAddress != other.additionalAddress) return false

        return true
    }

    /**
     * Folds fields in equals order with multiplier 31; a null country or additionalAddress
     * contributes 0, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = streetAndNumber.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + postCode.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (additionalAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressesSuggestions(streetAndNumber=$streetAndNumber, city=$city, postCode=$postCode, country=$country, additionalAddress=$additionalAddress)"
    }
}
