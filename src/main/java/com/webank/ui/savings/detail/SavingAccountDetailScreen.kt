/*
 * Connects a saving-account view model to the shared account detail screen. Each view model flow
 * is collected into Compose state and passed down, and user actions come back as view model method
 * references. It sends the chosen menu item to the view model once and tags tracked events with
 * the saving information screen.
 */
package com.webank.ui.savings.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.ui.commun.accountdetail.AccountDetailScreen

/**
 * When no view model is passed, hiltViewModel supplies the instance scoped to the nearest
 * ViewModelStoreOwner.
 */
@Composable
internal fun SavingAccountDetailScreen(
    viewModel: SavingAccountDetailViewModel = hiltViewModel(),
    topBarConfig: MutableState<TopBarConfig>,
    selectedItem: String? = null,
    navigateBack: () -> Unit,
    contentPadding: Int,
    goToTaxExemption: () -> Unit,
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every new value
    // recomposes this function.
    val accountDetailState by viewModel.accountDetailStateFlow.collectAsStateWithLifecycle()
    val pdfSheetState by viewModel.pdfSheetStateFlow.collectAsStateWithLifecycle()
    val statementFileState by viewModel.statementFileStateFlow.collectAsStateWithLifecycle()
    val accountInterestsState by viewModel.accountInterestsStateFlow.collectAsStateWithLifecycle()
    val accountCardOfferState by viewModel.accountCardOfferStateFlow.collectAsStateWithLifecycle()
    val menuItems by viewModel.menuItemsFlow.collectAsStateWithLifecycle()
    // No by delegate here, so the State object itself is forwarded and read further down.
    val featureFlag = viewModel.featureFlagStateFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once on entering composition; a later change of selectedItem
    // does not run it again.
    LaunchedEffect(Unit) {
        viewModel.updateMenuItems(selectedItem)
    }

    // Callbacks go either to view model methods or to the caller's lambdas; trackEvent pairs every
    // event tag with SavingScreenTag.Information.
    AccountDetailScreen(
        topBarConfig = topBarConfig,
        initialSelectedMenu = contentPadding,
        accountDetailState = accountDetailState,
        accountPdfState = pdfSheetState,
        statementFileState = statementFileState,
        accountInterestsState = accountInterestsState,
        accountCardOfferState = accountCardOfferState,
        source = "SAVINGS",
        menuEntries = menuItems,
        applicationId = viewModel.appConfig.packageName,
        isChangeOfferFeatureActive = featureFlag,
        navigateBack = navigateBack,
        onRetrieveRib = viewModel::retrieveAccountRibFile,
        retrieveStatements = viewModel::retrieveStatementState,
        retrieveInterest = viewModel::retrieveSavingOffer,
        retrieveAccountInformation = viewModel::retrieveAccountDetailInformation,
        onRetrieveStatementFile = viewModel::retrieveStatementFileState,
        onFileViewerError = viewModel::onFileViewerError,
        navigateToAccountClosure = { },
        onInboundMobilityClicked = { },
        goToTaxExemption = goToTaxExemption,
        trackEvent = { eventTag ->
            viewModel.trackEvent(
                eventTag = eventTag,
                screenTag = SavingScreenTag.Information
            )
        },
        trackScreen = { viewModel.trackScreen(it) },
        onRetrieveCardOffer = viewModel::retrieveCardOfferState,
        navigateToChangeOfferScreen = { },
        onRetrieveDonationDocument = viewModel::retrieveDonationDocument,
    )
}
