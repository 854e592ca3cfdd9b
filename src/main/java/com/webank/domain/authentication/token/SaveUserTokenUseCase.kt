package com.webank.domain.authentication.token

import javax.inject.Inject

/**
 * The repository is injected and kept private to this class.
 */
class SaveUserTokenUseCase @Inject constructor(
    private val repository: UserTokenRepository
)
