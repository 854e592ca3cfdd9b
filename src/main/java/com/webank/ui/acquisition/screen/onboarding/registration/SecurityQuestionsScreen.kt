/*
 * Builds the security-question step of registration, where the user picks three questions from a
 * bottom sheet and types an answer under each. SecurityQuestionsScreen turns the view model's
 * LiveData and flow into Compose state and hosts a modal sheet. It shares two holders between the
 * content and the sheet: selectedQuestion, which says which question the sheet serves, and
 * filteredQuestions, the list the sheet picks from. SheetQuestions chooses one of three sheets,
 * and each writes the chosen index and text into its own pair of view model fields, calls
 * updateSubmitEnabled and hides the sheet. View model events chain a sent code into registerUser
 * and a successful registration into onSecurityQuestionsSet.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.bottomsheet.SingleSelectionListBottomSheetContainer
import com.webank.design_system.component.input.TextArea
import com.webank.design_system.component.selection.DropDownTextField
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.utils.BackButtonHandler
import com.webank.ui.acquisition.component.RegistrationTopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
@ExperimentalComposeUiApi
fun QuestionForm(
    answer: androidx.compose.runtime.State<String?>,
    questionNumber: Int,
    scrollState: ScrollState,
    onQuestionSelected: (List<String>, Int) -> Unit,
    onAnswerChanged: (Int, String) -> Unit
) {
    // Resolves the localized text of every entry in questionOptions on each composition, so
    // onQuestionSelected receives display strings rather than resource ids.
    val options = questionOptions.map { stringResource(it.localizedValueResourceId) }
    val paddingModifier = Modifier.padding(top = BFBTheme.spacing.medium)
    val requester = remember { FocusRequester() }
    // The typed answer starts empty and is restored across recreation by rememberSaveable. The
    // view model gets it only through onAnswerChanged and never writes back into it.
    val response = rememberSaveable { mutableStateOf("") }

    // Here answer holds the text of the chosen question, not the typed reply, and null shows as an
    // empty selection. A click only reports the full option list and this question's number, and
    // opening the sheet is left to the callback.
    DropDownTextField(
        placeholder = "",
        label = stringResource(
            R.string.security_questions_form_question_label,
            questionNumber
        ),
        currentSelection = answer.value.orEmpty(),
        modifier = Modifier
            .fillMaxWidth(),
        onClick = {
            onQuestionSelected(options, questionNumber)
        }
    )

    // The answer field exists only once a question is chosen, so a null or empty answer keeps it
    // out of composition.
    AnimatedVisibility(
        visible = !answer.value.isNullOrEmpty(),
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        TextArea(
            state = response,
            modifier = paddingModifier
                .focusRequester(requester),
            label = stringResource(R.string.security_questions_form_response_label),
            keyboardType = KeyboardType.Text,
            maxLine = Int.MAX_VALUE,
            scrollState = scrollState,
            onValueChanged = { onAnswerChanged(questionNumber, it) }
        )
        // The constant key runs this once each time the field enters composition, so focus jumps
        // to the answer right after a question is picked.
        LaunchedEffect(true) {
            if (!answer.value.isNullOrEmpty()) {
                requester.requestFocus()
            }
        }
    }
}

/**
 * Lays out a sheet with no content and an empty top bar. ScreenPreviewBox returns a function that
 * is then called with the Scaffold padding.
 */
@Composable
fun ScreenPreview(
    title: String = "",
    subtitle: String = "",
    email: String = "",
    continueEnabled: Boolean = true
){
    ModalBottomSheetLayout(
        sheetContent = {},
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = 8.dp
    ) {
        Scaffold(
            topBar = {

            }
        ) {padding->
            ScreenPreviewBox(
                title,
                subtitle,
                email,
                continueEnabled
            )(padding)
        }
    }
}

