/*
 * Walks onboarding flows end to end under Robolectric. Each test starts the app on a new or
 * logged-in device through the inherited helpers, drives the Compose screens by their resource
 * labels, and then reads the bank server's user record to see what the app sent. The app's
 * requests finish asynchronously, so many checks poll with compose.waitUntil and idle the main
 * looper on each pass. Activities that the app starts for a result, the ID check and the document
 * picker, are caught on Robolectric's shadows and answered with receiveResult. PickedDocuments
 * acts as the picker's content provider, and nameAndPhone fills the identity screens that two
 * tests share.
 */
package com.webank.ui.acquisition

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.test.core.app.ActivityScenario
import com.webank.androidapp.HomeActivity
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import java.io.File
import org.robolectric.Robolectric
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.google.gson.JsonParser
import com.bforbank.android.R
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.WeBankApp
import com.webank.utils.authentication.model.LocalUser
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import de.valvidex.core.IDnowOrchestrator
import de.valvidex.core.ui.IDnowActivity
import de.valvidex.server.IdentServer
import java.time.Duration

/** Onboarding as a user goes through it: from the launcher, by the screens' own buttons and fields, to what the bank stand-in records. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest : OnboardingUser() {
    @Test
    fun `the chosen offer is confirmed and leads on to registration`() {
        // The remote flag turns on the offer-choice step between the journey summary and
        // registration.
        newDevice(mapOf("IS_CHOICE_OF_OFFER_FEATURE_ACTIVE" to "true"))
        tap(text(R.string.landing_page_signup_label))
        tap(text(R.string.journey_summary_screen_beginning_button_label))
        // Filling the placeholder with a NUL and cutting there keeps only the label's fixed text
        // before the offer name; for a format "Continue with %s" this gives "Continue with ".
        tap(text(R.string.choice_of_offer_continue_text, "\u0000").substringBefore("\u0000"))
        tap(text(R.string.common_confirm))
        await(text(R.string.registration_cover_title))
    }

    @Test
    fun `a new user registers with a verified e-mail, a confirmed passcode, security answers and an SMS opt-in`() {
        newDevice()
        tap(text(R.string.landing_page_signup_label))
        tap(text(R.string.journey_summary_screen_beginning_button_label))
        tap(text(R.string.registration_cover_start_label))
        // A random domain keeps the address unique on a server that the tests share.
        val email = "new-user@mail-${UUID.randomUUID()}.example"
        type("new-user@")
        tap(text(R.string.common_continue))
        // The incomplete address "new-user@" must not reach the bank as a user.
        assertEquals(null, server.userByEmail("new-user@"))
        // Without replace, the rest of the address goes after the "new-user@" still in the field,
        // which completes the full e-mail.
        type(email.removePrefix("new-user@"))
        tap(text(R.string.common_continue))
        tap(text(R.string.check_email_screen_enter_code))
        // The code is read from the user the server created for the full address, which exists
        // only once that address was accepted.
        type(server.userByEmail(email)!!.verificationToken)
        tap(text(R.string.common_continue))
        type("482915")
        // The confirmation differs in its last digit, which brings up the confirm error; the
        // replacement that follows matches the first entry.
        type("482916")
        await(text(R.string.confirm_pass_code_screen_error))
        type("482915", replace = true)
        tap(text(R.string.biometric_screen_pass_button))
        // For each of the three slots, the slot's numbered label opens the picker, question n is
        // tapped by its exact text, and "Answer n" is typed.
        mapOf(1 to R.string.security_question_1, 2 to R.string.security_question_2, 3 to R.string.security_question_3).forEach { (n, question) ->
            tap(text(R.string.security_questions_form_question_label, n))
            tap(text(question), substring = false)
            type("Answer $n")
        }
        tap(text(R.string.common_continue))
        val user = server.userByEmail(email)!!
        // The passcode reaches the server only after the app's request finishes, so the test polls
        // and idles the main looper on each pass to let the app's callbacks run.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); user.passcode != null }
        assertEquals("482915", user.passcode)
        // The server keys the answers by the question number as a string.
        assertEquals(mapOf("1" to "Answer 1", "2" to "Answer 2", "3" to "Answer 3"), user.securityAnswers.toMap())
        tap(text(R.string.commercial_opt_in_screen_option_2))
        tap(text(R.string.commercial_opt_in_screen_save_button))
        // Option 2 is the SMS opt-in; the wait ends once the saved consents show
        // communicationChannels.sms as true.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); user.consents.getAsJsonObject("communicationChannels")["sms"].asBoolean }
    }

    @Test
    fun `the reviewed data is submitted and the bank records the submission`() {
        // The applicant record is seeded with the identity, nationality and profession data that
        // the review screen reads.
        val user = loggedIn("DOCUMENT_DETAILS_APPROVED")
        user.applicant.add("identityData", JsonParser.parseString("""{"firstName":"Jeanne","lastName":"Martin","title":"MS","birthCountry":"FR","birthCity":"Lyon","birthAreaCode":"69","birthDate":"1990-04-02"}"""))
        user.applicant.add("nationalities", JsonParser.parseString("""{"nationality":"FR","isUsCitizen":false}"""))
        user.applicant.add("professionInformation", JsonParser.parseString("""{"jobTitle":"Baker"}"""))
        tap(text(R.string.registration_cover_start_label))
        await(text(R.string.data_review_screen_section_client_first_name))
        await("Jeanne")
        // The row lies under the continue button until the user draws the page up.
        compose.onNodeWithText(text(R.string.data_review_screen_section_client_first_name)).performTouchInput { swipeUp(startY = centerY, endY = top - 150f) }
        tap(text(R.string.data_review_screen_section_client_date_birth))
        // Tapping the birth date does not edit it at once; a disclaimer shows first, and confirm
        // dismisses it.
        await(text(R.string.data_review_edit_disclaimer_body))
        tap(text(R.string.common_confirm))
        tap(text(R.string.data_review_screen_section_continue))
        // All three declarations are ticked before continue submits the application.
        tap(text(R.string.data_review_activate_account_screen_valid_text))
        tap(text(R.string.data_review_activate_account_screen_juridical_capacity_text))
        tap(text(R.string.data_review_activate_account_screen_active_text))
        tap(text(R.string.common_continue))
        // The status changes only when the submit request lands, hence the polling before the
        // assertion.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); user.applicantStatus == "SUBMITTED" }
        assertEquals("SUBMITTED", user.applicantStatus)
    }

    @Test
    fun `a first login whose account the hub is creating shows the IBAN`() {
        val user = loggedIn("HUB_ACCOUNT_CREATION")
        // Only the first four characters of the IBAN are awaited, so the check holds however the
        // screen formats the rest.
        await(user.accounts.first().iban.take(4))
    }

    @Test
    fun `a first login whose applicant is to make the opening transfer shows the transfer screen`() {
        // The bank gave the applicant the reference the transfer is to carry.
        loggedIn("PENDING_TRANSFER", sent = """{"paymentReference":"VIR-482915"}""")
        // The PENDING_TRANSFER status, together with the payment reference, leads to the
        // alternative documents screen.
        await(text(R.string.data_review_documents_alt_screen_title))
    }

    @Test
    fun `a first login whose application is submitted shows its documents`() {
        loggedIn("SUBMITTED")
        await(text(R.string.data_review_documents_screen_contract_title))
    }

    @Test
    fun `a forgotten passcode is replaced after a security question is answered`() {
        // The user, who forgot the passcode, types none: the landing's link starts the recovery
        val user = loggedIn("SUBMITTED", passcode = null)
        // The answers on record are swapped for three known ones, with "Paris" for question 2.
        user.securityAnswers.apply { clear(); putAll(mapOf("1" to "Lyon", "2" to "Paris", "5" to "Rex")) }
        // A customer whose account is open: the IBAN was discovered at an earlier login, so a login opens the main app.
        runBlocking { ShellTestDevice.component().storeDataSource.get().putBoolean("did_discover_button_has_been_clicked", true) }
        tap(text(R.string.authentication_view_forget_passcode))
        tap(text(R.string.recovery_forget_passcode_button_start))
        tap(text(R.string.recovery_verify_security_questions_label))
        tap(text(R.string.security_question_2))
        // The record holds "Paris"; typing it in lower case with a trailing space still leads on,
        // so the check is expected to ignore case and surrounding space.
        type("paris ")
        tap(text(R.string.common_continue))
        // Six identical digits are refused with the passcode error; the next entry replaces them
        // with an accepted passcode.
        type("111111")
        await(text(R.string.pass_code_screen_error))
        type("731902", replace = true)
        // The second entry of the same passcode is its confirmation.
        type("731902")
        tap(text(R.string.biometric_screen_pass_button))
        await(text(R.string.recovery_confirmation_screen_title))
        // Recovery has stored the new passcode on the server's user.
        assertEquals("731902", user.passcode)
        // The landing's login takes the new passcode and opens the main app.
        tap(text(R.string.common_continue))
        // The greeting formatted with an empty name and trimmed keeps its fixed words; for "Hello
        // %s" it gives "Hello".
        await(text(R.string.login_welcome_title_with_name, "").trim())
        "731902".forEach { type("$it") }
        await(text(R.string.navigation_container_payment))
    }

    @Test
    fun `a customer on a new device is refused a wrong passcode, then let on with the right one`() {
        val email = "user-${UUID.randomUUID()}@mail.example"
        // The user exists only on the server, with a verified e-mail, a passcode and no device
        // yet; it is stored under its uuid.
        BankApiServer.User(UUID.randomUUID().toString(), email, "BASIC").apply { emailVerified = true; passcode = "482915" }
            .let { server.users[it.uuid] = it }
        // newDevice leaves the device without a local user, so the login starts with the e-mail.
        newDevice()
        tap(text(R.string.landing_page_login_label))
        type(email)
        tap(text(R.string.common_continue))
        await(text(R.string.authentication_view_title))
        type("111111")
        // On a new device a wrong passcode shows the recovery's own error, not the login screen's.
        await(text(R.string.recovery_new_device_passcode_error_message))
        type("482915", replace = true)
        tap(text(R.string.register_new_device_you_really_you_button_text))
        tap(text(R.string.recovery_new_device_consent_screen_accept_button))
        // The ID check (the document-check SDK's own screen) is handed the bank's liveness ids and answers with its document id.
        var check: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult is null until the app starts the check, so the loop polls
        // on the main thread until it appears.
        ShellTestDevice.awaitMain { scenario.onActivity { check = shadowOf(it).nextStartedActivityForResult }; check != null }
        assertEquals(IdCheckActivity::class.java.name, check!!.intent.component!!.className)
        // This flag is what sets the recovery path apart from the onboarding one, where it is
        // false.
        assertEquals(true, check!!.intent.getBooleanExtra("isRecovery", false))
        // The result hands back the same documentID that the app put in the request.
        scenario.onActivity { shadowOf(it).receiveResult(check!!.intent, Activity.RESULT_OK, Intent().putExtra("documentID", check!!.intent.getStringExtra("documentID"))) }
        tap(text(R.string.biometric_screen_pass_button))
        await(text(R.string.recovery_new_device_success_flow_screen_body))
        assertEquals(email, ShellTestDevice.component().localUserRepository.get().getLocalUser()!!.userEmail)
        // Exactly one device is registered for the user once recovery ends.
        assertEquals(1, server.userByEmail(email)!!.devices.size)
    }

    @Test
    fun `on a new device the terms document opens from the terms screen, and the accepted terms are kept on the next start`() {
        ShellTestDevice.prepare()
        // A fresh install: the terms are not signed yet on this device.
        runBlocking { ShellTestDevice.component().storeDataSource.get().putBoolean("cgu_document", false) }
        scenario = ShellTestDevice.launch()
        tap(text(R.string.cgu_document_screen_card_text))
        await(text(R.string.cgu_document_screen_bottom_sheet_title))
        // onLast picks the last close control in the tree, which here is the bottom sheet's.
        compose.onAllNodes(hasContentDescription(text(R.string.description_name_close))).onLast().performClick()
        ShellTestDevice.acceptTermsAndConsent(compose)
        await(text(R.string.landing_page_signup_label))
        // Closing and relaunching checks that the acceptance is kept across starts, not only in
        // the running activity.
        scenario.close()
        scenario = ShellTestDevice.launch()
        await(text(R.string.landing_page_signup_label))
        // Two seconds of main-looper time let any delayed terms screen appear before the test
        // asserts that none is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.onAllNodesWithText(text(R.string.cgu_document_screen_checkbox_text)).assertCountEquals(0)
    }

    @Test
    fun `a proof of residence the picker hands back is uploaded and the application goes on to review`() {
        val user = loggedIn("PENDING_PROOF_OF_RESIDENCE")
        // The picker's result arrives as a file whose name shows as "pdf", and tapping it selects
        // the document before continue.
        PickedDocuments.pick(scenario, "electricity-bill.pdf") { tap(text(R.string.data_review_proof_of_residance_document_download_button)) }
        tap("pdf")
        tap(text(R.string.common_continue))
        // Both the status change and the stored proofOfResidence must be there, because the status
        // alone could change before the upload is recorded.
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); user.applicantStatus == "PENDING_REVIEW" && user.applicant["proofOfResidence"] != null }
    }

    /** The device's document picker as the app meets it: a content URI with a name, a size and a type (its bytes are registered with the resolver). */
    class PickedDocuments : ContentProvider() {
        companion object {
            /** Hands the document [name] back to the app as the user's pick once [open] has the app ask for one, the storage permission granted as the user would. */
            fun pick(scenario: ActivityScenario<HomeActivity>, name: String, open: () -> Unit) {
                val context = ApplicationProvider.getApplicationContext<WeBankApp>()
                // The file name matches the URI's last segment, which is how file() in the
                // provider finds it again.
                File(context.cacheDir, name).writeText("%PDF-1.4 bill")
                val picked = Uri.parse("content://picked.documents/$name")
                // The authority matches the URI's host, so the resolver sends queries on the
                // picked URI to this provider.
                Robolectric.setupContentProvider(PickedDocuments::class.java, "picked.documents")
                // The stream is read from the file once; each name is meant to be picked a single
                // time.
                shadowOf(context.contentResolver).registerInputStream(picked, File(context.cacheDir, name).inputStream())
                shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                open()
                var request: ShadowActivity.IntentForResult? = null
                ShellTestDevice.awaitMain {
                    // A permission request is answered only while no picker intent has been seen;
                    // an IntArray of zeros means each permission was granted, since
                    // PERMISSION_GRANTED is 0.
                    scenario.onActivity { activity ->
                        shadowOf(activity).lastRequestedPermission?.takeIf { request == null }?.let { asked ->
                            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
                        }
                        // Polling stops once the app has started an activity for a result, which
                        // must be the picker.
                        request = shadowOf(activity).nextStartedActivityForResult
                    }
                    request != null
                }
                scenario.onActivity { activity ->
                    assertEquals(Intent.ACTION_OPEN_DOCUMENT, request!!.intent.action)
                    // The picker's answer is the content URI as the result's data, as a real
                    // picker would return it.
                    shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(picked))
                }
            }
        }

        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        /**
         * Every URI is reported as a PDF, whatever its name.
         */
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Returns one row with the name and byte size and ignores the projection; "%PDF-1.4 bill"
         * gives a size of 13.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
        /**
         * The provider only serves reads: insert returns null, and delete and update report 0
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun `the applicant's name is refused with a special character, then the bank's identification starts in the identity SDK and its cancellation comes back`() {
        // The identification server that the SDK talks to starts here and is stopped in the
        // finally block.
        val ident = IdentServer("bforbank", true, "FRONT_CAPTURE").apply { start() }
        try {
            val user = loggedIn("CREATED")
            tap(text(R.string.registration_cover_start_label))
            tap(text(R.string.id_verification_consent_screen_accept_button))
            await(text(R.string.id_verification_input_name_screen_name_placeholder))
            // The first-name field is found by its placeholder, and the "$" in "Jean$" must bring
            // up the special-character error that names it.
            type("Jean\$", hasSetTextAction() and hasText(text(R.string.id_verification_input_name_screen_name_placeholder), substring = true))
            await(text(R.string.id_verification_input_special_char_error, "\$"))
            // With replace, the refused first name is overwritten rather than added to.
            nameAndPhone(user, text(R.string.id_verification_terms_privacy_screen_checkbox), replace = true)
            assertEquals("Jeanne", user.applicant.getAsJsonObject("identityData")["firstName"].asString)
            // The second title on the sheet is stored on the server as "MS".
            assertEquals("MS", user.applicant.getAsJsonObject("identityData")["title"].asString)
            tap(text(R.string.id_verification_terms_privacy_screen_checkbox))
            tap(text(R.string.common_continue))
            // The waiting screen shows for two seconds, then the identification the bank creates is handed to the identity SDK.
            var started: Intent? = null
            // The main looper moves on 500 ms per pass, through the two-second wait; the started
            // intents are drained until the SDK's activity shows, and the first one found is kept.
            ShellTestDevice.awaitMain {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                scenario.onActivity { host -> started = started ?: generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.component?.className == IDnowActivity::class.java.name } }
                started != null
            }
            // The camera permission is granted before the activity is built, since it is checked
            // as the activity starts.
            shadowOf(ApplicationProvider.getApplicationContext<WeBankApp>()).grantPermissions(Manifest.permission.CAMERA)
            // Robolectric builds the SDK's activity from the intent the app started and takes it
            // through its setup.
            val sdk = Robolectric.buildActivity(IDnowActivity::class.java, started).setup().get()
            ShellTestDevice.awaitMain { ident.received.isNotEmpty() }
            // Exactly one identification was created on the server.
            assertEquals(1, ident.idents.size)
            // The user quits the SDK's identification (its quit popup's call): the terms screen shows again.
            sdk.abortSession("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD")
            ShellTestDevice.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shows(text(R.string.id_verification_terms_privacy_screen_checkbox)) }
            // single() also asserts that no second identification was opened.
            assertEquals("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD", ident.idents.values.single().abortReason)
        } finally {
            // The orchestrator's instance is released and the server stopped even when the test
            // fails, so no state carries over to later tests.
            IDnowOrchestrator.getInstance().release()
            shadowOf(Looper.getMainLooper()).idle()
            ident.shutdown()
        }
    }

    @Test
    fun `without biometrics the ID check's document id is sent to the bank, the approved documents are signed and the applicant goes on`() {
        // The flag sends the consent screen's cancel into the journey without biometrics.
        val user = loggedIn("CREATED", flags = mapOf("IS_BIOMETRIC_ALTERNATIVE_JOURNEY_ACTIVE" to "true"))
        tap(text(R.string.registration_cover_start_label))
        tap(text(R.string.id_verification_consent_screen_cancel_button))
        // The top bar's close icon (the screen's one control with no label) asks whether to abort; the user stays.
        await(text(R.string.id_verification_alternative_biometric_title))
        // The close icon is matched as the first clickable node with no Text semantics.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onFirst().performClick()
        await(text(R.string.abort_dialog_title))
        tap(text(R.string.common_cancel))
        tap(text(R.string.id_verification_alternative_biometric_continue))
        nameAndPhone(user, text(R.string.id_verification_alternative_biometric_partnership_title))
        tap(text(R.string.common_continue))
        tap(text(R.string.id_verification_alternative_biometric_intro_continue))
        // The ID check (the document-check SDK's own screen) answers with the id of the document it checked.
        var check: ShadowActivity.IntentForResult? = null
        ShellTestDevice.awaitMain { scenario.onActivity { check = shadowOf(it).nextStartedActivityForResult }; check != null }
        assertEquals(IdCheckActivity::class.java.name, check!!.intent.component!!.className)
        // The default is true, so a missing extra fails here as surely as a wrong one.
        assertEquals(false, check!!.intent.getBooleanExtra("isRecovery", true))
        // The document id returned here is what the app must send to the bank as the cisFileId.
        scenario.onActivity { shadowOf(it).receiveResult(check!!.intent, Activity.RESULT_OK, Intent().putExtra("documentID", "cis-file-1")) }
        await(text(R.string.id_verification_alternative_biometric_documents_title))
        assertEquals("cis-file-1", user.cisFileId)
        // Once the document id is sent, the applicant waits for the contract signature.
        assertEquals("PENDING_CONTRACT_SIGNATURE", user.applicantStatus)
        tap(text(R.string.id_verification_alternative_biometric_documents_checkbox_label))
        tap(text(R.string.common_continue))
        tap(text(R.string.id_verification_alternative_biometric_send_sms_button))
        // The SMS code for the signature is the token the server holds for this user.
        type(user.verificationToken)
        tap(text(R.string.id_verification_alternative_biometric_sign_button))
        await(text(R.string.additional_information_cover_title))
        assertEquals("IDENTIFICATION_PROCESS_COMPLETED", user.applicantStatus)
    }

    /** The name screen filled (the sheet's second title, Mme, a birth place), then the phone screen, up to the [next] screen: the bank receives both. */
    private fun nameAndPhone(user: BankApiServer.User, next: String, replace: Boolean = false) {
        // Each field is found by its placeholder as a substring of its text, which tells the name
        // fields apart.
        type("Jeanne", hasSetTextAction() and hasText(text(R.string.id_verification_input_name_screen_name_placeholder), substring = true), replace = replace)
        // A valid name must leave no special-character error on the screen.
        compose.onAllNodesWithText(text(R.string.id_verification_input_special_char_error, "\$")).assertCountEquals(0)
        tap(text(R.string.id_verification_input_name_screen_dropdown_placeholder))
        // The sheet opens half-way up the screen: the user draws it up by its title to reach the second title.
        compose.onNodeWithText(text(R.string.id_verification_input_name_screen_dropdown_sheet)).performTouchInput { swipeUp(endY = top - 300f) }
        // Index 1 of the dropdown values is the second title, which the next line shows as Mme.
        tap(ApplicationProvider.getApplicationContext<WeBankApp>().resources.getStringArray(R.array.id_verification_input_name_screen_dropdown_values)[1])
        await(text(R.string.title_mme))
        type("Martin", hasSetTextAction() and hasText(text(R.string.id_verification_input_name_screen_lastname_placeholder), substring = true))
        tap(text(R.string.id_verification_input_name_screen_country_of_birth))
        tap("France")
        type("75", hasSetTextAction() and hasText(text(R.string.id_verification_input_name_screen_birth_area_placeholder), substring = true))
        tap(text(R.string.id_verification_input_name_screen_continue))
        await(text(R.string.id_verification_input_phone_screen_title))
        // The nine national digits come back from the server with the country prefix: "612345678"
        // becomes "+33612345678".
        type("612345678", hasSetTextAction() and hasText(text(R.string.id_verification_input_phone_screen_phone_number_placeholder), substring = true))
        tap(text(R.string.common_continue))
        await(next)
        assertEquals("+33612345678", user.applicant.getAsJsonObject("mobilePhoneNumber")["number"].asString)
    }
}
