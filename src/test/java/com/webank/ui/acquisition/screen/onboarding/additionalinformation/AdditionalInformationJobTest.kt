package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AdditionalInformationStep
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.syncTaxResidences
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.TaxResidenceCityInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B8: the financial-information answers, screen by screen through the ViewModels the started app hands its screens, reach the bank. */
@RunWith(RobolectricTestRunner::class)
class AdditionalInformationJobTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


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

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
