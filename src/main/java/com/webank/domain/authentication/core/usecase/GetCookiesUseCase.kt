/*
 * Fetches the cookies for a URL by passing it straight to the repository.
 */
package com.webank.domain.authentication.core.usecase

import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.domain.authentication.core.AuthenticationRepository
import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.Cookie
import javax.inject.Inject

class GetCookiesUseCase @Inject constructor(repository: AuthenticationRepositoryImpl) {
    private val repository: AuthenticationRepository = repository

    /**
     * The URL is forwarded unchanged. A failure comes back inside Result rather than being thrown
     * here.
     */
    suspend operator fun invoke(url: String): Result<List<Cookie>> = repository.getCookies(url)
}
