/*
 * Lays out a full-screen page in a fixed order: a themed header first, then whatever composable
 * the caller passes in. The two header icons only forward taps to the caller's onShare and onClose
 * lambdas, so sharing and closing are handled outside this code. The preview renders the layout
 * with no-op callbacks and empty content.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.model.HeaderIcon

/**
 * Full-screen viewer: a header with share and close actions, then the caller's content below it. A
 * null title shows as an empty header title.
 */
@Composable
fun PdfViewer(
    onShare: () -> Unit,
    onClose: () -> Unit,
    title: String? = "",
    content: @Composable () -> Unit,
) {
    // Fills the screen with the theme background. Arrangement.Top stacks the header and content
    // from the top, and children are centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Close sits in the start slot and share in the end slot, and each icon takes its content
        // description from string resources.
        HeaderView(
            modifier = Modifier
                .background(BFBTheme.colors.headerBackground)
                .padding(top = BFBTheme.dimens.verticalPadding)
                .padding(horizontal = BFBTheme.dimens.verticalPadding),
            endIcon = HeaderIcon(
                icon = painterResource(id = R.drawable.ic_share),
                contentDesc = stringResource(R.string.description_name_share),
                action = onShare
            ),
            startIcon = HeaderIcon(
                icon = painterResource(id = R.drawable.ic_close),
                contentDesc = stringResource(R.string.description_name_close),
                action = onClose
            ),
            topBarTitle = title.orEmpty(),
        )
        // Called with no modifier or scroll container, so the caller's content sets its own size
        // and scrolling below the header.
        content()
    }
}

@Preview
@Composable
private fun PdfViewerPreview() {
    PdfViewer(
        onShare = {},
        onClose = {},
        title = "hello",
        content = {},
    )
}
