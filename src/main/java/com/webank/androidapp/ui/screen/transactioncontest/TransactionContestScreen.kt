/*
 * Builds a transaction-contest screen in Compose with a back-arrow top bar, an info banner, fraud
 * and error contest form cells, the account number line and a postal address box, all in one
 * scrolling column. On first composition the screen asks the view model to load the account
 * number, and it collects accountNumber and documentState as lifecycle-aware state. One remembered
 * bottomSheetContent state decides which body TransactionContestBottomSheetContent draws. Tapping
 * a form cell writes that state and opens the modal sheet. The sheet can call the view model's
 * retrieveContestationDocument and receives documentState as its input.
 */
package com.webank.androidapp.ui.screen.transactioncontest

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.AddressBox
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.PDFCell
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme

import com.bforbank.android.R

/**
 * Owns all screen state (sheet visibility, selected sheet, scroll) and passes it down, so the
 * child composables hold no state of their own.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TransactionContestScreen(
    viewModel: TransactionContestViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
) {
    // With the Unit key this runs once each time the screen enters composition, not on every
    // recomposition. Leaving composition and coming back starts it again.
    LaunchedEffect(key1 = Unit) {
        viewModel.retrieveAccountNumber()
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates arriving in the background are applied on return.
    val accountNumber = viewModel.accountNumber.collectAsStateWithLifecycle()
    val documentState = viewModel.documentState.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden. The remembered state keeps it open or closed across recompositions.
    val modalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The selection survives recomposition. It defaults to ContestFraud so the sheet always has a
    // body to render before any cell is tapped.
    val bottomSheetContent = remember {
        mutableStateOf<TransactionContestBottomSheet>(TransactionContestBottomSheet.ContestFraud)
    }
    // The content is set before show() is launched, so the sheet opens with the chosen body.
    // show() suspends while it animates, which is why it runs in the composition-bound coroutine
    // scope.
    val onChangeBottomSheetContent: (TransactionContestBottomSheet) -> Unit = {
        bottomSheetContent.value = it
        coroutineScope.launch {
            modalState.show()
        }
    }

    // Wrapping the whole Scaffold lets the sheet and its scrim cover the top bar as well as the
    // content.
    ModalBottomSheetLayout(
        sheetContent = {
            TransactionContestBottomSheetContent(
                currentBottomSheet = bottomSheetContent,
                onClose = {
                    coroutineScope.launch {
                        // Hiding leaves bottomSheetContent unchanged, so the last selection stays
                        // until a cell writes a new one.
                        modalState.hide()
                    }
                },
                retrieveDocument = viewModel::retrieveContestationDocument,
                accountDocumentContestState = documentState
            )
        },
        sheetState = modalState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.spacing.xxLarge
    ) {
        // The top bar title is read through the Context rather than stringResource. The back icon
        // only calls navigateBack and never touches the sheet.
        Scaffold(
            topBar = {
                TopBarWithConfig(
                    topBarConfig = TopBarConfig(
                        title = LocalContext.current.getString(R.string.contest_transaction_screen_title),
                        navigationAction = TopBarAction(
                            iconRes = R.drawable.ic_arrow_back,
                            onNavIconClicked = { navigateBack() }
                        ),
                        style = TopBarStyle.CENTRED_TITLE,
                        backgroundColor = BFBTheme.colors.background,
                        contentColor = BFBTheme.colors.primary,
                    )
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(
                        horizontal = BFBTheme.spacing.xLarge,
                        vertical = BFBTheme.spacing.medium
                    )
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Receives the State object, not its value. The value is read further down, so
                // account number updates recompose the reader rather than this scope.
                TransactionContestContent(
                    accountNumber = accountNumber,
                    bottomSheetContent = bottomSheetContent,
                    onChangeBottomSheetContent = onChangeBottomSheetContent
                )
            }
        }
    }
}

/**
 * Emits the banner Box, DetectFraudError and SendDocument as siblings with no layout of its own.
 * All three stack in the caller's scrolling Column.
 */
