/*
 * Tags the alternative identity-verification screens. Every trackingName here shares the
 * CA-VerificationID prefix with the verification tags.
 */
package com.webank.analytics.tracker.solraren.screen

sealed class SolraRenAcquisitionNonBiometricScreenTag(
    override val trackingName: String
) : SolraRenScreenTag(trackingName) {
    data object Cover : SolraRenAcquisitionNonBiometricScreenTag("CA-VerificationID-Alt_Identity_Verification_Cover")
    data object OtpEntry : SolraRenAcquisitionNonBiometricScreenTag("CA-VerificationID-Welnolin_OTP_10")
}
