package com.webank.design_system.foundation

import androidx.annotation.RawRes
import com.bforbank.android.R

/**
 * Utility class to get BFB illustrations.
 * @property welcome The illustration used for the welcome screen.
 * @property accessTop The illustration used for the accessTop screen.
 * @property forgotPassword The illustration used for the forgotPassword screen.
 * @property errorCode The illustration used for the code error.
 * @property idScan The illustration used for the idScan screen.
 * @property selfi The illustration used for the selfie screen.
 * @property livretCard The illustration used for the Livret card screen.
 * @property myLivret The illustration used for the my livret screen.
 * @property myLivretDetails The illustration used for the my livret details screen.
 * @property success The illustration used for a successful operation screen.
 */
data class BFBIllustrations(
    @RawRes val accessTop: Int = R.raw.illustration_access_tpp,
    @RawRes val additionalInformation: Int,
    @RawRes val codeInput: Int,
    @RawRes val error: Int,
    @RawRes val errorCode: Int = R.raw.illustration_code_error,
    @RawRes val errorAccountCreation: Int,
    @RawRes val faceId: Int,
    @RawRes val forgotAnswer: Int,
    @RawRes val forgotPassword: Int = R.raw.illustration_forgot_password,
    @RawRes val idScan: Int = R.raw.illustration_id_scan,
    @RawRes val livretCard: Int = R.raw.illustration_livret_card,
    @RawRes val myLivret: Int = R.raw.illustration_my_livret,
    @RawRes val myLivretDetails: Int = R.raw.illustration_my_livret_detail,
    @RawRes val noContacts: Int,
    @RawRes val offerCard: Int = R.raw.illustration_offer_card,
    @RawRes val partnerShip: Int = R.raw.illustration_partnership,
    @RawRes val paymentRequest: Int,
    @RawRes val registration: Int,
    @RawRes val selfi: Int = R.raw.illustration_selfie,
    @RawRes val success: Int,
    @RawRes val taxSelfCertification: Int,
    @RawRes val touchId: Int,
    @RawRes val transfer: Int,
    @RawRes val transferVerification: Int,
    @RawRes val verifyIdentity: Int,
    @RawRes val verifyIdentityError: Int,
    @RawRes val verifyInformation: Int,
    @RawRes val waitingScreen: Int,
    @RawRes val welcome: Int = R.raw.illustration_welcome,
    @RawRes val welcomeIban: Int,
    @RawRes val gotEmail: Int,
    @RawRes val revenus: Int,
    @RawRes val personalLoanDetails: Int = R.raw.illustration_personal_loan,
    @RawRes val debtConsolidationLoanDetails: Int = R.raw.illustration_debt_consolidation,
    @RawRes val mobileInsuranceDetails: Int = R.raw.illustration_mobile_insurance,
    @RawRes val cardInsuranceDetails: Int = R.raw.illustration_card_insurance,
    @RawRes val personalLoanType: Int = R.raw.illustration_card_personal_loan,
    @RawRes val mobileInsuranceType: Int = R.raw.illustration_card_mobile_insurance,
    @RawRes val debtConsolidationType: Int = R.raw.illustration_card_debt_consolidation
) {
    val altIdentificationAnimation: Int get() = selfi
    val biometric: Int get() = faceId
    val checkEmail: Int get() = gotEmail
    val confirmation: Int get() = success
    val coverAnimation: Int get() = welcome
    val dataReviewCover: Int get() = verifyInformation
    val deviceVerification: Int get() = verifyIdentity
    val documentsLottieRes: Int get() = idScan
    val failureAnimation: Int get() = error
    val illustration: Int get() = verifyIdentity
    val onlinePayment: Int get() = transferVerification
    val rootedDevice: Int get() = error
    val waiting: Int get() = waitingScreen
}
