/*
 * Specializes the shared account detail screen logic for savings accounts. Every injected
 * dependency except the remote file use case goes straight to AccountDetailViewModel, which owns
 * the menu and PDF sheet state flows written here. On top of that, this class picks menu titles
 * from the savings product type and loads a fixed donation form PDF into the PDF sheet state for
 * display.
 */
package com.webank.ui.savings.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.core.model.Result
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.account.detail.RetrieveAccountRibFileUseCase
import com.webank.repo.account.detail.RetrieveSavingAccountDetailUseCase
import com.webank.repo.account.detail.RetrieveSavingStatementFileUseCase
import com.webank.repo.account.detail.RetrieveSavingsStatementUseCase
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.GetAffectedPromotionUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.repo.savings.usecase.GetRemoteFileDocumentUseCase
import com.webank.ui.commun.accountdetail.AccountDetailViewModel
import com.webank.ui.savings.dashboard.transaction.productfactory.SavingDashboardFactory
import com.webank.utils.AppConfig
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model, and only remoteFileDocumentUseCase is kept as a property. The rest
 * are passed to the parent in the order its constructor expects.
 */
@HiltViewModel
internal class SavingAccountDetailViewModel @Inject constructor(
    private val remoteFileDocumentUseCase: GetRemoteFileDocumentUseCase,
    retrieveAccountDetailUseCase: RetrieveSavingAccountDetailUseCase,
    retrieveStatementUseCase: RetrieveSavingsStatementUseCase,
    retrieveAccountRibFileUseCase: RetrieveAccountRibFileUseCase,
    retrieveStatementFileUseCase: RetrieveSavingStatementFileUseCase,
    getInterestsUseCase: GetInterestsUseCase,
    saveLocalAccountNumber: SaveLocalAccountNumberUseCase,
    getAffectedPromotionUseCase: GetAffectedPromotionUseCase,
    retrieveCardOfferUseCase: RetrieveCardOfferUseCase,
    getFeatureFlagUseCase: GetFeatureFlagUseCase,
    formatter: WeBankDateFormatter,
    appConfig: AppConfig,
    locale: Locale,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker
) : AccountDetailViewModel(
    retrieveAccountDetailUseCase,
    retrieveStatementUseCase,
    retrieveAccountRibFileUseCase,
    retrieveStatementFileUseCase,
    saveLocalAccountNumber,
    getInterestsUseCase,
    getAffectedPromotionUseCase,
    retrieveCardOfferUseCase,
    appConfig,
    locale,
    formatter,
    getFeatureFlagUseCase,
    savedStateHandle,
    analyticsTracker
) {
    override fun updateMenuItems(type: String?) {
        // Returns early and leaves the current menu untouched when type is null or when fromValue
        // yields null for it.
        val productType = type?.let { SavingsProductType.fromValue(it) } ?: return
        // The factory maps the product type to a dashboard product, and that product's
        // getMenuTitles supplies the menu entries.
        val savingsProduct = SavingDashboardFactory.fromType(productType)
        _menuItems.value = savingsProduct.getMenuTitles()
    }

    /**
     * Runs asynchronously, so callers see the outcome through the PDF sheet state rather than
     * through a return value.
     */
    fun retrieveDonationDocument() {
        viewModelScope.launch {
            // Fetches the form with the language "fr". A failure switches the sheet to Error, and
            // a success passes the Base64 content on for rendering.
            when (val result = remoteFileDocumentUseCase.execute(language = "FR".lowercase(Locale.ROOT), directory = "pdf/livretDon", fileName = "form_ldds_don.pdf")) {
                is Result.Failure -> _pdfSheetState.value = PDFSheetState.Error
                is Result.Success -> _pdfSheetState.value = PDFSheetState.SuccessWithData(result.data.b64EncodedContent)
            }
        }
    }
}
