/*
 * Renders a notice about an account being closed. It picks a title and description string resource
 * from the closing status, then lays them out in a tinted info box next to an info icon.
 */
package com.webank.ui.commun.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.AccountClosingStatus

@Composable
fun renderClosingInformation(closingStatus: AccountClosingStatus) {
    // Zero is only a starting value; each branch of the when below overwrites both ids before
    // stringResource reads them.
    var title: Int = 0
    var description: Int = 0

    when (closingStatus) {
        AccountClosingStatus.IN_PROGRESS -> {
            title = R.string.closing_in_progress_title
            description = R.string.closing_in_progress_description
        }
        AccountClosingStatus.FINISHED -> {
            title = R.string.closing_finished_title
            description = R.string.closing_finished_description
        }
    }

    // The padding modifiers come before background, so the horizontal and bottom padding form an
    // outer margin left uncoloured, and the info colour fills only the area inside them.
    Box(modifier = Modifier
        .wrapContentSize()
        .padding(horizontal = BFBTheme.spacing.horizontalPadding)
        .padding(bottom = BFBTheme.spacing.bottomPadding)
        .background(BFBTheme.colors.infoBackground())
    ) {
        // This padding sits inside the coloured background and keeps the icon and texts off its
        // edges.
        Row(
            modifier = Modifier.padding(BFBTheme.spacing.innerPadding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription makes accessibility services skip the icon; the title and
            // description texts carry the message.
            Icon(
                painter = painterResource(id = R.drawable.ic_circled_info),
                contentDescription = null,
                tint = BFBTheme.colors.infoIcon()
            )
            // The start padding reuses innerPadding, so the gap between icon and texts matches the
            // box's inner margin.
            Column(
                modifier = Modifier.padding(start = BFBTheme.spacing.innerPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // The title uses the primary text colour and the description below it the
                // secondary one, which sets the two lines apart visually.
                Text(
                    text = stringResource(id = title),
                    color = BFBTheme.colors.textPrimary(),
                    style = BFBTheme.typography.title,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = stringResource(id = description),
                    color = BFBTheme.colors.textSecondary(),
                    style = BFBTheme.typography.body,
                    textAlign = TextAlign.Start
                )
            }
    }
    }
}
