/*
 * Renders the savings characteristics screen by collecting the Hilt view model's state in
 * BindSavingsCharacteristics, which turns navigation, analytics, error-clearing and reload calls
 * into plain callbacks for SavingsCharacteristicsScaffold. The scaffold passes the title to the
 * caller-owned topBarConfig, shows a loading view while state.isLoading is true, and otherwise
 * lays out SavingsCharacteristicsContent under the shared top bar. An error in state is shown as
 * an indefinite snackbar and cleared by its id once the snackbar call returns. The content is a
 * scrolling list of an illustration, two description cards and an FAQ card, above a fixed primary
 * button that starts the opening flow.
 */
package com.webank.ui.savings.creation.characteristics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.navigation.directions.savings.SavingsLegalNoticeDestination
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.discover.SavingCharacteristicsWording
import com.webank.ui.savings.utils.ErrorSnackbar
import com.webank.ui.savings.utils.SetTopBarConfig

@Composable
fun SavingsCharacteristicsScreen(topBarConfig: MutableState<TopBarConfig>) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel = hiltViewModel<SavingsCharacteristicsViewModel>()
    BindSavingsCharacteristics(viewModel = viewModel, topBarConfig = topBarConfig)
}

@Composable
fun SavingsCharacteristicsScaffold(
    state: SavingsCharacteristicsState,
    topBarConfig: MutableState<TopBarConfig>,
    navigateBack: () -> Unit,
    openSavings: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    clearError: (Long) -> Unit,
    reloadData: () -> Unit,
) {
    // The caller-owned topBarConfig gets the title and back action here, and TopBarWithConfig
    // reads topBarConfig.value below.
    SetTopBarConfig(
        title = state.screenWording.navTitle,
        topBarConfig = topBarConfig,
        navigateBack = navigateBack,
    )

    // The scaffold state is remembered outside the loading branch, so the snackbar host state
    // survives while isLoading toggles the Scaffold in and out.
    val scaffoldState = rememberScaffoldState()
    // LaunchedEffect is keyed on the error object, so recompositions with the same error do not
    // show it again, while a new error restarts the effect and cancels the pending snackbar.
    state.errorMessage?.let { errorMessage ->
        LaunchedEffect(key1 = errorMessage) {
            scaffoldState.snackbarHostState.showSnackbar(
                message = errorMessage.message,
                duration = SnackbarDuration.Indefinite,
            )
            // With Indefinite duration, showSnackbar only returns after a dismiss or action, so
            // the error stays in state until then and is cleared by its id afterwards.
            clearError(errorMessage.id)
        }
    }

    LoadingView(visible = state.isLoading)
    // The Scaffold, and so the content and snackbar host, is composed only when loading has
    // finished, so nothing is drawn under the loading view.
    if (state.isLoading.not()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopBarWithConfig(topBarConfig.value) },
            snackbarHost = {
                ErrorSnackbar(
                    snackbarHostState = scaffoldState.snackbarHostState,
                    topBarConfig = topBarConfig,
                    reloadData = reloadData,
                    navigateBack = navigateBack
                )
            }
        ) { paddingValues: PaddingValues ->
            SavingsCharacteristicsContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues), state = state, openSavings = openSavings,
                trackEvent = trackEvent
            )
        }
    }
}

@Composable
fun BindSavingsCharacteristics(
    viewModel: SavingsCharacteristicsViewModel,
    topBarConfig: MutableState<TopBarConfig>
) {
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least STARTED
    // and recomposes on each new state.
    val state: SavingsCharacteristicsState by viewModel.uiState.collectAsStateWithLifecycle()
    // The route depends on hasValidProofAddress: when it is true the flow goes straight to the
    // legal notice route built from productTypeKey, otherwise to the proof of residence route,
    // whose string embeds productTypeKey as its second path segment.
    val openSavings = {
        if (viewModel.hasValidProofAddress) {
            viewModel.navigator.navigate(
                NavigationCommand.ToDestination(
                    destination = SavingsLegalNoticeDestination.buildRoute(viewModel.productTypeKey, 0, 2, null)
                )
            )
        } else {
            viewModel.navigator.navigate(
                NavigationCommand.ToDestination(
                    destination = "transversal_proof_of_residence/${viewModel.productTypeKey}/0/3/saving"
                )
            )
        }
    }
    SavingsCharacteristicsScaffold(
        state = state,
        topBarConfig = topBarConfig,
        navigateBack = { viewModel.navigator.navigate(NavigationCommand.Back) },
        openSavings = openSavings,
        trackEvent = {
            viewModel.trackEvent(
                eventTag = it,
                screenTag = SavingScreenTag.Characteristics
            )
        },
        clearError = viewModel::clearError,
        reloadData = viewModel::retrieveProductInformation
    )
}

