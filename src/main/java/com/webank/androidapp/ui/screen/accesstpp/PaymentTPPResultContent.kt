/*
 * Renders the outcome screen after a third-party payment request is answered: one icon, a title
 * and a details text, all chosen by whether actionResult is ACCEPTED, followed by a single button
 * at the bottom. The icon and texts sit in a scrollable column inside a box, and a weighted spacer
 * below them pushes the button down to the bottom edge. Both the button and a lifecycle observer
 * call navigateBack. The caller therefore gets that callback when the user taps the button and
 * also when the screen's lifecycle owner is paused, so it may be called more than once.
 */
package com.webank.androidapp.ui.screen.accesstpp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.common_ui_compose.extension.observe
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun PaymentTPPResultContent(
    actionResult: ActionResult,
    navigateBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = BFBTheme.spacing.top)
            .fillMaxWidth()
            .background(
                color = BFBTheme.colors.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize(Alignment.Center),
        ) {
            // Scrolls vertically so a long title or details text stays reachable on small screens;
            // Arrangement.Bottom packs the icon and texts toward the bottom of this column when it
            // is taller than its content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = BFBTheme.spacing.top)
                    .verticalScroll(rememberScrollState())
                    .background(
                        color = BFBTheme.colors.background,
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only ACCEPTED counts as success; any other ActionResult value falls through to
                // the error icon and the refusal strings below.
                val isAccepted = actionResult == ActionResult.ACCEPTED
                Spacer(modifier = Modifier.padding(top = BFBTheme.spacing.top))
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and the title text carries the meaning.
                Image(
                    painter = painterResource(
                            id = if (isAccepted) {
                                R.drawable.ic_accepted
                            } else {
                                R.drawable.ic_big_error
                            }),
                    contentDescription = null
                )
                val titleRes = if (isAccepted) {
                    R.string.payment_tpp_accept_content_title
                } else {
                    R.string.payment_tpp_refuse_content_title
                }
                val detailsRes = if (isAccepted) {
                    R.string.payment_tpp_accept_content_details
                } else {
                    R.string.payment_tpp_refuse_content_details
                }
                Spacer(modifier = Modifier.padding(top = BFBTheme.spacing.imageToTitle))
                Text(
                    text = stringResource(id = titleRes),
                    modifier = Modifier.padding(
                        horizontal = BFBTheme.spacing.horizontal,
                    ),
                    color = BFBTheme.colors.textTitle,
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.title
                )

                Spacer(modifier = Modifier.padding(top = BFBTheme.spacing.titleToDetails))

                Text(
                    text = stringResource(id = detailsRes),
                    modifier = Modifier.padding(
                        horizontal = BFBTheme.spacing.horizontal,
                    ),
                    color = BFBTheme.colors.textBody,
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.body
                )
            }
        }
        // Weighted with fill set to true, this spacer takes the vertical space left over after the
        // result block and the button, which keeps the button at the bottom of the screen.
        Spacer(
            modifier = Modifier
                .weight(1f, true)
        )
        // Tapping only hands control back through navigateBack; this composable keeps no state of
        // its own to reset.
        SecondaryButton(
            modifier = Modifier
                .wrapContentSize(Alignment.BottomCenter)
                .padding(bottom = BFBTheme.spacing.bottom)
                .padding(horizontal = BFBTheme.spacing.horizontal),
            text = stringResource(id = R.string.data_review_id_now_not_completed_error_button_text),
            onClick = { navigateBack() }
        )
    }

    // Read from the composition so the observer below follows the lifecycle of whatever host is
    // showing this screen.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Pausing, for example when the app goes to the background, also calls navigateBack, so the
    // screen is left on pause and not only on a button tap.
    lifecycleOwner.lifecycle.observe(
        onPause = {
            navigateBack()
        }
    )
}
