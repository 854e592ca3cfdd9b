/*
 * Holds an optional token and an OTP validation status, with equality, hashing and text written
 * out by hand to match what a data class would generate.
 */
package com.webank.repo.acquisition.recovery.models

class NonBiometricAccountValidateOtp(
    val identificationToken: String?,
    val status: NonBiometricAccountValidateOtpStatus,
) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is NonBiometricAccountValidateOtp) return false
        if (identificationToken != other.identificationToken) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so equal instances always produce equal hashes.
        var result = identificationToken?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "NonBiometricAccountValidateOtp(identificationToken=$identificationToken, status=$status)"
    }
}
