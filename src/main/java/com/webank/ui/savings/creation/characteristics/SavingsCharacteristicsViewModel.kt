/*
 * Backs the savings characteristics screen. It loads the product whose type key comes from the
 * saved state, then asks whether the user has a valid proof of address, then fetches the screen
 * wording and fills the rate placeholders. The loading counter is raised once in
 * retrieveProductInformation. It is lowered either when the product call fails or as soon as the
 * proof-of-address call returns, so the wording request runs after loading has ended. The
 * proof-of-address result is kept in hasValidProofAddress and must be set before
 * provideScreenWording reads it to trim the subscription steps.
 */
package com.webank.ui.savings.creation.characteristics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.core.model.Result
import com.webank.repo.savings.model.discover.LivretHowToSubscribe
import com.webank.repo.savings.model.discover.SavingCharacteristicsWording
import com.webank.repo.savings.model.discover.Steps
import com.webank.repo.savings.model.product.SavingProduct
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.GetSavingCharacteristicsWordingUseCase
import com.webank.repo.savings.usecase.GetSavingsProductByTypeUseCase
import com.webank.repo.savings.usecase.HasValidProofAddressUseCase
import com.webank.ui.commun.accountdetail.formatRate
import com.webank.ui.commun.accountdetail.formatTerm
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.ui.savings.SavingDynamicContent
import com.webank.utils.AppConfig
import com.webank.utils.viewmodel.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SavingsCharacteristicsViewModel @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val wordingUseCase: GetSavingCharacteristicsWordingUseCase,
    private val productByTypeUseCase: GetSavingsProductByTypeUseCase,
    private val proofAddressUseCase: HasValidProofAddressUseCase,
    appConfig: AppConfig,
    internal val navigator: Navigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(analyticsTracker) {
    private val wording = MutableStateFlow(SavingCharacteristicsWording())
    private val strengthsDescription = MutableStateFlow("")

    private val productSubtitle = MutableStateFlow("")

    /**
     * A missing "type" entry becomes an empty key, which retrieveProductInformation passes to
     * SavingsProductType.fromValue, falling back to CSL when that returns null.
     */
    val productTypeKey: String = savedStateHandle["type"] ?: ""
    /**
     * Starts as true and is overwritten only on a successful proof-of-address call. After a
     * failure the wording is never requested, so the default is not read there.
     */
    internal var hasValidProofAddress: Boolean = true

    /**
     * The five sources feed one state. The formatted product rate becomes currentRate, and the
     * first strength body becomes descriptionCustomTitle. With SharingStarted.Eagerly the combine
     * runs from construction, with the default state until every source has emitted.
     */
    val uiState: StateFlow<SavingsCharacteristicsState> = combine(
        wording,
        errorManager.errorFlow,
        observeLoading(),
        strengthsDescription,
        productSubtitle,
    ) { wording, error, isLoading, descriptionCustomTitle, productSubtitle ->
        SavingsCharacteristicsState(
            screenWording = wording,
            currentRate = productSubtitle,
            descriptionCustomTitle = descriptionCustomTitle,
            isLoading = isLoading,
            errorMessage = error,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SavingsCharacteristicsState(),
    )

    init {
        trackScreen(
            screenTag = SavingScreenTag.Characteristics,
        )
        retrieveProductInformation()
    }

    private suspend fun provideScreenWording(product: SavingProduct, hasPromo: Boolean) {
        val result = wordingUseCase(
                productType = product.type,
                isPromoOffer = hasPromo,
            )
        when (result) {
            is Result.Failure -> {
                errorManager.sendMessage(result.error.toErrorMessage())
            }
            is Result.Success -> {
                val characteristicsWording = result.data
                val howToSubscribe = characteristicsWording.livretHowToSubscribe

                // With a valid proof of address, the first subscription step is skipped
                val steps = howToSubscribe.steps
                    .toMutableList().apply {
                        // When this branch runs the steps list must hold at least one entry,
                        // because removeFirst throws on an empty mutable list.
                        if (hasValidProofAddress) {
                            removeFirst()
                        }
                    }
                    .mapIndexed { index, model ->
                        val icon = when (index + 1) {
                            1 -> SavingDynamicContent.IconRef.SQUARED_ONE
                            2 -> SavingDynamicContent.IconRef.SQUARED_TWO
                            else -> SavingDynamicContent.IconRef.SQUARED_THREE
                        }.icon
                        Steps(
                            icon = icon,
                            title = model.title,
                            body = model.body,
                        )
                    }

                val updatedHowToSubscribe = LivretHowToSubscribe(
                    title = howToSubscribe.title,
                    steps = steps,
                )

                wording.value = characteristicsWording.copy(livretHowToSubscribe = updatedHowToSubscribe)
                // Only the first strength's body is used as the description. When the list is
                // empty or the body is null, the description is an empty string.
                var description = characteristicsWording.livretStrengths.strengths
                    .firstOrNull()
                    ?.body
                    .orEmpty()

                // Placeholders are filled positionally. With a promotion the order is boosted
                // rate, promotion term, then basic rate. Without one only the basic rate is
                // supplied, so a template used for a product without a promotion needs exactly one
                // %s, or String.format fails.
                if (description.contains("%s")) {
                    val promotion = product.promotion
                    description = if (promotion != null) {
                        description.format(
                            formatRate(promotion.boostedRateValue, appendSeparator = true),
                            formatTerm(promotion.duration),
                            formatRate(product.basicRate, appendSeparator = true),
                        )
                    } else {
                        description.format(formatRate(product.basicRate, appendSeparator = true))
                    }
                }
                strengthsDescription.value = description
            }
        }
    }

    private suspend fun checkHasProofOfAddress(product: SavingProduct) {
        val result = proofAddressUseCase.hasValidProofAddress()
        // This balances the incrementLoading in retrieveProductInformation whether the call
        // succeeds or fails. The later wording request is therefore not counted as loading.
        decrementLoading()
        when (result) {
            is Result.Failure -> {
                errorManager.sendMessage(result.error.toErrorMessage())
            }
            is Result.Success -> {
                hasValidProofAddress = result.data
                // The promo wording variant is chosen only from whether the product carries a
                // promotion, matching the three-argument format branch in provideScreenWording.
                provideScreenWording(product, hasPromo = product.promotion != null)
            }
        }
    }

    internal fun retrieveProductInformation() {
        val type = SavingsProductType.fromValue(productTypeKey) ?: SavingsProductType.CSL
        // This is the single increment for the whole chain. Exactly one decrementLoading follows
        // on each path, either in the failure branch below or in checkHasProofOfAddress.
        incrementLoading()
        viewModelScope.launch {
            val result = productByTypeUseCase
                .getSavingsProductByType(
                    type = type,
                    refresh = false,
                )
            when (result) {
                is Result.Failure -> {
                    // This failure branch must decrement itself, because checkHasProofOfAddress,
                    // which otherwise lowers the counter, is not reached.
                    decrementLoading()
                    errorManager.sendMessage(result.error.toErrorMessage())
                }
                is Result.Success -> {
                    val product = result.data
                    // The subtitle prefers the boosted promotion rate and falls back to the basic
                    // rate when there is no promotion or its boosted value is null.
                    productSubtitle.value = product.promotion?.boostedRateValue
                        ?.let { formatRate(it, appendSeparator = true) }
                        ?: formatRate(product.basicRate, appendSeparator = true)
                    checkHasProofOfAddress(product)
                }
            }
        }
    }

    companion object
}
