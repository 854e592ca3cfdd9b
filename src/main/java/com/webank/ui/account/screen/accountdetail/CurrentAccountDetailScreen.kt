/*
 * Renders the current-account detail page by collecting each state flow of
 * CurrentAccountDetailViewModel as Compose state and passing the values to the shared
 * AccountDetailScreen. User actions travel back through view-model method references bound as
 * callbacks, while navigation is left to the lambdas the caller supplies.
 */
package com.webank.ui.account.screen.accountdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.ui.commun.accountdetail.AccountDetailScreen

@Composable
fun CurrentAccountDetailScreen(
    model: CurrentAccountDetailViewModel = hiltViewModel(),
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit,
    selectedTab: Int,
    navigateToAccountClosure: () -> Unit,
    navigateToBankingMobility: () -> Unit,
    navigateToChangeOfferScreen: (String) -> Unit,
) {
    val viewModel = model

    // Each flow is collected only while the lifecycle is at least STARTED, so updates pause in the
    // background; reading .value below makes the screen recompose on every emission.
    val accountDetail =
        viewModel.accountDetailStateFlow.collectAsStateWithLifecycle()

    val pdfSheet =
        viewModel.pdfSheetStateFlow.collectAsStateWithLifecycle()

    val statementFile =
        viewModel.statementFileStateFlow.collectAsStateWithLifecycle()

    val accountInterests =
        viewModel.accountInterestsStateFlow.collectAsStateWithLifecycle()

    val accountCardOffer =
        viewModel.accountCardOfferStateFlow.collectAsStateWithLifecycle()

    val featureFlag =
        viewModel.featureFlagStateFlow.collectAsStateWithLifecycle()

    val menuItems =
        viewModel.menuItemsFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so the menu update runs once when the screen enters composition and does not
    // repeat on later recompositions.
    LaunchedEffect(Unit) {
        viewModel.updateMenuItems(null)
    }

    // The source tag "ACCOUNT" identifies this caller to the shared screen. The change-offer flag
    // is passed as the State holder rather than its value. The tax-exemption and donation-document
    // actions are bound to empty lambdas, so they do nothing here, and tracked events are sent
    // with a null second argument.
    AccountDetailScreen(
        topBarConfig = topBarConfig,
        initialSelectedMenu = selectedTab,
        accountDetailState = accountDetail.value,
        accountPdfState = pdfSheet.value,
        statementFileState = statementFile.value,
        accountInterestsState = accountInterests.value,
        accountCardOfferState = accountCardOffer.value,
        source = "ACCOUNT",
        menuEntries = menuItems.value,
        applicationId = viewModel.appConfig.packageName,
        isChangeOfferFeatureActive = featureFlag,
        navigateBack = navigateBack,
        onRetrieveRib = viewModel::retrieveAccountRibFile,
        retrieveStatements = viewModel::retrieveStatementState,
        retrieveInterest = viewModel::retrieveSavingOffer,
        retrieveAccountInformation = viewModel::retrieveAccountDetailInformation,
        onRetrieveStatementFile = viewModel::retrieveStatementFileState,
        onFileViewerError = viewModel::onFileViewerError,
        navigateToAccountClosure = navigateToAccountClosure,
        onInboundMobilityClicked = navigateToBankingMobility,
        goToTaxExemption = {},
        trackEvent = { eventTag -> viewModel.trackEvent(eventTag, null) },
        trackScreen = { screenTag -> viewModel.trackScreen(screenTag) },
        onRetrieveCardOffer = viewModel::retrieveCardOfferState,
        navigateToChangeOfferScreen = navigateToChangeOfferScreen,
        onRetrieveDonationDocument = {},
    )
}
