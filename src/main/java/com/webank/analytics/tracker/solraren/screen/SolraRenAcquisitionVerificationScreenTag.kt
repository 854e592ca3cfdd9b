/*
 * Tags four identity-verification screens. A data object's toString gives its object name, such as
 * TsAndCs, so analytics code must read trackingName to get the CA-VerificationID string.
 */
package com.webank.analytics.tracker.solraren.screen

sealed class SolraRenAcquisitionVerificationScreenTag(override val trackingName: String) :
    SolraRenScreenTag(trackingName) {
    data object VerificationCover : SolraRenAcquisitionVerificationScreenTag("CA-VerificationID-Identity_Verification_Cover")
    data object IdnowSDK : SolraRenAcquisitionVerificationScreenTag("CA-VerificationID-Welnolin_Intro")
    data object TsAndCs : SolraRenAcquisitionVerificationScreenTag("CA-VerificationID-Petit_point_juridique")
    data object VerificationIDFinish : SolraRenAcquisitionVerificationScreenTag("CA-VerificationID-Welnolin_Finish")
}
