/*
 * Handles a successful security-question check by storing the returned token and user UUID in the
 * view model, then opening the are-you-really-you screen.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

import androidx.navigation.NavHostController

import com.webank.repo.acquisition.recovery.models.VerifySecurityQuestionResponse
import com.webank.ui.acquisition.screen.recovery.newdevice.composable.RecoveryAreYouReallyYouScreenData
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel

import kotlinx.coroutines.flow.update

// Forgot passcode security questions verification success handler.
internal class ForgotPasscodeSecurityVerified(
    private val viewModel: AccountRecoveryNewDeviceViewModel,
    private val navController: NavHostController
) : (VerifySecurityQuestionResponse) -> Unit {
    override fun invoke(verification: VerifySecurityQuestionResponse) {
        viewModel.knowledgeToken = verification.updateToken
        // A null userUuid is stored as an empty string here. The flow state below then keeps its
        // previous userUuid, because the update runs only for a non-null value.
        viewModel.userUuid = verification.userUuid ?: ""
        verification.userUuid?.let { resolvedUserUuid ->
            viewModel.verifyAccountFlow.update { current ->
                current.copy(userUuid = resolvedUserUuid)
            }
        }
        navController.navigate(RecoveryAreYouReallyYouScreenData.route)
    }
}
