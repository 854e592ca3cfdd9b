package com.webank.ui.savings.dashboard.offer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.savings.utils.topBarConfig

// Trailing spacer item for the product list
internal val productContentLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(100.dp))
}

/**
 * Offer screen: a header, then one card with an animation, the rate, a description and a call to
 * action. Both lambdas run only from user taps.
 */
@Composable
fun ProductContent(
    headerTitle: String,
    headerSubtitle: String = "",
    offerTitle: String,
    offerBody: String,
    actionLabel: String,
    currentRate: String,
    footnote: String = "",
    showTopBar: Boolean = false,
    scaffoldState: ScaffoldState,
    @RawRes lottieResId: Int,
    navigateToSavingsInformation: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    rateInformation: () -> Unit,
    navigateBack: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { if (showTopBar) TopBarWithConfig(topBarConfig(navigateBack = navigateBack)) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(BFBTheme.colors.background, RectangleShape)
        ) {
            // Each item block is one lazy entry, so the header lines, the card and the trailing
            // spacer scroll as separate rows.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = Layout.getHorizontalPadding())
                    .wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item {
                    Text(
                        modifier = Modifier.padding(top = BFBTheme.spacing.headerTop),
                        text = headerTitle,
                        color = BFBTheme.colors.text,
                        style = BFBTheme.typography.title,
                        textAlign = TextAlign.Center
                    )
                }
                // Unlike the footnote, the subtitle is always emitted. With the default "" it
                // still adds its top padding under the title.
                item {
                    Text(
                        modifier = Modifier.padding(top = BFBTheme.spacing.headerTop),
                        text = headerSubtitle,
                        color = BFBTheme.colors.text,
                        style = BFBTheme.typography.body,
                        textAlign = TextAlign.Center
                    )
                }
                item {
                    Box(
                        modifier = Modifier
                            .padding(top = BFBTheme.spacing.cardVertical)
                            .shadow(elevation = BFBTheme.spacing.elevation, shape = RoundedCornerShape(BFBTheme.radius.shadow))
                            .background(
                                color = BFBTheme.colors.surface,
                                shape = RoundedCornerShape(BFBTheme.radius.card)
                            )
                    ) {
                        Column {
                            // The animation has a fixed 158dp height and fills the width, so its
                            // layout does not change with the size of the resource.
                            LottieImage(
                                modifier = Modifier
                                    .height(158.dp)
                                    .fillMaxWidth()
                                    .padding(bottom = BFBTheme.spacing.cardVertical),
                                rawRes = lottieResId,
                                contentDesc = "",
                                contentScale = ContentScale.FillWidth,
                            )

                            Column(
                                modifier = Modifier.padding(
                                    horizontal = BFBTheme.spacing.cardHorizontal,
                                )
                            ) {

                                // The footnote is drawn only when non-empty, so the default ""
                                // leaves no blank line in the card.
                                if (footnote.isNotEmpty()) {
                                    Text(
                                        modifier = Modifier,
                                        text = footnote,
                                        color = BFBTheme.colors.text,
                                        style = BFBTheme.typography.body,
                                        textAlign = TextAlign.Start,
                                    )
                                }

                                Text(
                                    modifier = Modifier,
                                    text = offerTitle,
                                    color = BFBTheme.colors.text,
                                    style = BFBTheme.typography.heading,
                                    textAlign = TextAlign.Start,
                                )

                                // The rate and the info icon share one row, centred vertically on
                                // each other.
                                Row(
                                    modifier = Modifier.padding(top = BFBTheme.spacing.rateTop),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = currentRate,
                                        color = BFBTheme.colors.text,
                                        style = BFBTheme.typography.display,
                                        textAlign = TextAlign.Start,
                                    )

                                    // Padding comes before clickable, so only the 20dp icon takes
                                    // taps and the padding around it does not. With a null
                                    // contentDescription the icon has no spoken label.
                                    Icon(
                                        modifier = Modifier
                                            .padding(
                                                start = BFBTheme.spacing.iconPadding,
                                                bottom = BFBTheme.spacing.iconPadding
                                            )
                                            .clickable { rateInformation() }
                                            .size(20.dp),
                                        painter = painterResource(id = R.drawable.ic_circled_info),
                                        contentDescription = null,
                                        tint = BFBTheme.colors.primary
                                    )
                                }

                                // The negative offset pulls the caption up against the rate row.
                                // Offset moves only the drawing, not the layout slot, so the gap
                                // below the caption stays as if unshifted.
                                Text(
                                    modifier = Modifier.offset(y = -(10).dp),
                                    text = stringResource(R.string.yearly_gross),
                                    color = BFBTheme.colors.text,
                                    style = BFBTheme.typography.caption,
                                    textAlign = TextAlign.Start,
                                )

                                Text(
                                    modifier = Modifier.padding(top = BFBTheme.spacing.elevation),
                                    text = offerBody,
                                    color = BFBTheme.colors.text,
                                    style = BFBTheme.typography.paragraph,
                                    textAlign = TextAlign.Start,
                                )

                                // The event is tracked before navigating, so it is recorded even
                                // if navigation leaves this screen right away.
                                PrimaryButton(
                                    modifier = Modifier.padding(
                                        top = BFBTheme.spacing.buttonTop,
                                        bottom = BFBTheme.spacing.cardVertical,
                                    ),
                                    text = actionLabel,
                                    onClick = {
                                        trackEvent(SavingsEventTag.StartSavings)
                                        navigateToSavingsInformation()
                                    }
                                )
                            }
                        }
                    }
                }

                // A trailing spacer leaves room below the card at the end of the scroll.
                item { Spacer(modifier = Modifier.height(BFBTheme.spacing.cardVertical)) }
            }
        }
    }
}
