/*
 * Renders the tabbed body of an account detail screen: the page index held in indexPageState picks
 * the information, statements, interests or account-management, or donation content. Each tab gets
 * its slice of AccountDetailState plus callbacks, and each state (loading, success, error, idle)
 * maps to shimmer placeholders, real content or an error view. Side effects such as screen
 * tracking and data retries run in LaunchedEffect blocks keyed on Unit. They fire when a tab's
 * branch enters composition, not on every recomposition. Statements are fetched lazily, since
 * StatementPage requests them only when it first shows the Idle state.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.common_ui_compose.ui.component.shimmerSkeleton
import com.webank.common_ui_compose.ui.component.textShimmerSkeleton
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.core.extensions.groupInFours
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.Statement
import com.webank.ui.commun.accountdetail.AccountCardOfferState
import com.webank.ui.commun.accountdetail.AccountDetailBottomSheet
import com.webank.ui.commun.accountdetail.AccountDetailInformationState
import com.webank.ui.commun.accountdetail.AccountDetailState
import com.webank.ui.commun.accountdetail.AccountDetailUI
import com.webank.ui.commun.accountdetail.AccountInterestsState
import com.webank.ui.commun.accountdetail.SavingAccountDetailType
import com.webank.ui.commun.accountdetail.StatementState
import com.webank.ui.commun.accountdetail.StatementUI
import com.webank.ui.commun.accountdetail.component.ErrorContent
import com.webank.ui.commun.accountdetail.component.StatementEmptyListContent
import com.webank.ui.commun.accountdetail.content.AccountDonationContent
import com.webank.ui.commun.accountdetail.content.AccountManageContent
import com.webank.ui.commun.accountdetail.content.SavingInterestsDetail

val statements = listOf(
    Statement("12124", 12, 2022, "pdf"),
    Statement("12124", 10, 2022, "pdf"),
    Statement("12124", 9, 2022, "pdf"),
    Statement("12124", 8, 2022, "pdf"),
    Statement("12124", 3, 2022, "pdf"),
    Statement("12124", 12, 2021, "pdf"),
    Statement("12124", 9, 2021, "pdf"),
    Statement("12124", 7, 2021, "pdf"),
)

/**
 * Dispatches on indexPageState.value and renders one tab. Any index outside 0 to 3 renders
 * nothing. Leaving a tab and coming back re-enters its branch, so that branch's LaunchedEffect
 * blocks run again on every visit.
 */
@Composable
fun AccountInformationAndStatementContent(
    accountDetailState: AccountDetailState,
    accountInterestsState: AccountInterestsState,
    isBicCopied: MutableState<Boolean>,
    isIbanCopied: MutableState<Boolean>,
    indexPageState: MutableState<Int>,
    source: String,
    currentBottomSheet: MutableState<AccountDetailBottomSheet>,
    accountCardOfferState: AccountCardOfferState,
    isSuccessBar: MutableState<Boolean>,
    isChangeOfferFeatureActive: State<Boolean>,
    isSavingAccount: Boolean,
    onRetrieveStatementFile: (StatementUI.Statement) -> Unit,
    onChangeBottomSheetContent: (AccountDetailBottomSheet) -> Unit,
    onRetrieveRib: () -> Unit,
    retrieveStatements: () -> Unit,
    retrieveInterest: () -> Unit,
    retrieveAccountInformation: () -> Unit,
    navigateToAccountClosure: () -> Unit,
    onInboundMobilityClicked: () -> Unit,
    onSavingOfferMoreInformation: (SavingAccountDetailType) -> Unit,
    goToTaxExemption: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    trackScreen: (ScreenTag) -> Unit,
    onRetrieveCardOffer: () -> Unit,
    onRetrieveDonationDocument: () -> Unit,
    navigateToChangeOfferScreen: (String) -> Unit,
) {
    val accountDetailInformationState = accountDetailState.informationState
    val statementState = accountDetailState.statementState
    // Page index: 0 information, 1 statements, 2 interests or account management, 3 donation
    when (indexPageState.value) {
        0 -> {
            // Keyed on Unit, this runs once per entry into tab 0, not on recompositions caused by
            // copy flags or bottom-sheet changes.
            LaunchedEffect(Unit) {
                // A screen tag is sent only for the "SAVINGS" source; any other source tracks
                // nothing here.
                if (source == "SAVINGS") trackScreen.invoke(SavingScreenTag.Information)
            }
            AccountInformationContent(
                accountDetailInformationState,
                retrieveAccountInformation,
                isBicCopied,
                isIbanCopied,
                currentBottomSheet,
                onChangeBottomSheetContent,
                onRetrieveRib,
                isSavingAccount,
                isSuccessBar,
                trackEvent
            )
        }
        1 -> {
            LaunchedEffect(Unit) {
                if (source == "SAVINGS") trackScreen.invoke(SavingScreenTag.Statements)
                // The state is read once when the effect launches. A tab entered after a failed
                // load retries once, while an error that arrives while the tab is open is left to
                // StatementPage.
                if (statementState is StatementState.Error) retrieveStatements()
            }
            StatementPage(
                statementState,
                retrieveStatements,
                onRetrieveStatementFile,
                currentBottomSheet,
                onChangeBottomSheetContent
            )
        }
        2 -> {
            // Index 2 has two meanings: interests for saving accounts, account management for all
            // others.
            if (isSavingAccount) {
                LaunchedEffect(Unit) {
                    if (source == "SAVINGS") trackScreen.invoke(SavingScreenTag.Interest)
                    if (accountInterestsState is AccountInterestsState.Error) retrieveInterest()
                }
                SavingInterestsDetail(
                    accountInterestsState,
                    accountDetailInformationState,
                    retrieveInterest,
                    onSavingOfferMoreInformation,
                    goToTaxExemption,
                    trackEvent
                )
            } else {
                // If the flag turns true while this tab is open, the effect enters composition at
                // that moment and requests the card offer then.
                if (isChangeOfferFeatureActive.value) {
                    LaunchedEffect(Unit) {
                        onRetrieveCardOffer()
                    }
                }
                AccountManageContent(
                    navigateToAccountClosure,
                    onInboundMobilityClicked,
                    isSuccessBar,
                    accountCardOfferState,
                    onRetrieveCardOffer,
                    navigateToChangeOfferScreen
                )
            }
        }
        // The donation tab sends no screen tag and triggers no fetch on entry.
        3 -> {
            AccountDonationContent(
                currentBottomSheet,
                onRetrieveDonationDocument,
                onChangeBottomSheetContent
            )
        }
    }
}

