package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.repo.acquisition.applicant.model.Applicant
import com.webank.utils.authentication.model.UserToken

/**
 * States of the registration flow.
 */
sealed class State {

    /**
     * Loading
     */
    data object Loading : State()

    /**
     * Still
     */
    data object Still : State()

    /**
     * User creation success
     *
     * @property uuid uuid of the created user
     */
    data class UserCreationSuccess(val uuid: String) : State()

    /**
     * Mock applicant success
     *
     * @property applicant mock applicant
     */
    data class MockApplicantSuccess(val applicant: Applicant) : State()

    /**
     * Email verification success
     *
     * @property tokenValid whether the token is valid
     */
    data class EmailVerificationSuccess(val tokenValid: Boolean) : State()

    /**
     * User registration success
     *
     * @property data token of the registered user
     */
    data class UserRegistrationSuccess(val data: UserToken) : State()
}