@Composable
fun TransactionContestContent(
    accountNumber: State<String>,
    bottomSheetContent: MutableState<TransactionContestBottomSheet>,
    onChangeBottomSheetContent: (TransactionContestBottomSheet) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background, RectangleShape)
    ) {
        // The banner places the info icon beside a column holding a title and a body text,
        // vertically centred in the row.
        Row(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.xSmall,
                vertical = BFBTheme.spacing.xSmall
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_circled_info), "")
            Column(
                modifier = Modifier
                    .padding(horizontal = BFBTheme.spacing.xSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.contest_transaction_screen_content_information_title),
                    color = BFBTheme.colors.primary,
                    style = BFBTheme.typography.subtitle,
                )
                Text(
                    text = stringResource(id = R.string.contest_transaction_screen_content_information),
                    color = BFBTheme.colors.secondary,
                    style = BFBTheme.typography.body2
                )
            }
        }
    }
    // Reading accountNumber.value here makes this call site recompose whenever the view model
    // publishes a new number.
    DetectFraudError(
        accountNumber = accountNumber.value,
        bottomSheetContent = bottomSheetContent,
        onChangeBottomSheetContent = onChangeBottomSheetContent
    )
    SendDocument()
}

/**
 * Each PDF cell writes bottomSheetContent, then calls onChangeBottomSheetContent, which writes the
 * same value and opens the sheet. Compose state treats a write of an equal value as no change, so
 * the second write costs nothing.
 */
@Composable
fun DetectFraudError(
    accountNumber: String,
    bottomSheetContent: MutableState<TransactionContestBottomSheet>,
    onChangeBottomSheetContent: (TransactionContestBottomSheet) -> Unit,
) {
    Text(
        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
        text = stringResource(id = R.string.contest_transaction_screen_content_title),
        color = BFBTheme.colors.primary,
        style = BFBTheme.typography.title,
    )

    Text(
        modifier = Modifier.padding(top = BFBTheme.spacing.large),
        text = stringResource(id = R.string.contest_transaction_screen_content_information_fraud),
        color = BFBTheme.colors.secondary,
        style = BFBTheme.typography.caption,
    )
    // Example: tapping this cell while the sheet last showed ContestError switches the selection
    // to ContestFraud, then launches show().
    PDFCell(
        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
        label = stringResource(id = R.string.contest_transaction_screen_content_form_fraud),
        color = BFBTheme.colors.surface,
        onClick = {
            bottomSheetContent.value = TransactionContestBottomSheet.ContestFraud
            onChangeBottomSheetContent(TransactionContestBottomSheet.ContestFraud)
        }
    )
    Text(
        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
        text = stringResource(id = R.string.contest_transaction_screen_content_information_error),
        color = BFBTheme.colors.secondary,
        style = BFBTheme.typography.caption,
    )
    // Mirrors the fraud cell but selects ContestError, so both cells share one sheet and differ
    // only in the body it renders.
    PDFCell(
        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
        label = stringResource(id = R.string.contest_transaction_screen_content_form_error),
        color = BFBTheme.colors.surface,
        onClick = {
            bottomSheetContent.value = TransactionContestBottomSheet.ContestError
            onChangeBottomSheetContent(TransactionContestBottomSheet.ContestError)
        }
    )
    // The account number is inserted into the formatted string resource and also passed as
    // linkText. That substring gets the bold primary style, while the rest of the sentence uses
    // the secondary caption style.
    LinkifiedText(
        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
        text = stringResource(
            id = R.string.contest_transaction_screen_content_number_account,
            accountNumber
        ),
        textStyle = BFBTheme.typography.caption.copy(color = BFBTheme.colors.secondary).toSpanStyle(),
        linkText = accountNumber,
        linkStyle = BFBTheme.typography.captionBold.copy(color = BFBTheme.colors.primary).toSpanStyle(),
        onLinkClick = {}
    )
}

/**
 * Stateless. It reads only string resources and theme values, and AddressBox receives just a
 * modifier, so this section never changes with view model data.
 */
@Composable
fun SendDocument() {
    Text(
        modifier = Modifier.padding(top = BFBTheme.spacing.small),
        text = stringResource(id = R.string.contest_transaction_screen_content_send_document_title),
        color = BFBTheme.colors.primary,
        style = BFBTheme.typography.title,
    )
    Text(
        modifier = Modifier.padding(top = BFBTheme.spacing.large),
        text = stringResource(id = R.string.contest_transaction_screen_content_send_document_subtitle),
        color = BFBTheme.colors.secondary,
        style = BFBTheme.typography.caption,
    )
    // The bottom padding keeps a small gap between the address box and the end of the scrolling
    // column.
    AddressBox(
        modifier = Modifier.padding(
            top = BFBTheme.spacing.medium,
            bottom = BFBTheme.spacing.small
        )
    )
}

/**
 * Wraps the screen in BFBTheme so the theme colors, spacing and typography can be read. The view
 * model comes from the default hiltViewModel() argument.
 */
@Composable
@Preview
fun TransactionContestScreenPreview() {
    BFBTheme {
        TransactionContestScreen(navigateBack = {})
    }
}
