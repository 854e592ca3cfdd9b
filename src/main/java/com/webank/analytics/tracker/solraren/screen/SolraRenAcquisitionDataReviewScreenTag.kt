/*
 * Lists the data-review screens as singleton tags. Each one passes its fixed analytics name to
 * SolraRenScreenTag.
 */
package com.webank.analytics.tracker.solraren.screen

sealed class SolraRenAcquisitionDataReviewScreenTag(override val trackingName: String) :
    SolraRenScreenTag(trackingName) {
    data object DataReviewCover : SolraRenAcquisitionDataReviewScreenTag("CA-Data_Review-Data_Review_Cover")
    /**
     * Reported under the Docs_Verification name rather than the object's own name.
     */
    data object AwaitingReview : SolraRenAcquisitionDataReviewScreenTag("CA-Data_Review-Docs_Verification")
}
