/*
 * Backs the profile settings screen with state flows for a version label, a documents toggle, the
 * user's name and initials, and an FAQ URL. The constructor fills the home state once from the
 * locally stored user. It then starts coroutines that track the documents feature flag and load
 * the FAQ URL before watching deeplink destinations. A matching deeplink connects live chat, and
 * each non-null deeplink is closed after handling.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLiveChat
import com.webank.core.extensions.initialsOfNames
import com.webank.domain.remoteconfig.featureflags.GetFaqUrlUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.repo.acquisition.authentication.LogoutUserUseCase
import com.webank.ui.acquisition.screen.profile.models.ProfileSettingsHomeState
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.deeplink.DeeplinkRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProfileSettingsViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    getLocalUserUseCase: GetLocalUserUseCase,
    deeplinkRouter: DeeplinkRouter,
    private val liveChatProvider: AppLiveChat,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val faqUrlUseCase: GetFaqUrlUseCase,
    appConfig: AppConfig
) : BaseViewModel(analyticsTracker) {

    /**
     * Joins version name and code with a hyphen, e.g. name 2.1 and code 40 give "2.1-40"; nothing
     * here updates it afterwards.
     */
    val versionLabel = MutableStateFlow("${appConfig.versionName}-${appConfig.versionCode}")

    private val _documentsActive = MutableStateFlow(false)
    /**
     * Shared eagerly, so the latest flag value is held before the screen collects; it stays false
     * until the flag emits.
     */
    val documentsActiveFlow = _documentsActive.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    private val _homeState = MutableStateFlow(ProfileSettingsHomeState())
    val homeStateFlow = _homeState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ProfileSettingsHomeState()
    )

    private val _faqUrl = MutableStateFlow("")
    val faqUrlFlow = _faqUrl.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )

    init {
        // With no stored user, the home state keeps its default name and initials.
        getLocalUserUseCase.repository.getLocalUser()?.also {
            _homeState.update { state ->
                val firstName = it.firstName.orEmpty()
                val lastName = it.lastName.orEmpty()
                // E.g. first name Ana and last name Lee give userName "Ana Lee".
                state.copy(
                    userNameInitials = initialsOfNames(firstName, lastName),
                    userName = "$firstName $lastName"
                )
            }
        }

        viewModelScope.launch {
            // Separate child coroutines let the open-ended flag collection run alongside the FAQ
            // and deeplink work instead of blocking it.
            launch {
                featureFlagUseCase.getFeatureFlag("IS_PROFILE_DOCUMENTS_ACTIVE")
                    .collect { isActive ->
                        _documentsActive.update { isActive }
                    }
            }
            launch {
                // Deeplink observation only starts after the first FAQ URL value arrives.
                _faqUrl.update { faqUrlUseCase("FAQ_LINK_ANDROID").first() }

                deeplinkRouter.observeDestination()
                    .stateIn(viewModelScope, SharingStarted.Eagerly, null)
                    .collect { deeplink ->
                        if (deeplink != null) {
                            // Only this exact destination connects live chat; null, the initial
                            // value, is skipped, and any other destination is just closed.
                            if ("quavitro" == deeplink) {
                                liveChatProvider.connect()
                            }
                            deeplinkRouter.close()
                        }
                    }
            }
        }
    }

    /**
     * Returns the launched Job, which is cancelled if the view model is cleared before logout
     * finishes.
     */
    fun logoutUser() = viewModelScope.launch {
        logoutUserUseCase.logout()
    }

}
