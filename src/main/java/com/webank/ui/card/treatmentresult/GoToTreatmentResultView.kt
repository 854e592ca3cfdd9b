/*
 * Lays out a full-screen result page from a DataTreatmentResult. The page has a centred,
 * scrollable column holding an icon, a title, an optional description and an optional second
 * image, plus one button pinned at the bottom. Callers pass only resource ids and a navigateBack
 * callback, and the button's click is forwarded to that callback.
 */
package com.webank.ui.card.treatmentresult

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

/**
 * image and title are used directly as resource ids, so both must be set. details and subImage are
 * nullable and are left out of the column when null.
 */
@Composable
fun GoToTreatmentResultView(result: DataTreatmentResult, navigateBack: () -> Unit) {

    Box(
        modifier = Modifier
            .background(BFBTheme.colors.background(), RectangleShape)
            .fillMaxSize()
            .padding(BFBTheme.spacing.contentPadding)
    ) {
        // The column is centred inside the Box and scrolls vertically, so long texts stay
        // reachable on short screens.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = result.image),
                contentDescription = ""
            )
            Text(
                text = stringResource(id = result.title),
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.itemSpacing),
                color = BFBTheme.colors.textPrimary(),
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.title
            )
            // The description is drawn only when details is non-null. It gets contentPadding on
            // every side, which separates it from the title above.
            result.details?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.padding(BFBTheme.spacing.contentPadding),
                    color = BFBTheme.colors.textSecondary(),
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.body
                )
            }
            // The spacer and the second image sit inside the same let block. When subImage is
            // null, neither is emitted, so no empty gap is left.
            result.subImage?.let {
                Spacer(modifier = Modifier.padding(top = BFBTheme.spacing.itemSpacing))
                Image(
                    painter = painterResource(id = it),
                    contentDescription = ""
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }

        // The button is a sibling of the column inside the Box and is aligned to its bottom centre
        // within the same padded area. Its label is one fixed string whatever the result shows.
        SecondaryButton(
            modifier = Modifier
                .wrapContentSize(Alignment.BottomCenter)
                .align(Alignment.BottomCenter),
            text = stringResource(id = R.string.data_review_id_now_not_completed_error_button_text),
            onClick = { navigateBack() }
        )
    }
}
