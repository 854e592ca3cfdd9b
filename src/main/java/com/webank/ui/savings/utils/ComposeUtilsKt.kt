/*
 * Shared Compose helpers for the savings screens. One shows snackbar errors as a full error
 * screen. Two build the top bar configuration: one writes it into a caller's MutableState, the
 * other returns it. The last shows a web page with two close controls. Nothing here keeps its own
 * state, so callers own the snackbar host state, the top bar state and the close and navigation
 * callbacks.
 */
package com.webank.ui.savings.utils

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarProgress
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

/**
 * Each snackbar shown through snackbarHostState is rendered as GenericErrorScreen carrying the
 * snackbar's message instead of a small bar. Retry calls reloadData directly and leaves the
 * snackbar showing, while back dismisses it first.
 */
@Composable
fun ErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    topBarConfig: MutableState<TopBarConfig>,
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit = { },
    reloadData: () -> Unit = {},
) {
    // The host fills the available space, then wraps its height to the bottom. The no-op clickable
    // with null indication absorbs taps on the error area without a ripple.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier
            .fillMaxSize()
            .wrapContentHeight(Alignment.Bottom),
        snackbar = { data ->
            Box(modifier = Modifier
                .clickable(MutableInteractionSource(), null, onClick = { })
                .fillMaxWidth()
                .background(Color.White, RectangleShape),
                contentAlignment = Alignment.TopStart,
                content = {
                    GenericErrorScreen(
                        retry = reloadData, navigateBack = {
                            // Dismiss the shown snackbar before calling navigateBack, so the host is
                            // already clear when the caller reacts.
                            snackbarHostState.currentSnackbarData?.dismiss()
                            navigateBack()
                        }, message = data.message
                    )
                }
            )
        }
    )
}

/**
 * The value is reassigned each time this composes, replacing any TopBarConfig set earlier with a
 * fresh one built from the arguments.
 */
@Composable
fun SetTopBarConfig(
    title: String,
    topBarConfig: MutableState<TopBarConfig>,
    progress: Int? = null,
    progressMax: Int = 3,
    showBack: Boolean = true,
    isRoundedBottom: Boolean = false,
    navigateBack: () -> Unit,
) {
    topBarConfig.value = TopBarConfig(
        title = title,
        navigationAction = when (showBack) {
            // Showing back adds a back arrow that calls navigateBack; otherwise the bar has no
            // navigation action.
            true -> TopBarAction(
                iconRes = R.drawable.ic_arrow_back,
                onNavIconClicked = { navigateBack() }
            )

            false -> null
        },
        style = TopBarStyle.CENTRED_TITLE,
        backgroundColor = BFBTheme.colors.topBarBackground,
        contentColor = BFBTheme.colors.topBarContent,
        topBarProgress = progress?.let {
            // A null progress gives no progress indicator. With the default max of 3, progress 2
            // leaves showBackground false, and progress 4 sets it to true because 4 exceeds 3.
            TopBarProgress(
                progressMax = progressMax,
                progressNumber = it,
                showBackground = it > progressMax
            )
        },
        isRoundedBottom = isRoundedBottom
    )
}

/**
 * Builds the same centred-title bar as SetTopBarConfig but returns it instead of writing state. It
 * always has a back arrow, never shows progress, and resolves its title from titleRes, which
 * defaults to the dashboard title.
 */
@Composable
fun topBarConfig(
    @StringRes titleRes: Int = R.string.saving_dashboard_title,
    navigateBack: () -> Unit,
) = TopBarConfig(
    title = stringResource(titleRes),
    navigationAction = TopBarAction(
        iconRes = R.drawable.ic_arrow_back,
        onNavIconClicked = { navigateBack() }
    ),
    style = TopBarStyle.CENTRED_TITLE,
    backgroundColor = BFBTheme.colors.topBarBackground,
    contentColor = BFBTheme.colors.topBarContent,
    isRoundedBottom = false
)

@Composable
fun BottomSheetValidationWithWebView(
    modifier: Modifier = Modifier,
    url: String,
    closeSheet: () -> Unit,
) {

    // The icon at the top end uses the back-arrow drawable, has no content description, and calls
    // closeSheet.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
        IconButton(onClick = closeSheet) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = null
            )
        }
    }

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The factory runs when the view is first created, enabling JavaScript and loading
            // url. The default WebViewClient keeps link navigation inside this WebView rather than
            // handing it to a browser.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webViewClient = WebViewClient()
                        settings.javaScriptEnabled = true
                        // The update block below runs on later recompositions and calls loadUrl
                        // again with the current url.
                        loadUrl(url)
                    }
                },
                update = { webView ->
                    webView.loadUrl(url)
                }
            )
        }

        // The close button sits at the bottom centre of the enclosing Box on a white background,
        // drawn over the scrolling web content.
        Column(
            Modifier
                .background(Color.White, RectangleShape)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The theme supplies the top and bottom padding, and Layout supplies the horizontal
            // padding. This button does the same as the top icon, calling closeSheet.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = BFBTheme.dimens.paddingTop, bottom = BFBTheme.dimens.paddingBottom)
                    .padding(horizontal = Layout.getHorizontalPadding()),
                text = stringResource(id = R.string.common_close),
                onClick = {
                    closeSheet()
                }
            )
        }
    }
}
