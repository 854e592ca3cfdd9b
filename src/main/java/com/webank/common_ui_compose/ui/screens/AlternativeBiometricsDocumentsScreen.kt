/*
 * Shows a screen where the user opens a contract and a signing-conditions document in a bottom PDF
 * sheet, ticks a checkbox and continues. AlternativeBiometricsDocumentsContent owns the sheet, a
 * local record of which document type was opened last, and the snackbar. It passes open handlers
 * to DocumentButtons, whose checkbox gates the continue button, and to SheetContent, which picks a
 * title from that record and hands the rest to the shared PDF sheet. The PDF itself comes from
 * uiState, filled in by the caller after its click callbacks. When showError is set, an error
 * screen replaces the buttons.
 */
package com.webank.common_ui_compose.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentScreenState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentSheetState
import com.webank.common_ui_compose.ui.screens.model.AlternativeBiometricDocumentType
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.CardText
import com.webank.design_system.component.selection.CheckBoxText
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.launch

/**
 * Shows the sheet's PDF only when the sheet is visible and uiState carries a PDF sheet state. This
 * function never loads documents. It tells the caller through onContractClicked or
 * onSigningConditionClicked, opens the sheet and remembers which type was asked for. Setting
 * snackbarVisible to true shows the error title once, and the flag is then set back to false.
 */
@ExperimentalMaterialApi
@Composable
fun AlternativeBiometricsDocumentsContent(
    uiState: AlternativeBiometricDocumentScreenState,
    applicationId: String,
    snackbarVisible: MutableState<Boolean> = mutableStateOf(false),
    showError: Boolean = false,
    onContinue: () -> Unit,
    onContractClicked: () -> Unit,
    onSigningConditionClicked: () -> Unit,
    onStartContractSigning: () -> Unit,
    topBar: @Composable () -> Unit,
) {
    // The sheet's show() and hide() are suspend functions, so click handlers launch them in this
    // scope instead of calling them directly.
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val errorTitle = stringResource(id = R.string.change_offer_error_title)

    // With skipHalfExpanded, show() goes straight to the expanded state and has no half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Stays null until a document is first opened. remember keeps it across recompositions only,
    // not across configuration changes, because it is not saveable state.
    var currentSheetState: AlternativeBiometricDocumentSheetState? by remember { mutableStateOf(null) }

    // The caller's callback runs first so it can start loading the document. show() is only
    // launched, so the type is set in the same pass before the sheet finishes animating, and
    // SheetContent sees both together.
    val onOpenContractClicked: () -> Unit = {
        onContractClicked()
        scope.launch { modalBottomSheetState.show() }
        currentSheetState = AlternativeBiometricDocumentSheetState(
            type = AlternativeBiometricDocumentType.OpenContract
        )
    }

    val onOpenGTUClicked: () -> Unit = {
        onSigningConditionClicked()
        scope.launch { modalBottomSheetState.show() }
        currentSheetState = AlternativeBiometricDocumentSheetState(
            type = AlternativeBiometricDocumentType.OpenSigningCondition
        )
    }

    // Shown whenever uiState.isLoading is true, regardless of the sheet or error state.
    LoadingView(visible = uiState.isLoading)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Plain let rather than ?.let, so the block also runs when no sheet state is set and
                // falls through to the empty box.
                uiState.currentDocumentState.sheetState.let { pdfSheet ->
                    if (modalBottomSheetState.isVisible && pdfSheet != null) {
                        // onClose hides the sheet through the coroutine scope. onClick is the
                        // sheet's download or retry action and reopens the current type.
                        SheetContent(
                            pdfSheet,
                            applicationId,
                            currentSheetState,
                            { scope.launch { modalBottomSheetState.hide() } },
                            {
                                // Reopens the document currently shown in the sheet
                                when (currentSheetState?.type) {
                                    // Reopening reruns the caller's callback and show(), which
                                    // asks again for the same document. A null type does nothing.
                                    AlternativeBiometricDocumentType.OpenContract -> {
                                        onOpenContractClicked()
                                    }

                                    AlternativeBiometricDocumentType.OpenSigningCondition -> {
                                        onOpenGTUClicked()
                                    }

                                    else -> Unit
                                }
                            }
                        )
                    } else {
                        Box(modifier = Modifier.fillMaxSize())
                    }
                }
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation
    ) {
        // Only the bottom inset from the scaffold padding is applied to the content below.
        Scaffold(
            topBar = topBar,
            snackbarHost = {
                SnackbarHost(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxWidth()
                        .padding(top = BFBTheme.dimens.contentPadding),
                    hostState = scaffoldState.snackbarHostState
                )
            },
            backgroundColor = BFBTheme.colors.screenBackgroundColor()
        ) { paddingValues ->
            Box(modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())) {
                // The error screen replaces the document buttons. Its retry restarts contract
                // signing, and its back action does nothing.
                if (showError) {
                    GenericErrorScreen(
                        navigateBack = {},
                        retry = { onStartContractSigning.invoke() },
                        title = stringResource(id = R.string.change_offer_signing_contract_error_text_title),
                        message = stringResource(id = R.string.change_offer_signing_contract_error_text_message)
                    )
                } else {
                    // Uses the same open handlers as the sheet's retry, so a card tap and a retry
                    // take one path.
                    DocumentButtons(
                        onContinue = { onContinue() },
                        onContractClicked = onOpenContractClicked,
                        onSigningConditionClicked = onOpenGTUClicked
                    )
                }
            }
        }
    }

    // Keyed on the flag's value. When it turns true, showSnackbar suspends until the snackbar is
    // dismissed or times out, then the flag is reset. The reset relaunches the effect with false,
    // which does nothing. If the flag changes while the snackbar is showing, the running effect is
    // cancelled, and that dismisses the snackbar.
    LaunchedEffect(snackbarVisible.value) {
        if (snackbarVisible.value) {
            scaffoldState.snackbarHostState.showSnackbar(
                errorTitle
            )
            snackbarVisible.value = false
        }
    }
}

