/*
 * Drives the security-question check: it loads the questions once, lets the user pick one from a
 * bottom sheet, collects a typed answer and submits it for verification. The first
 * VerifySecurityQuestionsScreen connects to the view model, turning its StateFlow and LiveData
 * events into state and navigation callbacks. The second overload has no view model and only
 * renders what it is given, so the preview can call it with fixed data. Question picks and answer
 * text flow back through callbacks into the view model, which publishes new state that recomposes
 * DefaultContent.
 */
package com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionRecoveryScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.bottomsheet.SingleSelectionListBottomSheetContainer
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.component.selection.DropDownTextField
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.recovery.models.VerifySecurityQuestionResponse
import com.webank.ui.acquisition.component.RecoveryFlowTopBar
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus
import com.webank.ui.acquisition.screen.recovery.account.model.Question
import com.webank.ui.acquisition.screen.recovery.account.model.VerifySecurityQuestionsState
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel.VerifySecurityQuestionsViewModel
import com.webank.ui.acquisition.utils.BackButtonHandler

import kotlinx.coroutines.launch

/**
 * Entry point wired to the view model; it forwards the state and method references to the
 * stateless overload below and turns one-shot LiveData events into navigation or error callbacks.
 */
@Composable
fun VerifySecurityQuestionsScreen(
    viewModel: VerifySecurityQuestionsViewModel,
    navigateBack: () -> Unit,
    navigateNext: (verifySecurityQuestionResponse: VerifySecurityQuestionResponse) -> Unit,
    onForgetQuestion: () -> Unit,
    onError: (exception: Exception) -> Unit,
    onNavigateToClientService: () -> Unit,
) {
    // A constant key means the effect runs on first composition only, so recompositions do not
    // reload questions or log the screen view again.
    LaunchedEffect(key1 = true, block = {
        viewModel.loadQuestions()
        viewModel.trackScreen(AcquisitionRecoveryScreenTag.SecurityQuestions)
    })

    // Both the system back button and the top bar's back action go through this lambda, so the
    // back event is tracked exactly once before leaving, whichever path the user takes.
    val onNavigateBack = {
        viewModel.trackEvent(
            eventTag = BackEventTag.CAActionBackEventTag,
            screenTag = AcquisitionRecoveryScreenTag.SecurityQuestions,
        )
        navigateBack()
    }

    // The system back press gets the same handling as the top bar.
    BackButtonHandler { onNavigateBack() }

    // Each new value from the view model's state flow recomposes the screen with the latest
    // questions, selection, answer validity and loading flag.
    val state by viewModel.state.collectAsState()

    // observe is called on every recomposition; remember keeps the same Observer instance for a
    // given navigateNext, and LiveData ignores a repeated owner/observer pair, so this does not
    // stack duplicate observers.
    viewModel.verifyResponseEvent.observe(
        LocalLifecycleOwner.current,
        remember(navigateNext) {
            Observer<VerifySecurityQuestionResponse> {
                navigateNext(it)
            }
        }
    )

    // Same pattern as above: the remembered Observer keeps one registration per onError, and each
    // emitted exception is passed straight to onError.
    viewModel.errorEvent.observe(
        LocalLifecycleOwner.current,
        remember(onError) {
            Observer<Exception> {
                onError(it)
            }
        }
    )

    // DEFAULT is used until inputStateEvent emits, so the wrong-answer message starts hidden.
    val wrongAnswerError = viewModel.inputStateEvent.observeAsState(FormInputState.DEFAULT)

    VerifySecurityQuestionsScreen(
        state = state,
        wrongAnswerError = wrongAnswerError,
        setResponse = viewModel::setResponse,
        verifyResponses = viewModel::verifyResponse,
        selectQuestion = viewModel::selectQuestion,
        navigateBack = onNavigateBack,
        onForgetQuestion = onForgetQuestion,
        onNavigateToClientService = onNavigateToClientService,
    )
}

/**
 * Stateless overload: every user action leaves through a callback and nothing is read from a view
 * model, which lets the preview render it with fixed state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun VerifySecurityQuestionsScreen(
    state: VerifySecurityQuestionsState,
    wrongAnswerError: State<FormInputState>,
    setResponse: (String) -> Unit,
    verifyResponses: () -> Unit,
    selectQuestion: (index: Int, code: String) -> Unit,
    navigateBack: () -> Unit,
    onForgetQuestion: () -> Unit,
    onNavigateToClientService: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // skipHalfExpanded makes the question sheet go straight from hidden to fully expanded, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Resolves each question's string resource in list order, so an index chosen in the sheet
    // points to the same position in state.questions.
    val selectableQuestions = state.questions.map { stringResource(id = it.resourceId) }

    LoadingView(
        visible = state.isLoading
    )

    // The question list lives in the sheet content; the rest of the screen is the layout body that
    // the sheet slides over.
    ModalBottomSheetLayout(
        sheetContent = {
            SheetQuestions(
                questions = selectableQuestions,
                onForgetQuestion = onForgetQuestion,
                selectedQuestionIndex = state.selectedQuestionIndex,
                selectQuestion = selectQuestion,
                hideSheet = { scope.launch { sheetState.hide() } }
            )
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation,
    ) {
        Scaffold(
            topBar = {
                RecoveryFlowTopBar(navigateBack, onNavigateToClientService)
            },
            bottomBar = {},
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The dropdown does not change state directly; it only opens the sheet, and the
                // actual selection comes back through selectQuestion.
                DefaultContent(
                    state = state,
                    wrongAnswerError = wrongAnswerError,
                    onResponseChange = setResponse,
                    onButtonClick = verifyResponses,
                    onDropdownClick = {
                        // Hide the keyboard before opening the question picker
                        scope.launch {
                            // keyboardController can be null, in which case only the sheet opens;
                            // show() suspends until the sheet has expanded, which is why both
                            // calls run inside the coroutine.
                            keyboardController?.hide()
                            sheetState.show()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Adapts the generic single-selection sheet: initialIndex marks the current choice, and the sheet
 * closes after any selection as well as on close.
 */