@Composable
fun SavingsCharacteristicsContent(
    modifier: Modifier,
    state: SavingsCharacteristicsState,
    openSavings: () -> Unit,
    trackEvent: (EventTag) -> Unit,
) {
    val wording = state.screenWording
    // The Column takes the caller's modifier, which in the scaffold is fillMaxSize plus the
    // scaffold's padding.
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LazyColumn(
                modifier = Modifier.weight(weight = 1f, fill = true)
            ) {
                item {
                    DescriptionImage()
                }
                item {
                    // Every strength becomes a Triple of icon, title and body, and the card also
                    // receives the current rate and the custom title flag.
                    val ls = wording.livretStrengths
                    DescriptionCard(
                        modifier = Modifier.fillMaxWidth(),
                        title = ls.title,
                        description = ls.description,
                        elements = ls.strengths.map {
                            Triple(it.icon, it.title, it.body)
                        },
                        titleStyle = BFBTheme.typography.body,
                        elementsStyle = BFBTheme.typography.body,
                        hasCustomTitle = state.descriptionCustomTitle,
                        rate = state.currentRate
                    )
                }
                item {
                    // This card passes no description and uses title typography for its heading,
                    // unlike the strengths card above.
                    val hs = wording.livretHowToSubscribe
                    DescriptionCard(
                        modifier = Modifier.fillMaxWidth(),
                        title = hs.title,
                        elements = hs.steps.map {
                            Triple(it.icon, it.title, it.body)
                        },
                        titleStyle = BFBTheme.typography.title,
                        elementsStyle = BFBTheme.typography.body,
                        hasCustomTitle = state.descriptionCustomTitle,
                        rate = state.currentRate
                    )
                }
                item {
                    val fa = wording.livretFAQ
                    // Each FAQ entry is passed as a Pair of its questions and response fields.
                    QuestionCard(
                        title = fa.title,
                        description = fa.description,
                        elements = fa.questions.map { Pair(it.questions, it.response) },
                        rate = state.currentRate,
                        trackEvent = {
                            trackEvent(SavingsEventTag.CharacteristicQuestion(it))
                        }
                    )
                }
            }

            PrimaryButton(
                modifier = Modifier.padding(BFBTheme.dimens.contentPadding),
                text = wording.actionLabel,
            ) {
                // The OpenLivret event is sent before openSavings navigates away from this screen.
                trackEvent(SavingsEventTag.OpenLivret)
                openSavings()
            }
        }
    }
}

@Composable
fun DescriptionImage() {
    LottieImage(
        modifier = Modifier
            .padding(BFBTheme.dimens.contentPadding)
            .clip(shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius))
            .fillMaxWidth(1f),
        rawRes = R.raw.illustration_my_livret_detail,
        contentDesc = "",
        contentScale = ContentScale.Crop,
    )
}

/**
 * The previews call SavingsCharacteristicsContent directly with default wording and other state
 * fields at their defaults, so there is no view model, top bar, loading view or snackbar.
 */
@Composable
@Preview
fun SavingsCharacteristicsPreviewBigScreen() {
    val wording = SavingCharacteristicsWording.defaultWording
    SavingsCharacteristicsContent(
        modifier = Modifier.background(Color.White, RectangleShape),
        state = SavingsCharacteristicsState(
            screenWording = wording
        ),
        trackEvent = { },
        openSavings = {},
    )
}

/**
 * Renders the same content with the same state and callbacks as the preview above.
 */
@Composable
@Preview
fun SavingsCharacteristicsPreviewSmallScreen() {
    val wording = SavingCharacteristicsWording.defaultWording
    SavingsCharacteristicsContent(
        modifier = Modifier.background(Color.White, RectangleShape),
        state = SavingsCharacteristicsState(
            screenWording = wording
        ),
        trackEvent = { },
        openSavings = {},
    )
}

/**
 * Also renders the same content with the same state and callbacks as the preview above.
 */
@Composable
@Preview
fun SavingsCharacteristicsPreviewVerySmallScreen() {
    val wording = SavingCharacteristicsWording.defaultWording
    SavingsCharacteristicsContent(
        modifier = Modifier.background(Color.White, RectangleShape),
        state = SavingsCharacteristicsState(
            screenWording = wording
        ),
        trackEvent = { },
        openSavings = {},
    )
}
