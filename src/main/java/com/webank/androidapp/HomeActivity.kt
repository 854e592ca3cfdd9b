/*
 * Hosts the app's Compose UI behind a splash screen and routes inbound links and activity results
 * into the shared HomeViewModel. On create, it applies screenshot protection, stores wallet card
 * data passed by Google Play services, and holds the splash until remote config allows. It then
 * checks the device and shows the UI, after which it loads feature flags and verifies the session.
 * Later intents go to a deep-link path, and push provisioning results are written to the view
 * model's authenticate event.
 */
package com.webank.androidapp

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.analytics.core.model.screen.SplashScreenTag
import com.webank.data.card.WalletCardInformationDto
import com.webank.repo.card.model.WalletCardInformation
import com.webank.ui.acquisition.screen.onboarding.registration.RegistrationVerifiedEmailScreenData
import dagger.hilt.android.AndroidEntryPoint
import java.util.Base64
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt injects this activity's dependencies; the view model is scoped to the activity and survives
 * configuration changes.
 */
@AndroidEntryPoint
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalPermissionsApi
@ExperimentalCoroutinesApi
class HomeActivity : Hilt_HomeActivity() {

    //region Private Properties
    private val viewModel: HomeViewModel by viewModels()
    //endregion

    //region Activity Callbacks
    @ExperimentalTextApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is set only when the feature flag emits true and the app config also asks
        // for screenshot protection; a false emission leaves the window flags untouched.
        viewModel.featureFlagActive.observe(this) { active ->
            if (active && viewModel.appConfig.isScreenshotProtected()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

        val intent = intent
        // callingActivity is non-null only when this activity was started for a result, so the
        // Google Play services check below needs a startActivityForResult launch.
        val refererPackage: ComponentName? = this.callingActivity

        if (refererPackage?.packageName == "com.google.android.gms") {
            // Waits for the flag, which retrieveFeatureFlag sets once the device is allowed.
            lifecycleScope.launch {
                viewModel.googlePayCardFlag.first { it }
                // EXTRA_TEXT carries Base64 text that decodes to a UTF-8 JSON object describing a
                // wallet card.
                val encodedStringInfo = String(
                    Base64.getDecoder().decode(intent.getStringExtra(Intent.EXTRA_TEXT)),
                    Charsets.UTF_8
                )
                // Gson can return null, for example for empty JSON, and nothing is stored in that
                // case.
                val cardInfo: WalletCardInformation? = viewModel.gson.fromJson(
                    encodedStringInfo,
                    WalletCardInformation::class.java
                )

                if (cardInfo != null) {
                    // The DTO constructor is positional, so the six card fields must stay in this
                    // order.
                    viewModel.storeWalletCardInformationUseCase(
                        WalletCardInformationDto(
                            cardInfo.deviceID,
                            cardInfo.tokenReferenceID,
                            cardInfo.tokenRequestorID,
                            cardInfo.panLast4,
                            cardInfo.panReferenceID,
                            cardInfo.walletAccountID
                        )
                    )
                }
            }
        }
        viewModel.analyticsTracker.trackScreen(SplashScreenTag)
        // Handle the splash screen transition.
        val splashScreen = installSplashScreen()


        // repeatOnLifecycle reruns this block each time the activity reaches STARTED and cancels
        // it on STOP. The remote config flow and its stateIn scope are rebuilt on every return to
        // the foreground.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Seeding the state with false keeps the splash on screen until remote config
                // emits true.
                val splashScreenExpired = false

                // Shares the remote config state in this block's scope, starting with false.
                val statusRemoteConfig = viewModel.remoteConfigUseCase()
                    .stateIn(
                        scope = this,
                        started = SharingStarted.Eagerly,
                        initialValue = splashScreenExpired
                    )

                //Keeping the splash screen until the condition is satisfied.
                statusRemoteConfig.collect { isRemoteConfigAllow ->

                    val finalStatus = isRemoteConfigAllow

                    // Each emission replaces the condition, so the splash stays while the value is
                    // false (the condition reads it as ready). The branch below also runs only for true, because !finalStatus.not()
                    // equals finalStatus.
                    splashScreen.setKeepOnScreenCondition(
                        SplashKeepOnScreenCondition(finalStatus)
                    )

                    // Keeping the splash screen until finish verifyRemoteConfigAllowed.
                    if (!finalStatus.not()) {

                        // Keeping the splash screen while checking whether the device is allowed to run.
                        viewModel.deviceAllowed.removeObservers(this@HomeActivity)
                        // Observers are removed first because each true emission, and each restart
                        // of the block, would otherwise add another observer. Duplicate observers
                        // would call setContent and the session calls more than once per device
                        // result.
                        viewModel.deviceAllowed.observe(this@HomeActivity) { allowed ->

                            val status = allowed

                            // Content is set for both outcomes; the allowed status decides what
                            // WeBankComposeApp renders.
                            setContent {
                                WeBankComposeApp(status)
                            }

                            // Once the device is allowed, retrieve the feature flags and verify the user session.
                            if (status) {
                                viewModel.retrieveFeatureFlag()
                                viewModel.verifyUserSession()
                            }
                        }

                        // Starting the check after the observer is attached means its result
                        // reaches the deviceAllowed observer above.
                        viewModel.checkIfDeviceIsAllowedToRun(this@HomeActivity)
                    }
                }
            }
        }

        // Lets the Compose content draw behind the system bars, so insets must be handled in the
        // UI.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

   /**
    * Deep links arriving while the activity exists come here. Launches whose caller is Google Play
    * services are ignored.
    */
   override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            val refererPackage: ComponentName? = this.callingActivity

            if (refererPackage?.packageName != "com.google.android.gms") {
                val value: Uri? = it.data
                value?.let { link ->
                    viewModel.logger.logInfo("Home: Deeplink received $link")
                    val token = link.getQueryParameter("token")
                    // A link under the static content URL with a non-empty token opens the
                    // verified email screen with the token URI-encoded. For example, token a b
                    // becomes a%20b in the route. The return skips the general deep-link router.
                    if (isFromBaseUrl(link, viewModel.appConfig.staticContentUrl) && token != null && token.isNotEmpty()
                    ) {
                        viewModel.messageEvent.value =
                            RegistrationVerifiedEmailScreenData.route + "/" + Uri.encode(token)
                        return
                    }
                    viewModel.deeplinkRouter.route(link)
                }
            }
        }
    }

    private fun isFromBaseUrl(link: Uri, baseUrl: CharSequence): Boolean {
        val base = Uri.parse(baseUrl.toString())
        // A base URL without a host matches nothing.
        val baseHost = base.host ?: return false
        return link.scheme.equals(base.scheme, ignoreCase = true) &&
            link.host.equals(baseHost, ignoreCase = true) &&
            link.port == base.port &&
            link.path.orEmpty().startsWith(base.path.orEmpty())
    }

    // Both push provisioning request codes report the same result routes.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_OK, including a cancel, is reported as a failure.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.authenticateEvent.value = "success_push_provisioning_result_route"
            } else {
                viewModel.authenticateEvent.value = "failure_push_provisioning_result_route"
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.authenticateEvent.value = "success_push_provisioning_result_route"
            } else {
                viewModel.authenticateEvent.value = "failure_push_provisioning_result_route"
            }
        }
    }
    //endregion

}
