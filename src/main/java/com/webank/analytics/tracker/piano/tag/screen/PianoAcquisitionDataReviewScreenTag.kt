/*
 * Data-review screen tags for acquisition: a sealed set of singletons whose constructor string is
 * both handed to PianoScreenTag and returned by tagName.
 */
package com.webank.analytics.tracker.piano.tag.screen

sealed class PianoAcquisitionDataReviewScreenTag(val name: String) : PianoScreenTag(name) {

    final override val tagName: String
        get() = name

    data object DataReviewCover : PianoAcquisitionDataReviewScreenTag("CADataReviewCoverPage")

    data object ApplicationReview : PianoAcquisitionDataReviewScreenTag("CAApplicationReview")

    data object ApplicationSubmission : PianoAcquisitionDataReviewScreenTag("CASubmitApplication")

    data object AcquisitionResidenceProof : PianoAcquisitionDataReviewScreenTag("CAJDDCollection")

    /**
     * This value lacks the CA prefix its siblings use and is sent exactly as written.
     */
    data object AcquisitionSavingResidenceProof : PianoAcquisitionDataReviewScreenTag("SAVE_LivretSubscription_ProofOfAddress")

}
