/*
 * Sealed hierarchy of four singleton states, so a when expression over them can be exhaustive
 * without an else branch.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.models

sealed class DataReviewApplicantStatus {
    data object RedoIDNow : DataReviewApplicantStatus()
    data object Rejected : DataReviewApplicantStatus()
    data object DataReviewInformation : DataReviewApplicantStatus()
    data object WaitingScreen : DataReviewApplicantStatus()
}