@Composable
fun SheetQuestions(
    questions: List<String>,
    selectedQuestionIndex: Int,
    onForgetQuestion: () -> Unit,
    selectQuestion: (index: Int, code: String) -> Unit,
    hideSheet: () -> Unit,
) {
    // A pick first updates the view model through selectQuestion, then hides the sheet; closing
    // without a pick only hides it and leaves the selection unchanged.
    SingleSelectionListBottomSheetContainer(
        title = stringResource(id = R.string.recovery_verify_security_questions_sheet_title),
        values = questions,
        initialIndex = selectedQuestionIndex,
        onSelectionChanged = { index, code ->
            selectQuestion(index, code)
            hideSheet()
        },
        onClose = hideSheet
    )
}

/**
 * Lays out the title, question dropdown, answer field, wrong-answer message and Continue button,
 * and derives whether the button is enabled from state.
 */
@Composable
private fun DefaultContent(
    state: VerifySecurityQuestionsState,
    wrongAnswerError: State<FormInputState>,
    onResponseChange: (String) -> Unit,
    onButtonClick: () -> Unit,
    onDropdownClick: () -> Unit,
) {
    // remember has no key, so the field is seeded from state.responseValue only on first
    // composition; later changes to state.responseValue are not copied into it.
    val value = remember {
        mutableStateOf(state.responseValue)
    }
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.recovery_verify_security_questions_title),
            modifier = Modifier
                .padding(top = BFBTheme.spacing.titleTop),
            color = BFBTheme.colors.titleText(),
            style = BFBTheme.typography.title,
        )

        // Shows state.selectedQuestion as its current value; an empty string shows the placeholder
        // text instead.
        DropDownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.spacing.fieldTop),
            placeholder = stringResource(R.string.recovery_verify_security_questions_placeholder),
            label = stringResource(R.string.recovery_verify_security_questions_label),
            currentSelection = state.selectedQuestion,
            onClick = onDropdownClick,
        )

        // The answer field stays hidden until a question has been selected; it is capped at 200 dp
        // and scrolls beyond that.
        AnimatedVisibility(visible = state.selectedQuestion.isNotEmpty()) {
            textFieldCore(
                textValue = value,
                keyboardType = KeyboardType.Text,
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.itemSpacing)
                    .heightIn(max = 200.dp),
                placeholder = stringResource(R.string.recovery_verify_security_response_placeholder),
                label = "",
                isError = state.isResponseValid == InputFieldStatus.INVALID,
                onValueChange = onResponseChange,
                scrollState = scrollState,
            )
        }

        // The message is shown only while the observed input state equals FormInputState.VALID;
        // any other value, including the initial DEFAULT, keeps it hidden.
        AnimatedVisibility(
            visible = wrongAnswerError.value == FormInputState.VALID,
        ) {
            Text(text = stringResource(R.string.security_question_wrong_answer_error))
        }

        // Both conditions must hold. For example, with a valid answer but selectedQuestion equal
        // to "", the button stays disabled.
        val isButtonEnabled =
            state.selectedQuestion.isNotEmpty() && state.isResponseValid == InputFieldStatus.VALID

        // The weighted spacer takes up all leftover height in the column, which pushes the button
        // block to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        // The full-size wrapper aligned to BottomStart keeps the button at the bottom left, even
        // when the spacer is left with no room.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(align = Alignment.BottomStart)
        ) {
            PrimaryButton(
                trailingIcon = R.drawable.ic_chevron_right,
                onClick = onButtonClick,
                text = stringResource(R.string.common_continue),
                enabled = isButtonEnabled,
                modifier = Modifier
                    .padding(bottom = BFBTheme.spacing.itemSpacing)
                    .wrapContentSize(align = Alignment.BottomStart),
            )
        }
    }
}

/**
 * Renders the stateless overload with three sample questions and no-op callbacks.
 */
@Preview
@Composable
fun VerifySecurityQuestionsScreenPreview() {
    // Only questions are given; every other field of the state keeps its default.
    val viewModel = VerifySecurityQuestionsState(
        questions = listOf(
            Question(questionId = "1", resourceId = R.string.security_question_1),
            Question(questionId = "2", resourceId = R.string.security_question_2),
            Question(questionId = "3", resourceId = R.string.security_question_3),
        ),
    )
    // Stands in for the observed LiveData state; DEFAULT keeps the wrong-answer message hidden in
    // the preview.
    val formState: MutableState<FormInputState> = remember {
        mutableStateOf(FormInputState.DEFAULT)
    }

    VerifySecurityQuestionsScreen(
        state = viewModel,
        wrongAnswerError = formState,
        setResponse = {},
        verifyResponses = {},
        selectQuestion = { _, _ -> },
        navigateBack = {},
        onForgetQuestion = {},
        onNavigateToClientService = {},
    )
}
