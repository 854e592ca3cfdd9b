/*
 * Drives the start screen of the IPS flow. A Start action applies the theme and orientation, then
 * gets an access token: an external token if one is held, a forbidden error if the licence check
 * fails, or otherwise a client-credentials login. It then starts a session for the folder. The
 * session's customer configuration decides whether the consent card is shown or the flow moves on
 * at once. SelectCheck toggles the consent boxes, and GoToNext picks the next screen from the
 * camera permission. Start must run before GoToNext, because goToNext reads folderUid, which only
 * Start sets.
 */
package com.welnolin.idcheckio.ips.startIps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.AuthRepository
import com.welnolin.idcheckio.gateway.repository.IpsRepository
import com.welnolin.idcheckio.gateway.repository.TokenRepository
import com.welnolin.idcheckio.ips.common.BaseViewModel
import com.welnolin.idcheckio.ips.utils.ErrorUtils
import com.welnolin.idcheckio.ips.utils.IpsUtils
import com.welnolin.idcheckio.ips.utils.SdkConfig
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "StartIpsViewModel"

/**
 * Besides building the state's colours, the injected context is used for the camera permission
 * check.
 */
class StartIpsViewModel @Inject constructor(
    private val tokenRepository: TokenRepository,
    internal val authRepository: AuthRepository,
    internal val ipsRepository: IpsRepository,
    internal val sdkConfig: SdkConfig,
    internal val context: Context
): BaseViewModel<StartIpsState, StartIpsAction>() {
    /**
     * Reading this before Start's coroutine assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var folderUid: String
    /**
     * Kept across Start calls; a later Start with a null token reuses the one stored here.
     */
    private var externalToken: String? = null

    init {
        // Until Start replaces them, the colours come from the SDK's own resource defaults. The
        // button stays disabled because the data-privacy box starts unchecked.
        init(StartIpsState(
            isLoadingDisplay = true,
            isCardDisplay = false,
            cardId = R.layout.idcheckio_sdk_card_pvid,
            imageId = R.drawable.idcheckio_sdk_svg_data_privacy,
            isDataPrivacyCheckSelected = false,
            isImproveServicesCheckSelected = false,
            isButtonEnabled = false,
            onboardingType = OnboardingType.PVID,
            name = "ACME",
            primaryColor = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_primary_color),
            backgroundColor = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_secondary_background_color),
            foregroundColor = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_background_color),
            textColor = null,
            titleColor = null,
            isLogoVisible = false,
            uiEvent = null
        ))
    }

    override fun handle(action: StartIpsAction, state: StartIpsState) {
        when(action) {
            is StartIpsAction.Start -> {
                // The whole Start sequence runs in viewModelScope, so it is cancelled when the
                // ViewModel is cleared. Only the network calls move to Dispatchers.IO.
                viewModelScope.launch {
                    folderUid = action.folderUid
                    // an empty external token keeps the previous one
                    action.externalToken?.takeIf { it.isNotEmpty() }?.let {
                        externalToken = it
                    }

                    // These must be written before the colour update below, which reads its
                    // resource ids from sdkConfig.dayNightTheme.
                    sdkConfig.orientation = action.ipsCustomization.orientation
                    sdkConfig.dayNightTheme = action.ipsCustomization.theme

                    // set colors before loading config
                    updateState {
                        // Title and text colours are optional in the theme; when the theme has
                        // none, the state gets null instead of a resolved colour.
                        it.copy(
                            backgroundColor = ResourcesUtilsKt.getCompatColor(context, sdkConfig.dayNightTheme.backgroundColor),
                            foregroundColor = ResourcesUtilsKt.getCompatColor(context, sdkConfig.dayNightTheme.foregroundColor),
                            primaryColor = ResourcesUtilsKt.getCompatColor(context, sdkConfig.dayNightTheme.primaryColor),
                            titleColor = sdkConfig.dayNightTheme.titleColor?.let { color -> ResourcesUtilsKt.getCompatColor(context, color) },
                            textColor = sdkConfig.dayNightTheme.textColor?.let { color -> ResourcesUtilsKt.getCompatColor(context, color) }
                        )
                    }

                    // Token sources are tried in order. A held external token wins even when the
                    // licence check would fail; only without one does the licence decide between
                    // the error and a login.
                    if (externalToken != null) {
                        LoggingService.writeLog("StartIpsViewModel", "StartIpsAction -> external token is not null", EnumLogLevel.DEBUG)
                        // Only accessToken is set on this response object; its other fields keep
                        // whatever defaults KeycloakTokenResponse gives them.
                        val token = KeycloakTokenResponse().apply { accessToken = externalToken!! }
                        tokenRepository.keycloakToken = token
                        // The interceptor gets the token read back from the repository, so both
                        // hold the same access token.
                        TokenAuthInterceptor.updateOneTimeToken(tokenRepository.keycloakToken!!.accessToken)
                    }
                    else if (!ResourcesUtilsKt.checkLicenceFeature()) {
                        LoggingService.writeLog("StartIpsViewModel", "StartIpsAction -> external token is null, and license is invalid", EnumLogLevel.DEBUG)
                        updateState {
                            // The event receives its own context when the view runs it. It stays
                            // in the state until a NotifyEventExecuted action clears it.
                            it.copy(uiEvent = { context ->
                                ErrorUtils.finishIpsWithError(
                                    errorMsg = IdcheckioError.ACCESS_FORBIDDEN.toErrorMsg("Your license doesn't allow you to access this service."),
                                    context = context
                                )
                            })
                        }
                    }
                    else {
                        LoggingService.writeLog("StartIpsViewModel", "StartIpsAction -> external token is null, checking license", EnumLogLevel.DEBUG)
                        val response = withContext(Dispatchers.IO) {
                            // Map.getValue throws NoSuchElementException if either licence key is
                            // absent, and the cast throws if the value is not a String.
                            val clientId = Idcheckio.activationService.licenceFeatures.getValue("CLIENT_ID") as String
                            val clientSecret = Idcheckio.activationService.licenceFeatures.getValue("CLIENT_SECRET") as String
                            authRepository.login(clientId, clientSecret)
                        }
                        // A null from checkResult ends the coroutine here, so no session is
                        // started and no token is stored.
                        val token = checkResult(context = context, wrapper = response) ?: return@launch
                        tokenRepository.keycloakToken = token
                        TokenAuthInterceptor.updateOneTimeToken(tokenRepository.keycloakToken!!.accessToken)
                    }

                    val response = withContext(Dispatchers.IO) {
                        // Uses the action's folder id, which matches the folderUid stored at the
                        // top of this coroutine.
                        ipsRepository.startSession(folderUid = action.folderUid)
                    }

                    val session = checkResult(context = context, wrapper = response) ?: return@launch

                    // Stored before setCredentials, because the realm passed there is read from
                    // this configuration.
                    sdkConfig.customerConfiguration = session.customerConf
                    Idcheckio.setCredentials(
                        tokenRepository.keycloakToken!!.accessToken,
                        sdkConfig.customerConfiguration.onboardingType.realm)

                    // When consent is required, the loading view is swapped for the card, and the
                    // screen then waits for the GoToNext action.
                    if (sdkConfig.customerConfiguration.showConsentPage) {
                        updateState {
                            it.copy(
                                isLoadingDisplay = false,
                                isCardDisplay = true,
                                onboardingType = sdkConfig.customerConfiguration.onboardingType,
                                name = session.clientName,
                                isLogoVisible = IpsUtils.shouldShowLogo(sdkConfig.customerConfiguration)
                            )
                        }
                    } else {
                        // This passes the state captured when handle was called, not the updated
                        // one. goToNext only reads onboardingType, which is overwritten here from
                        // the session, so the stale colours do not matter.
                        goToNext(state = state.copy(onboardingType = sdkConfig.customerConfiguration.onboardingType))
                    }
                }
            }

            is StartIpsAction.GoToNext -> {
                // Here onboardingType comes from the current state, which the consent branch
                // filled in from the session.
                goToNext(state = state)
            }

            is StartIpsAction.SelectCheck -> {
                updateState {
                    // The toggles read `state` given to handle rather than `it`. If the box was
                    // unchecked (false), one action sets both isDataPrivacyCheckSelected and
                    // isButtonEnabled to true. The improve-services box never affects the button.
                    when(action.checkType) {
                        CheckType.IMPROVE_SERVICES -> it.copy(isImproveServicesCheckSelected = !state.isImproveServicesCheckSelected)
                        CheckType.DATA_PRIVACY -> it.copy(
                            isButtonEnabled = !state.isDataPrivacyCheckSelected,
                            isDataPrivacyCheckSelected = !state.isDataPrivacyCheckSelected)
                    }
                }
            }

            is StartIpsAction.NotifyEventExecuted -> {
                // Clearing the event stops the view from running the same one-shot event again.
                updateState {
                    it.copy(
                        uiEvent = null
                    )
                }
            }
        }
    }

    /**
     * Without the camera permission the flow goes to the permission screen first; with it, the
     * flow goes straight to the ID presentation screen. Both routes carry the same folderUid and
     * onboardingType.
     */
    private fun goToNext(state: StartIpsState) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            navigate(StartIpsFragmentDirections.actionStartIpsFragmentToIpsPermissionFragment(folderUid, state.onboardingType))
        } else {
            navigate(StartIpsFragmentDirections.actionStartIpsFragmentToIdPresentationFragment(folderUid, state.onboardingType))
        }
    }
}
