package com.webank.ui.acquisition.screen.recovery

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.webank.androidapp.ShellTestDevice
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.composable.NewPasscodeRecoveryScreenData
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecoveryPasscodeViewModelsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `B11 a weak new passcode is refused, a valid one is confirmed only by the same digits`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.open(scenario, compose, NewPasscodeRecoveryScreenData.route)
        val newPasscode = ShellTestDevice.screenViewModel<NewPasscodeRecoveryViewModel>(scenario)
        newPasscode.validatePassCode("111111")
        assertEquals(PassCodeStatus.REPEATED_CHARACTERS, newPasscode.passcodeStateFlow.value.passcodeStatus)
        newPasscode.validatePassCode("654321")
        assertEquals(PassCodeStatus.CONSECUTIVE_CHARACTERS, newPasscode.passcodeStateFlow.value.passcodeStatus)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(newPasscode.messageEvent.value)
        newPasscode.validatePassCode("190537")
        // The screen hands the valid passcode on in the confirmation's route.
        compose.waitForIdle()

        val confirm = ShellTestDevice.screenViewModel<ConfirmNewPasscodeRecoveryViewModel>(scenario)
        confirm.confirmPassCode("190")
        assertEquals(PassCodeStatus.VALID_IN_PROGRESS, confirm.passcodeState.value.passcodeStatus)
        confirm.confirmPassCode("1906")
        assertEquals(PassCodeStatus.NOT_THE_SAME, confirm.passcodeState.value.passcodeStatus)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(confirm.messageEvent.value)
        confirm.confirmPassCode("190537")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("190537", confirm.messageEvent.value)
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
