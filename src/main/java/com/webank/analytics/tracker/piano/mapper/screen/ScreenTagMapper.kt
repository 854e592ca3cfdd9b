/*
 * Converts the app's screen tags into the screen tags of the Piano tracking layer. It returns null
 * for any screen that has no Piano counterpart. The single extension function first sorts the
 * receiver into a family with `is` checks. It then picks the Piano value by equality inside that
 * family's nested when. Nothing is stored between calls: the result depends only on the receiver.
 * Callers get a nullable value and must decide what a null means for them.
 */
package com.webank.analytics.tracker.piano.mapper.screen

import com.webank.analytics.core.model.screen.AccountScreenTag
import com.webank.analytics.core.model.screen.AcquisitionDataReviewScreenTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.analytics.core.model.screen.CreditInsuranceScreenTag
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.analytics.core.model.screen.SplashScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoAccountScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionDataReviewScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionInformationScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionLandingScreenTags
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionNonBiometricScreenTags
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionProfileScreenTags
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionRecoveryScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionRegistrationScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoAcquisitionVerificationScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoCreditInsuranceScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoPaymentScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoSavingScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoScreenTag
import com.webank.analytics.tracker.piano.tag.screen.PianoSplashScreenTag

/**
 * The function is internal, so only code in the same module can call it. Null can come back in two
 * ways. Either the receiver is a ScreenTag subtype that none of the `is` branches matches, or it
 * is a registration, verification or data-review value that falls to that family's else branch.
 */
