/*
 * Holds the mandate details screen state: the load outcome plus a loading flag.
 */
package com.webank.ui.payment.transfers.mandate.details

data class MandateDetailsState(
    val getMandateDetailsStatus: GetMandateDetailsStatus = GetMandateDetailsStatus.DefaultGetMandateDetails,
    val isScreenLoading: Boolean = false,
)
