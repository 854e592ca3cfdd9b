/*
 * Builds the savings-closure information screen: an info card, a "how to proceed" section with a
 * boxed address, and an FAQ card, all read from SavingsClosureInformationState.
 * SavingsClosureInformation gets the view model from Hilt and hands it to SavingsClosureRoute. The
 * route collects uiState and passes plain state plus the clearError and loadScreenData callbacks
 * to SavingsClosureScaffold. The scaffold sets the shared topBarConfig, shows loading and error
 * feedback, and renders SavingsClosureContent once loading ends. The caller's topBarConfig
 * MutableState is written by SetTopBarConfig and read by the top bar and ErrorSnackbar.
 */
package com.webank.ui.savings.close

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.closure.HowToProceed
import com.webank.ui.savings.creation.characteristics.QuestionCard
import com.webank.ui.savings.utils.ErrorSnackbar
import com.webank.ui.savings.utils.SetTopBarConfig

/**
 * Stacks the title, the description, the address box and an optional complement in a padded
 * column, with section spacing above the box and at the bottom.
 */
@Composable
fun HowToProceedSection(howToProceed: HowToProceed) {
    Column(
        modifier =
            Modifier
                .padding(vertical = BFBTheme.spacing.pagePadding)
                .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            howToProceed.title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = BFBTheme.spacing.pagePadding),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.sectionTitle,
            textAlign = TextAlign.Start,
        )
        Text(
            howToProceed.description,
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.pagePadding, vertical = BFBTheme.spacing.textSpacing),
            BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
        // Padding comes before background, so the rounded background is inset by the page padding
        // rather than reaching the screen edges.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = BFBTheme.spacing.pagePadding)
                    .background(
                        color = BFBTheme.colors.boxBackground,
                        shape = RoundedCornerShape(BFBTheme.radius.box),
                    ),
        ) {
            Text(
                howToProceed.address,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = BFBTheme.spacing.boxPaddingHorizontal, vertical = BFBTheme.spacing.boxPaddingVertical)
                        .align(Alignment.Center),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.boxText,
                textAlign = TextAlign.Center,
            )
        }
        // The complement is shown only when it is non-null and non-empty, so a null or "" value
        // drops both the spacer and the text.
        howToProceed.complement?.takeIf { it.isNotEmpty() }?.let {
            Spacer(Modifier.height(BFBTheme.spacing.pagePadding))
            Text(
                it,
                modifier = Modifier.padding(horizontal = BFBTheme.spacing.pagePadding),
                BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
                textAlign = TextAlign.Start,
            )
        }
        Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
    }
}

/**
 * Draws a tinted info banner with an icon beside a title and body; used once at the top of the
 * content list.
 */
@Composable
internal fun InfoCard(
    title: String,
    body: String,
) {
    // Both paddings are applied before the background, so the vertical margin and page padding
    // stay outside the coloured area.
    Box(
        modifier =
            Modifier
                .wrapContentHeight()
                .padding(horizontal = BFBTheme.spacing.pagePadding)
                .padding(vertical = BFBTheme.spacing.cardVerticalMargin)
                .background(
                    color = BFBTheme.colors.infoBackground,
                    shape = RectangleShape,
                ),
    ) {
        Row(
            modifier = Modifier.padding(BFBTheme.spacing.cardPadding),
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative;
            // the title text carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_circled_info),
                contentDescription = null,
                tint = BFBTheme.colors.infoIcon,
            )
            Column(
                modifier = Modifier.padding(start = BFBTheme.spacing.cardPadding),
            ) {
                Text(
                    title,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.infoTitle,
                    textAlign = TextAlign.Left,
                )
                Text(
                    body,
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.body,
                    textAlign = TextAlign.Left,
                )
            }
        }
    }
}

/**
 * Entry point for navigation: obtains a Hilt-injected view model scoped to the current
 * ViewModelStoreOwner and delegates to the route.
 */
@Composable
fun SavingsClosureInformation(
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit,
) {
    val model: SavingsClosureInformationViewModel = hiltViewModel()
    SavingsClosureRoute(
        viewModel = model,
        topBarConfig = topBarConfig,
        navigateBack = navigateBack,
    )
}

/**
 * Stateless: it reads everything from state and reports back only through the lambdas, so it can
 * be driven with hand-built state.
 */
@Composable
fun SavingsClosureScaffold(
    state: SavingsClosureInformationState,
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit,
    clearError: (Long) -> Unit,
    reloadData: () -> Unit,
) {
    SetTopBarConfig(
        title = state.screenWording.navTitle,
        topBarConfig = topBarConfig,
        navigateBack = navigateBack,
    )

    // Remembered outside the loading check, so the snackbar host state and any pending snackbar
    // survive while the Scaffold is not composed.
    val scaffoldState = rememberScaffoldState()

    LoadingView(visible = state.isLoading)

    // Error Snack bar
    state.errorMessage?.let { error ->
        LaunchedEffect(error) {
            // With an Indefinite duration this suspends until the snackbar is dismissed, so
            // clearError runs only after the user has dealt with it.
            scaffoldState.snackbarHostState.showSnackbar(
                message = error.message,
                duration = SnackbarDuration.Indefinite,
            )
            // Passes the id of the error just shown, so only that error is cleared.
            clearError(error.id)
        }
    }
    // While loading, only LoadingView is shown; the whole Scaffold, including the top bar and
    // content, leaves composition.
    if (state.isLoading.not()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopBarWithConfig(topBarConfig.value) },
            snackbarHost = {
                ErrorSnackbar(
                    snackbarHostState = scaffoldState.snackbarHostState,
                    topBarConfig = topBarConfig,
                    reloadData = reloadData,
                    navigateBack = navigateBack,
                )
            },
            content = { innerPadding ->
                SavingsClosureContent(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    state = state,
                )
            },
        )
    }
}

@Composable
internal fun SavingsClosureRoute(
    viewModel: SavingsClosureInformationViewModel,
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit,
) {
    // Collection pauses when the lifecycle drops below STARTED, and reading value here recomposes
    // the screen on each new state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    SavingsClosureScaffold(
        state = state,
        topBarConfig = topBarConfig,
        navigateBack = navigateBack,
        clearError = viewModel::clearError,
        reloadData = viewModel::loadScreenData,
    )
}

@Composable
internal fun SavingsClosureContent(
    modifier: Modifier,
    state: SavingsClosureInformationState,
) {
    val wording = state.screenWording
    // Three fixed items in order: the info card, the how-to-proceed section, then the FAQ card.
    LazyColumn(modifier = modifier) {
        item {
            InfoCard(
                title = state.screenWording.infoTitle,
                body = state.screenWording.infoBody,
            )
        }
        item { HowToProceedSection(state.screenWording.howToProceed) }
        item {
            wording.closureFAQ.let {
                // Turns each FAQ entry into a question-to-response pair, keeping list order; an
                // empty questions list gives the card no elements.
                val questionResponses = it.questions.map { faq -> faq.question to faq.response }
                // This screen shows no description, and the trackEvent callback does nothing here.
                QuestionCard(
                    title = it.title,
                    description = "",
                    elements = questionResponses,
                    rate = state.rate,
                    trackEvent = {},
                )
            }
        }
    }
}
