/*
 * Builds the savings tax-exemption screen: centred explanatory text, a tappable email address and
 * a card that opens a bottom sheet showing a PDF. The public entry resolves the view model through
 * Hilt, the view-model overload collects its state and wires download and analytics, and the
 * private overload draws the layout. While state.isLoading is true only the loading view is shown,
 * and the content is left out of composition. Tapping the card logs an analytics event and then
 * expands the sheet. The sheet renders whatever state.pdfSheetState holds, because the document is
 * fetched when the view model starts, not when the sheet opens.
 */
package com.webank.ui.savings.taxexemption

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.theme.boldAccentStyle
import com.webank.common_ui_compose.theme.regularTextStyle
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.PDFSheetContent
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.container.CardText
import com.webank.ui.commun.utils.sendEmail
import com.webank.ui.savings.utils.SetTopBarConfig
import kotlinx.coroutines.launch

/**
 * Each read of this getter returns a new composable lambda that draws the PDF drawable with
 * Color.Unspecified, so the drawable keeps its own colours instead of being tinted.
 */
val pdfIconLambda @Composable get() = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_pdf),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * Unlike the PDF icon, this chevron is tinted with the theme's iconTint colour.
 */
val chevronIconLambda @Composable get() = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = BFBTheme.colors.iconTint
    )
}

@Composable
fun SavingsTaxExemption(
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit
) {
    // The view model is scoped to the current ViewModelStoreOwner, so recompositions get the same
    // instance; with no owner in scope this throws IllegalStateException instead of creating an
    // unscoped model.
    val taxExemptionViewModel =
        hiltViewModel<SavingsTaxExemptionViewModel>(
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )

    SavingsTaxExemption(
        viewModel = taxExemptionViewModel,
        topBarConfig,
        navigateBack = navigateBack
    )
}

@Composable
private fun SavingsTaxExemption(
    state: SavingsTaxExemptionState,
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit,
    onDownload: () -> Unit,
    trackEvent: (EventTag) -> Unit
) {
    // The scope is tied to this composition and lets the click callbacks run the suspending sheet
    // show and hide calls.
    val scope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHalfExpanded makes show() go straight to full expansion.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The address is resolved here because the email click lambda is not composable and cannot
    // call stringResource itself.
    val email = stringResource(id = R.string.savings_tax_exemption_email)
    val context = LocalContext.current

    // The sheet layout wraps the whole screen, so the open sheet covers both the top bar and the
    // content.
    ModalBottomSheetLayout(
        sheetContent = {
            PDFSheetContent(
                state = state.pdfSheetState,
                title = stringResource(id = R.string.detail_account_pdf_title_rib),
                applicationId = state.applicationId,
                errorTitle = stringResource(id = R.string.detail_account_error_rib_title),
                onClose = { scope.launch { sheetState.hide() } },
                onDownload = onDownload
            )
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation
    ) {

        //TOPBAR
        SetTopBarConfig(
            title = stringResource(id = R.string.savings_tax_exemption_toolbar_title),
            topBarConfig = topBarConfig,
            navigateBack = navigateBack
        )

        // This is remembered outside the loading check, so the same scaffold state is reused when
        // the content leaves composition during loading and comes back.
        val scaffoldState = rememberScaffoldState()

        LoadingView(visible = state.isLoading)

        // Loading and content are exclusive: once isLoading turns false the loading view hides and
        // the scaffold is composed.
        if (!state.isLoading) {
            // The top bar reads topBarConfig.value from the shared MutableState, so any write to
            // it recomposes the bar.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                topBar = { TopBarWithConfig(topBarConfig.value) }
            ) { innerPadding ->
                SavingsTaxExemptionContent(
                    modifier = Modifier.padding(innerPadding),
                    openPdf = {
                        trackEvent(SavingsEventTag.TaxExemptionDownload)
                        scope.launch { sheetState.show() }
                    },
                    onEmailClicked = { sendEmail(email, context) },
                )
            }
        }
    }
}

@Composable
fun SavingsTaxExemption(
    viewModel: SavingsTaxExemptionViewModel,
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value recomposes this
    // screen on each new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Every analytics event from the screen is sent with the TaxExemption screen tag. The sheet's
    // download action calls downloadDocument again.
    SavingsTaxExemption(
        state = uiState,
        topBarConfig = topBarConfig,
        navigateBack = navigateBack,
        onDownload = viewModel::downloadDocument,
        trackEvent = { logTag ->
            viewModel.trackEvent(
                logTag,
                SavingScreenTag.TaxExemption
            )
        }
    )
}

@Composable
fun SavingsTaxExemptionContent(
    modifier: Modifier,
    openPdf: () -> Unit,
    onEmailClicked: () -> Unit
) {
    // Padding is applied before verticalScroll, so the horizontal margin stays fixed outside the
    // scrolling area.
    Column(
        modifier = modifier
            .padding(horizontal = BFBTheme.dimens.contentPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(BFBTheme.dimens.topSpacing))

        Text(
            text = stringResource(R.string.savings_tax_exemption_description),
            style = BFBTheme.typography.body,
            color = BFBTheme.colors.textPrimary(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.sectionSpacing))

        Text(
            text = stringResource(R.string.savings_tax_exemption_howto),
            style = BFBTheme.typography.subtitle,
            color = BFBTheme.colors.textPrimary(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.contentPadding))

        Text(
            text = stringResource(R.string.savings_tax_exemption_help),
            style = BFBTheme.typography.body,
            color = BFBTheme.colors.textPrimary(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.contentPadding))

        // The same email resource is passed as both the text and the link text, and a click runs
        // onEmailClicked.
        LinkifiedText(
            text = stringResource(id = R.string.savings_tax_exemption_email),
            textStyle = regularTextStyle,
            linkText = stringResource(id = R.string.savings_tax_exemption_email),
            linkStyle = boldAccentStyle,
            onLinkClick = onEmailClicked
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.cardTopSpacing))

        // The card only triggers openPdf; it does not start a download, because the document is
        // requested when the view model is created.
        CardText(
            title = stringResource(id = R.string.savings_tax_exemption_pdf_button_label),
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_sign_pdf),
                    contentDescription = null,
                    tint = BFBTheme.colors.iconPrimary()
                )
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_next),
                    contentDescription = null,
                    tint = BFBTheme.colors.iconPrimary()
                )
            },
            onClick = { openPdf() },
        )
    }
}

@Preview
@Composable
private fun SavingsCharacteristicsPreviewVerySmallScreen() {
    // This preview renders the content alone on a white background with no-op callbacks, so it
    // needs no view model or Hilt.
    SavingsTaxExemptionContent(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
        openPdf = {},
        onEmailClicked = {}
    )
}
