/*
 * Renders the passcode-entry content of a modal bottom sheet, whose layout depends on a
 * ScreenSheetOption, and provides three previews of it. While the sheet is visible it shows a
 * title, a subtitle and a six-digit masked AuthenticationInput unless the option is SCA_ERROR,
 * plus an error text chosen from the option. Entered passcodes are stored locally and forwarded to
 * the caller only for SCA and SCA_WARNING. When the sheet is not visible, the stored passcode is
 * emptied and a clear flag is raised, so the input starts empty on the next opening. A scroll
 * gesture reaching the content hides the sheet and then the keyboard.
 */
package com.webank.androidapp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
internal fun LegacyAuthSheetContent(
    bottomSheetState: ModalBottomSheetState,
    screenSheetOption: ScreenSheetOption,
    onPasscodeSet: (String) -> Unit
) {
    // Shared between the AuthenticationInput and the DisposableEffect below, which uses it to move
    // focus into the input when the sheet opens.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Raised in the hidden branch and lowered again when the sheet is shown with an option other
    // than None; the input receives it as its clearText flag.
    val clearText = remember { mutableStateOf(false) }
    // Holds the last passcode reported by the input. An empty value means nothing has been entered
    // since the sheet was last hidden, and that is what keeps the warning text on screen.
    val passcodeState = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    // For example, SCA_WARNING maps to the forgotten-passcode message and SCA_ERROR maps to the
    // blocked message. SCA, None and any other option get null, which means no error text is
    // shown.
    val errorTextRes = when (screenSheetOption) {
        ScreenSheetOption.SCA_WARNING -> R.string.authentication_view_forget_passcode_error
        ScreenSheetOption.SCA_ERROR -> R.string.authentication_view_blocked_error
        else -> null
    }
    // Remembered without keys, so the sheet state, scope and keyboard controller it uses are the
    // ones from the first composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Each pre-scroll event launches a hide of the sheet. The keyboard is hidden only
                // after that coroutine finishes, and invokeOnCompletion also runs if the coroutine
                // is cancelled.
                coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                    keyboardController?.hide()
                }
                // The default implementation returns Offset.Zero, so nothing is consumed and the
                // scroll still reaches verticalScroll.
                return super.onPreScroll(available, source)
            }
        }
    }
    // nestedScroll is placed before verticalScroll so that the connection sees the scroll events
    // from the scrollable content. imeNestedScroll lets those scrolls also drive the keyboard
    // inset.
    Box(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection)
            .verticalScroll(rememberScrollState())
            .imeNestedScroll(),
        contentAlignment = Alignment.TopStart
    ) {
        // In the blocked state the title, subtitle and input are left out, and only the blocked
        // error text remains.
        val isBlockedError = screenSheetOption == ScreenSheetOption.SCA_ERROR
        Column(
            modifier = Modifier
                .background(BFBTheme.surfaceColor, RectangleShape)
                .padding(BFBTheme.spacing.medium)
                .fillMaxSize(1f)
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            when {
                // isVisible is true for any sheet value other than Hidden, so this branch also
                // covers a sheet that is only half expanded.
                bottomSheetState.isVisible -> {
                    if (!isBlockedError) {
                        Text(
                            stringResource(id = R.string.authentication_view_title),
                            style = MaterialTheme.typography.h5,
                            modifier = Modifier.padding(
                                top = BFBTheme.spacing.medium,
                                bottom = BFBTheme.spacing.large
                            )
                        )
                        Text(
                            stringResource(id = R.string.authentication_view_subtitle),
                            style = MaterialTheme.typography.body2,
                            modifier = Modifier.padding(bottom = BFBTheme.spacing.small)
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxSize(1f)
                                .padding(horizontal = Layout.horizontalPadding)
                        ) {
                            // The error state is never passed to the input. Errors are shown only
                            // through the ErrorText below.
                            AuthenticationInput(
                                passcodeLength = 6,
                                focusRequester = focusRequester,
                                secureText = true,
                                clearText = clearText.value,
                                hasError = false,
                                onFocus = { keyboardController?.show() },
                                onFocusRelease = { keyboardController?.hide() },
                                onPasscodeSet = {
                                    passcodeState.value = it
                                    if (
                                        screenSheetOption == ScreenSheetOption.SCA ||
                                        screenSheetOption == ScreenSheetOption.SCA_WARNING
                                    ) {
                                        // AuthSCA and the forgotten-passcode warning forward the
                                        // passcode. In the warning state the stored value also
                                        // hides the error text.
                                        onPasscodeSet(it)
                                    }
                                },
                            )
                        }

                        // With None the input is shown, but the clear flag is not reset and focus
                        // and the keyboard are not requested.
                        if (screenSheetOption != ScreenSheetOption.None) {
                            // The input above reads clearText before this write. After a hide it
                            // therefore receives true on the first visible composition, and this
                            // write then recomposes it with false.
                            clearText.value = false
                            // Keyed on Unit, so focus is requested once each time this branch
                            // enters composition, which happens on every reopening of the sheet
                            // after it was hidden.
                            DisposableEffect(Unit) {
                                focusRequester.requestFocus()
                                onDispose {
                                }
                            }
                            // Unlike the focus request, this runs on every recomposition of the
                            // branch.
                            keyboardController?.show()
                        }
                    }
                    // With SCA_WARNING the text shows while passcodeState is empty and disappears
                    // once the input reports a passcode. With SCA_ERROR it always shows while the
                    // sheet is visible.
                    if (
                        errorTextRes != null &&
                        (isBlockedError || passcodeState.value.isEmpty())
                    ) {
                        ErrorText(
                            stringResource(errorTextRes),
                            modifier = Modifier.padding(
                                horizontal = Layout.horizontalPadding,
                                vertical = BFBTheme.spacing.large,
                            ),
                        )
                    }
                }
                else -> {
                    // Resetting here, whenever the sheet is composed as hidden, makes the next
                    // opening start with an empty input and shows the SCA_WARNING text again.
                    passcodeState.value = ""
                    clearText.value = true
                }
            }
        }
    }
}

/**
 * This preview and the two below it use an Expanded sheet state, so isVisible is true and the
 * visible branch renders. Each preview differs only in its option, and the passcode callback is a
 * no-op.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCAPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        val option = remember { mutableStateOf(ScreenSheetOption.SCA) }
        LegacyAuthSheetContent(
            bottomSheetState = bottomSheetState,
            screenSheetOption = option.value,
            onPasscodeSet = {}
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCAErrorPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // SCA_WARNING renders the input together with the forgotten-passcode text, because
        // passcodeState starts empty.
        val option = remember { mutableStateOf(ScreenSheetOption.SCA_WARNING) }
        LegacyAuthSheetContent(
            bottomSheetState = bottomSheetState,
            screenSheetOption = option.value,
            onPasscodeSet = {}
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCABlockErrorPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // SCA_ERROR renders only the blocked error text, with no input.
        val option = remember { mutableStateOf(ScreenSheetOption.SCA_ERROR) }
        LegacyAuthSheetContent(
            bottomSheetState = bottomSheetState,
            screenSheetOption = option.value,
            onPasscodeSet = {}
        )
    }
}