@Composable
fun AccountInformationContent(
    state: AccountDetailInformationState,
    retrieveAccountInformation: () -> Unit,
    isBicCopied: MutableState<Boolean>,
    isIbanCopied: MutableState<Boolean>,
    currentBottomSheet: MutableState<AccountDetailBottomSheet>,
    onChangeBottomSheetContent: (AccountDetailBottomSheet) -> Unit,
    onRetrieveRib: () -> Unit,
    showDetails: Boolean,
    isSuccessBar: MutableState<Boolean>,
    trackEvent: (EventTag) -> Unit,
) {
    // Idle renders nothing and starts no request, unlike StatementPage, so account information
    // must be requested by the caller. In the error case the second lambda given to
    // GenericErrorScreen calls retrieveAccountInformation, and the first does nothing.
    when (state) {
        is AccountDetailInformationState.Success -> AccountInformationSuccessContent(
            state.accountDetail,
            isBicCopied,
            isIbanCopied,
            currentBottomSheet,
            onChangeBottomSheetContent,
            onRetrieveRib,
            showDetails,
            isSuccessBar,
            trackEvent
        )
        is AccountDetailInformationState.Loading -> AccountInformationPageLoading()
        is AccountDetailInformationState.Error -> GenericErrorScreen({ }, { retrieveAccountInformation() })
        is AccountDetailInformationState.Idle -> Unit
        else -> Unit
    }
}

@Composable
fun AccountInformationPageLoading() {
    // Shows three placeholder cells while account information loads, padded like the real content.
    Column(
        modifier = Modifier.padding(horizontal = BFBTheme.dimens.rowHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InformationCellSkeleton()
        InformationCellSkeleton()
        InformationCellSkeleton()
    }
}

@Composable
fun AccountInformationSuccessContent(
    accountDetail: AccountDetailUI,
    isBicCopied: MutableState<Boolean>,
    isIbanCopied: MutableState<Boolean>,
    currentBottomSheet: MutableState<AccountDetailBottomSheet>,
    onChangeBottomSheetContent: (AccountDetailBottomSheet) -> Unit,
    onRetrieveRib: () -> Unit,
    showDetails: Boolean,
    isSuccessBar: MutableState<Boolean>,
    trackEvent: (EventTag) -> Unit,
) {
    val context = LocalContext.current
    // Builds the share text from the formatted string resource, filling in the IBAN run through
    // groupInFours and then the BIC. It is rebuilt whenever accountDetail changes and is passed
    // down rather than formatted in the item.
    val shareUrl = stringResource(
        R.string.account_detail_share_message,
        accountDetail.accountIban.groupInFours,
        accountDetail.accountBic
    )
    // A single item holds the whole information block, so the list only supplies scrolling here
    // and does not recycle individual rows.
    LazyColumn {
        item {
            // AccountInformationSuccessItem returns a function that is invoked at once with the
            // item scope as its receiver, so its content is emitted inside this item.
            AccountInformationSuccessItem(
                accountDetail,
                showDetails,
                currentBottomSheet,
                onChangeBottomSheetContent,
                onRetrieveRib,
                trackEvent,
                isIbanCopied,
                isBicCopied,
                isSuccessBar,
                context,
                shareUrl
            )(this)
        }
    }
}

@Composable
fun InformationCellSkeleton() {
    Column(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed widths of 134 and 156 dp only approximate a label and a value line. They do
        // not track the real text length.
        textShimmerSkeleton(
            modifier = Modifier
                .padding(top = BFBTheme.dimens.spacingMedium)
                .height(BFBTheme.dimens.rowHeight)
                .width(134.dp),
            shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)
        )
        textShimmerSkeleton(
            modifier = Modifier
                .padding(top = BFBTheme.dimens.spacingLarge)
                .height(BFBTheme.dimens.valueHeight)
                .width(156.dp),
            shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)
        )
        // The modifiers are ordered so the top padding is applied before background and height.
        // With this order only the dividerHeight strip is coloured and the spacing above it stays
        // transparent.
        Spacer(
            modifier = Modifier
                .padding(top = BFBTheme.dimens.spacingMedium)
                .fillMaxWidth()
                .background(
                    color = BFBTheme.colors.divider,
                    shape = RectangleShape
                )
                .height(BFBTheme.dimens.dividerHeight)
        )
    }
}