@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun SecurityQuestionsScreen(
    viewModel: RegistrationViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onSecurityQuestionsSet: () -> Unit
) {
    // The constant key logs the view once per entry into composition, not on every recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreenView(AcquisitionRegistrationScreenTag.SecurityQuestionsSetup)
    }
    // System back and the top bar's back button share this lambda, so both log the back event
    // before navigating.
    val onNavigateBack = {
        viewModel.trackBackEvent(AcquisitionRegistrationScreenTag.SecurityQuestionsSetup)
        navigateBack()
    }
    BackButtonHandler(onNavigateBack)
    // With skipHalfExpanded, showing the sheet goes straight from hidden to fully expanded.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()

    // LiveData held in remember. Reading its value during composition does not subscribe, so
    // SheetQuestions sees a new list only when it recomposes for another reason, such as
    // selectedQuestion changing.
    val filteredQuestions = remember { MutableLiveData(emptyList<String>()) }
    // 0 means no question is targeted, and 1 to 3 choose which sheet SheetQuestions shows.
    val selectedQuestion = remember { mutableStateOf(0) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembering the observer passes the same instance to observe on every recomposition.
    // LiveData ignores re-adding an observer for the same owner, so this stays one subscription. A
    // new view model gets a new observer.
    val codeSentObserver = remember(viewModel) {
        Observer<Any?> {
            viewModel.registerUser()
        }
    }
    viewModel.codeSentEvent.observe(lifecycleOwner, codeSentObserver)

    // Only a true value moves on, and false is ignored.
    val emailObserver = remember(onSecurityQuestionsSet) {
        Observer<Boolean> {
            if (it) onSecurityQuestionsSet()
        }
    }
    viewModel.registrationSuccessEvent.observe(lifecycleOwner, emailObserver)

    val stateValue = viewModel.state.collectAsStateWithLifecycle()
    val emailData = viewModel.emailData.observeAsState()
    // These names do not follow the question numbers. As SheetQuestion1 to SheetQuestion3 write
    // them, selectedIndexData holds question 1's index, dayFieldData question 2's and
    // monthFieldData question 3's.
    val questionThreeData = viewModel.selectedIndexData.observeAsState()
    val questionOneData = viewModel.passcodeData.observeAsState()
    val questionTwoData = viewModel.dayFieldData.observeAsState()
    // emailData, passcodeData and confirmationData carry the chosen texts for questions 1, 2 and
    // 3, which the sheets write as the selected item.
    val member = viewModel.confirmationData.observeAsState()
    val year = viewModel.monthFieldData.observeAsState()
    val continueData = viewModel.formValidData.observeAsState()

    // Covers the screen while the view model's state is Loading.
    LoadingView(stateValue.value is State.Loading)
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .imePadding()
                    .navigationBarsPadding()
            ) {
                // The order is deliberate. The parameter named questionOneData receives question
                // 2's index (dayFieldData), and questionTwoData receives question 3's
                // (monthFieldData).
                SheetQuestions(
                    viewModel,
                    questionThreeData,
                    questionTwoData,
                    year,
                    selectedQuestion,
                    filteredQuestions,
                    state,
                    scope
                )
            }
        },
        sheetState = state,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = 8.dp
    ) {
        Scaffold(
            modifier = Modifier
                .background(
                    color = BFBTheme.colors.background,
                    shape = RectangleShape
                ),
            topBar = {
                RegistrationTopBar(
                    onNavigateBack = onNavigateBack,
                    onNavigateToClientService = onNavigateToClientService
                )
            }
        ) {
            // SecurityQuestionsContent returns a function that is called with the Scaffold
            // padding. It gets the same sheet state, scope and shared holders as the sheet, so
            // both sides work on one selection state.
            SecurityQuestionsContent(
                emailData,
                questionOneData,
                member,
                continueData,
                scope,
                viewModel,
                keyboardController,
                filteredQuestions,
                selectedQuestion,
                state
            )(it)
        }
    }
}


/**
 * Sheet for question 1. A choice stores the index in selectedIndex and the text in email, then
 * refreshes the submit state. With no earlier choice, initialIndex is -1. hide is launched in the
 * scope because it suspends while the sheet animates.
 */
@Composable
fun SheetQuestion1(
    viewModel: RegistrationViewModel,
    questionThreeData: androidx.compose.runtime.State<Int?>,
    options: List<String>,
    availableOptions: List<String>,
    state: ModalBottomSheetState,
    scope: CoroutineScope
) {
    SingleSelectionListBottomSheetContainer(
        title = stringResource(R.string.security_questions_form_question_label, 1),
        values = options,
        items = availableOptions,
        initialIndex = questionThreeData.value ?: -1,
        onSelectionChanged = { index, item ->
            viewModel.selectedIndex.value = index
            viewModel.email.value = item
            viewModel.updateSubmitEnabled()
            scope.launch {
                state.hide()
            }
        },
        onClose = {
            scope.launch {
                state.hide()
            }
        }
    )
}

/**
 * Sheet for question 2, storing the index in dayField and the text in passcode, otherwise like
 * SheetQuestion1.
 */
@Composable
fun SheetQuestion2(
    viewModel: RegistrationViewModel,
    questionOneData: androidx.compose.runtime.State<Int?>,
    options: List<String>,
    availableOptions: List<String>,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope
) {
    SingleSelectionListBottomSheetContainer(
        title = stringResource(R.string.security_questions_form_question_label, 2),
        values = options,
        initialIndex = questionOneData.value ?: -1,
        items = availableOptions,
        onSelectionChanged = { index, item ->
            viewModel.dayField.value = index
            viewModel.passcode.value = item
            viewModel.updateSubmitEnabled()
            scope.launch {
                sheetState.hide()
            }
        },
        onClose = {
            scope.launch {
                sheetState.hide()
            }
        }
    )
}

/**
 * Sheet for question 3, storing the index in monthField and the text in confirmation, otherwise
 * like SheetQuestion1.
 */
