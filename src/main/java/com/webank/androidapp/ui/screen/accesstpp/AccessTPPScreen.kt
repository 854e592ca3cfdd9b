/*
 * Shows a consent screen for a third party, driven by the view model's state flow. One branch of
 * that state draws accept, refuse and later choices for the loaded consent; a second draws a
 * result screen or an error snackbar once the user has acted. Both branches sit in the same Box,
 * so a result is drawn on top of the consent content when both are in a success state. Accept and
 * refuse go through updateConsentStatus, while later and a load error leave through navigateBack.
 */
package com.webank.androidapp.ui.screen.accesstpp

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme

@Composable
fun AccessTPPScreen(
    model: AccessTTPViewModel = hiltViewModel(),
    navigateBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below started, and each emitted state recomposes
    // this function.
    val state by model.state.collectAsStateWithLifecycle()
    // The snackbar host, the swipe-to-dismiss handler and the error effect below all share this
    // one state object.
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        topBar = {},
        snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = BFBTheme.spacing.large),
                snackbar = { snackbarData ->
                    ErrorSnackBar(
                        modifier = Modifier
                            .padding(horizontal = BFBTheme.spacing.medium)
                            // A horizontal swipe dismisses the current snackbar
                            .pointerInput(Unit) {
                                // Every drag callback dismisses whatever snackbar is current. When
                                // none is showing, currentSnackbarData is null and nothing
                                // happens.
                                detectHorizontalDragGestures { _, _ ->
                                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                                }
                            },
                        text = snackbarData.message
                    )
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BFBTheme.colors.background, RectangleShape)
                .padding(innerPadding)
        ) {
            // Loading draws nothing. Error navigates back from an effect keyed on Unit, so
            // recompositions that stay in Error do not call navigateBack again.
            when (val accessState = state.accessState) {
                is TPPAccessState.Loading -> Unit
                is TPPAccessState.Error -> LaunchedEffect(key1 = Unit) { navigateBack() }
                is TPPAccessState.Success -> {
                    val tppConsent = accessState.tppConsent
                    // The PAYMENT branch and the three information scopes currently pass the same
                    // content and callbacks. Any other scope draws nothing.
                    when(tppConsent.scope) {
                        TPPScope.PAYMENT -> {
                            AccessTppContent(
                                ui = tppConsent,
                                onAccept = { model.updateConsentStatus(accepted = true) },
                                onRefuse = { model.updateConsentStatus(accepted = false) },
                                onLater = navigateBack
                            )
                        }

                        TPPScope.INFORMATION_ALERT,
                        TPPScope.INFORMATION     ,
                        TPPScope.ALERT           -> AccessTppContent(
                            ui = tppConsent,
                            onAccept = { model.updateConsentStatus(accepted = true) },
                            onRefuse = { model.updateConsentStatus(accepted = false) },
                            onLater = navigateBack
                        )

                        else -> Unit
                    }
                }
            }
            // This runs independently of the access state above, so a result or error can appear
            // whatever the consent content shows.
            when(val actionState = state.actionState) {
                is TPPActionResult.Idle -> Unit
                is TPPActionResult.Error -> {
                    // The message is resolved during composition, because stringResource is
                    // composable and cannot be called inside the effect's coroutine.
                    val errorMessage = stringResource(id = R.string.generic_error_title)
                    // The effect keyed on Unit shows the snackbar once while Error stays composed.
                    // showSnackbar suspends until the snackbar is dismissed or the long duration
                    // ends. A later Error that follows another state starts a new effect.
                    LaunchedEffect(key1 = Unit, block = {
                        scaffoldState.snackbarHostState.showSnackbar(
                            errorMessage,
                            duration = SnackbarDuration.Long
                        )
                    })
                }
                is TPPActionResult.Success -> {
                    // PAYMENT results use the payment result content, and the information scopes
                    // use the access result content. Both receive navigateBack as their exit, and
                    // other scopes draw nothing.
                    when(actionState.scope) {
                        TPPScope.PAYMENT -> PaymentTPPResultContent(
                            actionState.tppResult,
                            navigateBack
                        )
                        TPPScope.INFORMATION_ALERT,
                        TPPScope.INFORMATION,
                        TPPScope.ALERT -> AccessTPPResultContent(
                            actionState.tppResult,
                            navigateBack
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * Keeps no state of its own: it reads only ui.name and forwards each button's click to the
 * matching callback.
 */
@Composable
fun AccessTppContent(
    ui: TPPConsentUi,
    onAccept: () -> Unit,
    onRefuse: () -> Unit,
    onLater: () -> Unit,
    ) {
    Column(
        modifier = Modifier.padding(Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.xLarge),
            text = stringResource(id = R.string.access_tpp_title_content),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.title
        )
        // The consent's name fills the placeholder of the subtitle string resource.
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.small),
            text = stringResource(id = R.string.access_tpp_subtitle_content, ui.name),
            color = BFBTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body
        )
        LottieImage(
            modifier = Modifier.padding(top = BFBTheme.spacing.xxLarge),
            rawRes = R.raw.illustration_access_tpp,
            contentDesc = ""
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.large),
            text = ui.name,
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.title
        )
        // The outer column centres its children. This inner column fills the width and aligns its
        // buttons to the start.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(align = Alignment.BottomStart),
            horizontalAlignment = Alignment.Start,
        ) {
            PrimaryButton(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.xxLarge),
                text = stringResource(id = R.string.access_tpp_accept_button),
                onClick = { onAccept() }
            )
            SecondaryButton(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.small),
                text = stringResource(id = R.string.access_tpp_refuse_button),
                onClick = { onRefuse() }
            )
            GhostButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = BFBTheme.spacing.small, bottom = BFBTheme.spacing.xxLarge),
                text = stringResource(id = R.string.payment_tpp_later_button),
                onClick = { onLater() }
            )
        }
    }
}

@Preview
@Composable
fun AccessTPPScreenPreview() {
    // The preview wraps an empty body in the theme, so it renders no screen content.
    BFBTheme {

    }
}
