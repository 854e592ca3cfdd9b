package com.webank.domain.core

import com.webank.core.model.Error

/**
 * A base use-case class that will help reduce duplications.
 * It holds the shared errors for a missing user id and for a missing value.
 */
abstract class BaseUseCase {

    /**
     * Both errors come from shared definitions, so every use case reports them identically.
     */
    val userIdMissingError: Error = com.webank.domain.user.models.userIdMissingError

    val valueMissingError: Error = com.webank.core.model.missingValuesError

}
