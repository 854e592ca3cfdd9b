package com.webank.ui.acquisition.screen.onboarding.datareview

import com.google.gson.JsonParser
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.domain.core.model.ApplicationStatus
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B9: the data review through the ViewModel the started app hands its screens, against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataReviewJobTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    @Test
    fun `B9 the reviewed data is shown, an edit is sent to the bank and the application is submitted`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        val email = ShellTestDevice.registerDevice()
        // The applicant as the bank holds it once the identity check has been approved.
        val bankSide = ShellTestDevice.server.userByEmail(email)!!
        bankSide.applicant.add("identityData", JsonParser.parseString("""{"firstName":"Jeanne","lastName":"Martin","title":"MS","birthCountry":"FR","birthCity":"Lyon","birthAreaCode":"69"}"""))
        bankSide.applicant.add("nationalities", JsonParser.parseString("""{"nationality":"FR","isUsCitizen":false}"""))
        bankSide.applicant.add("professionInformation", JsonParser.parseString("""{"jobTitle":"Baker"}"""))
        bankSide.applicantStatus = "DOCUMENT_DETAILS_APPROVED"
        val viewModel = ShellTestDevice.viewModel<DataReviewViewModel>(scenario)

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

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
