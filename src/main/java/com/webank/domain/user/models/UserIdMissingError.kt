/*
 * Defines one shared local application error for a user id that was not found.
 */
package com.webank.domain.user.models

import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType

val userIdMissingError = Error(
    exceptionType = LocalErrorType(
        reason = LocalErrorReason.APP_ERROR
    ),
    message = "User id not found"
)
