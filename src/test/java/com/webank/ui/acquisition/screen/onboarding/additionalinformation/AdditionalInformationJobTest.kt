package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import com.webank.data.core.FileOpener
import com.webank.data.account.NationalitiesLocalRepository
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.geogov.GeoGovAPIService
import com.webank.data.geogov.GeoGovRemoteRepository
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantFinancialInformationUseCase
import com.webank.repo.acquisition.geogov.RetrieveGeoGovCommunesUseCase
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AdditionalInformationStep
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.syncTaxResidences
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.TaxResidenceCityInitializer
import com.webank.utils.di.DefaultDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B8: the financial-information answers, screen by screen through their ViewModels, reach the bank. */
@RunWith(RobolectricTestRunner::class)
class AdditionalInformationJobTest {

    private val kit = DataLayerTestKit()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
        override fun identifyUser(user: User) = Unit
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `B8 the answers with a checked tax id and a tax city found by name are sent to the bank`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val applicants = ApplicantRemoteRepository(kit.requestManager, DefaultDispatcherProvider(),
            kit.bearerService<ApplicantApiService>("api-customer-acquisition.bank.example/applicant-management/"))
        val nationalities = GetNationalitiesUseCase(NationalitiesLocalRepository(kit.context, Gson(), FileOpener(), DefaultDispatcherProvider()))
        val flow = AdditionalInformationViewModel(nationalities, UpdateApplicantFinancialInformationUseCase(kit.requestManager, applicants), kit.logger, SavedStateHandle())
        flow.retrieveNationalitiesList()
        awaitMain { flow.taxResidences.value != null }
        val france = flow.nationalities.value.first { it.alpha2 == "FR" }
        val italy = flow.nationalities.value.first { it.alpha2 == "IT" }

        flow.setStep(AdditionalInformationStep.AddressCollectionStep(isUsCitizen = false))
        flow.setStep(AdditionalInformationStep.NationalitiesStep(Address("8 rue Oberkampf", "Paris", "75011", "FR")))
        flow.setStep(AdditionalInformationStep.FiscalResidencesStep(listOf(france, italy)))

        // Tax residence screen: Italy needs a 16-character tax id before the list counts as complete.
        val taxScreen = AdditionalInformationTaxResidenceViewModel(analytics)
        syncTaxResidences(taxScreen, flow.taxResidences.value!!, emptyList())
        val italian = flow.taxResidences.value!!.first { it.country == italy }
        assertFalse(taxScreen.allSelected(listOf(italian.copy(taxId = "RSSMRA80A01"))))
        val picked = listOf(italian.copy(taxId = "RSSMRA80A01H501U"))
        assertTrue(taxScreen.allSelected(picked))
        flow.setStep(AdditionalInformationStep.ProfessionalSituationStep(picked))
        awaitMain { flow.uiState.value.fiscalResponsibilities != null }

        // Tax city screen: the city is looked up by name and set on the residence.
        val cityScreen = AdditionalInformationTaxResidenceCityViewModel(kit.logger, analytics,
            RetrieveGeoGovCommunesUseCase(kit.requestManager, GeoGovRemoteRepository(kit.plainService<GeoGovAPIService>("geo.api.gouv.fr/"))))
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

        val sent = kit.server.userByEmail(email)!!.applicant
        assertEquals("FR", sent.getAsJsonObject("nationalities")["nationality"].asString)
        val taxResidence = sent.getAsJsonObject("fiscalResponsibilities").getAsJsonObject("taxResidenceCountry")
        assertEquals("Lyon", taxResidence["cityName"].asString)
        assertEquals("RSSMRA80A01H501U", taxResidence["taxNumber"].asString)
        assertEquals("Engineer", sent.getAsJsonObject("professionInformation")["jobTitle"].asString)
        assertEquals(250000, sent.getAsJsonObject("revenueAndAssets")["realEstateAssets"].asInt)
    }
}
