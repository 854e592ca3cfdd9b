/*
 * Shows a web page in a bottom sheet, under a header row with a centred title and a close button.
 * The page state comes from the given url, and JavaScript and DOM storage are turned on once the
 * WebView is created. The header row and the scrolling page column are emitted side by side with
 * no wrapping container, so the caller's layout decides how they stack.
 */
package com.webank.common_ui_compose.ui.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.webank.common_ui_compose.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Needed because JavaScript is enabled in the WebView's onCreated callback below.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BottomSheetWebView(
    modifier: Modifier = Modifier,
    closeSheet: () -> Unit,
    url: String,
    title: String = ""
) {
    // Holds the page's loading state for this url and is passed to the WebView.
    val state = rememberWebViewState(url = url)
    Row(
        Modifier
            .padding(BFBTheme.dimens.horizontalPadding, BFBTheme.dimens.verticalPadding)
            .fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = BFBTheme.colors.textPrimary(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        // Weights 1 and 0.1 give the title about 10/11 of the row's width and the close icon about
        // 1/11.
        IconButton(onClick = closeSheet, modifier = Modifier.weight(0.1f)) {
            IconSectionRegular(
                drawableRes = R.drawable.ic_close,
                drawableDescription = "BottomSheetWebView_CloseIcon",
                iconColor = BFBTheme.colors.textPrimary()
            )
        }
    }
    // The caller's modifier applies only to this column, not to the header row above it.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With captureBackPresses on, a back press moves back through the page history while there
        // is history to go back to.
        WebView(state = state, captureBackPresses = true, onCreated = { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
        })
    }
}

@Preview
@Composable
fun BottomSheetWebViewPreview() {
    // No title is passed, so the header shows only the close icon.
    BottomSheetWebView(
        modifier = Modifier.navigationBarsPadding(),
        closeSheet = {},
        url = "URlS_TERMS",
    )
}
