/*
 * A single shared Error object, typed as a local app error, reporting missing mandatory values on
 * applicant update.
 */
package com.webank.core.model

val missingValuesError = Error(
    exceptionType = LocalErrorType(
        reason = LocalErrorReason.APP_ERROR
    ),
    message = "update applicant : some mandatory values are missing"
)
