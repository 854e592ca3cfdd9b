package com.webank.core.model

/**
 * A shared local app error for an applicant update that lacks mandatory values.
 */
val missingValuesError = Error(
    local = LocalErrorType(
        localErrorReason = LocalErrorReason.APP_ERROR
    ),
    comments = "update applicant : some mandatory values are missing"
)
