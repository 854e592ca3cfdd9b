/*
 * Lays out a full-screen document viewer frame in Compose: a drag indicator at the top end, then a
 * header row with a close icon, a centered title and a share icon, and finally the caller's
 * content slot. Taps on the two icons are passed out through onClose and onShare. The view keeps
 * no state beyond one remembered interaction source per icon. Colours, tint and spacing all come
 * from BFBTheme.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * name may be null or omitted. Either way it renders as an empty title through orEmpty below, so
 * the header row keeps its layout.
 */
@Composable
fun PdfView(
    onShare: () -> Unit,
    onClose: () -> Unit,
    name: String? = "",
    content: @Composable () -> Unit,
) {
    // The horizontal screen padding is on the Column, so it also insets the header and the content
    // slot.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background, RectangleShape)
            .padding(
                horizontal = BFBTheme.spacing.screenPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Has no click handler, and Alignment.End places it at the right edge while the other
        // children stay centered.
        Icon(
            painter = painterResource(id = R.drawable.ic_drag_indicator),
            contentDescription = stringResource(id = R.string.description_name_drag_indicator),
            modifier = Modifier.padding(top = BFBTheme.spacing.itemPadding)
                .align(Alignment.End),
            tint = BFBTheme.colors.iconTint
        )

        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalAlignment = Alignment.CenterVertically){
            // indication = null turns off the ripple on tap. Each icon remembers its own
            // MutableInteractionSource, so the two icons' press states are separate.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.description_name_close),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClose.invoke() }
                ),
                tint = BFBTheme.colors.iconTint
            )
            // Resolved here because stringResource is composable and cannot be called inside the
            // semantics lambda.
            val pdfTitleDescription = stringResource(id = R.string.description_name_pdf_title)
            // weight(1f, true) makes the title fill all width between the icons, which keeps the
            // share icon at the far end. TextAlign.Center then centers the title within that
            // space.
            Text(
                text = name.orEmpty(),
                modifier = Modifier.semantics(mergeDescendants = false){
                    contentDescription = pdfTitleDescription
                }
                    .weight(1f, true)
                    .padding(vertical = BFBTheme.spacing.itemPadding),
                textAlign = TextAlign.Center
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = stringResource(id = R.string.description_name_share),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onShare.invoke() }),
                tint = BFBTheme.colors.iconTint
            )
        }
        // Placed below the header within the same padded Column. No scrolling is added here, so
        // long content must handle its own.
        content()
    }
}

@Preview
@Composable
fun PdfViewPreview() {
    // Passes no-op callbacks and empty content, so the preview shows only the header chrome.
    PdfView(
        onShare = {},
        onClose = {},
        name = "Pdf Name",
        content = {}
    )
}
