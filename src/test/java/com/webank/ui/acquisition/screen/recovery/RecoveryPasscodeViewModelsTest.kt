package com.webank.ui.acquisition.screen.recovery

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.domain.core.passcode.PasscodesValidatorUseCase
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecoveryPasscodeViewModelsTest {
    private val tracker = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
        override fun identifyUser(user: User) = Unit
    }

    @Test
    fun `B11 a weak new passcode is refused, a valid one is confirmed only by the same digits`() {
        val newPasscode = NewPasscodeRecoveryViewModel(tracker, PasscodesValidatorUseCase())
        val handedOn = mutableListOf<String>()
        newPasscode.messageEvent.observeForever { handedOn += it }
        newPasscode.validatePassCode("111111")
        assertEquals(PassCodeStatus.REPEATED_CHARACTERS, newPasscode.passcodeStateFlow.value.passcodeStatus)
        newPasscode.validatePassCode("654321")
        assertEquals(PassCodeStatus.CONSECUTIVE_CHARACTERS, newPasscode.passcodeStateFlow.value.passcodeStatus)
        newPasscode.validatePassCode("190537")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("190537"), handedOn)

        val confirm = ConfirmNewPasscodeRecoveryViewModel(
            PasscodesValidatorUseCase(), tracker, SavedStateHandle(mapOf("new_passcode" to "190537")),
        )
        var confirmed: String? = null
        confirm.messageEvent.observeForever { confirmed = it }
        confirm.confirmPassCode("190")
        assertEquals(PassCodeStatus.VALID_IN_PROGRESS, confirm.passcodeState.value.passcodeStatus)
        confirm.confirmPassCode("1906")
        assertEquals(PassCodeStatus.NOT_THE_SAME, confirm.passcodeState.value.passcodeStatus)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(confirmed)
        confirm.confirmPassCode("190537")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("190537", confirmed)
    }
}