@Composable
fun StatementLoading() {
    Column(
        modifier = Modifier.padding(horizontal = BFBTheme.dimens.rowHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        textShimmerSkeleton(
            modifier = Modifier
                .height(BFBTheme.dimens.cornerRadius)
                .width(114.dp)
                .padding(
                    bottom = BFBTheme.dimens.spacingMedium,
                ),
            shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)
        )
        // Five fixed placeholder rows stand in for statements, whatever number eventually loads.
        for (i in 0 until 5) {
            // Height comes before padding, so each row stays 56 dp tall overall and the top
            // spacing is taken out of that height rather than added to it.
            shimmerSkeleton(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth(1f)
                    .padding(top = BFBTheme.dimens.spacingMedium),
                shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)
            ) { }
        }
    }
}

@Composable
fun StatementPage(
    statementState: StatementState,
    retrieveStatements: () -> Unit,
    onRetrieveStatementFile: (StatementUI.Statement) -> Unit,
    currentBottomSheet: MutableState<AccountDetailBottomSheet>,
    onChangeBottomSheetContent: (AccountDetailBottomSheet) -> Unit
) {
    // Idle launches retrieveStatements once, which drives the state to Loading and then to Success
    // or Error. The Error branch shows ErrorContent with an empty callback, so retries happen only
    // through the tab's entry effect.
    when (statementState) {
        is StatementState.Loading -> StatementLoading()
        is StatementState.Success -> StatementSuccessContent(
            statementState.statementDetail,
            onRetrieveStatementFile,
            currentBottomSheet,
            onChangeBottomSheetContent
        )
        is StatementState.Error -> ErrorContent { }
        is StatementState.Idle -> LaunchedEffect(Unit) { retrieveStatements() }
        else -> Unit
    }
}

@Composable
fun StatementSuccessContent(
    statements: List<StatementUI>,
    onRetrieveStatementFile: (StatementUI.Statement) -> Unit,
    currentBottomSheet: MutableState<AccountDetailBottomSheet>,
    onChangeBottomSheetContent: (AccountDetailBottomSheet) -> Unit
) {
    // The early return keeps the LazyColumn out of composition when the list is empty, so the
    // empty-state view is the only content.
    if (statements.isEmpty()) {
        StatementEmptyListContent()
        return
    }
    LazyColumn(modifier = Modifier.padding(horizontal = BFBTheme.dimens.rowHeight)) {
        // One lazy item is registered per element, in list order. Year headers and statements
        // appear exactly as interleaved in the incoming list, and items carry no keys, so they are
        // identified by position.
        statements.forEach { ui ->
            when (ui) {
                is StatementUI.YearHeader -> {
                    item {
                        StatementHeaderItem(ui)(this)
                    }
                }
                is StatementUI.Statement -> {
                    item {
                        StatementItemLambda(ui, onRetrieveStatementFile, currentBottomSheet, onChangeBottomSheetContent)(this)
                    }
                }
            }
        }
    }
}

@Composable
fun InformationCell(
    label: String,
    value: String,
    content: @Composable () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.dimens.spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted column takes all width left after the trailing content is measured. This
        // pushes the content slot to the end of the row, centred vertically against the two text
        // lines.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.body
                )
                Text(
                    text = value,
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.caption
                )
            }
            // The slot defaults to empty, in which case the label and value fill the full row
            // width.
            content()
        }
        // The padding comes before the background here too. For example, with a 16 dp spacing and
        // a 1 dp divider, the spacer is 17 dp tall but only the bottom 1 dp is painted.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.dimens.spacingMedium)
                .background(
                    color = BFBTheme.colors.divider,
                    shape = RectangleShape
                )
                .height(BFBTheme.dimens.dividerHeight)
        )
    }
}
