/*
 * Captures everything the question sheet needs (view model, three nullable-int states, selected
 * index, question list, sheet state and scope) so the sheet content can be passed around as one
 * value, and each invoke forwards them unchanged to SheetQuestions.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope

/**
 * Recomposes [SheetQuestions] with the captured arguments.
 */
internal class SheetQuestionsLambda(
    private val viewModel: RegistrationViewModel,
    private val firstState: State<Int?>,
    private val secondState: State<Int?>,
    private val thirdState: State<Int?>,
    private val selectedIndex: MutableState<Int>,
    private val questionsData: MutableLiveData<List<String>>,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) {

    /**
     * Can only be called from a composable context, since it emits SheetQuestions.
     */
    @Composable
    operator fun invoke() {
        // The three State<Int?> arguments share a type, so swapping their order would still
        // compile but feed the wrong states to the sheet.
        SheetQuestions(
            viewModel,
            firstState,
            secondState,
            thirdState,
            selectedIndex,
            questionsData,
            sheetState,
            scope
        )
    }
}
