/*
 * Shows a profile documents screen with two PDF entries, the contract and the tax
 * self-certificate, and a modal bottom sheet for viewing the chosen document. The public
 * ProfileDocumentsScreen collects the view model's state and connects its events and analytics to
 * a private stateless overload. That overload owns the sheet state and a coroutine scope, and
 * tapping an entry first runs the view-model callback and then opens the sheet. The sheet body is
 * picked from state.currentDocumentState, so what appears depends on how the view model updates
 * that field after the event. A single back lambda serves both the top bar and system back, so the
 * back action is tracked either way.
 */
package com.webank.ui.acquisition.screen.profile.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.ProfileSettingsEventTag
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.PDFSheetContent
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.design_system.component.container.CardText
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.SimpleProfileTopBar
import com.webank.ui.acquisition.utils.BackButtonHandler

import kotlinx.coroutines.launch

/**
 * Builds one tappable card row with a PDF icon in front and a chevron behind, both with a null
 * content description, so the title text is the row's only readable label.
 */
@Composable
private fun PDFDownload(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    CardText(
        modifier = modifier,
        title = text,
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_pdf),
                contentDescription = null,
            )
        },
        trailingIcon = {
            Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null)
        },
        onClick = onClick,
    )
}

/**
 * Holds no view model and receives everything as parameters, which lets the preview at the end of
 * the file render it with fixed states and no-op lambdas.
 */
@ExperimentalMaterialApi
@Composable
private fun ProfileDocumentsScreen(
    state: ProfileDocumentsScreenState,
    pdfContractState: PDFSheetState,
    pdfTaxState: PDFSheetState,
    applicationId: String,
    onNavigateBack: () -> Unit,
    onContractDownloadDocument: () -> Unit,
    onTaxReportDownloadDocument: () -> Unit,
) {
    // Any show or hide coroutine launched here is cancelled when this composable leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Because skipHalfExpanded is true, show() moves the sheet from Hidden straight to fully
    // expanded, with no half-open stop in between.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // show() is a suspend function, so it is launched here and returns at once, and the callers
    // below can run it right after the synchronous view-model callback.
    val onChangeBottomSheetContent: () -> Unit = {
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }

    // Passed to PDFSheetContent as onClose; hiding also suspends, so it is launched the same way.
    val closeBottomSheet: () -> Unit = {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }

    // The sheet body is chosen again on each recomposition from the current state, so a state
    // change swaps the body even while the sheet is open.
    ModalBottomSheetLayout(
        sheetContent = {
            when (state.currentDocumentState) {
                // onDownload repeats the same pair of calls as the list tap: it sends the contract
                // event with its tracking, then calls show().
                CurrentDocumentState.ContractDocument -> {
                    PDFSheetContent(
                        state = pdfContractState,
                        title = stringResource(id = R.string.settings_profile_documents_contract_text),
                        applicationId = applicationId,
                        errorTitle = stringResource(id = R.string.detail_account_error_rib_title),
                        onClose = closeBottomSheet,
                        onDownload = {
                            onContractDownloadDocument()
                            onChangeBottomSheetContent()
                        },
                    )
                }

                // Mirrors the contract branch but uses pdfTaxState and the tax title, while
                // reusing the same error title resource.
                CurrentDocumentState.TaxSelfCertificate -> {
                    PDFSheetContent(
                        state = pdfTaxState,
                        title = stringResource(id = R.string.settings_profile_documents_tax_report_text),
                        applicationId = applicationId,
                        errorTitle = stringResource(id = R.string.detail_account_error_rib_title),
                        onClose = closeBottomSheet,
                        onDownload = {
                            onTaxReportDownloadDocument()
                            onChangeBottomSheetContent()
                        },
                    )
                }

                // With no document selected, the sheet gets an empty full-width box instead of a
                // PDF body.
                CurrentDocumentState.None -> {
                    Box(Modifier.fillMaxWidth(1f))
                }

            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation,
    ) {
        // The list sits inside the sheet layout's content, so an open sheet is drawn over it.
        Scaffold(
            topBar = {
                SimpleProfileTopBar(
                    title = stringResource(id = R.string.settings_profile_documents_title),
                    onBackClicked = onNavigateBack,
                )
            },
            bottomBar = {},
            backgroundColor = BFBTheme.colors.background,
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // Each row's tap triggers the matching document callback and then opens the sheet,
                // in that order.
                DefaultContent(
                    onContractClick = {
                        onContractDownloadDocument()
                        onChangeBottomSheetContent()
                    },
                    onTaxClick = {
                        onTaxReportDownloadDocument()
                        onChangeBottomSheetContent()
                    },
                )
            }
        }
    }
}

/**
 * Entry point that connects the view model to the stateless overload.
 */
@ExperimentalMaterialApi
@Composable
fun ProfileDocumentsScreen(
    viewModel: ProfileDocumentsViewModel,
    navigateBack: () -> Unit,
) {
    // Collection pauses whenever the lifecycle falls below STARTED, and the last value is kept
    // while paused.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The back event is tracked before navigateBack runs, so the tag is sent even if navigation
    // disposes this screen.
    val onBack = {
        viewModel.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionProfileScreenTag.ProfileViewDocuments,
        )
        navigateBack()
    }

    BackButtonHandler(onBack)

    // The view-model event is sent before the click is tracked, and the click tags carry a null
    // second argument, unlike the back tag.
    ProfileDocumentsScreen(
        state = state,
        pdfContractState = state.pdfContractState,
        pdfTaxState = state.pdfTaxState,
        applicationId = viewModel.config.packageName,
        onNavigateBack = onBack,
        onContractDownloadDocument = {
            viewModel.handleEvent(ProfileDocumentsScreenEvent.GetContractEvent)
            viewModel.trackEvent(
                ProfileSettingsEventTag.DocumentsContractButtonClick,
                null,
            )
        },
        onTaxReportDownloadDocument = {
            viewModel.handleEvent(ProfileDocumentsScreenEvent.GetTaxReportEvent)
            viewModel.trackEvent(
                ProfileSettingsEventTag.DocumentsAutoCertificateFiscalButtonClick,
                null,
            )
        },
    )
}

/**
 * Lays out a title and the two PDF rows, separated by the theme's section spacing, inside the
 * standard horizontal padding.
 */
@Composable
private fun DefaultContent(
    onContractClick: () -> Unit,
    onTaxClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.settings_profile_documents_updated_title),
            color = BFBTheme.colors.textColor,
            style = BFBTheme.typography.titleStyle,
        )
        Spacer(modifier = Modifier.height(BFBTheme.dimens.sectionSpacing))
        PDFDownload(
            text = stringResource(id = R.string.settings_profile_documents_contract_text),
            onClick = onContractClick,
        )
        Spacer(modifier = Modifier.height(BFBTheme.dimens.sectionSpacing))
        PDFDownload(
            text = stringResource(id = R.string.settings_profile_documents_tax_report_text),
            onClick = onTaxClick,
        )
    }
}

/**
 * Renders the stateless overload with a default-constructed state, both sheets in Loading and
 * every callback a no-op.
 */
@ExperimentalMaterialApi
@Composable
private fun ProfileDocumentsScreenPreview() {
    ProfileDocumentsScreen(
        state = ProfileDocumentsScreenState(),
        pdfContractState = PDFSheetState.Loading,
        pdfTaxState = PDFSheetState.Loading,
        applicationId = "",
        onNavigateBack = {},
        onContractDownloadDocument = {},
        onTaxReportDownloadDocument = {},
    )
}
