/*
 * Builds the client service screen state by merging four flows: live chat status, a remote feature
 * flag, a remote FAQ link and the user role. After each source has emitted once, any new emission
 * produces a fresh state in a StateFlow. That StateFlow starts collecting on its first subscriber
 * and keeps running until the view model scope ends.
 */
package com.webank.androidapp.ui.screen.clientservice

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.core.AppLiveChat
import com.webank.core.LiveChatAvailabilityState
import com.webank.domain.authentication.token.GetUserRoleUseCase
import com.webank.domain.authentication.token.model.UserRole
import com.webank.domain.remoteconfig.featureflags.GetFaqUrlUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ClientServiceViewModel @Inject constructor(
    val liveChatProvider: AppLiveChat,
    getFeatureFlag: GetFeatureFlagUseCase,
    getFaqUrl: GetFaqUrlUseCase,
    getUserRole: GetUserRoleUseCase,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    /**
     * Until every source has emitted, collectors see the default state, where live chat counts as
     * available. After that, chat is available only when the provider reports AVAILABLE and the
     * flag is true; for example, AVAILABLE with the flag false gives false. Any role other than
     * CUSTOMER maps to the applicant context.
     */
    val state: StateFlow<ClientServiceState> = combine(
        liveChatProvider.getLiveChatState(),
        getFeatureFlag.getFeatureFlag("IS_LIVE_CHAT_ACTIVE"),
        getFaqUrl("FAQ_LINK_ANDROID"),
        getUserRole.execute()
    ) { chatState, isFlagActive, url, role ->
        ClientServiceState(
            isLiveChatAvailable = chatState.availability == LiveChatAvailabilityState.AVAILABLE && isFlagActive,
            faqUrl = url,
            context = if (role == UserRole.CUSTOMER) ClientServiceContext.CUSTOMER else ClientServiceContext.APPLICANT
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ClientServiceState()
    )
}
