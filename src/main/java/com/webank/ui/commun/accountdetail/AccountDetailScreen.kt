/*
 * Renders an account detail screen in two variants, savings or not, chosen by whether source
 * equals "SAVINGS". AccountDetailScreen holds the screen state: selected menu page, IBAN and BIC
 * copy flags, snackbar style flag and current bottom sheet. It passes that state as MutableState
 * through AccountDetailContent to the content composables. Content opens a sheet through
 * onChangeBottomSheetContent, which stores the sheet choice and then expands the modal that reads
 * it. TopBar draws nothing itself; on each resume it writes the shared top bar config that the
 * Scaffold renders.
 */
package com.webank.ui.commun.accountdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.extension.ObserveLifecycleEvents
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.content.BalanceContent
import com.webank.ui.commun.accountdetail.content.AccountDetailBottomSheetContent
import com.webank.ui.commun.accountdetail.content.AccountDetailButtonListContent
import com.webank.ui.commun.accountdetail.content.AccountInformationAndStatementContent
import kotlinx.coroutines.launch

/**
 * Holds no state of its own except the resolved menu strings; every MutableState it takes belongs
 * to the caller and is passed on unchanged.
 */
@Composable
fun AccountDetailContent(
    accountDetailUI: AccountDetailState,
    accountInterestsState: AccountInterestsState,
    menuEntries: List<Int>,
    indexPageState: MutableState<Int>,
    isBicCopied: MutableState<Boolean>,
    isIbanCopied: MutableState<Boolean>,
    source: String,
    isSuccessBar: MutableState<Boolean>,
    currentBottomSheet: MutableState<AccountDetailBottomSheet>,
    accountCardOfferState: AccountCardOfferState,
    isChangeOfferFeatureActive: State<Boolean>,
    onRetrieveRib: () -> Unit,
    retrieveStatements: () -> Unit,
    retrieveInterest: () -> Unit,
    retrieveAccountInformation: () -> Unit,
    onRetrieveStatementFile: (StatementUI.Statement) -> Unit,
    navigateToAccountClosure: () -> Unit,
    onInboundMobilityClicked: () -> Unit,
    onRetrieveDonationDocument: () -> Unit,
    goToTaxExemption: () -> Unit,
    onChangeBottomSheetContent: (AccountDetailBottomSheet) -> Unit,
    trackEvent: (EventTag) -> Unit,
    trackScreen: (ScreenTag) -> Unit,
    onRetrieveCardOffer: () -> Unit,
    navigateToChangeOfferScreen: (String) -> Unit,
) {

    // Only an exact match counts as savings, so any other value, including a different letter
    // case, gets the non-savings layout with the balance block.
    val isSavings = source == "SAVINGS"

    val context = LocalContext.current

    // Keyed on menuEntries so a new list of resource ids is resolved again; map keeps the order,
    // so positions here match the page indexes held in indexPageState.
    val menuEntriesStrings = remember(menuEntries) { menuEntries.map { context.getString(it) } }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Savings accounts skip the balance block entirely.
        if (!isSavings) BalanceContent(accountDetailUI.balanceState)
        AccountDetailButtonListContent(
            modifier = Modifier.padding(
                top = BFBTheme.dimens.contentTopPadding,
                bottom = BFBTheme.dimens.contentPadding
            ),
            accountDetailState = accountDetailUI,
            buttonList = menuEntriesStrings,
            indexPageState = indexPageState
        )

        // Savings taps log the statement-detail event before the sheet changes; other sources only
        // forward the sheet.
        val onSavingsStatementClick: (AccountDetailBottomSheet) -> Unit = {
            if (isSavings) trackEvent(SavingsEventTag.StatementDetail)
            onChangeBottomSheetContent(it)
        }

        // Turns a tapped savings detail into an information sheet; any type not matched here falls
        // to else and opens nothing.
        val onDetailClicked: (SavingAccountDetailType) -> Unit = {
            when (it) {
                is SavingAccountDetailType.PromoOffer -> {
                    // Maps period to basicRateDate, promoPeriod to duration and promoEndDate to
                    // thresholdAmount.
                    onChangeBottomSheetContent(
                        AccountDetailBottomSheet.PromoOfferInformationSheet(
                            basicRate = it.basicRate,
                            basicRateDate = it.period,
                            boostedRate = it.boostedRate,
                            duration = it.promoPeriod,
                            thresholdAmount = it.promoEndDate
                        )
                    )
                }
                is SavingAccountDetailType.PromoOfferWithInterest -> {
                    // Same mapping as the branch above, except duration comes from promoPeriodEnd
                    // instead of promoPeriod.
                    onChangeBottomSheetContent(
                        AccountDetailBottomSheet.PromoOfferInformationSheet(
                            basicRate = it.basicRate,
                            basicRateDate = it.period,
                            boostedRate = it.boostedRate,
                            duration = it.promoPeriodEnd,
                            thresholdAmount = it.promoEndDate
                        )
                    )
                }
                is SavingAccountDetailType.BasicOffer -> {
                    // Basic offers carry only the period into the sheet.
                    onChangeBottomSheetContent(AccountDetailBottomSheet.BasicOfferInformationSheet(it.period))
                }
                is SavingAccountDetailType.BasicOfferWithInterest -> {
                    // The interest variant opens the same sheet as the plain basic offer, using
                    // only its period.
                    onChangeBottomSheetContent(AccountDetailBottomSheet.BasicOfferInformationSheet(it.period))
                }
                else -> Unit
            }
        }

        // Arguments are positional, and many share the type () -> Unit, so the order here must
        // match the callee's parameter order; a swap would still compile but wire the wrong
        // action.
        AccountInformationAndStatementContent(
            accountDetailUI,
            accountInterestsState,
            isBicCopied,
            isIbanCopied,
            indexPageState,
            source,
            currentBottomSheet,
            accountCardOfferState,
            isSuccessBar,
            isChangeOfferFeatureActive,
            isSavings,
            onRetrieveStatementFile,
            onSavingsStatementClick,
            onRetrieveRib,
            retrieveStatements,
            retrieveInterest,
            retrieveAccountInformation,
            navigateToAccountClosure,
            onInboundMobilityClicked,
            onDetailClicked,
            goToTaxExemption,
            trackEvent,
            trackScreen,
            onRetrieveCardOffer,
            onRetrieveDonationDocument,
            navigateToChangeOfferScreen,
        )
    }
}

