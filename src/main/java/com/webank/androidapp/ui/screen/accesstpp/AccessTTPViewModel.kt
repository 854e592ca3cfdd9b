/*
 * Loads a third-party consent for the tpp_id navigation argument and lets the user accept or
 * reject it. The load in init fills accessStateFlow and remembers consentId and scope.
 * updateConsentStatus then needs that consentId and writes actionResultFlow, tagged with the
 * stored scope. The two private flows are merged into one State that the screen collects.
 */
package com.webank.androidapp.ui.screen.accesstpp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.extensions.capitalizeFull
import com.webank.core.model.Result
import com.webank.repo.account.tpp.RetrieveTppConsentUseCase
import com.webank.repo.account.tpp.UpdateTPPConsentStatusUseCase
import com.webank.utils.datetime.WeBankDateFormatter
import com.webank.utils.deeplink.DeeplinkRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@HiltViewModel
class AccessTTPViewModel @Inject constructor(
    private val retrieveTppConsentUseCase: RetrieveTppConsentUseCase,
    private val updateTppConsentStatusUseCase: UpdateTPPConsentStatusUseCase,
    private val deeplinkRouter: DeeplinkRouter,
    private val dateFormatter: WeBankDateFormatter,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set only after a successful load. updateConsentStatus asserts it is non-null, so it must not
     * run before loading succeeds.
     */
    private var consentId: String? = null

    /**
     * Kept so the action result can report the consent's scope once the load has finished.
     */
    private val scopeFlow = MutableStateFlow(TPPScope.UNKNOWN)
    private val accessStateFlow = MutableStateFlow<TPPAccessState>(TPPAccessState.Loading)
    private val actionResultFlow = MutableStateFlow<TPPActionResult>(TPPActionResult.Idle)

    /**
     * Emits a new State whenever either flow changes. Collection starts with the first subscriber,
     * and the value stays State.DEFAULT until then.
     */
    val state = combine(
        accessStateFlow,
        actionResultFlow
    ) { accessState, actionResult ->
        State(
            accessState,
            actionResult,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        State.DEFAULT,
    )

    init {
        // A missing argument goes straight to Error with no use case call.
        val tppId = savedStateHandle.get<String>("tpp_id")

        if (tppId != null) {
            viewModelScope.launch {
                when (val resultTppConsent = retrieveTppConsentUseCase.execute(tppId)) {
                    is Result.Success -> {
                        val consent = resultTppConsent.data
                        consentId = consent.consentId
                        scopeFlow.value = consent.scope.toScope()
                        val paymentDetails = consent.paymentDetails
                        // Uses a comma as the decimal separator, so 12.5 becomes "12,5 €". It is
                        // null when the consent has no payment details.
                        val amount = paymentDetails?.amount?.toString()?.replace(".", ",")?.plus(" €")
                        // operationDate must be an ISO yyyy-MM-dd string, or LocalDate.parse
                        // throws inside the coroutine.
                        val date = paymentDetails?.operationDate?.let { date ->
                            dateFormatter.dateWithoutYearFormatter
                                .format(LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE))
                                .capitalizeFull()
                        }

                        accessStateFlow.value = TPPAccessState.Success(
                            TPPConsentUi(
                                consent.name,
                                date,
                                consent.scope.toScope(),
                                amount,
                                paymentDetails?.beneficiary,
                            )
                        )
                    }

                    else -> accessStateFlow.value = TPPAccessState.Error
                }
            }
        } else {
            accessStateFlow.value = TPPAccessState.Error
        }
    }

    fun updateConsentStatus(accepted: Boolean) {
        // The router is closed at once, before the status update has been sent or answered.
        deeplinkRouter.close()

        val status = if (accepted) "ACCEPTED" else "REJECTED"

        viewModelScope.launch {
            when (val resultTppConsentActionResult = updateTppConsentStatusUseCase.updateTPPConsentStatus(consentId!!, status)) {
                is Result.Success -> {
                    // Any returned status that matches no ActionResult constant becomes UNKNOWN.
                    val tppActionResult = ActionResult.values().firstOrNull { it.name == resultTppConsentActionResult.data.status }
                        ?: ActionResult.UNKNOWN
                    actionResultFlow.value = TPPActionResult.Success(
                        tppActionResult,
                        scopeFlow.value
                    )
                }

                is Result.Failure -> actionResultFlow.value = TPPActionResult.Error
            }
        }
    }
}
