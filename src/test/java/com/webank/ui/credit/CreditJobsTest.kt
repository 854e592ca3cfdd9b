/*
 * Drives the credit and insurance jobs from the Credit tab: each test sets remote-config flags,
 * logs in with the user seeded in the BankApiServer, and taps through the offers, the user's
 * products and the personal-loan subscription. The partner's content files are written into the
 * server's content map before each test, and the flags are reset after it. The subscription tests
 * grant the camera, open the partner's page in the app's web view, then post its form to the
 * server themselves and tell the web view's client the page finished, which moves the app to the
 * confirmation screen.
 */
package com.webank.ui.credit

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.ui.savings.await
import com.webank.ui.savings.awaitNode
import com.webank.ui.savings.loggedIn
import com.webank.ui.savings.tap
import com.webank.ui.savings.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.net.URI
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The credit and insurance jobs: from the Credit tab by the app's own buttons, on what the bank API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class CreditJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server get() = ShellTestDevice.server

    /**
     * Parses text that must hold a JSON object; anything else throws.
     */
    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * One insurance contract as the server returns it; other tests derive a second contract from
     * it by string replacement.
     */
    private val insurance = json("""{"contractNumber":"M-77","code":"MOBILE_INSURANCE","formula":"SERENITY","option":["Casse"],
        "coverage":"ACTIVE","startEffectiveDate":"2025-03-01","currency":"EUR","regularPaymentAmount":9.9,"annualCotisation":118.8,
        "regularPaymentFrequency":"MONTHLY","nextDebitDate":"2026-01-01","contractTerminationDate":null,"contractRenewedDate":null}""")

    /** The partner's offer of [code] as its details file holds it, under the [name] the bank gives the product. */
    private fun details(code: String, name: String) = """{"productInfo":{"category":"LOAN","name":"$name","image":"img","id":"$code",
        "provider":{"providerName":"Partenaire","providerLogo":"logo","providerDescription":"Un partenaire de confiance"}},
        "productDetails":{"disclaimer":null,"advantages":{"advantageTitle":"Avantages","advantageDetails":"d","advantageList":[{"id":"1","icon":"i","description":"Taux fixe"}]},
        "howToSubscribe":{"howToSubscribeTitle":"Comment souscrire","howToSubscribeImage":"img","howToSubscribeSteps":[{"id":"1","title":"Simuler","icon":"i","description":"d","notice":null}]},
        "faq":{"faqTitle":"FAQ","faqDetails":"d","questions":[{"id":"q1","title":"Q","response":"R"}]},
        "legalTerms":{"subTitle":"s","title":"t","description":"d"},"documents":null},
        "fab":{"title":"Envie ?","subTitle":"s","buttonTitle":"Souscrire"}}"""

    /** The partner's offers, as the bank's content files hold them: a personal loan and a mobile insurance. */
    @Before
    fun offers() {
        server.creditContent["files/products_type_v9"] = """{"productsType":[
            {"description":"Jusqu'à 50 000 €","image":"img","productId":"PERSONAL_LOAN","title":"Prêt personnel","category":"LOAN"},
            {"description":"Casse et vol","image":"img","productId":"MOBILE_INSURANCE","title":"Assurance mobile","category":"INSURANCE"}]}"""
        // Only the personal loan has details, given under the product name from the app's own
        // strings.
        server.creditContent["files/products_type_details_v11"] = "[" + details("PERSONAL_LOAN", text(R.string.product_name_personal_loan)) + "]"
    }

    /**
     * Resets the flags after each test so one test's flags never reach the next.
     */
    @After
    fun flagsOff() = ShellTestDevice.remoteConfig(emptyMap())

    /** Logs in with the remote-config [flags] and opens the Credit tab. */
    private fun creditTab(flags: Map<String, String> = emptyMap(), seed: BankApiServer.User.() -> Unit = {}): Pair<ActivityScenario<HomeActivity>, BankApiServer.User> {
        // Flags are set before login so the app reads them as it starts.
        ShellTestDevice.remoteConfig(flags)
        return loggedIn(compose, seed).also { compose.tap(text(R.string.navigation_container_credit)) }
    }

    /** With personal-loan subscription on and the camera allowed, the user subscribes to the personal loan from its card until the partner's page shows. */
    private fun partnerPage(): Pair<ActivityScenario<HomeActivity>, BankApiServer.User> {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        // The host gives each test its own cache folders, while the file provider keeps those it resolved first in this JVM.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val started = creditTab(mapOf("IS_PERSONAL_LOAN_SUBSCRIPTION_ENABLED" to "true"))
        compose.tap("Prêt personnel")
        compose.tap("Souscrire")
        // The web view screen is up once its partner title shows.
        compose.await(text(R.string.product_webview_sofinco_title))
        return started
    }

    /** The web view that the started app shows. */
    private fun webView(scenario: ActivityScenario<HomeActivity>): WebView {
        // Depth-first search of the view tree that returns the first WebView found, or null.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var webView: WebView? = null
        // Polls until the activity's window holds a web view.
        compose.awaitNode { scenario.onActivity { webView = find(it.window.decorView) }; webView != null }
        return webView!!
    }

    /** Sends the partner page's form as its submit button does: the host's web view loads no page, so this does what the engine would, loading the form's target and telling the page's client it finished there. */
    private fun submitPartnerPage(webView: WebView) {
        val page = URI(shadowOf(webView).lastLoadedUrl)
        // Fetches the partner page over HTTP from the server to read its form.
        val form = page.toURL().readText()
        // Joins the hidden inputs into a query string; inputs a=1 and b=2 give a=1&b=2.
        val fields = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(form).joinToString("&") { "${it.groupValues[1]}=${it.groupValues[2]}" }
        // The form's action is resolved against the page's URL, so action done at
        // /partner/X/subscription gives /partner/X/done?a=1&b=2.
        val end = page.resolve(Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1] + "?" + fields).toString()
        // Requesting the end URL lets the server record the submitted form.
        URI(end).toURL().readText()
        webView.loadUrl(end)
        // The page client's finish callback is what moves the app on from the web view.
        shadowOf(webView).webViewClient.onPageFinished(webView, end)
        compose.waitForIdle()
    }

    @Test
    fun `the credit and insurance home shows the partner's offers`() {
        creditTab()
        compose.await("Prêt personnel")
        compose.await("Jusqu'à 50 000 €")
        compose.await("Assurance mobile")
        compose.await(text(R.string.credit_list_platform_label))
    }

    @Test
    fun `my products lists the insurances the partner holds for the user`() {
        // The second contract gets its own number, formula and an IN_PROGRESS coverage, so both
        // status labels show.
        creditTab { insurances += insurance; insurances += json(insurance.toString().replace("M-77", "M-78").replace("SERENITY", "ESSENTIAL").replace("ACTIVE", "IN_PROGRESS")) }
        compose.tap(text(R.string.credit_list_my_product_label))
        compose.await("SERENITY")
        compose.await("ESSENTIAL")
        compose.await(text(R.string.my_products_status_active))
        compose.await(text(R.string.my_products_status_in_progress))
    }

    @Test
    fun `a product's arrow opens its synthesis as the rest of its card does`() {
        creditTab { insurances += insurance; insurances += json(insurance.toString().replace("M-77", "M-78").replace("SERENITY", "ESSENTIAL")) }
        compose.tap(text(R.string.credit_list_my_product_label))
        compose.await("SERENITY")
        // The arrow is found in the unmerged tree by its description next to the SERENITY text,
        // and clicked rather than the card.
        compose.onAllNodes(hasContentDescription(text(R.string.back_button_description)) and hasAnySibling(hasText("SERENITY")), useUnmergedTree = true).onFirst().performClick()
        // The test expects 119, the contract's 118.8 annual cotisation rounded.
        compose.await(text(R.string.insurance_product_frequency_month, 119), substring = true)
    }

    @Test
    fun `an offer's card opens its details, whose subscription stays disabled while the flag is off`() {
        creditTab()
        compose.tap("Prêt personnel")
        compose.await("Un partenaire de confiance")
        compose.await("Taux fixe")
        compose.tap("Souscrire")
        compose.await(text(R.string.subscription_disabled_title))
    }

    @Test
    fun `subscribing opens the partner's page for the product in the web view`() {
        // The notification count before subscribing is kept so only a new notification passes the
        // check below.
        val sent = server.subscriptionNotifications.size
        val (scenario, _) = partnerPage()
        assertEquals(server.baseUrl + "/partner/PERSONAL_LOAN/subscription", shadowOf(webView(scenario)).lastLoadedUrl)
        ShellTestDevice.awaitMain { server.subscriptionNotifications.size > sent }
        assertEquals("PERSONAL_LOAN", server.subscriptionNotifications.last()["productCode"].asString)
    }

    @Test
    fun `the partner's end page opens the confirmation with its next steps, whose button opens the partner's space`() {
        // The confirmation text carries [username], [product] and [partenaire] placeholders, which
        // the checks below expect replaced by the app's product and partner names.
        server.creditContent["files/subscription_confirmation_v8"] = """[{"id":"PERSONAL_LOAN","category":"LOAN","isSuccessful":true,"title":"Et maintenant ?","image":"success",
            "acknowledgment":"[username], merci","description":"Votre demande de [product] est enregistrée","nextStepsTitle":"Prochaines étapes",
            "nextSteps":[{"id":"1","icon":"step","description":"Signez votre contrat"},{"id":"2","icon":"step","description":"Recevez les fonds"},{"id":"3","icon":"step","description":"Suivez votre prêt chez [partenaire] en ligne"}]}]"""
        val (scenario, _) = partnerPage()
        submitPartnerPage(webView(scenario))
        compose.await(text(R.string.subscription_confirmation_page_title))
        compose.await("Suivez votre prêt chez " + text(R.string.provider_name_sofinco) + " en ligne", substring = true)
        compose.await("Votre demande de " + text(R.string.product_name_personal_loan) + " est enregistrée", substring = true)
        // Swiping up brings the back-to-offer button into reach.
        compose.onNodeWithText("Recevez les fonds").performTouchInput { swipeUp() }
        compose.tap(text(R.string.subscription_confirmation_back_to_offer_label))
        // The button starts an activity outside the app, which the shadow application records.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(text(R.string.credit_sofinco_my_space_link), opened.dataString)
    }

    @Test
    fun `the user's one insurance opens on its synthesis`() {
        // With a single contract, the products list opens straight on its synthesis.
        creditTab { insurances += insurance }
        compose.tap(text(R.string.credit_list_my_product_label))
        compose.await("M-77", substring = true)
        compose.await(text(R.string.insurance_type_serenity))
        compose.await(text(R.string.insurance_product_frequency_month, 119), substring = true)
    }

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            // Reading the property is enough to start the server before the app reads its base
            // URLs.
            ShellTestDevice.server
        }
    }
}
