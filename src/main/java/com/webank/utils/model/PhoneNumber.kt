/*
 * Holds a phone number with its country prefix and country code; equality, hashing and toString
 * are written by hand over exactly those three strings.
 */
package com.webank.utils.model

class PhoneNumber(
    val number: String,
    val countryPrefix: String,
    val countryCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PhoneNumber) {
            return false
        }

        if (this.number != other.number) {
            return false
        }

        if (this.countryPrefix != other.countryPrefix) {
            return false
        }

        if (this.countryCode != other.countryCode) {
            return false
        }

        return true
    }

    /**
     * Folds the three hashes with multiplier 31, so objects equal under equals always share a
     * hash, as hash maps and sets need.
     */
    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + countryPrefix.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhoneNumber(number=$number, countryPrefix=$countryPrefix, countryCode=$countryCode)"
    }
}
