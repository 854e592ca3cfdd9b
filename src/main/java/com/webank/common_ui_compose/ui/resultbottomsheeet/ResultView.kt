/*
 * Draws a full-screen result page from a ResultScreenUIData: an image, a title and optional
 * details stacked in a scrollable surface, then a spacer that pushes one secondary button to the
 * bottom. The same navigateBack callback is wired both to the button click and to a lifecycle
 * pause observer. Three previews build the screen from an image resource alone and leave the other
 * fields of ResultScreenUIData at their defaults.
 */
package com.webank.common_ui_compose.ui.resultbottomsheeet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.extension.observe
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

/**
 * The screen takes resource ids, not text. painterResource and stringResource resolve them during
 * composition, so image and title must be valid ids. Only details may be 0, which skips its text.
 */
@Suppress("LongMethod")
@Composable
fun ResultView(dataResult: ResultScreenUIData, navigateBack: () -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background),
    ) {
        // The box sizes itself to its content and centres it, so the content column takes only the
        // height it needs and the weighted spacer below gets the rest.
        Box(
            modifier = Modifier.wrapContentSize(Alignment.Center),
        ) {
            // Vertical scrolling keeps long title or details text reachable when it is taller than
            // the screen.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .background(BFBTheme.colors.surface),
            ) {
                Image(
                    painter = painterResource(dataResult.image),
                    contentDescription = "",
                    modifier = Modifier.padding(top = BFBTheme.dimens.sectionSpacing),
                )
                Text(
                    text = stringResource(dataResult.title),
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.title,
                    modifier = Modifier.padding(top = BFBTheme.dimens.titleSpacing),
                )
                // 0 means there is no details text
                if (dataResult.details != 0) {
                    Text(
                        text = stringResource(dataResult.details),
                        textAlign = TextAlign.Center,
                        style = BFBTheme.typography.body,
                        modifier =
                            Modifier.padding(
                                start = BFBTheme.dimens.horizontalPadding,
                                top = BFBTheme.dimens.textSpacing,
                                end = BFBTheme.dimens.horizontalPadding,
                            ),
                    )
                }
            }
        }
        // A weight of 1f gives the spacer all height left after the unweighted children are
        // measured. On an 800dp screen with 500dp of content and a 60dp button, the spacer gets
        // 240dp, which pins the button to the bottom.
        Spacer(Modifier.weight(1f))
        // The button label is one fixed string resource, whatever dataResult holds.
        SecondaryButton(
            modifier =
                Modifier.wrapContentSize(Alignment.BottomCenter).padding(
                    start = BFBTheme.dimens.horizontalPadding,
                    end = BFBTheme.dimens.horizontalPadding,
                    bottom = BFBTheme.dimens.sectionSpacing,
                ),
            text = stringResource(R.string.data_review_id_now_not_completed_error_button_text),
            onClick = { navigateBack.invoke() },
        )
    }

    // The lifecycle is read from the current owner on each recomposition. navigateBack is handed
    // to this observer as well as to the button, so it runs on the button or when the screen pauses.
    val navigateBackEvent = LocalLifecycleOwner.current.lifecycle
    navigateBackEvent.observe(
        onPause = {
            navigateBack.invoke()
        },
    )
}

@Preview(showBackground = true)
@Composable
fun TransactionIsRefusedViewPreview() {
    // Only image is passed, so title and details come from the defaults of ResultScreenUIData.
    ResultView(
        dataResult = ResultScreenUIData(
            image = R.drawable.ic_big_error,
        ),
        navigateBack = {},
    )
}

@Preview(showBackground = true)
@Composable
fun TransactionWasFailedViewPreview() {
    // This preview gets the same input as the refused preview, so the two render identically.
    ResultView(
        dataResult = ResultScreenUIData(
            image = R.drawable.ic_big_error,
        ),
        navigateBack = {},
    )
}

@Preview(showBackground = true)
@Composable
fun TransactionWasSucceededViewPreview() {
    // This preview differs from the error previews only in its image resource.
    ResultView(
        dataResult = ResultScreenUIData(
            image = R.drawable.ic_accepted
        ),
        navigateBack = {},
    )
}
