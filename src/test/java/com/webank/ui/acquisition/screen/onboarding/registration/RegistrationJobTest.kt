package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.domain.authentication.core.model.SecurityQuestion
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import java.util.UUID
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B5: registration through the ViewModel the started app hands its screens, against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    @Test
    fun `B5 an e-mail is created and verified, the confirmed passcode and security answers register the user`() {
        ShellTestDevice.prepare()
        val viewModel = ShellTestDevice.viewModel<RegistrationViewModel>(ShellTestDevice.launch())
        val email = "new-${UUID.randomUUID()}@mail.example"

        viewModel.sendEmailVerification(email)
        awaitMain { viewModel.state.value is State.UserCreationSuccess }
        val user = ShellTestDevice.server.userByEmail(email)!!
        viewModel.verifyUserToken(user.verificationToken, isEmailLink = false)
        awaitMain { viewModel.state.value is State.EmailVerificationSuccess }
        assertEquals(State.EmailVerificationSuccess(true), viewModel.state.value)
        assertEquals(InputFieldStatus.VALID, viewModel.registrationState.value.isEmailVerified)

        viewModel.validatePassCode("482915")
        assertEquals(PassCodeStatus.VALID, viewModel.passcodeState.value.passcodeStatus)
        viewModel.confirmPassCode("482916")
        assertEquals(PassCodeStatus.NOT_THE_SAME, viewModel.confirmPasscodeState.value.passcodeStatus)
        viewModel.confirmPassCode("482915")
        viewModel.skipBiometrics()
        // The security-questions screen hands the chosen questions with their answers, then registers.
        viewModel.securityQuestions = listOf(SecurityQuestion("1", "Lyon"), SecurityQuestion("4", "Rex"), SecurityQuestion("6", "Blue"))
        viewModel.registerUser()
        awaitMain { viewModel.state.value is State.UserRegistrationSuccess }

        assertEquals("482915", user.passcode)
        assertEquals(mapOf("1" to "Lyon", "4" to "Rex", "6" to "Blue"), user.securityAnswers.toMap())
    }

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
