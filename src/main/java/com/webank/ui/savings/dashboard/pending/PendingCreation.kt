/*
 * Shows the screen for a savings account whose creation is still pending, driven by a view model's
 * state flow. The route gets the view model through Hilt and hands it to BindViewModel.
 * BindViewModel collects the state with lifecycle awareness and wires up back navigation and
 * retry. PendingCreationContent then picks a loading view, a generic error screen or the pending
 * scaffold from that state. The scaffold shows the status title, a progress spinner, the wait
 * title and the description in a centred lazy column, with a top bar only for enabled statuses.
 */
package com.webank.ui.savings.dashboard.pending

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.savings.utils.topBarConfig

@Composable
fun PendingCreationRoute() {
    // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    BindViewModel(hiltViewModel<PendingCreationViewModel>())
}

@Composable
fun PendingCreationContent(
    state: PendingCreationState,
    navigateBack: () -> Unit,
    retry: () -> Unit
) {
    // Remembered before the when, so the same scaffold state persists while the screen moves
    // between Loading, Error and Success.
    val scaffoldState: ScaffoldState = rememberScaffoldState()

    // Any state outside these three branches falls to else and draws nothing.
    when (state) {
        is PendingCreationState.Success -> {
            PendingCreationScaffold(
                status = state.pendingCreationStatus,
                scaffoldState = scaffoldState,
                navigateBack = navigateBack
            )
        }
        PendingCreationState.Loading -> {
            LoadingView(visible = true)
        }
        PendingCreationState.Error -> {
            // Retry here calls showHomeWithPendingWording, as bound in BindViewModel, rather than
            // reloading this screen's state.
            GenericErrorScreen(
                navigateBack = navigateBack,
                retry = retry,
                title = stringResource(id = R.string.generic_error_title),
                message = stringResource(id = R.string.generic_error_retry_subtitle)
            )
        }
        else -> {
            // no-op
        }
    }
}

@Composable
fun PendingCreationScaffold(
    status: PendingCreationStatus,
    scaffoldState: ScaffoldState,
    navigateBack: () -> Unit
) {
    // The content padding supplied by the scaffold is applied to the column, keeping it clear of
    // the top bar when one is shown.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            if (status.isEnabled) {
                // Without isEnabled (reached from the product list) there is no top bar, so this screen has no back action.
                TopBarWithConfig(topBarConfig = topBarConfig(navigateBack = navigateBack))
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .background(
                        shape = RectangleShape,
                        color = BFBTheme.colors.background
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Items are centred inside the side padding from Layout, while the outer Column's
                // Start alignment only places the list itself.
                LazyColumn(
                    modifier = Modifier.padding(horizontal = Layout.getHorizontalPadding()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only the title gets large top padding, which sets it apart from the top bar
                    // or the screen edge.
                    item {
                        Text(
                            text = status.title,
                            modifier = Modifier.padding(top = BFBTheme.spacing.large),
                            color = BFBTheme.colors.primaryText,
                            style = BFBTheme.typography.title,
                            textAlign = TextAlign.Center
                        )
                    }
                    item {
                        CircularProgressIndicator()
                    }
                    // Medium top padding puts space between the wait title and the spinner above
                    // it.
                    item {
                        Text(
                            text = status.waitTitle,
                            modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                            color = BFBTheme.colors.primaryText,
                            style = BFBTheme.typography.title,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Uses the secondary text colour, caption style and small padding, unlike the
                    // two titles.
                    item {
                        Text(
                            text = status.description,
                            modifier = Modifier.padding(top = BFBTheme.spacing.small),
                            color = BFBTheme.colors.secondaryText,
                            style = BFBTheme.typography.caption,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    )
}

/**
 * Maps the view model's state, navigator and retry action onto PendingCreationContent's
 * parameters.
 */
@Composable
fun BindViewModel(viewModel: PendingCreationViewModel) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
    // recomposes on each new value.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
    // Back is sent as NavigationCommand.Back through the view model's navigator, not through a
    // NavController held by this screen.
    PendingCreationContent(
        state = state,
        navigateBack = {
            viewModel.navigator.navigate(NavigationCommand.Back)
        },
        retry = viewModel::showHomeWithPendingWording
    )
}
