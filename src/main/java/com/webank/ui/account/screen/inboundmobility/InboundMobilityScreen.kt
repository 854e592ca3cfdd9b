/*
 * Builds the inbound mobility screen in Jetpack Compose as three layers, each named
 * InboundMobilityScreen. The first layer gets the view model from Hilt. The second turns the view
 * model's mobilityContextEvent results into either a navigation call or an error flag. The third
 * draws the stateless layout. When the continue button is tapped, the view model's
 * retrieveMobilityContext is called. The result comes back through the observer, not as a return
 * value. A Success state navigates with its string. An Error state sets a shared MutableState
 * flag, which makes the layout show a snackbar and then clear the flag.
 */
package com.webank.ui.account.screen.inboundmobility

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import com.bforbank.android.R
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.ExpandableBox
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

/**
 * Entry point for navigation. It resolves the view model through hiltViewModel, which uses the
 * nearest ViewModelStoreOwner, so the same instance is returned across recompositions.
 */
@Composable
fun InboundMobilityScreen(
    navigateToInboundMobility: (String) -> Unit,
    navigateBack: () -> Unit
) {
    val viewModel: InboundMobilityViewModel = hiltViewModel()
    InboundMobilityScreen(viewModel, navigateToInboundMobility, navigateBack)
}

/**
 * Links the view model to the stateless layout. This layer owns the error flag and keeps the event
 * observer registered for exactly as long as it is in composition.
 */
@Composable
fun InboundMobilityScreen(
    viewModel: InboundMobilityViewModel,
    navigateToInboundMobility: (String) -> Unit,
    navigateBack: () -> Unit
) {
    // A plain remember holds this flag, so it survives recomposition but not a configuration
    // change. It is passed down as MutableState because the layout both reads it and resets it to
    // false.
    val displayMobilityContextError = remember { mutableStateOf(false) }
    // Observe the mobility context event and react to its result
    val mobilityContext = viewModel.mobilityContextEvent
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both captured values so the same Observer instance is kept across recompositions.
    val observer = remember(navigateToInboundMobility, displayMobilityContextError) {
        // Only Success and Error are handled; any other MobilityContextState value is ignored by
        // this observer.
        Observer<MobilityContextState> { state ->
            if (state is MobilityContextState.Success) {
                navigateToInboundMobility.invoke(state.mobilityContext)
            } else if (state is MobilityContextState.Error) {
                // Setting the flag recomposes the layout below, where the true value starts the
                // snackbar effect. If the flag is already true, setting it again changes nothing,
                // so a second error during a visible snackbar shows no extra message.
                displayMobilityContextError.value = true
            }
        }
    }
    // Attached while the screen is in composition, and removed when it leaves or a key changes.
    DisposableEffect(mobilityContext, lifecycleOwner, observer) {
        // Because the observer is bound to lifecycleOwner, updates arrive only while that owner is
        // active. It is also removed automatically when the owner is destroyed, in addition to the
        // explicit onDispose removal.
        mobilityContext.observe(lifecycleOwner, observer)
        onDispose { mobilityContext.removeObserver(observer) }
    }

    // The continue action only starts the request. The screen responds later, when the observer
    // above receives a state.
    InboundMobilityScreen(
    onContinue = {
        viewModel.retrieveMobilityContext()
    },
    navigateBack = navigateBack,
    showError = displayMobilityContextError
    )
}

/**
 * Stateless layout used by both the real screen and the preview. The default showError is a new
 * state starting at false, which is not remembered, so a caller that omits it never sees the
 * snackbar.
 */
