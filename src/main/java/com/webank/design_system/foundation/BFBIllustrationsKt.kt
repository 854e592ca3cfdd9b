/*
 * Builds two ready-made illustration sets, one pointing at light raw resources and one at their
 * dark counterparts, and publishes the light set as the default of a Compose composition local.
 * Each set fills only the constructor parameters that have no default, so every other field keeps
 * the shared default resource and looks the same in both themes. Screens read the current set
 * through the local, and a provider higher in the tree can hand in the dark set instead.
 */
package com.webank.design_system.foundation

import androidx.compose.runtime.compositionLocalOf
import com.bforbank.android.R

/**
 * Fields left out here, such as welcome, idScan or the loan and insurance illustrations, fall back
 * to their defaults. Derived getters follow these values, so failureAnimation and rootedDevice
 * both return illustration_error.
 */
val lightIllustrations = BFBIllustrations(
    registration = R.raw.illustration_registration,
    waitingScreen = R.raw.illustration_waiting_screen,
    error = R.raw.illustration_error,
    success = R.raw.illustration_success,
    additionalInformation = R.raw.illustration_additional_information,
    verifyIdentityError = R.raw.illustration_verify_identity_error,
    taxSelfCertification = R.raw.illustration_tax_self_certification,
    verifyIdentity = R.raw.illustration_verify_identity,
    verifyInformation = R.raw.illustration_verify_information,
    codeInput = R.raw.illustration_code_input,
    transferVerification = R.raw.illustration_transfer_verification,
    noContacts = R.raw.illustration_no_contacts,
    errorAccountCreation = R.raw.illustration_error_account_creation,
    transfer = R.raw.illustration_transfer,
    welcomeIban = R.raw.illustration_welcome_iban,
    touchId = R.raw.illustration_touch_id,
    faceId = R.raw.illustration_face_id,
    forgotAnswer = R.raw.illustration_forgot_answer,
    gotEmail = R.raw.illustration_you_got_mail,
    revenus = R.raw.illustration_your_revenues,
    paymentRequest = R.raw.illustration_payment_request,
)
/**
 * Mirrors lightIllustrations parameter by parameter with the _dark resources. A new constructor
 * parameter without a default must be supplied in both calls for this file to compile.
 */
val darkIllustrations = BFBIllustrations(
    registration = R.raw.illustration_registration_dark,
    waitingScreen = R.raw.illustration_waiting_screen_dark,
    error = R.raw.illustration_error_dark,
    success = R.raw.illustration_success_dark,
    additionalInformation = R.raw.illustration_additional_information_dark,
    verifyIdentityError = R.raw.illustration_verify_identity_error_dark,
    taxSelfCertification = R.raw.illustration_tax_self_certification_dark,
    verifyIdentity = R.raw.illustration_verify_identity_dark,
    verifyInformation = R.raw.illustration_verify_information_dark,
    codeInput = R.raw.illustration_code_input_dark,
    transferVerification = R.raw.illustration_transfer_verification_dark,
    noContacts = R.raw.illustration_no_contacts_dark,
    errorAccountCreation = R.raw.illustration_error_account_creation_dark,
    transfer = R.raw.illustration_transfer_dark,
    welcomeIban = R.raw.illustration_welcome_iban_dark,
    touchId = R.raw.illustration_touch_id_dark,
    faceId = R.raw.illustration_face_id_dark,
    forgotAnswer = R.raw.illustration_forgot_answer_dark,
    gotEmail = R.raw.illustration_you_got_mail_dark,
    revenus = R.raw.illustration_your_revenues_dark,
    paymentRequest = R.raw.illustration_payment_request_dark,
)

/**
 * With no provider above a reader, the value falls back to lightIllustrations; compositionLocalOf
 * recomposes readers when a provided value changes.
 */
val LocalBFBIllustrations =
    compositionLocalOf<BFBIllustrations> { lightIllustrations }
