package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

/**
 * Defines the response structure for validation of a passcode.
 *
 * @param userUuid - identifier of the user
 * @param knowledgeToken - knowledge token associated with account recovery.
 * @param identificationToken - identification token associated with account recovery.
 */
@Keep
data class ValidatePasscodeResponse(
    val userUuid: String? = null,
    val knowledgeToken: String? = null,
    val identificationToken: String? = null
)
