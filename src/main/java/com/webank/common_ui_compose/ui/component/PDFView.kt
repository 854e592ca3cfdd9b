/*
 * Provides Compose building blocks for PDF screens: a bordered, tappable row that labels a PDF, an
 * error layout with a close action above a generic error screen, and a centered loading spinner.
 * The three functions share no state and call no common helper. Each reads its spacing, colors,
 * borders and typography from BFBTheme. Callers supply the callbacks that run when the user taps.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.foundation.BFBTheme

/**
 * Draws a bordered row with a PDF icon, a label and a trailing arrow, and makes the whole box
 * tappable. The color argument tints only the leading icon and defaults to the current content
 * color at the current content alpha. The label and arrow always use theme colors.
 */
@Composable
fun PDFCell(
    modifier: Modifier = Modifier,
    label: String,
    color: Color = LocalContentColor.current.copy(LocalContentAlpha.current),
    onClick: () -> Unit = {}
) {
    // The border and the click handler sit on the outer box, so a tap anywhere inside the rounded
    // outline calls onClick. Setting indication to null shows no ripple. Remember keeps one
    // interaction source across recompositions.
    Box(
        modifier = modifier
            .border(
                border = BorderStroke(BFBTheme.borders.standard, BFBTheme.colors.border),
                shape = RoundedCornerShape(BFBTheme.radius.cornerRadius)
            )
            .clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) {
                onClick.invoke()
            }
    ) {
        // The 56dp minimum keeps one-line labels at a fixed row height. A two-line label can make
        // the row taller.
        Row(
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(id = R.drawable.ic_detail_account_pdf),
                contentDescription = null,
                modifier = Modifier.padding(start = BFBTheme.dimens.contentPadding),
                tint = color
            )
            // The weight with fill true gives the label all the width left between the two icons,
            // which pins the arrow to the end edge. Text beyond two lines is cut off with an
            // ellipsis.
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(horizontal = BFBTheme.dimens.contentPadding, vertical = BFBTheme.dimens.verticalPadding),
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.textColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Icon(
                painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                Modifier.padding(end = BFBTheme.dimens.contentPadding),
                BFBTheme.colors.iconColor()
            )
        }
    }

}

/**
 * Shows a tappable close label above a GenericErrorScreen. The close label forwards to onClose and
 * the retry action forwards to onRetry.
 */
@Composable
fun PdfViewerErrorContent(
    onClose: () -> Unit,
    onRetry: () -> Unit
) {
    Column(
        Modifier
            .wrapContentSize()
            .padding(horizontal = BFBTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(id = R.string.common_close),
            modifier = Modifier
                .weight(1f, true)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(BFBTheme.dimens.contentPadding)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() }, indication = null,
                    onClick = onClose
                )
        )
        // The navigateBack callback passed here is empty, so onClose runs only from the close text
        // above.
        GenericErrorScreen(
            navigateBack = {},
            retry = onRetry,
            title = stringResource(id = R.string.detail_account_error_rib_title),
        )
    }
}

/**
 * Fills the available space and centers an indeterminate spinner in it.
 */
@Composable
fun PdfViewerLoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
