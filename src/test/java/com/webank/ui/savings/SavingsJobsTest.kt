package com.webank.ui.savings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import bankapi.BankApiServer
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.ui.savings.creation.confirmation.ConfirmationViewModels
import com.webank.ui.savings.taxexemption.SavingsTaxExemptionViewModel
import org.junit.Assert.assertTrue
import com.bforbank.android.R
import com.webank.androidapp.ShellTestDevice
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The savings jobs from the Savings tab by the app's own buttons (opening an account and the tax exemption through their ViewModels still), on what the bank API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class SavingsJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** A savings account of [type] that the bank holds for the user, with 500 € on it. */
    private fun BankApiServer.User.savings(type: String = "CSL", status: String = "ACTIVATED") =
        BankApiServer.Account(UUID.randomUUID().toString(), "FR7630004000031234567890143", "00012345678", type, BigDecimal(500), status).also { accounts += it }

    /** Logs in and opens the Savings tab, with the device's savings product list flag set to [productList] (the store outlives one test). */
    private fun savingsTab(productList: Boolean = false, seed: BankApiServer.User.() -> Unit = {}): BankApiServer.User {
        runBlocking { ShellTestDevice.component().storeDataSource.get().putBoolean("savings_product_list_active", productList) }
        val (_, user) = loggedIn(compose, seed)
        compose.tap(text(R.string.navigation_container_saving))
        return user
    }

    @Test
    fun `V1 the savings tab shows the account's balance and its rate`() {
        savingsTab { savings() }
        compose.await(text(R.string.header_balance_rate, 2.5))
        compose.await("500", substring = true)
    }

    @Test
    fun `V2 the interest page shows what the account has earned at its rate`() {
        savingsTab { savings() }
        compose.tap(text(R.string.current_account_my_account_action_manage_saving_account))
        compose.tap(text(R.string.dashboard_menu_interest))
        compose.awaitAny("12.50", "12,50")
    }

    @Test
    fun `V3 with the product list on, the products lead to each one's offer`() {
        savingsTab(productList = true)
        compose.tap(text(R.string.savings_home_no_account_csl_subscription_label))
        compose.tap(text(R.string.savings_livret_a_title))
        compose.await("Épargne disponible, rémunérée à 3.00", substring = true)
    }

    @Test
    fun `V5 an account still being opened shows the waiting wording`() {
        savingsTab { savings(status = "CREATION_IN_PROGRESS") }
        compose.await("Ouverture en cours")
    }

    @Test
    fun `V6 the menu's close entry shows the closure wording`() {
        savingsTab { savings() }
        compose.tap(text(R.string.current_account_my_account_action_manage_saving_account))
        compose.tap(text(R.string.dashboard_menu_close))
        compose.await("Clôturer votre CSL")
    }

    @Test
    fun `V7 the menu's information entry shows the account's IBAN`() {
        savingsTab { savings() }
        compose.tap(text(R.string.current_account_my_account_action_manage_saving_account))
        compose.tap(text(R.string.dashboard_menu_information))
        compose.await("FR76", substring = true)
    }

    private var email = ""

    /** The started app with a registered device and a session; the user's e-mail stands in [email]. */
    private fun started(): ActivityScenario<HomeActivity> {
        ShellTestDevice.prepare()
        return ShellTestDevice.launch().also { email = ShellTestDevice.registerDevice() }
    }

    @Test
    fun `V4 confirming the opening creates the account with its first deposit taken from the current account`() {
        val scenario = started()
        val accounts = ShellTestDevice.server.userByEmail(email)!!.accounts
        val before = accounts.first().balance
        ShellTestDevice.openInMainApp(scenario, compose, "savings_confirmation_route/LDDS/3/4/150?document_id=")
        val viewModel = ShellTestDevice.screenViewModel<ConfirmationViewModels>(scenario)
        awaitMain { viewModel.uiState.value.isCreated || viewModel.uiState.value.errorMessage != null }

        assertTrue(viewModel.uiState.value.isCreated)
        assertEquals(0, accounts.first { it.type == "LDDS" }.balance.compareTo(java.math.BigDecimal(150)))
        assertEquals(0, (before - accounts.first().balance).compareTo(java.math.BigDecimal(150)))
    }

    @Test
    fun `V8 tax exemption fetches the exemption form as a PDF`() {
        val viewModel = ShellTestDevice.viewModel<SavingsTaxExemptionViewModel>(started())
        awaitMain { viewModel.pdfSheetStateFlow.value !is PDFSheetState.Loading }

        val pdf = (viewModel.pdfSheetStateFlow.value as PDFSheetState.SuccessWithData).pdfFileData
        assertTrue(String(java.util.Base64.getDecoder().decode(pdf)).startsWith("%PDF"))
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
