/*
 * Holds six singleton ScreenTag subtypes; data object equality means any reference to Waiting
 * equals any other, and toString yields the simple name.
 */
package com.webank.analytics.core.model.screen

public sealed interface AcquisitionNonBiometricScreenTag : ScreenTag {
    public data object Cover : AcquisitionNonBiometricScreenTag
    public data object WelnoLinIntro : AcquisitionNonBiometricScreenTag
    public data object WelnoLinSDK : AcquisitionNonBiometricScreenTag
    public data object OtpEntry : AcquisitionNonBiometricScreenTag
    public data object ViewContracts : AcquisitionNonBiometricScreenTag
    public data object Waiting : AcquisitionNonBiometricScreenTag
}
