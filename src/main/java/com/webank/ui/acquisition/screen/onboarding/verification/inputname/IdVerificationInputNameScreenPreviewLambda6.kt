package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData

/**
 * A no-op handler for an IdentityUpdateRequestData value; the data it receives is discarded, so
 * nothing is sent or stored when a preview triggers it.
 */
internal object IdVerificationInputNameScreenPreviewLambda6 : (IdentityUpdateRequestData) -> Unit {

    override fun invoke(it: IdentityUpdateRequestData) {}
}