/**
 * Owns the state shared across this screen and hosts the content inside a modal bottom sheet
 * layout and a Scaffold that supplies the top bar and snackbar.
 */
@Composable
fun AccountDetailScreen(
    topBarConfig: MutableState<TopBarConfig>,
    initialSelectedMenu: Int,
    accountDetailState: AccountDetailState,
    accountPdfState: PDFSheetState,
    statementFileState: StatementFileState,
    accountInterestsState: AccountInterestsState,
    accountCardOfferState: AccountCardOfferState,
    source: String,
    menuEntries: List<Int>,
    applicationId: String,
    isChangeOfferFeatureActive: State<Boolean>,
    navigateBack: () -> Unit,
    onRetrieveRib: () -> Unit,
    retrieveStatements: () -> Unit,
    retrieveInterest: () -> Unit,
    retrieveAccountInformation: () -> Unit,
    onRetrieveStatementFile: (StatementUI.Statement) -> Unit,
    onFileViewerError: (StatementUI.Statement) -> Unit,
    navigateToAccountClosure: () -> Unit,
    onInboundMobilityClicked: () -> Unit,
    goToTaxExemption: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    trackScreen: (ScreenTag) -> Unit,
    onRetrieveCardOffer: () -> Unit,
    navigateToChangeOfferScreen: (String) -> Unit,
    onRetrieveDonationDocument: () -> Unit,
) {
    // remember has no key, so initialSelectedMenu is read on first composition only; later changes
    // to the argument are ignored.
    val indexPageSelectState = remember { mutableStateOf(initialSelectedMenu) }

    // Both flags start false; they are passed down as isBicCopied and isIbanCopied and read by the
    // snackbar effects at the end of this function.
    val isBicCopiedState = remember { mutableStateOf(false) }
    val isIbanCopiedState = remember { mutableStateOf(false) }
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val bicCopiedText = stringResource(R.string.detail_account_bic_copied_text)
    val ibanCopiedText = stringResource(R.string.detail_account_iban_copied_text)
    // This function only reads this flag, in the snackbar host; it is passed down as isSuccessBar.
    val isSuccessSnackBarVisible = remember { mutableStateOf(false) }

    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // Starts hidden; skipHalfExpanded makes show() open the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Defaults to the RIB sheet so the sheet content has something to compose before any choice is
    // made.
    val currentBottomSheet = remember { mutableStateOf<AccountDetailBottomSheet>(AccountDetailBottomSheet.RibBottomSheet) }

    // The content is set before the show animation is launched, so the sheet opens on the new
    // content; show() suspends, which is why it runs in coroutineScope.
    val onChangeBottomSheetContent: (AccountDetailBottomSheet) -> Unit = { content ->
        currentBottomSheet.value = content
        coroutineScope.launch { sheetState.show() }
    }

    // The sheet content is composed even while hidden and follows currentBottomSheet.value;
    // onClose only hides it and leaves the last choice in place.
    ModalBottomSheetLayout(
        sheetContent = {
            AccountDetailBottomSheetContent(
                applicationId = applicationId,
                statementFileState = statementFileState,
                pdfSheetState = accountPdfState,
                currentModalBottomSheet = currentBottomSheet.value,
                onClose = { coroutineScope.launch { sheetState.hide() } },
                onRetryRib = onRetrieveRib,
                onRetryStatementFile = onRetrieveStatementFile,
                onRetryDonation = onRetrieveDonationDocument,
                onFileViewerError = onFileViewerError,
            )
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.bottomSheetElevation
    ){
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { TopBarWithConfig(topBarConfig.value) },
            snackbarHost = {
                SnackbarHost(
                    hostState = scaffoldState.snackbarHostState,
                    modifier = Modifier
                        .imePadding()
                        .fillMaxWidth()
                        .padding(top = BFBTheme.dimens.contentPadding),
                ) { data ->
                    if (isSuccessSnackBarVisible.value) {
                        // The flag picks the style when a snackbar is drawn, so the copy
                        // confirmations below appear as success or error depending on its value at
                        // that moment.
                        SuccessSnackBar(
                            modifier = Modifier.padding(horizontal = BFBTheme.dimens.contentPadding),
                            text = data.message
                        )
                    } else {
                        ErrorSnackBar(
                            modifier = Modifier.padding(horizontal = BFBTheme.dimens.contentPadding),
                            text = data.message
                        )
                    }
                }
            },
        ) { innerPadding ->
            Box(Modifier.padding(paddingValues = innerPadding)) {
                // Emits no visible UI; it only registers the resume observer that fills
                // topBarConfig, which the Scaffold's topBar above draws.
                TopBar(topBarConfig = topBarConfig, source, navigateBack = navigateBack)
                AccountDetailContent(
                    accountDetailUI = accountDetailState,
                    accountInterestsState = accountInterestsState,
                    menuEntries = menuEntries,
                    indexPageState = indexPageSelectState,
                    isBicCopied = isBicCopiedState,
                    isIbanCopied = isIbanCopiedState,
                    source = source,
                    isSuccessBar = isSuccessSnackBarVisible,
                    currentBottomSheet = currentBottomSheet,
                    accountCardOfferState = accountCardOfferState,
                    isChangeOfferFeatureActive = isChangeOfferFeatureActive,
                    onRetrieveRib = onRetrieveRib,
                    retrieveStatements = retrieveStatements,
                    retrieveInterest = retrieveInterest,
                    retrieveAccountInformation = retrieveAccountInformation,
                    onRetrieveStatementFile = onRetrieveStatementFile,
                    navigateToAccountClosure = navigateToAccountClosure,
                    onInboundMobilityClicked = onInboundMobilityClicked,
                    onRetrieveDonationDocument = onRetrieveDonationDocument,
                    goToTaxExemption = goToTaxExemption,
                    onChangeBottomSheetContent = onChangeBottomSheetContent,
                    trackEvent = trackEvent,
                    trackScreen = trackScreen,
                    onRetrieveCardOffer = onRetrieveCardOffer,
                    navigateToChangeOfferScreen = navigateToChangeOfferScreen,
                )
            }
        }
    }

    // Only one branch can run. If both flags are true, the IBAN message shows first; the BIC
    // message follows after the IBAN flag is cleared and the screen recomposes.
    if (isIbanCopiedState.value) {
        // Keyed on Unit, the effect starts when this branch enters composition and is cancelled if
        // the branch leaves before it finishes.
        LaunchedEffect(Unit) {
            scaffoldState.snackbarHostState.showSnackbar(ibanCopiedText)
            // showSnackbar suspends until the snackbar is dismissed, so the flag stays true for
            // that whole time; another copy made meanwhile starts no second effect.
            isIbanCopiedState.value = false
        }
    } else if (isBicCopiedState.value) {
        LaunchedEffect(Unit) {
            scaffoldState.snackbarHostState.showSnackbar(bicCopiedText)
            isBicCopiedState.value = false
        }
    }
}