@Composable
fun SheetQuestion3(
    viewModel: RegistrationViewModel,
    questionTwoData: androidx.compose.runtime.State<Int?>,
    options: List<String>,
    availableOptions: List<String>,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope
) {
    SingleSelectionListBottomSheetContainer(
        title = stringResource(R.string.security_questions_form_question_label, 3),
        values = options,
        initialIndex = questionTwoData.value ?: -1,
        items = availableOptions,
        onSelectionChanged = { index, item ->
            viewModel.monthField.value = index
            viewModel.confirmation.value = item
            viewModel.updateSubmitEnabled()
            scope.launch {
                sheetState.hide()
            }
        },
        onClose = {
            scope.launch {
                sheetState.hide()
            }
        }
    )
}

/**
 * Creates the one scroll state that both the surface and the content column use.
 * DefaultContentColumn returns a composable lambda, which is called right away with no arguments.
 */
@Composable
fun DefaultContent(
    answerOne: androidx.compose.runtime.State<String?>,
    answerTwo: androidx.compose.runtime.State<String?>,
    answerThree: androidx.compose.runtime.State<String?>,
    isValid: androidx.compose.runtime.State<Boolean?>,
    onContinue: () -> Unit,
    onQuestionSelected: (List<String>, Int) -> Unit,
    onAnswerChanged: (Int, String) -> Unit
) {
    val title = stringResource(R.string.security_questions_screen_title)
    val message = stringResource(R.string.security_questions_screen_subtitle)
    val scrollState = rememberScrollState()
    // The padding modifiers come after verticalScroll, so they apply inside the scrolled content.
    // The keyboard and navigation bar insets therefore add to the scrollable area instead of
    // shrinking the viewport.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(
                scrollState
            )
            .padding(
                horizontal = BFBTheme.spacing.large
            )
            .padding(
                bottom = BFBTheme.spacing.large
            )
            .imePadding()
            .navigationBarsPadding()
    ) {
        DefaultContentColumn(
            title,
            message,
            answerOne,
            answerTwo,
            answerThree,
            scrollState,
            onQuestionSelected,
            onAnswerChanged,
            isValid,
            onContinue
        )()
    }
}

/**
 * Stacks three QuestionForm instances that share one scroll state and the same callbacks. The
 * numbers 1 to 3 are the only thing the callbacks use to tell the questions apart.
 */
@Composable
fun QuestionsForm(
    answerOne: androidx.compose.runtime.State<String?>,
    answerTwo: androidx.compose.runtime.State<String?>,
    answerThree: androidx.compose.runtime.State<String?>,
    scrollState: ScrollState,
    onQuestionSelected: (List<String>, Int) -> Unit,
    onAnswerChanged: (Int, String) -> Unit
) {
    Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
    QuestionForm(
        answer = answerOne,
        questionNumber = 1,
        scrollState,
        onQuestionSelected,
        onAnswerChanged
    )
    Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
    QuestionForm(
        answer = answerTwo,
        questionNumber = 2,
        scrollState,
        onQuestionSelected,
        onAnswerChanged
    )
    Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
    QuestionForm(
        answer = answerThree,
        questionNumber = 3,
        scrollState,
        onQuestionSelected,
        onAnswerChanged
    )
}

@Composable
fun SheetQuestions(
    viewModel: RegistrationViewModel,
    questionThreeData: androidx.compose.runtime.State<Int?>,
    questionOneData: androidx.compose.runtime.State<Int?>,
    questionTwoData: androidx.compose.runtime.State<Int?>,
    selectedQuestion: MutableState<Int>,
    filteredQuestions: MutableLiveData<List<String>>,
    state: ModalBottomSheetState,
    scope: CoroutineScope
) {
    // The full list goes to every sheet as values, and only the filtered subset goes as items.
    val questions = filteredQuestions.value ?: emptyList()
    // Each sheet receives the indices currently selected by the two other questions
    when (selectedQuestion.value) {
        1 -> {
            // Worked example: with list [A, B, C, D], question 2 at index 1 and question 3 at
            // index 3, the sheet for question 1 gets [B, D]. A null index matches nothing, and a
            // null list gives an empty subset.
            val options = filteredQuestions.value?.filterIndexed { index, _ ->
                index == questionOneData.value || index == questionTwoData.value
            } ?: emptyList()
            SheetQuestion1(viewModel, questionThreeData, questions, options, state, scope)
        }

        2 -> {
            val options = filteredQuestions.value?.filterIndexed { index, _ ->
                index == questionThreeData.value || index == questionTwoData.value
            } ?: emptyList()
            SheetQuestion2(viewModel, questionOneData, questions, options, state, scope)
        }

        3 -> {
            val options = filteredQuestions.value?.filterIndexed { index, _ ->
                index == questionThreeData.value || index == questionOneData.value
            } ?: emptyList()
            SheetQuestion3(viewModel, questionTwoData, questions, options, state, scope)
        }

        else -> {
            // When no question is targeted (selectedQuestion is 0 at first), the sheet gets an
            // empty box of fixed 100 dp height.
            Box(
                modifier = Modifier
                    .height(100.dp)
            ) {

            }
        }
    }
}
