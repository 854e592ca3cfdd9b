package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import com.webank.ui.acquisition.OnboardingUser
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AdditionalInformationStep
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.syncTaxResidences
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.TaxResidenceCityInitializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * B8 from the login to the data review. Its address screen hands the address on from a background emit to a collector that
 * navigates: under the compose test's default unconfined effect dispatcher that collector would run on the emitting thread,
 * so this class runs the screens' effects on a standard test dispatcher, which the test's main clock runs on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class AdditionalInformationJobTest : OnboardingUser(StandardTestDispatcher()) {
    @Test
    fun `B8 an empty address is refused, a suggested one is taken with its country, the nationalities and a tax residence follow`() {
        val user = loggedIn("IDENTIFICATION_PROCESS_COMPLETED")
        tap(text(R.string.registration_cover_start_label))
        tap(text(R.string.common_no))
        tap(text(R.string.common_continue))
        await(text(R.string.additional_information_postal_address_screen_title))
        tap(text(R.string.common_continue))
        await(text(R.string.additional_information_postal_address_screen_title))
        type("oberkampf", hasSetTextAction() and (hasTestTag("AutoCompleteSearchBar") or hasAnyAncestor(hasTestTag("AutoCompleteSearchBar"))))
        tap("8 rue Oberkampf")
        tap(text(R.string.common_continue))
        await(text(R.string.additional_information_nationalities_screen_title))
        tap(text(R.string.additional_information_nationalities_screen_add_nationalities))
        type("Fran")
        tap("France")
        tap(text(R.string.common_continue))
        tap(text(R.string.common_continue))
        // The tax residences come next.
        await(text(R.string.additional_information_tax_residence_screen_add_tax_residence_title))
        tap(text(R.string.additional_information_tax_residence_screen_add_tax_residence_title))
        tap("France")
        tap(text(R.string.additional_information_tax_residence_screen_continue))
        type("1234567890123")
        tap(text(R.string.additional_information_tax_residence_screen_continue))
        await(text(R.string.additional_information_tax_residence_city_screen_add_tax_residence_title))
    }


    @Test
    fun `B8 the answers with a checked tax id and a tax city found by name are sent to the bank`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        val email = ShellTestDevice.registerDevice()
        val flow = ShellTestDevice.viewModel<AdditionalInformationViewModel>(scenario)
        val taxScreen = ShellTestDevice.viewModel<AdditionalInformationTaxResidenceViewModel>(scenario)
        val cityScreen = ShellTestDevice.viewModel<AdditionalInformationTaxResidenceCityViewModel>(scenario)
        flow.retrieveNationalitiesList()
        awaitMain { flow.taxResidences.value != null }
        val france = flow.nationalities.value.first { it.alpha2 == "FR" }
        val italy = flow.nationalities.value.first { it.alpha2 == "IT" }

        flow.setStep(AdditionalInformationStep.AddressCollectionStep(isUsCitizen = false))
        flow.setStep(AdditionalInformationStep.NationalitiesStep(Address("8 rue Oberkampf", "Paris", "75011", "FR")))
        flow.setStep(AdditionalInformationStep.FiscalResidencesStep(listOf(france, italy)))

        // Tax residence screen: Italy needs a 16-character tax id before the list counts as complete.
        syncTaxResidences(taxScreen, flow.taxResidences.value!!, emptyList())
        val italian = flow.taxResidences.value!!.first { it.country == italy }
        assertFalse(taxScreen.allSelected(listOf(italian.copy(taxId = "RSSMRA80A01"))))
        val picked = listOf(italian.copy(taxId = "RSSMRA80A01H501U"))
        assertTrue(taxScreen.allSelected(picked))
        flow.setStep(AdditionalInformationStep.ProfessionalSituationStep(picked))
        awaitMain { flow.uiState.value.fiscalResponsibilities != null }

        // Tax city screen: the city is looked up by name and set on the residence.
        TaxResidenceCityInitializer(cityScreen, flow.taxResidences.value!!, flow.uiState.value.fiscalResponsibilities!!)()
        assertFalse(cityScreen.uiModel.value.isValidInformation)
        runBlocking { cityScreen.searchCommuneByName("Lyo") }
        cityScreen.updateCity(italy, cityScreen.uiModel.value.searchedCommunes.single().name)
        assertTrue(cityScreen.uiModel.value.isValidInformation)
        flow.setStep(AdditionalInformationStep.ProfessionalSituationStep(cityScreen.uiModel.value.taxResidences))

        flow.setStep(AdditionalInformationStep.ActivitySectorStep(EmploymentStatus.EXECUTIVE))
        flow.setStep(AdditionalInformationStep.JobTitleStep(ActivitySector.MANUFACTURING))
        flow.setStep(AdditionalInformationStep.YearlyIncomeStep("Engineer"))
        flow.setStep(AdditionalInformationStep.FinancialAssetsStep(52000))
        flow.setStep(AdditionalInformationStep.RealEstateEstimatesStep(15000))
        flow.setStep(AdditionalInformationStep.FinalStep(true, 250000))
        awaitMain { flow.uiState.value.realEstateAssets != null }
        val done = mutableListOf<Boolean>()
        flow.updateSuccessEvent.observeForever { done += it }
        flow.updateApplicantFinancialDetails()
        awaitMain { done.isNotEmpty() }

        val sent = ShellTestDevice.server.userByEmail(email)!!.applicant
        assertEquals("FR", sent.getAsJsonObject("nationalities")["nationality"].asString)
        val taxResidence = sent.getAsJsonObject("fiscalResponsibilities").getAsJsonObject("taxResidenceCountry")
        assertEquals("Lyon", taxResidence["cityName"].asString)
        assertEquals("RSSMRA80A01H501U", taxResidence["taxNumber"].asString)
        assertEquals("Engineer", sent.getAsJsonObject("professionInformation")["jobTitle"].asString)
        assertEquals(250000, sent.getAsJsonObject("revenueAndAssets")["realEstateAssets"].asInt)
    }
}