internal fun ScreenTag.toPianoScreenTag(): PianoScreenTag? {
    // Outer branches are tried from top to bottom, and the first `is` check that matches wins.
    // After a match, `this` is smart-cast to that family type, which lets the inner when compare
    // it against that family's values. Each inner when is the value of its branch, so Kotlin
    // requires it to be exhaustive. A family written without an else must therefore list every
    // value it has, and adding a value to such a family stops this file compiling until a branch
    // is added here.
    return when (this) {
        is AccountScreenTag -> when (this) {
            // The names differ here: the account Home screen maps to AccountHome, not to a Piano
            // value named Home. Renaming either side means keeping this pairing by hand. The four
            // branches have no else, so together they cover the whole account family.
            AccountScreenTag.Home -> PianoAccountScreenTag.AccountHome
            AccountScreenTag.BankAccountCreationError -> PianoAccountScreenTag.BankAccountCreationError
            AccountScreenTag.BankAccountCreationSuccess -> PianoAccountScreenTag.BankAccountCreationSuccess
            AccountScreenTag.BankAccountCreationNoBioWaiting -> PianoAccountScreenTag.BankAccountCreationNoBioWaiting
        }

        is AcquisitionLandingScreenTag -> when (this) {
            // The Piano target type for this family is named in the plural
            // (PianoAcquisitionLandingScreenTags), as are the profile and non-biometric targets
            // below. Look for new targets under those plural names.
            AcquisitionLandingScreenTag.Landing -> PianoAcquisitionLandingScreenTags.Landing
            AcquisitionLandingScreenTag.Login -> PianoAcquisitionLandingScreenTags.Login
        }

        is AcquisitionRegistrationScreenTag -> when (this) {
            // This family ends in an else that returns null, so any registration value not listed
            // is reported to Piano as nothing. A value newly added to
            // AcquisitionRegistrationScreenTag still compiles without a branch and maps to null
            // silently, instead of failing the build the way the else-less families do.
            AcquisitionRegistrationScreenTag.RegistrationCover -> PianoAcquisitionRegistrationScreenTag.RegistrationCover
            AcquisitionRegistrationScreenTag.Summary -> PianoAcquisitionRegistrationScreenTag.Summary
            AcquisitionRegistrationScreenTag.InputEmail -> PianoAcquisitionRegistrationScreenTag.InputEmail
            AcquisitionRegistrationScreenTag.PrivacyPolicyPopup -> PianoAcquisitionRegistrationScreenTag.PrivacyPolicyPopup
            AcquisitionRegistrationScreenTag.CheckEmail -> PianoAcquisitionRegistrationScreenTag.CheckEmail
            AcquisitionRegistrationScreenTag.EmailVerificationCode -> PianoAcquisitionRegistrationScreenTag.EmailVerificationCode
            AcquisitionRegistrationScreenTag.EmailVerified -> PianoAcquisitionRegistrationScreenTag.EmailVerified
            AcquisitionRegistrationScreenTag.LinkExpired -> PianoAcquisitionRegistrationScreenTag.LinkExpired
            AcquisitionRegistrationScreenTag.PasscodeCreation -> PianoAcquisitionRegistrationScreenTag.PasscodeCreation
            AcquisitionRegistrationScreenTag.PasscodeConfirmation -> PianoAcquisitionRegistrationScreenTag.PasscodeConfirmation
            AcquisitionRegistrationScreenTag.OptIn -> PianoAcquisitionRegistrationScreenTag.OptIn
            AcquisitionRegistrationScreenTag.SecurityQuestionsSetup -> PianoAcquisitionRegistrationScreenTag.SecurityQuestionsSetup
            AcquisitionRegistrationScreenTag.CommercialOptInSetup -> PianoAcquisitionRegistrationScreenTag.CommercialOptInSetup
            AcquisitionRegistrationScreenTag.AcquisitionChoiceOffer -> PianoAcquisitionRegistrationScreenTag.AcquisitionChoiceOffer
            else -> null
        }

        is AcquisitionInformationScreenTag -> when (this) {
            // There is no else here, so these thirteen branches must cover every information
            // screen. A new AcquisitionInformationScreenTag value without a matching line here is
            // a compile error, not a silent null.
            AcquisitionInformationScreenTag.Cover -> PianoAcquisitionInformationScreenTag.Cover
            AcquisitionInformationScreenTag.AmericanCitizen -> PianoAcquisitionInformationScreenTag.AmericanCitizen
            AcquisitionInformationScreenTag.Address -> PianoAcquisitionInformationScreenTag.Address
            AcquisitionInformationScreenTag.Nationalities -> PianoAcquisitionInformationScreenTag.Nationalities
            AcquisitionInformationScreenTag.FiscalResidences -> PianoAcquisitionInformationScreenTag.FiscalResidences
            AcquisitionInformationScreenTag.FiscalResidencesCity -> PianoAcquisitionInformationScreenTag.FiscalResidencesCity
            AcquisitionInformationScreenTag.ProfessionSituation -> PianoAcquisitionInformationScreenTag.ProfessionSituation
            AcquisitionInformationScreenTag.ProfessionSector -> PianoAcquisitionInformationScreenTag.ProfessionSector
            AcquisitionInformationScreenTag.AnnualIncome -> PianoAcquisitionInformationScreenTag.AnnualIncome
            AcquisitionInformationScreenTag.Savings -> PianoAcquisitionInformationScreenTag.Savings
            AcquisitionInformationScreenTag.RealEstateOwner -> PianoAcquisitionInformationScreenTag.RealEstateOwner
            AcquisitionInformationScreenTag.RealEstateValue -> PianoAcquisitionInformationScreenTag.RealEstateValue
            AcquisitionInformationScreenTag.JobTitle -> PianoAcquisitionInformationScreenTag.JobTitle
        }

        is AcquisitionProfileScreenTag -> when (this) {
            // There are nine profile screens and no else. Each maps to the Piano value of the same
            // name on the plural PianoAcquisitionProfileScreenTags type, so the compiler enforces
            // full coverage of the profile family.
            AcquisitionProfileScreenTag.ProfileSetting -> PianoAcquisitionProfileScreenTags.ProfileSetting
            AcquisitionProfileScreenTag.ProfileViewDocuments -> PianoAcquisitionProfileScreenTags.ProfileViewDocuments
            AcquisitionProfileScreenTag.ProfilePersonalInfo -> PianoAcquisitionProfileScreenTags.ProfilePersonalInfo
            AcquisitionProfileScreenTag.ProfileEditEmail -> PianoAcquisitionProfileScreenTags.ProfileEditEmail
            AcquisitionProfileScreenTag.ProfileEditEmailSuccess -> PianoAcquisitionProfileScreenTags.ProfileEditEmailSuccess
            AcquisitionProfileScreenTag.ProfileEditPhone -> PianoAcquisitionProfileScreenTags.ProfileEditPhone
            AcquisitionProfileScreenTag.ProfileEditPhoneSuccess -> PianoAcquisitionProfileScreenTags.ProfileEditPhoneSuccess
            AcquisitionProfileScreenTag.ProfileFiscalInformation -> PianoAcquisitionProfileScreenTags.ProfileFiscalInformation
            AcquisitionProfileScreenTag.ProfileIdentityInfo -> PianoAcquisitionProfileScreenTags.ProfileIdentityInfo
        }

        is AcquisitionRecoveryScreenTag -> when (this) {
            // These eleven branches cover the recovery family, including both the biometric path
            // and the NonBio screens, with no else. So every recovery value yields a non-null
            // Piano tag, and a new recovery value must get a branch before the code compiles.
            AcquisitionRecoveryScreenTag.ForgetPasscode -> PianoAcquisitionRecoveryScreenTag.ForgetPasscode
            AcquisitionRecoveryScreenTag.SecurityQuestions -> PianoAcquisitionRecoveryScreenTag.SecurityQuestions
            AcquisitionRecoveryScreenTag.ConfirmPasscode -> PianoAcquisitionRecoveryScreenTag.ConfirmPasscode
            AcquisitionRecoveryScreenTag.NewPasscode -> PianoAcquisitionRecoveryScreenTag.NewPasscode
            AcquisitionRecoveryScreenTag.DeviceVerificationOverview -> PianoAcquisitionRecoveryScreenTag.DeviceVerificationOverview
            AcquisitionRecoveryScreenTag.NewDeviceVerificationConsent -> PianoAcquisitionRecoveryScreenTag.NewDeviceVerificationConsent
            AcquisitionRecoveryScreenTag.Biometrics -> PianoAcquisitionRecoveryScreenTag.Biometrics
            AcquisitionRecoveryScreenTag.RecoverySuccessful -> PianoAcquisitionRecoveryScreenTag.RecoverySuccessful
            AcquisitionRecoveryScreenTag.NonBioRecoveryOverview -> PianoAcquisitionRecoveryScreenTag.NonBioRecoveryOverview
            AcquisitionRecoveryScreenTag.NonBioRecoveryCodeReceived -> PianoAcquisitionRecoveryScreenTag.NonBioRecoveryCodeReceived
            AcquisitionRecoveryScreenTag.NonBioRecoveryOtpVerification -> PianoAcquisitionRecoveryScreenTag.NonBioRecoveryOtpVerification
        }

        is AcquisitionVerificationScreenTag -> when (this) {
            // Seven verification screens are mapped, and the else below turns every other
            // verification value into null. Unlike the exhaustive families, a screen added to
            // AcquisitionVerificationScreenTag sends nothing to Piano until a branch is written
            // here, and the compiler gives no warning.
            AcquisitionVerificationScreenTag.VerificationCover -> PianoAcquisitionVerificationScreenTag.VerificationCover
            AcquisitionVerificationScreenTag.BiometricsConsent -> PianoAcquisitionVerificationScreenTag.BiometricsConsent
            AcquisitionVerificationScreenTag.BiometricsConsentRefusal -> PianoAcquisitionVerificationScreenTag.BiometricsConsentRefusal
            AcquisitionVerificationScreenTag.PhoneNumberInput -> PianoAcquisitionVerificationScreenTag.PhoneNumberInput
            AcquisitionVerificationScreenTag.NameInput -> PianoAcquisitionVerificationScreenTag.NameInput
            AcquisitionVerificationScreenTag.TsAndCs -> PianoAcquisitionVerificationScreenTag.TsAndCs
            AcquisitionVerificationScreenTag.IdnowSDK -> PianoAcquisitionVerificationScreenTag.IdnowSDK
            else -> null
        }

        is AcquisitionDataReviewScreenTag -> when (this) {
            // The data-review family also ends in an else that returns null, so only these five
            // values produce a Piano tag. Any other data-review value is dropped in the same way
            // as the unlisted registration and verification screens.
            AcquisitionDataReviewScreenTag.DataReviewCover -> PianoAcquisitionDataReviewScreenTag.DataReviewCover
            AcquisitionDataReviewScreenTag.ApplicationReview -> PianoAcquisitionDataReviewScreenTag.ApplicationReview
            AcquisitionDataReviewScreenTag.ApplicationSubmission -> PianoAcquisitionDataReviewScreenTag.ApplicationSubmission
            // The target names gain an Acquisition prefix on the Piano side: ResidenceProof
            // becomes AcquisitionResidenceProof, and the next line does the same for
            // SavingResidenceProof. A search by identical names will not find these pairs.
            AcquisitionDataReviewScreenTag.ResidenceProof -> PianoAcquisitionDataReviewScreenTag.AcquisitionResidenceProof
            AcquisitionDataReviewScreenTag.SavingResidenceProof -> PianoAcquisitionDataReviewScreenTag.AcquisitionSavingResidenceProof
            else -> null
        }

        is AcquisitionNonBiometricScreenTag -> when (this) {
            // There are six non-biometric screens and no else, so every
            // AcquisitionNonBiometricScreenTag value is covered. As with the landing and profile
            // families, the Piano type here is the plural PianoAcquisitionNonBiometricScreenTags.
            AcquisitionNonBiometricScreenTag.Cover -> PianoAcquisitionNonBiometricScreenTags.Cover
            AcquisitionNonBiometricScreenTag.WelnoLinIntro -> PianoAcquisitionNonBiometricScreenTags.WelnoLinIntro
            AcquisitionNonBiometricScreenTag.WelnoLinSDK -> PianoAcquisitionNonBiometricScreenTags.WelnoLinSDK
            AcquisitionNonBiometricScreenTag.Waiting -> PianoAcquisitionNonBiometricScreenTags.Waiting
            AcquisitionNonBiometricScreenTag.ViewContracts -> PianoAcquisitionNonBiometricScreenTags.ViewContracts
            AcquisitionNonBiometricScreenTag.OtpEntry -> PianoAcquisitionNonBiometricScreenTags.OtpEntry
        }

        is CreditInsuranceScreenTag -> when (this) {
            // These eleven credit and insurance screens are matched by name with no else. Loan,
            // insurance, confirmation, refusal and synthesis pages each get their own Piano value,
            // and the compiler insists that the family stays fully mapped.
            CreditInsuranceScreenTag.PersonalLoanDetailPage -> PianoCreditInsuranceScreenTag.PersonalLoanDetailPage
            CreditInsuranceScreenTag.DebtConsolidationLoanDetailPage -> PianoCreditInsuranceScreenTag.DebtConsolidationLoanDetailPage
            CreditInsuranceScreenTag.MobileInsuranceDetailPage -> PianoCreditInsuranceScreenTag.MobileInsuranceDetailPage
            CreditInsuranceScreenTag.CreditInsuranceHomePage -> PianoCreditInsuranceScreenTag.CreditInsuranceHomePage
            CreditInsuranceScreenTag.CardInsuranceDetailPage -> PianoCreditInsuranceScreenTag.CardInsuranceDetailPage
            CreditInsuranceScreenTag.MobileInsuranceConfirmationPage -> PianoCreditInsuranceScreenTag.MobileInsuranceConfirmationPage
            CreditInsuranceScreenTag.PersonalLoanConfirmationPage -> PianoCreditInsuranceScreenTag.PersonalLoanConfirmationPage
            CreditInsuranceScreenTag.DebtConsolidationLoanConfirmationPage -> PianoCreditInsuranceScreenTag.DebtConsolidationLoanConfirmationPage
            CreditInsuranceScreenTag.PersonalLoanRefusalPage -> PianoCreditInsuranceScreenTag.PersonalLoanRefusalPage
            CreditInsuranceScreenTag.DebtConsolidationLoanRefusalPage -> PianoCreditInsuranceScreenTag.DebtConsolidationLoanRefusalPage
            CreditInsuranceScreenTag.MobileInsuranceSynthesisPage -> PianoCreditInsuranceScreenTag.MobileInsuranceSynthesisPage
        }

        is SavingScreenTag -> when (this) {
            // These thirteen saving screens are mapped one to one under identical names, with no
            // else. Adding a saving screen forces a matching PianoSavingScreenTag value and branch
            // before the module compiles.
            SavingScreenTag.Saving -> PianoSavingScreenTag.Saving
            SavingScreenTag.HomePage -> PianoSavingScreenTag.HomePage
            SavingScreenTag.PendingPage -> PianoSavingScreenTag.PendingPage
            SavingScreenTag.Characteristics -> PianoSavingScreenTag.Characteristics
            SavingScreenTag.Deposit -> PianoSavingScreenTag.Deposit
            SavingScreenTag.Notice -> PianoSavingScreenTag.Notice
            SavingScreenTag.Confirmation -> PianoSavingScreenTag.Confirmation
            SavingScreenTag.Statements -> PianoSavingScreenTag.Statements
            SavingScreenTag.Interest -> PianoSavingScreenTag.Interest
            SavingScreenTag.Information -> PianoSavingScreenTag.Information
            SavingScreenTag.Closing -> PianoSavingScreenTag.Closing
            SavingScreenTag.TaxExemption -> PianoSavingScreenTag.TaxExemption
            SavingScreenTag.ProductChoice -> PianoSavingScreenTag.ProductChoice
        }

        is PaymentScreenTag -> when (this) {
            // These eighteen payment screens are mapped with no else. Each transfer kind (classic,
            // internal, instant, scheduled external, scheduled internal) has its own confirmation
            // and error target. The generic TransferError maps to a separate
            // PianoPaymentScreenTag.TransferError rather than to any of the kind-specific errors.
            PaymentScreenTag.TransfersScreen -> PianoPaymentScreenTag.TransfersScreen
            PaymentScreenTag.Dashboard -> PianoPaymentScreenTag.Dashboard
            PaymentScreenTag.Transfer -> PianoPaymentScreenTag.Transfer
            PaymentScreenTag.TransferModal -> PianoPaymentScreenTag.TransferModal
            PaymentScreenTag.TransferSummary -> PianoPaymentScreenTag.TransferSummary
            PaymentScreenTag.TransferBeneficiaryModal -> PianoPaymentScreenTag.TransferBeneficiaryModal
            PaymentScreenTag.BeneficiaryList -> PianoPaymentScreenTag.BeneficiaryList
            PaymentScreenTag.ClassicTransferConfirmation -> PianoPaymentScreenTag.ClassicTransferConfirmation
            PaymentScreenTag.InternalTransferConfirmation -> PianoPaymentScreenTag.InternalTransferConfirmation
            PaymentScreenTag.InstantTransferConfirmation -> PianoPaymentScreenTag.InstantTransferConfirmation
            PaymentScreenTag.ScheduledExternalTransferConfirmation -> PianoPaymentScreenTag.ScheduledExternalTransferConfirmation
            PaymentScreenTag.ScheduledInternalTransferConfirmation -> PianoPaymentScreenTag.ScheduledInternalTransferConfirmation
            PaymentScreenTag.TransferError -> PianoPaymentScreenTag.TransferError
            PaymentScreenTag.ClassicTransferError -> PianoPaymentScreenTag.ClassicTransferError
            PaymentScreenTag.InternalTransferError -> PianoPaymentScreenTag.InternalTransferError
            PaymentScreenTag.InstantTransferError -> PianoPaymentScreenTag.InstantTransferError
            PaymentScreenTag.ScheduledExternalTransferError -> PianoPaymentScreenTag.ScheduledExternalTransferError
            // After the payment family, any SplashScreenTag maps straight to the single
            // PianoSplashScreenTag value, with no inner when to choose among variants. Every other
            // ScreenTag subtype reaches the final else and returns null. A new family type
            // therefore needs its own `is` branch above that else before its screens can reach
            // Piano.
            PaymentScreenTag.ScheduledInternalTransferError -> PianoPaymentScreenTag.ScheduledInternalTransferError
        }

        is SplashScreenTag -> PianoSplashScreenTag
        else -> null
    }
}
