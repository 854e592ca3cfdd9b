package com.webank.ui.core.sca

import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.utils.authentication.model.UserToken

/**
 * Both methods take the passcode and security questions and return a user token result.
 */
interface Registration {
    suspend fun registerUser(passcode: String, questions: List<SecurityQuestion>): Result<UserToken>
    suspend fun registerUserWithQuestions(passcode: String, questions: List<SecurityQuestion>): Result<UserToken>

}
