/*
 * Lets the user say whether they own real estate and, if so, enter its estimated value, editing a
 * draft that the view model keeps apart from the confirmed value.
 * DataReviewEditRealEstateOwnerScreen reads both from DataReviewViewModel and turns user events
 * into updates of the draft mutableRealEstateState. Leaving by back or close copies the confirmed
 * mutableRealEstateEstimate over the draft, which throws the edits away. Confirming copies the
 * draft into the confirmed value, tracks the edit and then calls onContinue.
 * DataReviewEditRealEstateOwnerScaffold and DefaultContent hold no view model and only draw the
 * values and callbacks they are given.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.AmountTextInput
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SingleSelectionStaticList
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.ClosableTopBar
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import kotlinx.coroutines.flow.update

/**
 * Binds the stateless scaffold to DataReviewViewModel: the draft state drives the inputs, and
 * every callback writes back into the draft except confirm, which commits it.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun DataReviewEditRealEstateOwnerScreen(
    viewModel: DataReviewViewModel,
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    onError: (Exception) -> Unit,
) {
    LaunchedEffect(true) {}

    // Shared by the system back press and the top bar close icon, so both leave the screen the
    // same way, with the draft reset to the last confirmed value.
    val onNavigateBack = {
        viewModel.mutableRealEstateState.value = viewModel.mutableRealEstateEstimate.value
        navigateBack()
    }
    BackHandler { onNavigateBack() }

    // Sends each error event from the view model to onError; the Observer is remembered per
    // onError, so the same instance is passed while the callback stays the same.
    viewModel.errorEvent.observe(LocalLifecycleOwner.current, remember(onError) {
        Observer { error -> onError(error) }
    })

    // The draft is the state read here, so the screen shows unconfirmed edits as they happen; the
    // confirmed value is read only when leaving or confirming.
    val estimateState: DataReviewViewModel.DataReviewRealEstateEstimateState by viewModel.realEstateState.collectAsStateWithLifecycle()
    val state: DataReviewViewModel.State by viewModel.state.collectAsStateWithLifecycle()

    DataReviewEditRealEstateOwnerScaffold(
        navigateBack = onNavigateBack,
        onContinue = {
            viewModel.mutableRealEstateEstimate.value = viewModel.mutableRealEstateState.value
            viewModel.trackEditField(field = ReviewField.PATRIMOINE_VALUE)
            onContinue()
        },
        state = state,
        isContinueValid = estimateState.realEstateCanContinue == FormInputState.VALID,
        selectedIndex = estimateState.realEstateOwnerIndex,
        isRealEstateOwner = estimateState.isRealEstateOwner ?: false,
        onSelectionChanged = { selectedIndex, _ ->
            val isRealEstateOwner = when (selectedIndex) { 0 -> false; 1 -> true; else -> null }
            val newState = viewModel.mutableRealEstateState.value

            val canContinue = if (
                selectedIndex == 0 ||
                (newState.realEstateEstimate.isNotEmpty() && selectedIndex == 1)
            ) FormInputState.VALID else FormInputState.INVALID

            viewModel.mutableRealEstateState.update {
                // Index 0 means "not an owner" and 1 means "owner", matching the order of the
                // radio card array. Example: choosing 0 after typing "250000" clears the estimate
                // to "" and makes confirm VALID; choosing 1 with an empty estimate gives INVALID
                // until an amount is typed. canContinue is computed from the draft as it was
                // before this update.
                it.copy(
                    isRealEstateOwner = isRealEstateOwner,
                    realEstateOwnerIndex = selectedIndex,
                    realEstateCanContinue = canContinue,
                    realEstateEstimate = if (isRealEstateOwner == true) newState.realEstateEstimate else ""
                )
            }
        },
        realEstateEstimates = estimateState.realEstateEstimate,
        isRealEstateEstimateError = estimateState.realEstateEstimateErrorValue,
        onRealEstateEstimatesChanged = { newState ->
            val currentState = viewModel.mutableRealEstateState.value

            val canContinue =
                if (
                    currentState.isRealEstateOwner == true &&
                    newState.isNotEmpty()
                ) FormInputState.VALID
                else FormInputState.INVALID

            viewModel.mutableRealEstateState.update {
                // Confirm is valid only when the draft already marks the user as an owner and the
                // new text is not empty, so clearing the field to "" disables the button. The
                // estimate error flag is not changed here.
                it.copy(
                    realEstateEstimate = newState,
                    realEstateCanContinue = canContinue
                )
            }
        }
    )
}

/** Content **/
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun DataReviewEditRealEstateOwnerScaffold(
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    state: DataReviewViewModel.State?,
    isContinueValid: Boolean,
    selectedIndex: Int?,
    isRealEstateOwner: Boolean,
    onSelectionChanged: (index: Int, value: String) -> Unit,
    realEstateEstimates: String,
    isRealEstateEstimateError: Boolean,
    onRealEstateEstimatesChanged: (String) -> Unit,
) {
    // Wraps the content with a closable top bar and an empty bottom bar; the scaffold's inner
    // padding is applied to the content box so the content does not sit under the bar.
    Scaffold(
        topBar = {
            ClosableTopBar(
                title = stringResource(id = R.string.data_review_edit_real_estate_owner_screen_top_bar_title),
                onCloseTopBar = navigateBack
            )
        },
        bottomBar = {}
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            DefaultContent(
                state = state,
                isContinueValid = isContinueValid,
                selectedIndex = selectedIndex,
                isRealEstateOwner = isRealEstateOwner,
                onContinue = onContinue,
                onSelectionChanged = onSelectionChanged,
                realEstateEstimates = realEstateEstimates,
                isRealEstateEstimateError = isRealEstateEstimateError,
                onRealEstateEstimatesChanged = onRealEstateEstimatesChanged
            )
        }
    }
}

