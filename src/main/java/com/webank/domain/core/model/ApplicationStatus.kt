package com.webank.domain.core.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.ApplicationStatusDto

/**
 * The application statuses the app routes by, in the order routeForApplicationStatus reads their
 * ordinals: statuses the bank sends that lead to the same screen share one (see [toApplicationStatus]).
 */
@Keep
enum class ApplicationStatus {
    CREATED,
    IDENTIFICATION_PROCESS_COMPLETED,
    REJECTED,
    ALL_USER_INFORMATION_COLLECTED,
    DOCUMENT_DETAILS_APPROVED,
    SUBMITTED,
    HUB_ACCOUNT_CREATION,
    HUB_AWAITING_TRANSFER,
    HUB_LEGAL_REJECTED,
    PENDING_CONTRACT_SIGNATURE,
    PENDING_PROOF_OF_RESIDENCE,
    DOCUMENT_DETAILS_REJECTED,
    AGREEMENT_CALL_REJECTED
}

fun ApplicationStatusDto.toApplicationStatus(): ApplicationStatus = when (this) {
    ApplicationStatusDto.IDENTIFICATION_PROCESS_FAILED -> ApplicationStatus.REJECTED
    ApplicationStatusDto.COMPLETED, ApplicationStatusDto.PENDING_REVIEW, ApplicationStatusDto.PENDING_CUSTOMER_CREATION -> ApplicationStatus.SUBMITTED
    ApplicationStatusDto.PENDING_TRANSFER -> ApplicationStatus.HUB_AWAITING_TRANSFER
    ApplicationStatusDto.PENDING_IDENTIFICATION_RETRY -> ApplicationStatus.DOCUMENT_DETAILS_REJECTED
    else -> ApplicationStatus.valueOf(name)
}
