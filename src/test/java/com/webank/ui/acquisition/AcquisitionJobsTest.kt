package com.webank.ui.acquisition

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import com.bforbank.android.R
import com.google.gson.JsonParser
import com.webank.androidapp.ShellTestDevice
import com.webank.utils.authentication.model.LocalUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The login, profile and debug user-switch jobs from the launcher, by the screens' own fields and buttons, against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcquisitionJobsTest : OnboardingUser() {
    @Test
    fun `a wrong passcode is refused, the right one logs in and leads on to the application status`() {
        val user = loggedIn("CREATED", passcode = "111111")
        await(text(R.string.authentication_view_forget_passcode_error))
        type("482915", replace = true)
        await(text(R.string.id_verification_cover_title))
        assertEquals("CREATED", user.applicantStatus)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the profile shows the customer's details from the bank`() {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(mapOf("IS_EDIT_EMAIL_ACTIVE" to "true"))
        val user = server.userByEmail(ShellTestDevice.registerDevice("482915"))!!.apply { applicantStatus = "SUBMITTED" }
        user.applicant.add("identityData", JsonParser.parseString("""{"firstName":"Jeanne","lastName":"Martin"}"""))
        // As the account's opening left this device: the IBAN page seen.
        ShellTestDevice.component().localUserRepository.get().setLocalUser(LocalUser(user.email))
        runBlocking { ShellTestDevice.component().storeDataSource.get().putBoolean("did_discover_button_has_been_clicked", true) }
        scenario = ShellTestDevice.launch()
        type("482915")
        await(text(R.string.navigation_container_saving))
        ShellTestDevice.settleMainApp(scenario, compose)
        tap("JM")
        tap(text(R.string.settings_home_screen_personal_information_item))
        await(user.email)
        await("Paris")
        // The bank sends a main tax residence and no additional ones: the main one is listed.
        tap(text(R.string.settings_profile_information_item_fiscality))
        await(text(R.string.settings_profile_fiscal_information_tax_residence_title))
        // Back on the details, with e-mail editing on, the e-mail row's edit icon (the first control beside it) opens the edit screen.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(user.email))).onFirst().performClick()
        await(text(R.string.settings_profile_edit_email_title))
    }

    @Test
    fun `the debug menu switches this device to another registered user and leads on to that user's application status`() {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(emptyMap())
        val email = ShellTestDevice.registerDevice("482915")
        ShellTestDevice.registerDevice() // the device now holds another user
        scenario = ShellTestDevice.launch()
        val version = "7606-1.5.0"
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); shows(version) || shows(text(R.string.cgu_document_screen_checkbox_text)) }
        if (!shows(version)) ShellTestDevice.acceptTermsAndConsent(compose)
        // The app's version under the landing opens the debug menu.
        tap(version)
        // The e-mail field comes first, the passcode's after it.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(email)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("482915")
        tap(text(R.string.switch_user_debug_screen_continue_button))
        await(text(R.string.id_verification_cover_title))
        assertEquals(email, ShellTestDevice.component().localUserRepository.get().getLocalUser()!!.userEmail)
    }
}
