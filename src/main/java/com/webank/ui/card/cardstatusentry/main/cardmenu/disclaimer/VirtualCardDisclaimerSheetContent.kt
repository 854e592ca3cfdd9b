/*
 * Defines the whole body of the disclaimer bottom sheet as one composable lambda held in a field,
 * created once when the object is first used. Top to bottom it stacks a definition text,
 * VirtualCardBox, a subtitle, and two caption paragraphs, each with one highlighted phrase. A
 * weighted spacer then pushes a centered Google Pay image and a last caption to the bottom. All
 * colors, type and gaps come from BFBTheme.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme

internal object VirtualCardDisclaimerSheetContent {

    /**
     * The lambda needs a ColumnScope receiver to be called, but its content opens its own Column.
     * That inner scope is the one the weight and align modifiers below use, and its fillMaxHeight
     * gives the weighted spacer leftover height to take.
     */
    @JvmField
    val instance: @Composable ColumnScope.() -> Unit =
        { // Content of the BottomSheet in VirtualCardDisclaimerBottomSheet.kt
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A medium gap at the very top separates the definition text from whatever the
                // sheet draws above this content.
                Spacer(modifier = Modifier.height(BFBTheme.dimens.medium))
                Text(
                    text = stringResource(R.string.definition_virtual_disclaimer_bottom_sheet),
                    color = BFBTheme.colors.primary,
                    style = BFBTheme.typography.body,
                    textAlign = TextAlign.Center
                )
                // The large gap above VirtualCardBox and the small gap below it set the spacing
                // around the box inside this column.
                Spacer(modifier = Modifier.height(BFBTheme.dimens.large))
                VirtualCardBox()
                Spacer(modifier = Modifier.height(BFBTheme.dimens.small))
                Text(
                    text = stringResource(R.string.sub_title_disclaimer_bottom_sheet),
                    color = BFBTheme.colors.secondary,
                    style = BFBTheme.typography.subtitle,
                    textAlign = TextAlign.Center
                )
                // The medium gaps here and at the next spacer keep equal space between the
                // subtitle and the two caption paragraphs.
                Spacer(modifier = Modifier.height(BFBTheme.dimens.medium))
                // highlights and textStyle pick out the sub-phrase shown in highlight, over the
                // caption base in primary color.
                SpannedText(
                    text = stringResource(R.string.description_disclaimer_bottom_sheet),
                    textStyle = BFBTheme.typography.caption.toSpanStyle().copy(color = BFBTheme.colors.primary),
                    highlights = arrayOf(stringResource(R.string.description_disclaimer_bottom_sheet_span)),
                    highlightStyle = BFBTheme.typography.highlight.toSpanStyle().copy(color = BFBTheme.colors.secondary)
                )
                Spacer(modifier = Modifier.height(BFBTheme.dimens.medium))
                // This paragraph repeats the styling of the one above and differs only in its
                // strings. A change to one style should be made to both to keep them matching.
                SpannedText(
                    text = stringResource(R.string.sub_description_disclaimer_bottom_sheet),
                    textStyle = BFBTheme.typography.caption.toSpanStyle().copy(color = BFBTheme.colors.primary),
                    highlights = arrayOf(stringResource(R.string.sub_description_disclaimer_bottom_sheet_span)),
                    highlightStyle = BFBTheme.typography.highlight.toSpanStyle().copy(color = BFBTheme.colors.secondary)
                )
                // Takes the remaining height so the Google Pay badge sits at the bottom
                Spacer(modifier = Modifier.weight(1f))
                // align overrides the column's Start alignment for this child only, centering the
                // image horizontally.
                Image(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.ic_google_pay_small_image),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.height(BFBTheme.dimens.medium))
                // Modifier.Companion.align is the same call as Modifier.align. The block is
                // centered in the column, while TextAlign.Start only sets how its wrapped lines
                // line up inside that block.
                Text(
                    modifier = Modifier.Companion.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.card_sub_token_coming_soon),
                    textAlign = TextAlign.Start,
                    style = BFBTheme.typography.caption,
                    color = BFBTheme.colors.primary
                )
            }
        }
}
