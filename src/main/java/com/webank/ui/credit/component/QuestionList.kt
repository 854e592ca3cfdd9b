/*
 * Shows a bordered, rounded column of question-and-answer rows, each with its own collapse toggle.
 * QuestionsList walks the given questions in order and emits one QuestionItem per entry. Each item
 * keeps a private expanded flag in remembered state, so toggling one row leaves the others
 * unchanged. The title row splits its width between the text and a chevron button, and the answer
 * text animates in and out below it, followed by a section divider.
 */
package com.webank.ui.credit.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.Question

@Composable
private fun QuestionItem(item: Question) {
    // Starts collapsed, and the state is tied to this item's position in the caller's loop rather
    // than to item.id, so reordering the list can move an expanded state onto a different
    // question.
    var isExpanded by remember {
        mutableStateOf(false)
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(
                horizontal = BFBTheme.dimens.horizontalPadding,
                vertical = BFBTheme.dimens.verticalPadding
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 4.5 and 0.5 give the title nine tenths of the row's width and the chevron
            // one tenth, since both are weighted and 4.5 / 5 = 0.9.
            Text(
                modifier = Modifier
                    .padding(
                        vertical = BFBTheme.dimens.verticalPadding
                    )
                    .weight(
                        4.5f,
                        true
                    ),
                text = item.title,
                style = BFBTheme.typography.subtitle
            )
            // A click flips isExpanded, which both swaps the chevron icon and shows or hides the
            // answer below.
            IconButton(
                modifier = Modifier
                    .padding(
                        BFBTheme.dimens.smallPadding
                    )
                    .weight(
                        0.5f,
                        true
                    ),
                onClick = { isExpanded = !isExpanded }) {
                // Up chevron with the reduce description while open, and down chevron with the
                // expand description while closed.
                if (isExpanded) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_up),
                        contentDescription = stringResource(id = R.string.credit_details_reduce_button)
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_down),
                        contentDescription = stringResource(id = R.string.credit_details_expand_button)
                    )
                }
            }
        }
        // The answer text enters and leaves with AnimatedVisibility's default animation whenever
        // isExpanded changes.
        AnimatedVisibility(isExpanded) {
            Text(
                modifier = Modifier.padding(
                    horizontal = BFBTheme.dimens.horizontalPadding,
                    vertical = BFBTheme.dimens.bottomPadding
                ),
                text = item.response,
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.body
            )

        }
        // The divider is drawn after every item, including the last.
        showSectionDivider()
    }
}

@Composable
fun QuestionsList(listOfQuestion: List<Question>) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = BFBTheme.dimens.horizontalPadding,
                vertical = BFBTheme.dimens.horizontalPadding
            )
            .border(
                border = BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.border),
                shape = RoundedCornerShape(BFBTheme.dimens.horizontalPadding)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list yields just the bordered container with no rows, and duplicate questions
        // render as separate rows.
        for (questionItem in listOfQuestion) {
            QuestionItem(questionItem)
        }
    }
}
