/*
 * Loads partner information and then the cookies for its URL, and exposes the outcome as a state
 * flow that starts at Loading. retrievePartnerInformation fetches the partner data, and on success
 * getCookies fetches cookies for the partner URL and publishes Success with the app's package
 * name. A failure at either step publishes Error. A subscription notification is sent in a
 * separate coroutine, and its result never touches the state. onQuit resets the session duration.
 */
package com.webank.ui.credit.screen.partnerprocess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.model.Result
import com.webank.domain.authentication.core.usecase.GetCookiesUseCase
import com.webank.domain.core.session.ResetSessionDurationUseCase
import com.webank.repo.credit.model.CreditPartnerInformation
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.usecase.GetCreditPartnerInformationUseCase
import com.webank.repo.credit.usecase.SendSubscriptionNotificationUseCase
import com.webank.utils.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PartnerProcessViewModel @Inject constructor(
    private val getCreditPartnerInformationUseCase: GetCreditPartnerInformationUseCase,
    private val sendSubscriptionNotificationUseCase: SendSubscriptionNotificationUseCase,
    private val getCookiesUseCase: GetCookiesUseCase,
    private val resetSessionDurationUseCase: ResetSessionDurationUseCase,
    private val appConfig: AppConfig
) : ViewModel() {
    companion object

    private val mutableState: MutableStateFlow<PartnerProcessState> = MutableStateFlow(
        PartnerProcessState.Loading
    )
    /**
     * Eagerly starts collecting at once in viewModelScope, so the exposed flow follows
     * mutableState from creation and begins at Loading.
     */
    val state: StateFlow<PartnerProcessState> = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = PartnerProcessState.Loading
    )

    /**
     * Each call starts new coroutines without cancelling earlier ones and does not set Loading
     * again, so whichever request finishes last decides the state.
     */
    fun retrievePartnerInformation(
        partnerProcessType: PartnerProcessType,
        productCode: ProductCode,
        extra: String?
    ) {
        // This launch and the one below run independently, so the notification is sent whether or
        // not the partner lookup succeeds, and their order is not fixed.
        viewModelScope.launch {
            when (val creditPartner =
                getCreditPartnerInformationUseCase(
                    productCode,
                    partnerProcessType,
                    extra
                )) {
                is Result.Success -> {
                    getCookies(creditPartner.data)
                }

                is Result.Failure -> {
                    mutableState.update {
                        PartnerProcessState.Error
                    }
                }
            }
        }
        viewModelScope.launch {
            sendSubscriptionNotificationUseCase(productCode)
        }
    }

    /** Leaving the partner's pages gives the app's session its full duration again. */
    fun onQuit() = resetSessionDurationUseCase.reset()

    /**
     * Launches its own coroutine, so the caller's coroutine ends right after starting the cookie
     * lookup.
     */
    private fun getCookies(creditPartnerInformation: CreditPartnerInformation) {
        viewModelScope.launch {
            when (val cookies = getCookiesUseCase(creditPartnerInformation.url)) {
                is Result.Success -> {
                    // The application id is the app's own package name from AppConfig, not a value
                    // from the partner data.
                    val applicationId = appConfig.packageName
                    mutableState.update {
                        PartnerProcessState.Success(
                            url = creditPartnerInformation.url,
                            cookies = cookies.data,
                            applicationId = applicationId
                        )
                    }
                }

                is Result.Failure -> {
                    mutableState.update {
                        PartnerProcessState.Error
                    }
                }
            }
        }
    }
}
