package com.webank.ui.acquisition

import android.os.Looper
import com.webank.androidapp.ShellTestDevice
import com.webank.ui.acquisition.screen.debug.SwitchUserViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B15: the debug menu switches this device to another registered user and leads on to that user's application status. */
@RunWith(RobolectricTestRunner::class)
class SwitchUserJobTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    @Test
    fun `B15 switching user logs in on the debug endpoint and hands on the applicant status`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        val email = ShellTestDevice.registerDevice("482915")
        ShellTestDevice.registerDevice() // the device now holds another user
        val viewModel = ShellTestDevice.viewModel<SwitchUserViewModel>(scenario)
        // The screen collects state while it shows; switchUser reads the entered email and passcode from it.
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        viewModel.mutableState.value = viewModel.mutableState.value.copy(email = email, passcode = "482915")
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.switchUser()

        ShellTestDevice.awaitMain { viewModel.applicationStatusEvent.value != null || viewModel.state.value.error != null }
        assertEquals(null, viewModel.state.value.error)
        assertEquals(ShellTestDevice.server.userByEmail(email)!!.applicantStatus, viewModel.applicationStatusEvent.value!!.second.name)
        assertEquals(email, ShellTestDevice.component().localUserRepository.get().getLocalUser()!!.userEmail)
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
