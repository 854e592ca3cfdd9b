/*
 * Draws a bottom-sheet style header as three overlapping layers in one Box: a drag indicator
 * centred at the top, a centred title, and a row that holds optional start and end icons at the
 * edges. HeaderView only lays out the content. Click behaviour comes from each HeaderIcon's
 * action, and the caller's modifier supplies any background or size. HeaderViewPreview renders it
 * with both icons present.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.bforbank.android.R
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.model.HeaderIcon

/**
 * Icons are nullable and take no space when null. topBarTitle is required and is always shown.
 */
@Composable
fun HeaderView(
    modifier: Modifier = Modifier,
    endIcon: HeaderIcon? = null,
    startIcon: HeaderIcon? = null,
    topBarTitle: String,
) {
    // The Box draws children in order, so the icon row sits above the title and receives taps
    // where the two overlap.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_drag_indicator),
            contentDescription = stringResource(R.string.description_name_drag_indicator),
            tint = BFBTheme.colors.icon,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        )

        // This is resolved here because the semantics block below is not a composable scope, so
        // stringResource cannot be called inside it.
        val pdfTitleDescription = stringResource(id = R.string.description_name_pdf_title)

        Text(
            text = topBarTitle,
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .semantics(mergeDescendants = false) {
                        // The title node always gets the same resource description, whatever
                        // topBarTitle holds. mergeDescendants = false stops it from absorbing
                        // child semantics.
                        contentDescription = pdfTitleDescription
                    }
                    .padding(vertical = BFBTheme.dimens.verticalSpacing)
                    .fillMaxWidth(),
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            if (startIcon != null) {
                // This is remembered inside the conditional, so it is discarded and recreated
                // whenever startIcon switches between null and non-null. Passing indication = null
                // removes any visual press feedback.
                val interactionSource = remember { MutableInteractionSource() }

                Icon(
                    painter = startIcon.icon,
                    contentDescription = startIcon.contentDesc,
                    tint = BFBTheme.colors.icon,
                    modifier =
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = startIcon.action,
                        ),
                )
            }

            // The weighted spacer takes all leftover width. For example, with only endIcon set,
            // the spacer fills the row and pushes that icon to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            if (endIcon != null) {
                val interactionSource = remember { MutableInteractionSource() }

                Icon(
                    painter = endIcon.icon,
                    contentDescription = endIcon.contentDesc,
                    tint = BFBTheme.colors.icon,
                    modifier =
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = endIcon.action,
                        ),
                )
            }
        }
    }
}

/**
 * The background is passed in because HeaderView draws none of its own. Both icons use empty
 * lambdas, so tapping them in the preview does nothing.
 */
@ComponentPreview
@Composable
fun HeaderViewPreview() {
    HeaderView(
        modifier =
            Modifier
                .background(BFBTheme.colors.background, shape = RectangleShape),
        startIcon = HeaderIcon(
            icon = painterResource(R.drawable.ic_close),
            contentDesc = stringResource(R.string.description_name_close),
        ) { },
        endIcon = HeaderIcon(
            icon = painterResource(R.drawable.ic_share),
            contentDesc = stringResource(R.string.description_name_share),
        ) { },
        topBarTitle = "topBarTitle",
    )
}