/**
 * Builds the top bar configuration for this screen and writes it into the caller's shared state
 * instead of drawing a bar itself.
 */
@Composable
fun TopBar(
    topBarConfig: MutableState<TopBarConfig>,
    source: String,
    navigateBack: () -> Unit,
) {
    val context = LocalContext.current
    // Same savings test as AccountDetailContent: the livret title only for an exact "SAVINGS"
    // source, the account title otherwise.
    val topBarTitle =  context.getString( if(source == "SAVINGS") R.string.handle_my_livret else R.string.handle_my_account )

    // Theme colours are read during composition and captured by the onResume lambda, which is not
    // composable and could not read them itself.
    val publicContentBackgroundColor = BFBTheme.colors.topBarBackground
    val publicTextColorOnBackground = BFBTheme.colors.textOnBackground

    // On every resume the config is replaced whole, so whatever another screen put in topBarConfig
    // is overwritten on return.
    LocalLifecycleOwner.current.lifecycle.ObserveLifecycleEvents(
        onResume = {
            topBarConfig.value = TopBarConfig(
                title = topBarTitle,
                navigationAction = TopBarAction(
                    iconRes = R.drawable.ic_arrow_back,
                    onNavIconClicked = navigateBack,
                ),
                style = TopBarStyle.CENTRED_TITLE,
                backgroundColor = publicContentBackgroundColor,
                contentColor = publicTextColorOnBackground,
            )
        }
    )
}
