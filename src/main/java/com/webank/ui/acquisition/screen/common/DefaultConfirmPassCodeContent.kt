/*
 * Renders the pass code confirmation screen: a title, a subtitle, a six-character entry field and
 * an animated mismatch message. One PassCodeStatus, read from the given PasscodeState, drives both
 * the field and the message. Each field update goes straight to confirmPassCode, so the caller
 * decides when a code is complete and answers with a new state. The status disables the field
 * while the code is being validated or once it is valid, and shows the error only for
 * NOT_THE_SAME.
 */
package com.webank.ui.acquisition.screen.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.passcode.PassCodeStatus
import com.webank.ui.acquisition.screen.recovery.account.model.PasscodeState

/**
 * The status is read once and the same value goes to PasscodeView and ErrorContent, so the field's
 * enabled flag and the error message always agree within one recomposition. The entered text is
 * not held here.
 */
@ExperimentalComposeUiApi
@Composable
fun DefaultConfirmPassCodeContent(
    state: PasscodeState,
    confirmPassCode: (String) -> Unit
) {
    val status = state.passcodeStatus
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.spacing.large)
    ) {
        // wrapContentSize(Alignment.TopCenter) keeps the column at its content size and pins it to
        // the top centre of the full-size Surface.
        Column(
            modifier = Modifier
                .wrapContentSize(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.confirm_pass_code_screen_title),
                color = BFBTheme.colors.primary,
                style = BFBTheme.typography.title,
            )
            Text(
                text = stringResource(id = R.string.confirm_pass_code_screen_subtitle),
                modifier = Modifier.padding(top = BFBTheme.spacing.large),
                color = BFBTheme.colors.secondary,
                style = BFBTheme.typography.body,
            )
            PasscodeView(status = status, callback = { passCode -> confirmPassCode(passCode) })
            ErrorContent(status = status)
        }
    }
}

/**
 * The message shows only for NOT_THE_SAME. For example, CONSECUTIVE_CHARACTERS or
 * REPEATED_CHARACTERS show nothing here. It enters by fading in while expanding its height and
 * leaves by fading out while shrinking, so the column's height changes smoothly.
 */
@Composable
fun ErrorContent(
    status: PassCodeStatus
) {
    AnimatedVisibility(
        visible = status == PassCodeStatus.NOT_THE_SAME,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
        content = ComposableSingletonsDefaultConfirmPassCodeContentKt.passCodeError,
    )
}

@Composable
fun PasscodeView(
    status: PassCodeStatus,
    callback: (String) -> Unit
) {
    // remember keeps one FocusRequester across recompositions. A fresh instance on each pass would
    // not be the one attached to the input, so requestFocus would not reach it.
    val focusRequester = remember { FocusRequester() }
    // Input stays editable until the pass code is being validated or is valid
    val enabled = status != PassCodeStatus.VALID_IN_PROGRESS &&
            status != PassCodeStatus.VALID
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.medium),
        contentAlignment = Alignment.Center
    ) {
        // The entered code reaches the callback only through onInputUpdated, and the input is sized
        // for six characters.
        AuthenticationInput(
            length = 6,
            focusRequester = focusRequester,
            enabled = enabled,
            onInputUpdated = { passcode ->
                callback(passcode)
            }
        )
    }

    // Keyed on Unit, this effect runs once when PasscodeView enters composition, not on each
    // status change. Effects run after composition, so the requester is already attached to
    // AuthenticationInput when focus is requested.
    DisposableEffect(key1 = Unit) {
        focusRequester.requestFocus()
        // Nothing was acquired by the effect, so there is nothing to release.
        onDispose { }
    }
}

/**
 * Each preview passes a no-op callback, so typing in a preview changes no state and its status
 * stays fixed.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DefaultConfirmPassCodeConsecutiveContentPreview() {
    DefaultConfirmPassCodeContent(
        state = PasscodeState(PassCodeStatus.CONSECUTIVE_CHARACTERS),
        confirmPassCode = {}
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DefaultConfirmPassCodeNotTheSameContentPreview() {
    DefaultConfirmPassCodeContent(
        state = PasscodeState(PassCodeStatus.NOT_THE_SAME),
        confirmPassCode = {}
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DefaultConfirmPassCodeRepeatedContentPreview() {
    DefaultConfirmPassCodeContent(
        state = PasscodeState(PassCodeStatus.REPEATED_CHARACTERS),
        confirmPassCode = {}
    )
}

/**
 * With VALID the field is shown disabled and no error appears, the same result as
 * VALID_IN_PROGRESS below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DefaultConfirmPassCodeValidContentPreview() {
    DefaultConfirmPassCodeContent(
        state = PasscodeState(PassCodeStatus.VALID),
        confirmPassCode = {}
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DefaultConfirmPassCodeValidInProgressContentPreview() {
    DefaultConfirmPassCodeContent(
        state = PasscodeState(PassCodeStatus.VALID_IN_PROGRESS),
        confirmPassCode = {}
    )
}
