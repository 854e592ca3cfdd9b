/*
 * Declares the suspending remote user operations: create a user by email with an optional offer
 * type, verify an email token, and find the user, each returning a Result.
 */
package com.webank.domain.user

import com.webank.core.model.Result
import com.webank.domain.user.models.UserCreated
import com.webank.domain.user.models.UserEmailVerified
import com.webank.domain.user.models.UserFound

interface UserRepository {
    suspend fun createUser(email: String, offerType: String?): Result<UserCreated>
    suspend fun verifyEmail(token: String): Result<UserEmailVerified>
    suspend fun findUser(): Result<UserFound>
}