@Suppress("LongMethod")
@Composable
fun InboundMobilityScreen(
    onContinue: () -> Unit,
    navigateBack: () -> Unit,
    showError: MutableState<Boolean> = mutableStateOf(false)
) {
    // The same snackbarHostState must feed both the SnackbarHost below and the LaunchedEffect at
    // the end. Otherwise the message would be queued on a host that is not drawn.
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.backgroundPrimary),
        topBar = {
            TopBarWithConfig(
                TopBarConfig(
                    title = stringResource(R.string.banking_mobility_title),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = navigateBack
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.topBarBackground,
                    contentColor = BFBTheme.colors.text
                )
            )
        },
        snackbarHost = {
            SnackbarHost(
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxHeight()
                    .padding(top = BFBTheme.spacing.medium),
                hostState = scaffoldState.snackbarHostState,
                snackbar = { ErrorSnackBar(text = it.message) }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BFBTheme.colors.backgroundSecondary)
                .padding(paddingValues)
        ) {
            // The padding modifiers come before verticalScroll, so the insets stay fixed while the
            // content scrolls inside them. The top gets medium spacing twice, for example 16 plus
            // 16 giving 32 if medium were 16dp.
            Column(
                modifier = Modifier
                    .padding(BFBTheme.spacing.medium)
                    .fillMaxSize()
                    .padding(top = BFBTheme.spacing.medium)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.inbound_mobility_title),
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.title
                )
                Spacer(modifier = Modifier.height(BFBTheme.spacing.extraSmall))
                Text(
                    text = stringResource(R.string.inbound_mobility_description),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.body
                )
                Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
                Text(
                    text = stringResource(R.string.inbound_mobility_subscription_title),
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.subtitle
                )
                // Decorative image. A null contentDescription makes accessibility services skip
                // it.
                Image(
                    painter = painterResource(id = R.drawable.inbound_mobility),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(BFBTheme.spacing.extraLarge))
                // A horizontal LazyRow inside a vertically scrolling Column is allowed because the
                // scroll axes differ. Its height is bounded by the fixed height of each StepCell.
                StepsList()
                Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
                Text(
                    text = stringResource(R.string.inbound_mobility_faq_title),
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.subtitle
                )
                Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
                // The border wraps the whole FAQ group. Horizontal padding is applied after the
                // border, so the entries sit inside it while the dividers span the padded width.
                Column(
                    modifier = Modifier
                        .border(
                            BFBTheme.borders.thin,
                            BFBTheme.colors.border,
                            RoundedCornerShape(BFBTheme.radius.medium)
                        )
                        .padding(horizontal = BFBTheme.spacing.medium)
                ) {
                    // The disclaimer comes first, followed by four FAQ entries. Dividers go only
                    // between entries, so none follows the last one.
                    ExpandableBox(
                        header = {
                            Text(
                                text = stringResource(R.string.inbound_mobility_disclaimer),
                                style = BFBTheme.typography.body,
                                fontWeight = FontWeight.Bold
                            )
                        },
                        content = {
                            Text(
                                text = stringResource(R.string.inbound_mobility_disclaimer_description),
                                style = BFBTheme.typography.body
                            )
                        }
                    )
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = BFBTheme.colors.divider,
                        thickness = BFBTheme.spacing.hairline
                    )
                    ExpandableBox(
                        header = {
                            Text(
                                text = stringResource(R.string.faq_001_title),
                                style = BFBTheme.typography.body,
                                fontWeight = FontWeight.Bold
                            )
                        },
                        content = {
                            Text(
                                text = stringResource(R.string.faq_001_response),
                                style = BFBTheme.typography.body
                            )
                        }
                    )
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = BFBTheme.colors.divider,
                        thickness = BFBTheme.spacing.hairline
                    )
                    ExpandableBox(
                        header = {
                            Text(
                                text = stringResource(R.string.faq_002_title),
                                style = BFBTheme.typography.body,
                                fontWeight = FontWeight.Bold
                            )
                        },
                        content = {
                            Text(
                                text = stringResource(R.string.faq_002_response),
                                style = BFBTheme.typography.body
                            )
                        }
                    )
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = BFBTheme.colors.divider,
                        thickness = BFBTheme.spacing.hairline
                    )
                    ExpandableBox(
                        header = {
                            Text(
                                text = stringResource(R.string.faq_003_title),
                                style = BFBTheme.typography.body,
                                fontWeight = FontWeight.Bold
                            )
                        },
                        content = {
                            Text(
                                text = stringResource(R.string.faq_003_response),
                                style = BFBTheme.typography.body
                            )
                        }
                    )
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = BFBTheme.colors.divider,
                        thickness = BFBTheme.spacing.hairline
                    )
                    ExpandableBox(
                        header = {
                            Text(
                                text = stringResource(R.string.faq_004_title),
                                style = BFBTheme.typography.body,
                                fontWeight = FontWeight.Bold
                            )
                        }, content = {
                            Text(
                                text = stringResource(R.string.faq_004_response),
                                style = BFBTheme.typography.body
                            )
                        }
                    )
                }
                // The extra bottom space lets the last FAQ entry scroll clear of the
                // PrimaryButton, which overlaps the bottom of the Box.
                Spacer(modifier = Modifier.height(BFBTheme.spacing.huge))
            }
            // The button is declared after the Column in the same Box, so it is drawn over the
            // scrolling content. Its alignment pins it to the bottom centre whatever the scroll
            // position.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .padding(BFBTheme.spacing.medium)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.inbound_mobility_button_text),
                onClick = onContinue
            )
        }
    }

    if (showError.value) {
        // The string is resolved here because stringResource is composable and cannot be called
        // inside the effect's coroutine.
        val snackbarMessage = stringResource(R.string.manage_account_error_mobility)
        // The Unit key starts the effect once each time this if block enters composition.
        // showSnackbar suspends until the snackbar is dismissed or times out, and only then is the
        // flag cleared. Clearing it removes the block, so the next Error sets the flag to true
        // again and starts a fresh effect. If the block leaves composition earlier, the coroutine
        // is cancelled.
        LaunchedEffect(Unit) {
            scaffoldState.snackbarHostState.showSnackbar(snackbarMessage)
            // Reset the error once the snackbar has been dismissed
            showError.value = false
        }
    }
}