/**
 * Draws the question, the yes/no list, the amount field (only for owners) and the confirm button,
 * all from its parameters.
 */
@Composable
fun DefaultContent(
    state: DataReviewViewModel.State?,
    isContinueValid: Boolean,
    isRealEstateOwner: Boolean,
    selectedIndex: Int?,
    onContinue: () -> Unit,
    onSelectionChanged: (index: Int, value: String) -> Unit,
    realEstateEstimates: String,
    isRealEstateEstimateError: Boolean,
    onRealEstateEstimatesChanged: (String) -> Unit,
) {
    // Text state handed to AmountTextInput. Because it is keyed on realEstateEstimates, each new
    // value that comes back through onRealEstateEstimatesChanged rebuilds it from that string, and
    // it is saved across configuration changes.
    val realEstateEstimateInput = rememberSaveable(realEstateEstimates) { mutableStateOf(realEstateEstimates) }

    // The overlay is shown only while state is Loading; a null or Still state hides it.
    LoadingView(visible = state is DataReviewViewModel.State.Loading)

    // imePadding comes before verticalScroll so the content can scroll above the keyboard; the
    // horizontal padding is applied after the scroll, inside the scrolled area.
    Surface(
        modifier = (Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())).padding(horizontal = Layout.getHorizontalPadding()),
        color = MaterialTheme.colors.background
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.data_review_edit_real_estate_owner_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title
            )
            // A null selectedIndex becomes -1 so that no card looks selected before the user
            // chooses; the cards are built from the string array in its own order.
            SingleSelectionStaticList(
                modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
                data = stringArrayResource(R.array.data_review_edit_real_estate_owner_screen_radio_card_values).map { SelectionCardViewData(label = it) },
                selectedIndex = selectedIndex ?: -1,
                onSelectionChanged = onSelectionChanged
            )

            // The amount section appears only when isRealEstateOwner is true; the caller already
            // turns a null owner flag into false.
            AnimatedVisibility(visible = isRealEstateOwner) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.wrapContentSize(Alignment.TopStart)
                ) {
                    Text(
                        text = stringResource(R.string.data_review_edit_real_estate_owner_screen_amount_title),
                        modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
                        color = BFBTheme.colors.textPrimary,
                        style = BFBTheme.typography.subtitle
                    )
                    AmountTextInput(
                        modifier = Modifier.padding(top = BFBTheme.spacing.fieldSpacing),
                        amountValue = realEstateEstimateInput,
                        onValueChanged = { newValue -> onRealEstateEstimatesChanged(newValue) },
                        label = stringResource(R.string.data_review_edit_real_estate_owner_screen_amount_input_label)
                    )
                }

            }

            Spacer(modifier = Modifier.weight(1f))

            // Enabled only when isContinueValid is true, which comes from the draft's
            // realEstateCanContinue.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.fieldSpacing)
                    .wrapContentSize(Alignment.BottomStart),
                leadingIcon = R.drawable.ic_valid,
                text = stringResource(id = R.string.common_confirm),
                onClick = onContinue,
                enabled = isContinueValid
            )
        }
    }
}
