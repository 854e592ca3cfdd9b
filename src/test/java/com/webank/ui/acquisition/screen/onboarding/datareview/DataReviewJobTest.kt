package com.webank.ui.acquisition.screen.onboarding.datareview

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import com.webank.data.account.ChoiceOfOfferLocalRepository
import com.webank.data.account.NationalitiesLocalRepository
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileOpener
import com.webank.data.geogov.GeoGovAPIService
import com.webank.data.geogov.GeoGovRemoteRepository
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.offer.GetCardOffersUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.GetRetractionDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.SubmitApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.repo.acquisition.geogov.RetrieveGeoGovCommunesUseCase
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import com.webank.utils.di.DefaultDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B9: the data review through its ViewModel against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataReviewJobTest {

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
    fun `B9 the reviewed data is shown, an edit is sent to the bank and the application is submitted`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        // The applicant as the bank holds it once the identity check has been approved.
        val bankSide = kit.server.userByEmail(email)!!
        bankSide.applicant.add("identityData", JsonParser.parseString("""{"firstName":"Jeanne","lastName":"Martin","title":"MS","birthCountry":"FR","birthCity":"Lyon","birthAreaCode":"69"}"""))
        bankSide.applicant.add("nationalities", JsonParser.parseString("""{"nationality":"FR","isUsCitizen":false}"""))
        bankSide.applicant.add("professionInformation", JsonParser.parseString("""{"jobTitle":"Baker"}"""))
        bankSide.applicantStatus = "DOCUMENT_DETAILS_APPROVED"
        val applicants = ApplicantRemoteRepository(kit.requestManager, DefaultDispatcherProvider(),
            kit.bearerService<ApplicantApiService>("api-customer-acquisition.bank.example/applicant-management/"))
        val viewModel = DataReviewViewModel(SubmitApplicantUseCase(kit.requestManager, applicants), GetApplicantUseCase(kit.requestManager, applicants),
            GetApplicantSummaryUseCase(applicants),
            GetNationalitiesUseCase(NationalitiesLocalRepository(kit.context, Gson(), FileOpener(), DefaultDispatcherProvider())),
            UpdateApplicantUseCase(kit.requestManager, applicants),
            RetrieveGeoGovCommunesUseCase(kit.requestManager, GeoGovRemoteRepository(kit.plainService<GeoGovAPIService>("geo.api.gouv.fr/"))),
            GetFeatureFlagUseCase(kit.featureFlags), GetCardOffersUseCase(ChoiceOfOfferLocalRepository(kit.context, Gson())), AppConfig(DidomiConfig()),
            kit.logger, analytics, SaveLocalUserUseCase(kit.localUser), GetRetractionDocumentUseCase(applicants, CacheFileRepositoryImpl(kit.context)),
            IsFirstLoginUseCase(kit.store))

        // The cover's start: the countries, then the application status and the applicant's details.
        runBlocking { RetrieveNationalitiesList(viewModel)() }
        runBlocking { viewModel.checkApplicationStatus() }
        assertEquals("Lyon", viewModel.birthCityData.value)
        assertEquals("Baker", viewModel.jobTitleData.value)

        // Edits from the sheet, then the activation screen's continue.
        viewModel.updateSelectedItems(text = "Architect", typeValue = EditBottomSheetScreen.SheetJobTitle)
        viewModel.updateSelectedItems(index = 0, typeValue = EditBottomSheetScreen.SheetCivility)
        viewModel.updateApplicantDataReviewDetailsAndSubmitApplicant(true)
        awaitMain { viewModel.applicationStatusEvent.value != null || viewModel.errorEvent.value != null }
        assertEquals(null, viewModel.errorEvent.value)
        assertEquals(ApplicationStatus.SUBMITTED, viewModel.applicationStatusEvent.value!!.second)
        assertEquals("Architect", bankSide.applicant.getAsJsonObject("professionInformation")["jobTitle"].asString)
        assertEquals("MR", bankSide.applicant.getAsJsonObject("identityData")["title"].asString)
        assertEquals("SUBMITTED", bankSide.applicantStatus)
    }
}
