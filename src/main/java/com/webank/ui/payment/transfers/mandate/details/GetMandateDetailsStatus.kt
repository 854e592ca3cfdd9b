/*
 * Models the three outcomes of loading a mandate: not yet loaded, failed, or loaded with its
 * details.
 */
package com.webank.ui.payment.transfers.mandate.details

import com.webank.repo.payment.model.MandateDetails

sealed interface GetMandateDetailsStatus {
    object DefaultGetMandateDetails : GetMandateDetailsStatus
    object ErrorGetMandateDetails : GetMandateDetailsStatus
    data class SuccessGetMandateDetails(val mandateDetails: MandateDetails) : GetMandateDetailsStatus
}