/**
 * The continue button is enabled only after the checkbox reports a checked value. The two cards
 * only forward clicks to the handlers passed in.
 */
@Composable
fun DocumentButtons(
    onContinue: () -> Unit,
    onContractClicked: () -> Unit,
    onSigningConditionClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize(Alignment.TopStart)
            .padding(all = BFBTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered inside this composable, so it resets to false whenever DocumentButtons leaves
        // composition, for example while showError replaces it.
        val checked = remember { mutableStateOf(false) }

        Text(
            text = stringResource(id = R.string.id_verification_alternative_biometric_documents_title),
            color = BFBTheme.colors.titleTextColor(),
            style = BFBTheme.typography.title,
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.contentPadding))

        Text(
            text = stringResource(id = R.string.id_verification_alternative_biometric_documents_description),
            modifier = Modifier.align(Alignment.Start),
            style = BFBTheme.typography.body,
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.sectionSpacing))

        CardText(
            onClick = onContractClicked,
            title = stringResource(R.string.id_verification_alternative_biometric_documents_contract_button_label)
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.contentPadding))

        CardText(
            onClick = onSigningConditionClicked,
            title = stringResource(R.string.id_verification_alternative_biometric_documents_welnolin_button_label)
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.sectionSpacing))

        // Only a change callback is passed and no checked value, so checked mirrors whatever the
        // checkbox reports and starts at false.
        CheckBoxText(
            text = stringResource(id = R.string.id_verification_alternative_biometric_documents_checkbox_label),
            onCheckedChange = { isChecked -> checked.value = isChecked }
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.buttonSpacing))

        // weight takes up the column's leftover height, and wrapContentSize with BottomStart
        // places the button at the bottom start of that space.
        PrimaryButton(
            modifier = Modifier
                .weight(1f, fill = true)
                .wrapContentSize(Alignment.BottomStart),
            text = stringResource(R.string.common_continue),
            onClick = { onContinue() },
            enabled = checked.value
        )
    }
}

/**
 * Picks the sheet title from the remembered document type. OpenContract gives the contract button
 * label, OpenSigningCondition gives the second button label, and a null type gives an empty title.
 * The PDF state and applicationId go through unchanged.
 */
@Composable
fun SheetContent(
    state: PDFSheetState,
    applicationId: String,
    sheetState: AlternativeBiometricDocumentSheetState?,
    onClose: () -> Unit,
    onClick: () -> Unit
) {
    val title = when (sheetState?.type) {
        AlternativeBiometricDocumentType.OpenContract -> {
            stringResource(id = R.string.id_verification_alternative_biometric_documents_contract_button_label)
        }

        AlternativeBiometricDocumentType.OpenSigningCondition -> {
            stringResource(id = R.string.id_verification_alternative_biometric_documents_welnolin_button_label)
        }

        else -> {
            ""
        }
    }

    // The shared PDF sheet; its download action retries.
    com.webank.common_ui_compose.ui.component.PDFSheetContent(
        state = state,
        title = title,
        applicationId = applicationId,
        errorTitle = stringResource(id = R.string.detail_account_error_rib_title),
        onClose = onClose,
        onDownload = onClick
    )
}

/**
 * Uses the default snackbarVisible and showError, so it renders the document buttons with the
 * sheet hidden and no loading view.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun IdVerificationPartnershipScreenPreview() {
    AlternativeBiometricsDocumentsContent(
        uiState = AlternativeBiometricDocumentScreenState(isLoading = false),
        applicationId = "",
        onContinue = {},
        onContractClicked = {},
        onSigningConditionClicked = {},
        onStartContractSigning = {},
        topBar = {}
    )
}