/**
 * A fixed 190 by 200 dp card holding a step badge, a title and a description. Text longer than the
 * card can hold is limited by the fixed height rather than growing the card.
 */
@Composable
fun StepCell(step: String, title: String, description: String) {
    Column(
        modifier = Modifier
            .height(200.dp)
            .width(190.dp)
            .border(
                BFBTheme.borders.thin, BFBTheme.colors.border,
                RoundedCornerShape(BFBTheme.radius.large)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // The padding comes before size, so it lies outside the badge. The size and border apply
        // only to the square that centres the step text.
        Box(
            modifier = Modifier
                .padding(
                    start = BFBTheme.spacing.medium,
                    top = BFBTheme.spacing.medium,
                    end = BFBTheme.spacing.medium
                )
                .size(BFBTheme.spacing.large)
                .border(
                    BFBTheme.borders.thin,
                    BFBTheme.colors.stepBorder,
                    RoundedCornerShape(BFBTheme.radius.small)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = step,
                color = BFBTheme.colors.text,
                style = BFBTheme.typography.label
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = BFBTheme.spacing.medium,
                    top = BFBTheme.spacing.small,
                    end = BFBTheme.spacing.medium
                ),
            color = BFBTheme.colors.text,
            style = BFBTheme.typography.titleSmall
        )
        // The three paddings add up to small spacing on top, medium at the bottom and medium on
        // each side.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.small)
                .padding(bottom = BFBTheme.spacing.medium)
                .padding(horizontal = BFBTheme.spacing.medium),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.bodySmall
        )
    }
}

/**
 * Three step cards built from string resources, scrolled horizontally. Adding a step means adding
 * another item block with matching resources.
 */
@Composable
fun StepsList() {
    // spacedBy puts the small gap only between cards, not before the first or after the last.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(BFBTheme.spacing.small)
    ) {
        item {
            StepCell(
                step = stringResource(R.string.inbound_mobility_subscription_step1_order),
                title = stringResource(R.string.inbound_mobility_subscription_step1_title),
                description = stringResource(R.string.inbound_mobility_subscription_step1_description)
            )
        }
        item {
            StepCell(
                step = stringResource(R.string.inbound_mobility_subscription_step2_order),
                title = stringResource(R.string.inbound_mobility_subscription_step2_title),
                description = stringResource(R.string.inbound_mobility_subscription_step2_description)
            )
        }
        item {
            StepCell(
                step = stringResource(R.string.inbound_mobility_subscription_step3_order),
                title = stringResource(R.string.inbound_mobility_subscription_step3_title),
                description = stringResource(R.string.inbound_mobility_subscription_step3_description)
            )
        }
    }
}

/**
 * The preview calls the stateless overload with no-op callbacks, so it needs no Hilt or view
 * model. It relies on the default showError, so no snackbar appears.
 */
@Preview(name = "Light Mode")
@Composable
private fun InboundMobilityPreview() {
    BFBTheme {
        InboundMobilityScreen(onContinue = {}, navigateBack = {})
    }
}
