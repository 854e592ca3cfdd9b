/*
 * Lists the sealed set of onboarding analytics tags, running from cover start through residence
 * proof, fiscal residence and application review to submission, with outcomes carried as data
 * class fields.
 */
package com.webank.analytics.core.model.event

sealed interface OnBoardingEventTag : EventTag {

    data object CoverStart : OnBoardingEventTag

    data object ResidenceProofContinue : OnBoardingEventTag

    data object ResidenceProofContinueSaving : OnBoardingEventTag

    data class ResidenceProofUploadDoc(val isValidDocument: Boolean) : OnBoardingEventTag

    data object ResidenceProofAcceptedDoc : OnBoardingEventTag

    data object ResidenceProofAcceptedDocSavings : OnBoardingEventTag

    data class AddFiscalResidenceEnterTin(val isValid: Boolean) : OnBoardingEventTag

    /**
     * Holds the edited field's name as free text, so nothing here limits its values.
     */
    data class ApplicationReviewEditField(val modifiedField: String) : OnBoardingEventTag

    data object ApplicationReviewContinue : OnBoardingEventTag

    data class ApplicationSubmissionContinue(val waiverOfWithdrawal: Boolean) : OnBoardingEventTag
}
