/*
 * Runs the additional-information screens for an applicant whose identification is complete, from
 * the cover to the data review. Each test logs in through the inherited helpers and then answers
 * each screen by its labels. next() advances the main clock until the screen's Continue is
 * enabled, and only then clicks it. The first test then reads the JSON that the bank server
 * recorded for the applicant. The second test stops on the tax residence picker to check how many
 * countries it takes.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import com.webank.ui.acquisition.OnboardingUser
import kotlinx.coroutines.test.StandardTestDispatcher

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
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
import org.robolectric.annotation.Config
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * The additional-information job from the login to the data review. Its address screen hands the address on from a background emit to a collector that
 * navigates: under the compose test's default unconfined effect dispatcher that collector would run on the emitting thread,
 * so this class runs the screens' effects on a standard test dispatcher, which the test's main clock runs on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdditionalInformationJobTest : OnboardingUser(StandardTestDispatcher()) {
    @Test
    fun `an empty address is refused, a suggested one is taken with its country, and the nationalities, tax residence, situation and assets reach the bank`() {
        // This status makes the login lead to the additional-information cover.
        val user = loggedIn("IDENTIFICATION_PROCESS_COMPLETED")
        tap(text(R.string.registration_cover_start_label))
        tap(text(R.string.common_no))
        tap(text(R.string.common_continue))
        await(text(R.string.additional_information_postal_address_screen_title))
        // Continue with an empty address leaves the address screen showing, which means the
        // address was refused.
        tap(text(R.string.common_continue))
        await(text(R.string.additional_information_postal_address_screen_title))
        // The search field is matched by its test tag on the field or on an ancestor, since the
        // editable node may sit inside the tagged bar.
        type("oberkampf", hasSetTextAction() and (hasTestTag("AutoCompleteSearchBar") or hasAnyAncestor(hasTestTag("AutoCompleteSearchBar"))))
        // Tapping the suggestion fills the address with its country, so no country step follows.
        tap("8 rue Oberkampf")
        tap(text(R.string.common_continue))
        await(text(R.string.additional_information_nationalities_screen_title))
        tap(text(R.string.additional_information_nationalities_screen_add_nationalities))
        // "Fran" filters the country list before France is picked.
        type("Fran")
        tap("France")
        tap(text(R.string.common_continue))
        tap(text(R.string.common_continue))
        // The tax residences come next.
        await(text(R.string.additional_information_tax_residence_screen_add_tax_residence_title))
        tap(text(R.string.additional_information_tax_residence_screen_add_tax_residence_title))
        tap("France")
        tap(text(R.string.additional_information_tax_residence_screen_continue))
        // The tax number is typed as 13 digits and sent on as the same string.
        type("1234567890123")
        tap(text(R.string.additional_information_tax_residence_screen_continue))
        await(text(R.string.additional_information_tax_residence_city_screen_add_tax_residence_title))
        // A French tax city is searched among the communes.
        tap(text(R.string.additional_information_tax_residence_city_screen_add_tax_residence_city_placeholder))
        // The city comes from a search of the communes: "Lyo" lists Lyon.
        type("Lyo")
        tap("Lyon")
        // next() is used wherever Continue only turns on once the answer has reached the screen's
        // state.
        next()
        await(text(R.string.additional_information_professional_situation_screen_title))
        tap(text(R.string.additional_information_professional_situation_farmer))
        next()
        tap(text(R.string.financial_information_job_households_as_employers))
        next()
        await(text(R.string.additional_information_job_title_screen_title))
        type("Engineer")
        next()
        await(text(R.string.additional_information_yearly_income_screen_title))
        type("52000")
        next()
        await(text(R.string.additional_information_savings_screen_title))
        type("15000")
        next()
        // Index 1 of the radio values is the owner choice, which brings up the amount field.
        tap(ApplicationProvider.getApplicationContext<WeBankApp>().resources.getStringArray(R.array.additional_information_real_estate_owner_screen_radio_card_values)[1])
        type("250000")
        next()
        // Reaching the data review cover is the sign that every screen above sent its answers.
        await(text(R.string.data_review_cover_title))
        val sent = user.applicant
        assertEquals("FR", sent.getAsJsonObject("nationalities")["nationality"].asString)
        // The tax residence, its city and its number sit in one nested object.
        val taxResidence = sent.getAsJsonObject("fiscalResponsibilities").getAsJsonObject("taxResidenceCountry")
        assertEquals("Lyon", taxResidence["cityName"].asString)
        assertEquals("1234567890123", taxResidence["taxNumber"].asString)
        val profession = sent.getAsJsonObject("professionInformation")
        // The app sends the situation and the sector as constants, for example the
        // households-as-employers sector as "HOUSEHOLDSASEMPLOYERS", and sends the job title as
        // typed.
        assertEquals(listOf("FARMER", "HOUSEHOLDSASEMPLOYERS", "Engineer"), listOf("employmentStatus", "activitySector", "jobTitle").map { profession[it].asString })
        val assets = sent.getAsJsonObject("revenueAndAssets")
        // The amounts come back as the integers typed: 52000, 15000 and 250000.
        assertEquals(listOf(52000, 15000, 250000), listOf("annualNetRevenue", "financialAssets", "realEstateAssets").map { assets[it].asInt })
    }

    @Test
    fun `the tax residence picker takes three countries at most`() {
        loggedIn("IDENTIFICATION_PROCESS_COMPLETED")
        tap(text(R.string.registration_cover_start_label))
        tap(text(R.string.common_no))
        tap(text(R.string.common_continue))
        type("oberkampf", hasSetTextAction() and (hasTestTag("AutoCompleteSearchBar") or hasAnyAncestor(hasTestTag("AutoCompleteSearchBar"))))
        tap("8 rue Oberkampf")
        tap(text(R.string.common_continue))
        tap(text(R.string.additional_information_nationalities_screen_add_nationalities))
        type("Fran")
        tap("France")
        tap(text(R.string.common_continue))
        tap(text(R.string.common_continue))
        await(text(R.string.additional_information_tax_residence_screen_add_tax_residence_title))
        tap(text(R.string.additional_information_tax_residence_screen_add_tax_residence_title))
        // Four countries are tapped; only the first three can be picked.
        listOf("France", "Belgique", "Allemagne", "Espagne").forEach { tap(it) }
        // The third pick, Allemagne, is on and the fourth, Espagne, stays off, which shows the cap
        // of three.
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("Allemagne"))).assertIsOn()
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("Espagne"))).assertIsOff()
        // Closed with three picks, the screen still offers to add residences.
        compose.onAllNodes(hasContentDescription("Close")).onLast().performClick()
        compose.waitForIdle()
        // The add action still shows as a clickable title after three picks.
        compose.onNode(hasText(text(R.string.additional_information_tax_residence_screen_add_tax_residence_title)) and hasClickAction()).assertIsDisplayed()
    }

    /**
     * The enabled Continue, once the answer just given has enabled it: the screens collect their state on the test's main
     * clock, so frames pass while it is awaited (the savings screen also shows one in its bottom bar).
     */
    private fun next() {
        // The matcher is checked again on each fetch, so the collection reflects the current
        // frame.
        val enabled = compose.onAllNodes(hasText(text(R.string.common_continue)) and hasClickAction() and isEnabled())
        // Each pass moves the clock by one frame and idles the main looper, so the state collected
        // on the main clock can enable the button.
        compose.waitUntil(15_000) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle(); enabled.fetchSemanticsNodes().isNotEmpty() }
        // When two enabled Continue nodes exist, the last one in the tree is clicked.
        enabled.onLast().performClick()
        // Waiting for idle lets the click's navigation settle before the caller's next step.
        compose.waitForIdle()
    }
}
