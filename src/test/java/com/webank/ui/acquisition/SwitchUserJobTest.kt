package com.webank.ui.acquisition

import android.os.Looper
import com.webank.data.DataLayerTestKit
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.authentication.debug.DebugApiService
import com.webank.data.authentication.debug.DebugRepositoryImpl
import com.webank.data.authentication.debug.JwtTokenApiService
import com.webank.data.core.http.createService
import com.webank.data.phonenumber.PhoneNumberRepositoryImpl
import com.webank.domain.authentication.debug.SwitchUserUseCase
import com.webank.domain.authentication.token.SaveUserTokenUseCase
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.passcode.PasscodesValidatorUseCase
import com.webank.domain.core.session.StartSessionUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.core.user.SaveUserPhoneNumberUseCase
import com.webank.domain.user.usecase.CreateUserUseCase
import com.webank.repo.acquisition.authentication.RemoveIdentIdUseCase
import com.webank.repo.acquisition.authentication.SaveBiometricRegistrationUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.ui.acquisition.screen.debug.SwitchUserViewModel
import com.webank.utils.di.DefaultDispatcherProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B15: the debug menu switches this device to another registered user and leads on to that user's application status. */
@RunWith(RobolectricTestRunner::class)
class SwitchUserJobTest {

    @Test
    fun `B15 switching user logs in on the debug endpoint and hands on the applicant status`() {
        val owner = DataLayerTestKit()
        val email = runBlocking(Dispatchers.IO) { owner.registeredUser("482915") }
        val device = DataLayerTestKit()
        val debug = DebugRepositoryImpl(
            device.plainClient.createService(device.accessManagementUrl, device.converter, DebugApiService::class.java),
            device.plainClient.createService(device.url("api-best-neobank-account.rec.bank.example/best-neobank-testing-tool/"), device.converter, JwtTokenApiService::class.java),
            device.deviceId, device.apiRequester, device.scaKeys,
        )
        val applicants = ApplicantRemoteRepository(device.requestManager, DefaultDispatcherProvider(), device.bearerService<ApplicantApiService>("api-customer-acquisition.bank.example/applicant-management/"))
        val viewModel = SwitchUserViewModel(
            SwitchUserUseCase(debug), SaveLocalUserUseCase(device.localUser), SaveBiometricRegistrationUseCase(device.store), RemoveIdentIdUseCase(device.store),
            SaveUserTokenUseCase(device.userTokens), SaveUserPhoneNumberUseCase(PhoneNumberRepositoryImpl()), GetApplicantSummaryUseCase(applicants),
            CreateUserUseCase(device.users, device.localUser), PasscodesValidatorUseCase(), StartSessionUseCase(device.session), IsFirstLoginUseCase(device.store), device.logger,
        )
        // The screen collects state while it shows; switchUser reads the entered email and passcode from it.
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        viewModel.mutableState.value = viewModel.mutableState.value.copy(email = email, passcode = "482915")
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.switchUser()

        val end = System.currentTimeMillis() + 10_000
        while (viewModel.applicationStatusEvent.value == null && viewModel.state.value.error == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(null, viewModel.state.value.error)
        assertEquals(owner.server.userByEmail(email)!!.applicantStatus, viewModel.applicationStatusEvent.value!!.second.name)
        assertEquals(email, device.localUser.getLocalUser()!!.userEmail)
    }
}
