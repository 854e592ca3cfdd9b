/*
 * Shows the result of a third-party-provider access decision: an icon and headline picked by
 * actionResult, a shared details text, and a button at the bottom that calls navigateBack. Only
 * ACCEPTED gets the accepted icon and title. Every other ActionResult value gets the error icon
 * and the refusal title. The caller's navigateBack is used in two places: the button's click, and
 * a lifecycle observer that runs it when the hosting lifecycle pauses. The screen has no state of
 * its own beyond the scroll position of the text block.
 */
package com.webank.androidapp.ui.screen.accesstpp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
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
import com.webank.androidapp.ui.screen.accesstpp.ActionResult.ACCEPTED
import com.webank.common_ui_compose.extension.observe
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun AccessTPPResultContent(
    actionResult: ActionResult, navigateBack: () -> Unit
) {

    // The outer column is not scrollable, so the weighted spacer below can push the button to the
    // bottom. Only the inner text block scrolls.
    Column(
        modifier = Modifier
            .padding(top = BFBTheme.dimens.spacingM)
            .fillMaxSize()
            .background(BFBTheme.colors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // wrapContentWidth centres the block horizontally at its natural width instead of
        // stretching it across the screen.
        Box(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center
        ) {
            // verticalScroll keeps the icon and texts readable on short screens or at large font
            // sizes, while the button stays outside the scrolling area and remains visible.
            Column(
                modifier = Modifier
                    .padding(top = BFBTheme.dimens.spacingM)
                    .verticalScroll(rememberScrollState())
                    .background(BFBTheme.colors.background, shape = RectangleShape),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The icon has a null contentDescription, so screen readers skip it. The headline
                // below carries the same accepted or refused meaning as text.
                Image(
                    painter = painterResource(
                        if (actionResult == ACCEPTED) R.drawable.ic_accepted
                        else R.drawable.ic_big_error
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(top = BFBTheme.dimens.spacingM)
                )

                // The same ACCEPTED check as the icon picks the title. For example, a refused
                // result shows ic_big_error with access_tpp_refuse_content_title.
                Text(
                    text = stringResource(
                        if (actionResult == ACCEPTED) R.string.access_tpp_accept_content_title
                        else R.string.access_tpp_refuse_content_title
                    ),
                    modifier = Modifier
                        .padding(top = BFBTheme.dimens.spacingL)
                        .padding(horizontal = BFBTheme.dimens.horizontalPadding),
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.headline
                )

                // The details text is the same for both outcomes.
                Text(
                    text = stringResource(R.string.access_tpp_content_details),
                    modifier = Modifier
                        .padding(top = BFBTheme.dimens.spacingXL)
                        .padding(horizontal = BFBTheme.dimens.horizontalPadding),
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.body
                )
            }
        }

        // The spacer takes whatever height the outer column has left, pinning the button to the
        // bottom. If the text block needs all the height, the spacer shrinks to zero.
        Spacer(modifier = Modifier.weight(1f))
        // A click calls navigateBack directly, the same callback the pause observer below runs.
        SecondaryButton(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(bottom = BFBTheme.dimens.spacingXS)
                .padding(horizontal = BFBTheme.dimens.horizontalPadding),
            text = stringResource(R.string.data_review_id_now_not_completed_error_button_text),
            onClick = navigateBack
        )
    }

    // navigateBack runs when the lifecycle pauses, as on the payment result screen.
    LocalLifecycleOwner.current.lifecycle.observe(onPause = navigateBack)
}
