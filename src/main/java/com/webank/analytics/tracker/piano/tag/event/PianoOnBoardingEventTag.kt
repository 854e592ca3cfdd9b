/*
 * Lists the onboarding analytics events for fiscal residence, application submission and review,
 * proof-of-residence upload and data review as a sealed hierarchy, so a when over it must handle
 * every case. Events tied to one user choice are data classes that turn that value into a single
 * string param; the rest are param-less data objects.
 */
package com.webank.analytics.tracker.piano.tag.event

/**
 * The name and params go to PianoEventTag, whose properties return them. Params default
 * to empty, so the data objects carry no params.
 */
sealed class PianoOnBoardingEventTag(
    eventName: String,
    eventParams: List<Pair<String, String>> = emptyList(),
) : PianoEventTag(eventName,eventParams) {

    /**
     * CA Residency Events Tag
     */
    data class AddFiscalResidenceEnterTin(
        val isValid: Boolean,
    ) : PianoOnBoardingEventTag(
        eventName = "CA_FiscalResidences_EnterTIN",
        eventParams = listOf(
            "valid_tin" to isValid.toString()
        )
    )

    /**
     * CA Application Submission
     */
    data class ApplicationSubmissionContinue(
        val waiverOfWithdrawal: Boolean,
    ) : PianoOnBoardingEventTag(
        eventName = "CA_SubmitApplication_Submission_btn",
        eventParams = listOf(
            "waiver_of_withdrawal" to waiverOfWithdrawal.toString()
        )
    )

    /**
     * CA Application Review
     */
    data class ApplicationReviewEditField(
        val modifiedField: String,
    ) : PianoOnBoardingEventTag(
        eventName = "CA_ApplicationReview_EditField",
        eventParams = listOf(
            "modified_fields" to modifiedField
        )
    )
    data object ApplicationReviewContinue : PianoOnBoardingEventTag(
        eventName = "CA_ApplicationReview_Cont_btn"
    )

    /**
     * JDD Upload
     */
    data object ResidenceProofContinue : PianoOnBoardingEventTag(
        eventName = "CA_JDDCollection_Continue"
    )
    /**
     * The Saving variants use a SAVE_ prefixed name instead of CA_, so the same proof-of-residence
     * step is logged under a distinct name depending on which object the caller picks.
     */
    data object ResidenceProofContinueSaving : PianoOnBoardingEventTag(
        eventName = "SAVE_LivretSubscription_ProofOfAddress_Continue_Button"
    )
    /**
     * isValidDocument becomes the valid_document param as "true" or "false", so a rejected upload
     * is still logged, only with "false".
     */
    data class ResidenceProofUploadDoc(
        val isValidDocument: Boolean,
    ) : PianoOnBoardingEventTag(
            eventName = "CA_JDDCollection_Upload_Doc",
            eventParams = listOf("valid_document" to isValidDocument.toString())
        )
    data object ResidenceProofAcceptedDoc : PianoOnBoardingEventTag(
        eventName = "CA_JDDCollection_Accepted_Doc_Info"
    )
    data object ResidenceProofAcceptedDocSavings : PianoOnBoardingEventTag(
        eventName = "SAVE_LivretSubscription_ProofOfAddress_Upload_Button"
    )

    /**
     * CA Data Review
     */
    data object CoverStart : PianoOnBoardingEventTag(
        eventName = "CA_DataReviewCoverPage_Start",
    )



}
