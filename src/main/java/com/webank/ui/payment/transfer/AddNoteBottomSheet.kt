/*
 * Shows a modal bottom sheet where the user types a transfer note of at most 35 characters and
 * confirms it with a button or the keyboard's done action. AddNoteBottomSheet records screen
 * tracking and passes everything else to AddNoteContent. AddNoteContent holds the local text and
 * error flag and shares them as MutableState with ReasonTextField and ValidateButton. Each edit is
 * also reported upward through onReasonValueChanged, and validity comes back from the caller in
 * state.reason.state. An error appears only when the caller marks the field INVALID and the local
 * flag has been raised by the focus callback, the done action or the button.
 */
package com.webank.ui.payment.transfer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.common.FieldState
import com.webank.ui.payment.transfer.mock.successState

import kotlinx.coroutines.launch

/**
 * Thin wrapper: it adds only the visibility-keyed tracking effect and forwards every other
 * argument unchanged to AddNoteContent, which does not take trackScreen.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
fun AddNoteBottomSheet(
        bottomSheetState: ModalBottomSheetState,
        defaultReasonValue: String,
        state: FillTransferInformationState.Success,
        trackScreen: () -> Unit,
        onReasonValueChanged: (String) -> Unit,
        onClickAction: (String) -> Unit,
        resetModalState: () -> Unit,
) {
    // Keyed on visibility, this reruns whenever the sheet opens or closes, so the screen is
    // tracked each time the sheet becomes visible.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (bottomSheetState.isVisible) {
            trackScreen()
        }
    }
    AddNoteContent(
            bottomSheetState,
            defaultReasonValue,
            state,
            onReasonValueChanged,
            onClickAction,
            resetModalState
    )
}

/**
 * Builds the sheet body and decides whether the error is shown. Focus and the keyboard follow
 * bottomSheetState.isVisible on every recomposition.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun AddNoteContent(
        bottomSheetState: ModalBottomSheetState,
        defaultReasonValue: String,
        state: FillTransferInformationState.Success,
        onReasonValueChanged: (String) -> Unit,
        onClickAction: (String) -> Unit,
        resetModalState: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    var focusManager = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Local gate for showing errors. Typing sets it to false, and the done action or the button
    // sets it to true. The focus callback sets it to the opposite of the value it receives.
    val errorState = remember { mutableStateOf(false) }
    // Seeded once from state.reason.value. Because remember has no key, later changes to
    // state.reason.value do not overwrite what the user has typed.
    val reasonState = remember { mutableStateOf(state.reason.value) }
    // Both conditions must hold. For example, if the caller reports INVALID while the user is
    // typing, errorState is false, so no error shows until the flag is raised again.
    val error = state.reason.state == FieldState.INVALID && errorState.value

    val counterTextColor = if (!error) BFBTheme.colors.neutralText else BFBTheme.colors.errorText
    // Normally shows the typed length against the limit, for example 4 and 35 for "Rent". The 35
    // matches maxLength in ReasonTextField. In the error case the counter is replaced by the error
    // message.
    val counterText = if (!error) {
        stringResource(
                R.string.payment_new_payment_note_modal_counter_text,
                reasonState.value.length,
                35
        )
    } else {
        stringResource(R.string.payment_new_payment_note_modal_error_text)
    }

    if (bottomSheetState.isVisible) {
        // Because the effect sits inside the visible branch, it enters composition each time the
        // sheet becomes visible. Focus is requested again on every reopening, but not on each
        // recomposition while the sheet stays open.
        DisposableEffect(Unit) {
            // Request a focus state to the text field
            focusRequester.requestFocus()
            onDispose {}
        }
        // Open the keyboard if the bottom sheet is visible
        focusManager?.show()
    } else {
        // Close the keyboard if the bottom sheet is close
        focusManager?.hide()
    }

    TitleBottomSheetContainer(
            title = stringResource(R.string.payment_new_payment_note_modal_title_label),
            onDismiss = {
                coroutineScope.launch {
                    resetModalState()
                    bottomSheetState.hide()
                }
            }
    ) {
        Column(
                modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = BFBTheme.dimens.contentTopPadding)
        ) {
            ReasonTextField(
                    focusRequester = focusRequester,
                    defaultReasonValue = defaultReasonValue,
                    reasonState = reasonState,
                    error = error,
                    errorState = errorState,
                    onReasonValueChanged = onReasonValueChanged,
                    onClickAction = onClickAction
            )
            ReasonInformationText(counterText, counterTextColor)
            ValidateButton(
                    onClickAction = onClickAction,
                    reasonState = reasonState,
                    errorState = errorState,
                    state = state
            )
        }
    }
}

/**
 * Being a ColumnScope extension allows align(Alignment.Start), so the caption stays at the start
 * edge inside the Column.
 */
@Composable
fun ColumnScope.ReasonInformationText(counterText: String, counterTextColor: Color) {
    Text(
            text = counterText,
            modifier = Modifier
                    .padding(top = BFBTheme.dimens.captionTopPadding)
                    .align(Alignment.Start),
            color = counterTextColor,
            style = BFBTheme.typography.caption
    )
}

@Composable
fun ReasonTextField(
        focusRequester: FocusRequester,
        defaultReasonValue: String,
        reasonState: MutableState<String>,
        error: Boolean,
        errorState: MutableState<Boolean>,
        onReasonValueChanged: (String) -> Unit,
        onClickAction: (String) -> Unit
) {

    // Edits clear the error flag before storing the text and reporting it, so a fresh keystroke
    // hides any shown error. The done action submits the current text first and then raises the
    // flag. If the caller has meanwhile marked the field INVALID, the error shows and the button
    // is disabled.
    com.webank.design_system.component.input.textFieldCore(
            textValue = reasonState,
            keyboardType = KeyboardType.Text,
            modifier = Modifier.focusRequester(focusRequester),
            label = stringResource(R.string.payment_new_payment_note_modal_text_field_hint),
            isError = error,
            placeholder = defaultReasonValue,
            maxLength = 35,
            onValueChange = {
                errorState.value = false
                reasonState.value = it
                onReasonValueChanged(reasonState.value)
            },
            onFocusChange = {
                errorState.value = !it
                onReasonValueChanged(reasonState.value)
            },
            onDone = {
                onClickAction(reasonState.value)
                errorState.value = true
            }
    )
}

@Composable
fun ValidateButton(
        onClickAction: (String) -> Unit,
        reasonState: MutableState<String>,
        errorState: MutableState<Boolean>,
        state: FillTransferInformationState.Success
) {
    // The enabled condition is the negation of error in AddNoteContent, so the button is disabled
    // exactly while the error is displayed. For example, with INVALID and the flag true it is
    // disabled, and one keystroke enables it again.
    PrimaryButton(
            modifier = Modifier
                    .wrapContentSize(Alignment.Center)
                    .padding(top = BFBTheme.dimens.buttonTopPadding),
            text = stringResource(R.string.payment_new_payment_note_modal_validate_button_label),
            enabled = !errorState.value || state.reason.state != FieldState.INVALID,
            onClick = {
                onClickAction(reasonState.value)
                errorState.value = true
            }
    )
}

@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
fun AddNoteContentPreview() {
    // Starting Expanded makes isVisible true, so the preview renders the branch that requests
    // focus and shows the keyboard.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    Box(
            modifier = Modifier.padding(16.dp)
    ) {
        AddNoteContent(
                bottomSheetState = bottomSheetState,
                defaultReasonValue = "via Samplebank",
                state = successState,
                onReasonValueChanged = {},
                onClickAction = {},
                resetModalState = {}
        )
    }
}
