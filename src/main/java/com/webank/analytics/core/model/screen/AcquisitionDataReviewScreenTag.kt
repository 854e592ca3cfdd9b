/*
 * Groups six singleton ScreenTag subtypes under one sealed interface; as data objects, each prints
 * its bare name, such as ResidenceProof, from toString.
 */
package com.webank.analytics.core.model.screen

public sealed interface AcquisitionDataReviewScreenTag : ScreenTag {
    public data object AwaitingReview : AcquisitionDataReviewScreenTag
    public data object DataReviewCover : AcquisitionDataReviewScreenTag
    public data object ResidenceProof : AcquisitionDataReviewScreenTag
    public data object SavingResidenceProof : AcquisitionDataReviewScreenTag
    public data object ApplicationSubmission : AcquisitionDataReviewScreenTag
    public data object ApplicationReview : AcquisitionDataReviewScreenTag
}
