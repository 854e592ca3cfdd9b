/*
 * Registration contract with two identically typed methods, each taking a PIN and security
 * questions and returning a user token result.
 */
package com.webank.ui.core.sca

import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.utils.authentication.model.UserToken

interface Registration {
    suspend fun registerUser(pin: String, questions: List<SecurityQuestion>): Result<UserToken>
    suspend fun registerUserWithQuestions(pin: String, questions: List<SecurityQuestion>): Result<UserToken>

}
