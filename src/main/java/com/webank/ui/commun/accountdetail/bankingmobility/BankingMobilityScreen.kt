/*
 * Shows a web page inside a scaffold with a centred-title top bar, and makes every exit go through
 * a confirmation dialog. The system back press and the top-bar arrow only set a remembered flag.
 * The dialog then either clears that flag or, on confirm, clears it and calls navigateBack. A
 * loader sits over the web view until its loading state reaches Finished.
 */
package com.webank.ui.commun.accountdetail.bankingmobility

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.LoaderIcon
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.design_system.foundation.BFBTheme

/**
 * Both buttons call onBack first, so the dialog always closes. Only the confirm button then runs
 * onConfirm, which the screen wires to navigateBack.
 */
@Composable
private fun BackAlert(onBack: () -> Unit, onConfirm: () -> Unit) {
    BaseDialog(
        dismissButton = DialogButton(
            text = stringResource(id = R.string.common_cancel),
            onClick = { onBack() },
        ),
        confirmButton = DialogButton(
            text = stringResource(id = R.string.inbound_mobility_dialog_confirm_button),
            onClick = {
                onBack()
                onConfirm()
            },
        ),
        title = stringResource(id = R.string.inbound_mobility_dialog_title),
        message = stringResource(id = R.string.inbound_mobility_dialog_description),
    )
}

@Composable
fun BankingMobilityScreen(
    navigateBack: () -> Unit,
    urlMobility: String,
) {
    // Remembered so the flag survives recomposition. False means no dialog is shown.
    var showDialog by remember { mutableStateOf(false) }

    // Leaving the screen must be confirmed through a dialog
    BackHandler {
        // Handles the system back event instead of popping the back stack. The screen itself never
        // leaves here; it only raises the dialog.
        showDialog = true
    }

    if (showDialog) {
        BackAlert(
            onBack = { showDialog = false },
            onConfirm = navigateBack,
        )
    }

    // This one state object feeds both the WebView and the loading check below, so the loader
    // follows the page load.
    val webViewState = rememberWebViewState(urlMobility)

    Scaffold(
        topBar = {
            TopBarWithConfig(
                topBarConfig = TopBarConfig(
                    title = LocalContext.current.getString(R.string.banking_mobility_title),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = {
                            showDialog = true
                        }
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.colorScaffoldBackground,
                    contentColor = BFBTheme.colors.colorForegroundDefault
                )
            )
        },
        content = { innerPadding ->

            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                // With captureBackPresses false, the web view does not use back presses to walk
                // its own history. Back presses go to the BackHandler above, so back opens the
                // dialog. JavaScript is switched on in onCreated, when the view is created.
                WebView(
                    state = webViewState,
                    captureBackPresses = false,
                    onCreated = { webView ->
                        webView.settings.javaScriptEnabled = true
                    }
                )

                // The loader shows for both the Initializing and Loading states. It disappears
                // only once the page reports Finished.
                if (webViewState.loadingState !is LoadingState.Finished) {
                    // Fills the whole box so the spinner is centred over the web view while it is
                    // drawn on top.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoaderIcon()
                    }
                }
            }
        }
    )
}
