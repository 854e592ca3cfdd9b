/*
 * Draws three stateless pieces of the account detail screen: a load error message with a retry
 * link, a bordered clickable row for a PDF document, and a message for an empty statement list.
 * None of them holds state or loads data. The caller decides when each one appears and passes in
 * the click callbacks. Spacing, colours, borders and type all come from BFBTheme tokens. Every
 * click target here sets indication to null, so a tap shows no ripple or highlight.
 */
package com.webank.ui.commun.accountdetail.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Stacks a centred error sentence over a link-styled line; only the second line reacts to taps,
 * and each tap calls onRetryButtonClicked.
 */
@Composable
fun ErrorContent(onRetryButtonClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.medium)
                .fillMaxWidth(),
            text = stringResource(id = R.string.detail_account_error_text),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body
        )
        // The interaction source is remembered so the same instance survives recomposition;
        // enabled = true keeps the link tappable whatever state the caller is in.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true
                ) { onRetryButtonClicked() },
            text = stringResource(id = R.string.detail_account_error_link_text),
            color = BFBTheme.colors.textLink,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.link
        )
    }
}

/**
 * Shows one document entry as a PDF icon, a label and a trailing arrow. By default iconTint is the
 * current content colour with the current content alpha applied, so black content at alpha 0.5
 * gives a half-transparent black icon. The onClick default does nothing, so a cell built without a
 * callback ignores taps.
 */
@Composable
fun PDFCell(
    modifier: Modifier = Modifier,
    label: String,
    iconTint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes before border and clickable, so any size or padding it sets sits
    // outside the rounded border, and the whole bordered area takes the tap.
    Box(
        modifier = modifier
            .border(
                BFBTheme.borders.standard,
                BFBTheme.colors.border,
                RoundedCornerShape(BFBTheme.radius.medium),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
    ) {
        // The minimum height keeps one-line cells at 56.dp; a label that wraps to two lines can
        // make the row taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description leaves the decorative PDF icon out of accessibility
            // services, which read the label text instead.
            Icon(
                modifier = Modifier.padding(start = BFBTheme.spacing.medium),
                painter = painterResource(id = R.drawable.ic_detail_account_pdf),
                contentDescription = null,
                tint = iconTint
            )
            // Weight 1f gives the label all the width left between the two icons, which keeps the
            // arrow at the trailing edge; text past two lines ends in an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.small),
                text = label,
                color = BFBTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BFBTheme.typography.label
            )
            Icon(
                modifier = Modifier.padding(end = BFBTheme.spacing.medium),
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                tint = BFBTheme.colors.icon
            )
        }
    }
}

/**
 * Shows a centred title in the primary text colour over a subtitle in the secondary colour; the
 * large bottom padding on the title sets the gap between them.
 */
@Composable
fun StatementEmptyListContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = BFBTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.medium, bottom = BFBTheme.spacing.large)
                .fillMaxWidth(),
            text = stringResource(id = R.string.empty_statement_list_message_title),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body
        )
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.empty_statement_list_message_subtitle),
            color = BFBTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body
        )
    }
}
